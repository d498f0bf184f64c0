/*
 * Offers static entry points for Java callers on top of Koin. PsData, the API repository and
 * LocalSessionRepository are resolved again on each use, while the connection is read from
 * ConnectionState. The request objects are only built here, not run. initialize replaces the
 * analytics tracker, loads config.php into psData.config through a callback, and restores the
 * saved connection in the repository scope. Both loads run asynchronously, so the code-mode
 * settings and the connection may still be missing just after initialize returns.
 */
package com.calsaza.stream.purplesdk.sdkcore

import analytics.AnalyticsTracker
import android.app.Application
import api.RequestUrls
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSCodeModeConfigurations
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.purplesdk.sdkrequest.PSDbRequest
import com.calsaza.stream.purplesdk.sdkrequest.PSFetchDataRequest
import com.calsaza.stream.purplesdk.sdkrequest.PSLoginRequest
import com.google.gson.Gson
import com.xplay.Decrypter
import data.LocalSessionRepository
import data.PsData
import helpers.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.BaseResponseCallback
import repository.PSApiRepository
import state.ConnectionState
import unnamed.hostdns

/** Runs [block] on the main thread and waits for it. */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) = withContext(Dispatchers.Main, block)

/** The SDK's entry point: logins, fetches, the database and the current connection. */
object PurpleSDK : KoinComponent {
    // Starts without consent; initialize replaces it with a tracker built from the user's choice.
    private var countly = AnalyticsTracker(false)
    // These are getters, not fields: each access asks Koin again, which throws if Koin has not
    // been started with these definitions.
    private val psData get() = get<PsData>()
    private val repository get() = get<PSApiRepository>()

    // Each read returns a new PSDbRequest; Java callers see it as dbRequest().
    @get:JvmName("dbRequest")
    val db get() = PSDbRequest()

    // Delegates to ConnectionState on every read, so it reflects later switches; it is null until
    // a connection is restored or chosen.
    @get:JvmName("currentConnection")
    val connection: ConnectionInfoModel? get() = ConnectionState.connection

    /**
     * Sets up analytics (with the user's consent), loads the app config (DNS list, code-mode
     * flags) from the panel address setting, and restores the connection current at the last run.
     */
    @JvmStatic
    fun initialize(app: Application, notFirstRun: Boolean, languageName: String, userConsent: Boolean) {
        countly = AnalyticsTracker(userConsent)
        // The answer is parsed only when it is a String. Other types and errors leave the previous
        // config unchanged.
        repository.callGetApi(object : BaseResponseCallback() {
            override fun onSdkResponse(response: Any?) {
                (response as? String)?.let { psData.config = Gson().fromJson(it, PsData.Config::class.java) }
            }
            override fun onSdkError(error: Throwable) {}
        }, Decrypter.decrypt(hostdns.panelurl()) + "config.php")
        // Runs in the repository's scope without waiting; when there is no saved connection, the
        // current one is left untouched.
        repository.scope.launch { get<LocalSessionRepository>().getSavedConnection()?.let { get<SessionManager>().setCurrentConnection(it) } }
    }

    @JvmStatic fun getDb() = db
    @JvmStatic fun getConnection() = connection
    @JvmStatic fun getCountly() = countly
    // Falls back to a default configuration until config.php has supplied one.
    @JvmStatic fun getCodeModeConfigurations(): PSCodeModeConfigurations = psData.config.codeModeConfigurations ?: PSCodeModeConfigurations()

    @JvmStatic fun xstreamLogin(baseUrl: String?) = PSLoginRequest(PSLoginType.XSTREAM, baseUrl, null, null)
    @JvmStatic fun oneStreamLogin(baseUrl: String?) = PSLoginRequest(PSLoginType.ONESTREAM, baseUrl, null, null)
    @JvmStatic fun dnsLogin(username: String?, password: String?) = PSLoginRequest(PSLoginType.DNS_LOGIN, null, username, password)
    // Passes only the uid; the type, address and credentials are all null.
    @JvmStatic fun switchProfile(uid: Long) = PSLoginRequest(null, null, null, null, uid)

    @JvmStatic fun fetchLiveTv() = PSFetchDataRequest(PSStreamType.LIVE)
    @JvmStatic fun fetchVod() = PSFetchDataRequest(PSStreamType.VOD)
    @JvmStatic fun fetchSeries() = PSFetchDataRequest(PSStreamType.SERIES)
    @JvmStatic fun fetchEpg() = PSFetchDataRequest(PSStreamType.EPG)
    @JvmStatic fun getVodDetails(streamId: String) = PSFetchDataRequest(PSStreamType.VOD, streamId)
    @JvmStatic fun getSeriesDetails(seriesId: String) = PSFetchDataRequest(PSStreamType.SERIES, seriesId)
    /** The past programmes of a channel that can be played again (the panel's catch-up table). */
    @JvmStatic fun getCatchupTable(streamId: String) = PSFetchDataRequest(PSStreamType.CATCHUP, streamId)

    /** TMDB details of a movie; name is not needed to look it up by id. */
    @JvmStatic fun getVodTMDBDetails(apiKey: String, tmdbId: String, name: String) = PSFetchDataRequest(PSStreamType.VOD, tmdb = arrayOf(apiKey, tmdbId))
    @JvmStatic fun getSeriesTMDBDetails(apiKey: String, tmdbId: String, name: String) = PSFetchDataRequest(PSStreamType.SERIES, tmdb = arrayOf(apiKey, tmdbId))

    /** The current connection's address of a movie, or null without a connection. */
    @JvmStatic
    fun getMovieUrl(streamId: String?, containerExtension: String?): String? = connection?.let {
        // Missing parts become empty strings rather than null inside the address.
        RequestUrls.streamUrl(it.domainUrl.orEmpty(), PSStreamType.VOD.panelName, it.username.orEmpty(), it.password.orEmpty(), streamId.orEmpty(), containerExtension.orEmpty())
    }

    /** The current connection's catch-up address of a channel's programme from [start] to [end] (ms), or null without a connection. */
    @JvmStatic
    fun getCatchupUrl(streamId: String?, start: Long, end: Long): String? = connection?.let {
        // The duration is given in whole minutes: a 90-minute programme (5,400,000 ms) gives 90,
        // and integer division drops any partial minute.
        RequestUrls.timeshiftUrl(it.domainUrl.orEmpty(), it.username.orEmpty(), it.password.orEmpty(), (end - start) / 60_000, start, streamId.orEmpty())
    }
}
