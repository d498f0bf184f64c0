package com.calsaza.stream.purplesdk.sdkrequest

import android.util.Base64
import api.RequestUrls
import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel
import com.calsaza.stream.purplesdk.sdkmodels.Episodes
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.PSError
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.calsaza.stream.purplesdk.sdknums.PSErrorCode
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import core.RequestParams
import data.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.BaseResponseCallback
import repository.MetadataLaunchLambda
import repository.PSApiRepository
import state.ConnectionState

/**
 * A fetch for the current connection: categories then streams of a type (saved through
 * SyncManager), the EPG, the details of one movie or series ([streamId]), the catch-up table of a
 * channel (CATCHUP with [streamId]), or TMDB details
 * ([tmdb] = api key, TMDB id). Success gives PSSuccessCode.SUCCESS_FETCH.
 */
class PSFetchDataRequest(private val streamType: PSStreamType, private val streamId: String? = null, private val tmdb: Array<String>? = null) :
    PSFetchDataRequestBuilder, KoinComponent {
    var hSuccessListener: ((Int) -> Unit)? = null
    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hDescriptionListener: ((MediaInfoModel?) -> Unit)? = null
    private var hTmdbListener: ((TmdbModel?) -> Unit)? = null
    private var hCatchupListener: ((List<EPGModelDescription>) -> Unit)? = null
    private val repository: PSApiRepository by inject()
    private val syncManager: SyncManager by inject()

    override fun onError(callback: (PSError) -> Unit) = apply { hErrorListener = callback }
    override fun onResponse(callback: (Int) -> Unit) = apply { hSuccessListener = callback }
    fun onDescriptionResponse(callback: (MediaInfoModel?) -> Unit) = apply { hDescriptionListener = callback }
    fun onTmdbResponse(callback: (TmdbModel?) -> Unit) = apply { hTmdbListener = callback }
    fun onCatchupResponse(callback: (List<EPGModelDescription>) -> Unit) = apply { hCatchupListener = callback }

    private fun fail(code: Int, t: Throwable?) {
        hErrorListener?.invoke(PSError(t, code))
    }

    /** Runs [work] on IO, then [done] with its result on the main thread; a failure gives ERROR_FETCH_FAILED. */
    private fun <T> inBackground(work: () -> T, done: (T) -> Unit) = repository.scope.launch {
        val result = runCatching(work)
        withContext(Dispatchers.Main) { result.fold(done) { fail(PSErrorCode.ERROR_FETCH_FAILED, it) } }
    }

    fun execute() {
        if (tmdb != null) {
            MetadataLaunchLambda(repository, { fail(PSErrorCode.ERROR_FROM_API, it) }, { hTmdbListener?.invoke(it) }).invoke(tmdb[0], tmdb[1], streamType)
            return
        }
        val c = ConnectionState.connection ?: return fail(PSErrorCode.ERROR_CONNECTION_NOT_FOUND, null)
        val params = RequestParams(c.loginType, c.domainUrl, c.username, c.password)
        params.apiKey = c.apiKey
        params.streamType = streamType
        params.streamId = streamId
        when {
            streamId != null && streamType == PSStreamType.CATCHUP -> repository.callDescriptionApi(params, callback { inBackground({ parseCatchup(JsonParser.parseString(it as String).asJsonObject, streamId) }) { l -> hCatchupListener?.invoke(l) } })
            streamId != null -> repository.callDescriptionApi(params, callback { inBackground({ parseMediaInfo(JsonParser.parseString(it as String).asJsonObject, c) }) { m -> hDescriptionListener?.invoke(m) } })
            streamType == PSStreamType.EPG -> repository.callGetApi(callback { inBackground({ syncManager.saveEpg((it as String).byteInputStream()) }) { FetchSuccessCallback(this).invoke() } },
                RequestUrls.epgUrl(params.baseUrl.orEmpty(), params.username.orEmpty(), params.password.orEmpty()))
            else -> repository.callCategoryAPI(params, object : BaseResponseCallback() {
                var categories = ArrayList<CategoryModel>()
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                    this.categories = categories
                }

                override fun onSdkResponse(response: Any?) {
                    inBackground({ syncManager.saveStreams(streamType, categories, response) }) { FetchSuccessCallback(this@PSFetchDataRequest).invoke() }
                }

                override fun onSdkError(error: Throwable) = fail(PSErrorCode.ERROR_FETCH_FAILED, error)
            })
        }
    }

    private fun callback(onResponse: (Any?) -> Unit) = object : BaseResponseCallback() {
        override fun onSdkResponse(response: Any?) = onResponse(response)
        override fun onSdkError(error: Throwable) = fail(PSErrorCode.ERROR_FETCH_FAILED, error)
    }

    private fun JsonObject?.s(key: String): String? = this?.get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonArray) it.asJsonArray.firstOrNull()?.asString else it.asString }

    /** The panel's get_simple_data_table answer: the programmes that have an archive (titles in Base64), times in ms. */
    private fun parseCatchup(o: JsonObject, streamId: String) = o.getAsJsonArray("epg_listings").map { it.asJsonObject }.filter { it.s("has_archive") == "1" }.map { e ->
        fun text(key: String) = e.s(key)?.let { String(Base64.decode(it, Base64.DEFAULT)) }
        EPGModelDescription().apply {
            stream_id = streamId; title = text("title"); description = text("description")
            start_time = e.s("start_timestamp")!!.toLong() * 1000; end_time = e.s("stop_timestamp")!!.toLong() * 1000
        }
    }

    /** The panel's get_vod_info / get_series_info answer as a MediaInfoModel, with the links to play. */
    private fun parseMediaInfo(o: JsonObject, c: ConnectionInfoModel): MediaInfoModel {
        val info = o.getAsJsonObject("info")
        fun link(nm: String, id: String?, ext: String?) = RequestUrls.streamUrl(c.domainUrl.orEmpty(), nm, c.username.orEmpty(), c.password.orEmpty(), id.orEmpty(), ext.orEmpty())
        val movie = o.get("movie_data")?.takeIf(JsonElement::isJsonObject)?.asJsonObject
        val episodes = o.get("episodes")?.takeIf(JsonElement::isJsonObject)?.asJsonObject?.entrySet()?.flatMap { (season, list) ->
            list.asJsonArray.map {
                val e = it.asJsonObject
                Episodes(e.s("id"), e.s("title"), e.s("container_extension"), season, e.get("episode_num")?.asInt ?: 0, e.getAsJsonObject("info").s("plot"),
                    link(PSStreamType.SERIES.nm, e.s("id"), e.s("container_extension")))
            }
        }
        return MediaInfoModel(
            info.s("tmdb_id"), info.s("youtube_trailer"), info.s("plot"), info.s("releasedate") ?: info.s("releaseDate"), info.s("genre"), info.s("duration"),
            info.s("rating"), info.s("backdrop_path"),
            listOfNotNull(movie?.let { MediaInfoModel.PlayingLink(link(PSStreamType.VOD.nm, it.s("stream_id"), it.s("container_extension"))) }),
            episodes?.let { MediaInfoModel.SeriesInfoModel(o.get("episodes").asJsonObject.keySet().toList(), it) },
        )
    }
}
