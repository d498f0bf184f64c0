/*
 * Runs one login of the kind set in params. execute picks the path from the login type. A null
 * type runs switchProfile, which loads the saved connection [uid] in the background and copies it
 * into params. It then asks the panel on the main thread. DNS, activation and plain logins hand
 * params and this request to their callback classes, which report through the two listeners and
 * call fetchMacKeyPlaylist or fetchActivateDeviceList as needed. params is one shared, mutable
 * object: the setters, switchProfile and the token callback all write to it, and every helper
 * reads the same instance.
 */
package com.calsaza.stream.purplesdk.sdkrequest

import analytics.AnalyticsTracker
import api.RequestUrls
import auth.PSAuthData
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.PSError
import com.calsaza.stream.purplesdk.sdknums.PSErrorCode
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.purplesdk.sdknums.PSSuccessCode
import com.google.gson.JsonParser
import core.RequestParams
import data.LocalSessionRepository
import data.PsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.BaseResponseCallback
import repository.PSApiRepository

/**
 * A login: Xtream or OneStream to a given panel, DNS login (the configured DNS list, or the one
 * chosen by title), a MAC key's or an activated device's playlists (the key or device id as the
 * username), or a switch to a saved connection ([uid]). Set the values and listeners, then
 * [execute]. Listeners get PSSuccessCode / PSErrorCode values.
 */
class PSLoginRequest(loginType: PSLoginType?, baseUrl: String?, username: String?, password: String?, private val uid: Long = 0) : KoinComponent {
    /**
     * Read only when a result arrives, so a listener set after execute still gets results that are
     * still pending; when it is null, success results are dropped.
     */
    @JvmField var hSuccessListener: ((Int) -> Unit)? = null
    @JvmField var hErrorListener: ((PSError) -> Unit)? = null
    /**
     * Callbacks and helper classes get this same object, so they see every later write to it,
     * including the saved connection that switchProfile copies in.
     */
    private val params = RequestParams(loginType, baseUrl, username, password)
    val psData: PsData by inject()
    val psApiRepository: PSApiRepository by inject()
    /**
     * Created on first use; its scope runs the background lookups and playlist saves started here.
     */
    val psAuthData by lazy { PSAuthData() }
    /**
     * A getter, so the tracker is fetched again from PurpleSDK on every access.
     */
    val psCountlyEvent: AnalyticsTracker get() = PurpleSDK.getCountly()
    private val sessions: LocalSessionRepository by inject()

    fun setUsername(username: String?) = apply { params.username = username }
    fun setPassword(password: String?) = apply { params.password = password }
    fun setPlaylistName(playlistName: String?) = apply { params.playlistName = playlistName }
    fun setDns(dnsTitle: String?) = apply { params.dnsTitle = dnsTitle }
    fun onResponse(listener: (Int) -> Unit) = apply { hSuccessListener = listener }
    fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }

    /**
     * Wraps the code and the optional cause in one PSError; without an error listener a failure
     * goes unreported.
     */
    private fun fail(code: Int, t: Throwable? = null) {
        hErrorListener?.invoke(PSError(t, code))
    }

    fun execute() {
        // orEmpty turns a null constructor value into "", so the URL builders never get null.
        val base = params.baseUrl.orEmpty()
        val username = params.username.orEmpty()
        val password = params.password.orEmpty()
        when (params.loginType) {
            // A null type is the switch to a saved connection; with the default uid 0 that looks
            // up connection 0.
            null -> switchProfile()
            PSLoginType.DNS_LOGIN -> CredentialLoginCallback(params, this).invoke(username, password)
            PSLoginType.MAC_KEY -> fetchMacKeyPlaylist(params)
            // The panel answers a device's activation with {"status":1} when it knows the device.
            PSLoginType.ACTIVATE_DEVICE -> psApiRepository.callGetApi(object : BaseResponseCallback() {
                override fun onSdkResponse(response: Any?) {
                    // Any failure here counts as status 0: a non-String response, text that is not
                    // JSON, or a missing "status" key. For example, {"status":1} gives 1 and ""
                    // gives 0.
                    val status = runCatching { JsonParser.parseString(response as String).asJsonObject["status"].asInt }.getOrDefault(0)
                    ActivateDeviceLoginCallback(this@PSLoginRequest, params).invoke(status)
                }

                override fun onSdkError(error: Throwable) {
                    fail(PSErrorCode.ERROR_FROM_API, error)
                }
            }, RequestUrls.deviceUrl(base, username, "activate"))
            // A connection already saved for this panel and user is not added again (-1).
            else -> psAuthData.scope.launch {
                // The saved-connection lookup runs inside the coroutine, and the handler is only
                // called after switching to the main thread.
                val found = sessions.findConnection(base, username) != null
                // Only ONESTREAM uses its own login URL; every other type that reaches this branch
                // uses the Xtream-style GET URL.
                val url = if (params.loginType == PSLoginType.ONESTREAM) RequestUrls.oneStreamLoginUrl(base, username, password) else RequestUrls.buildGetUrl(base, username, password)
                withContext(Dispatchers.Main) { LoginResultHandler(this@PSLoginRequest, url, params).invoke(if (found) -1 else 0) }
            }
        }
    }

    /** Logs in again with the saved connection [uid] and makes it current. */
    private fun switchProfile() = psAuthData.scope.launch {
        val connection = sessions.getConnection(uid)
        withContext(Dispatchers.Main) {
            // With no saved row the only result is ERROR_CONNECTION_NOT_FOUND, and no request is
            // sent.
            if (connection == null) return@withContext fail(PSErrorCode.ERROR_CONNECTION_NOT_FOUND)
            // Every field is overwritten from the saved row, so values given to the constructor or
            // the setters do not survive a profile switch.
            params.loginType = connection.loginType
            params.baseUrl = connection.domainUrl
            params.username = connection.username
            params.password = connection.password
            params.dnsId = connection.dnsId
            params.apiKey = connection.apiKey
            params.playlistName = connection.playlistName
            // Read again after the copy, so the URL is built from the saved connection, not the
            // constructor values.
            val base = params.baseUrl.orEmpty()
            val username = params.username.orEmpty()
            val password = params.password.orEmpty()
            val url = if (params.loginType == PSLoginType.ONESTREAM) RequestUrls.oneStreamLoginUrl(base, username, password) else RequestUrls.buildGetUrl(base, username, password)
            psApiRepository.requestLogin(object : BaseResponseCallback() {
                override fun onSdkToken(token: String) {
                    // The token goes into params so later fetches built from the same params can
                    // send it.
                    params.apiKey = token
                }

                override fun onSdkResponse(response: Any?) = psAuthData.handleAuthResponse(response, params) {
                    // Here -1 from handleAuthResponse means success; any other code is passed on
                    // to the error listener unchanged.
                    if (it == -1) hSuccessListener?.invoke(PSSuccessCode.SUCCESS_SWITCH_PROFILE) else fail(it)
                }

                override fun onSdkError(error: Throwable) {
                    fail(PSErrorCode.ERROR_FROM_API, error)
                }
            }, url)
        }
    }

    /** The playlists of the MAC key in params.username, from the panel at params.baseUrl. */
    fun fetchMacKeyPlaylist(params: RequestParams) =
        psApiRepository.callGetApi(MacKeyPlaylistSdkListener(this, params), RequestUrls.macKeyUrl(params.baseUrl.orEmpty(), params.username.orEmpty()))

    /** The playlists of the activated device in params.username; ActivateDeviceListCallback judges their count. */
    fun fetchActivateDeviceList(params: RequestParams) = psApiRepository.callGetApi(object : BaseResponseCallback() {
        override fun onSdkResponse(response: Any?) {
            // The save runs in psAuthData's scope; a response that is not a String is saved as "".
            psAuthData.scope.launch {
                // The callback gets the value savePlaylists reports and decides the outcome from
                // it.
                psAuthData.savePlaylists(response as? String ?: "", PSLoginType.ACTIVATE_DEVICE, "") { ActivateDeviceListCallback(params, this@PSLoginRequest).invoke(it) }
            }
        }

        override fun onSdkError(error: Throwable) {
            fail(PSErrorCode.ERROR_FROM_API, error)
        }
    }, RequestUrls.deviceUrl(params.baseUrl.orEmpty(), params.username.orEmpty(), "playlists"))
}
