/*
 * Runs one panel or TMDB fetch, chosen by the constructor arguments, and reports through
 * listeners. execute picks the branch and makes a repository call. The call's callback parses or
 * saves through inBackground, which hands the result or a PSError to the listeners on the main
 * thread. Stream and EPG fetches save through SyncManager and report success. Detail and catch-up
 * fetches parse the JSON into models without saving. Every listener is nullable, so an unset one
 * drops its result.
 */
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
    /**
     * Resolved through Koin on first use, so a missing module fails at the first fetch rather than
     * at construction.
     */
    private val repository: PSApiRepository by inject()
    private val syncManager: SyncManager by inject()

    /**
     * Each setter returns this, so calls chain. Listeners are read when a result arrives, not when
     * they are set.
     */
    override fun onError(callback: (PSError) -> Unit) = apply { hErrorListener = callback }
    override fun onResponse(callback: (Int) -> Unit) = apply { hSuccessListener = callback }
    fun onDescriptionResponse(callback: (MediaInfoModel?) -> Unit) = apply { hDescriptionListener = callback }
    fun onTmdbResponse(callback: (TmdbModel?) -> Unit) = apply { hTmdbListener = callback }
    fun onCatchupResponse(callback: (List<EPGModelDescription>) -> Unit) = apply { hCatchupListener = callback }

    /**
     * Errors go only to the error listener; with none set, they are dropped.
     */
    private fun fail(code: Int, error: Throwable?) {
        hErrorListener?.invoke(PSError(error, code))
    }

    /** Runs [work] on IO, then [done] with its result on the main thread; a failure gives ERROR_FETCH_FAILED. */
    private fun <T> inBackground(work: () -> T, done: (T) -> Unit) = repository.scope.launch {
        // runCatching also catches exceptions thrown by JSON casts, so a malformed answer ends in
        // the error listener.
        val result = runCatching(work)
        withContext(Dispatchers.Main) { result.fold(done) { fail(PSErrorCode.ERROR_FETCH_FAILED, it) } }
    }

    fun execute() {
        // TMDB is checked first because it needs no panel connection. A non-null tmdb wins over
        // every other argument, and streamType is passed on.
        if (tmdb != null) {
            MetadataLaunchLambda(repository, { fail(PSErrorCode.ERROR_FROM_API, it) }, { hTmdbListener?.invoke(it) }).invoke(tmdb[0], tmdb[1], streamType)
            return
        }
        // return fail(...) both reports the error and ends execute, since fail returns Unit.
        val connection = ConnectionState.connection ?: return fail(PSErrorCode.ERROR_CONNECTION_NOT_FOUND, null)
        val params = RequestParams(connection.loginType, connection.domainUrl, connection.username, connection.password)
        params.apiKey = connection.apiKey
        params.streamType = streamType
        params.streamId = streamId
        when {
            // The order of cases matters. CATCHUP with an id must be tested before the general
            // streamId case, which would otherwise take it. Both use the description call and
            // parse its string body.
            streamId != null && streamType == PSStreamType.CATCHUP -> repository.callDescriptionApi(params, callback { inBackground({ parseCatchup(JsonParser.parseString(it as String).asJsonObject, streamId) }) { listings -> hCatchupListener?.invoke(listings) } })
            streamId != null -> repository.callDescriptionApi(params, callback { inBackground({ parseMediaInfo(JsonParser.parseString(it as String).asJsonObject, connection) }) { info -> hDescriptionListener?.invoke(info) } })
            // The EPG branch hands the raw body to syncManager.saveEpg as a byte stream.
            streamType == PSStreamType.EPG -> repository.callGetApi(callback { inBackground({ syncManager.saveEpg((it as String).byteInputStream()) }) { FetchSuccessCallback(this).invoke() } },
                RequestUrls.epgUrl(params.baseUrl.orEmpty(), params.username.orEmpty(), params.password.orEmpty()))
            else -> repository.callCategoryAPI(params, object : BaseResponseCallback() {
                // Holds whatever onSdkCategory last delivered. onSdkResponse saves with this list,
                // which is empty if onSdkCategory never ran.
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

    /**
     * A shared callback for the single-call branches, in which any API error becomes
     * ERROR_FETCH_FAILED.
     */
    private fun callback(onResponse: (Any?) -> Unit) = object : BaseResponseCallback() {
        override fun onSdkResponse(response: Any?) = onResponse(response)
        override fun onSdkError(error: Throwable) = fail(PSErrorCode.ERROR_FETCH_FAILED, error)
    }

    /**
     * A null-safe field read. A missing object, a missing key or a JSON null gives null. An array
     * gives its first element, or null when it is empty.
     */
    private fun JsonObject?.string(key: String): String? = this?.get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonArray) it.asJsonArray.firstOrNull()?.asString else it.asString }

    /** The panel's get_simple_data_table answer: the programmes that have an archive (titles in Base64), times in ms. */
    private fun parseCatchup(json: JsonObject, streamId: String) = json.getAsJsonArray("epg_listings").map { it.asJsonObject }.filter { it.string("has_archive") == "1" }.map { e ->
        fun text(key: String) = e.string(key)?.let { String(Base64.decode(it, Base64.DEFAULT)) }
        // The decoded bytes are read as UTF-8, Kotlin's default for String(ByteArray).
        EPGModelDescription().apply {
            // Only stream_id is set here; saveEpgDescription stamps connection_id when the rows
            // are saved.
            stream_id = streamId; title = text("title"); description = text("description")
            // Timestamps arrive in seconds and are stored in ms: "90" becomes 90000.
            start_time = e.string("start_timestamp")!!.toLong() * 1000; end_time = e.string("stop_timestamp")!!.toLong() * 1000
        }
    }

    /** The panel's get_vod_info / get_series_info answer as a MediaInfoModel, with the links to play. */
    private fun parseMediaInfo(json: JsonObject, connection: ConnectionInfoModel): MediaInfoModel {
        // A missing info gives null, and every field then reads as null through the null-safe
        // string().
        val info = json.getAsJsonObject("info")
        fun link(panelName: String, id: String?, ext: String?) = RequestUrls.streamUrl(connection.domainUrl.orEmpty(), panelName, connection.username.orEmpty(), connection.password.orEmpty(), id.orEmpty(), ext.orEmpty())
        // A missing or non-object movie_data leaves the playing-link list empty.
        val movie = json.get("movie_data")?.takeIf(JsonElement::isJsonObject)?.asJsonObject
        // episodes maps season keys to arrays. flatMap joins them in key order and gives each
        // episode its season key and a series play link.
        val episodes = json.get("episodes")?.takeIf(JsonElement::isJsonObject)?.asJsonObject?.entrySet()?.flatMap { (season, list) ->
            list.asJsonArray.map {
                val e = it.asJsonObject
                // A missing episode_num becomes 0. plot comes from the episode's own info object.
                Episodes(e.string("id"), e.string("title"), e.string("container_extension"), season, e.get("episode_num")?.asInt ?: 0, e.getAsJsonObject("info").string("plot"),
                    link(PSStreamType.SERIES.panelName, e.string("id"), e.string("container_extension")))
            }
        }
        // releasedate is tried before releaseDate. seasonList is the key set of episodes, so it
        // exists exactly when episodes parsed as an object.
        return MediaInfoModel(
            info.string("tmdb_id"), info.string("youtube_trailer"), info.string("plot"), info.string("releasedate") ?: info.string("releaseDate"), info.string("genre"), info.string("duration"),
            info.string("rating"), info.string("backdrop_path"),
            listOfNotNull(movie?.let { MediaInfoModel.PlayingLink(link(PSStreamType.VOD.panelName, it.string("stream_id"), it.string("container_extension"))) }),
            episodes?.let { MediaInfoModel.SeriesInfoModel(json.get("episodes").asJsonObject.keySet().toList(), it) },
        )
    }
}
