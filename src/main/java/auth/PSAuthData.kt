/*
 * Checks a panel's login answer and saves connections on a coroutine scope of its own.
 * handleAuthResponse parses user_info and maps each failed check to an error code. For an active
 * account it saves the connection and user info on the IO dispatcher, then calls back with -1 on
 * the main thread. savePlaylists saves one connection per playlist of a MAC key or device answer
 * through the same saveConnection. The SupervisorJob keeps one failed launch from cancelling later
 * ones.
 */
package auth

import android.util.Log
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSErrorCode
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import core.RequestParams
import data.LocalSessionRepository
import data.SyncManager
import helpers.SessionManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Judges the panel's login answers and keeps the connections they open. */
class PSAuthData : KoinComponent {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("PSAuthData", "login failed", e) })

    /**
     * Gives callback -1 when the answer is an active account (the connection is then saved with its
     * user info and made current), else a PSErrorCode: null answer, not a login answer, auth
     * refused, account not active.
     */
    fun handleAuthResponse(response: Any?, params: RequestParams, callback: (Int) -> Unit) {
        // A parse failure, an answer that is not a String or a missing user_info object all give
        // null here instead of throwing.
        val info = runCatching { JsonParser.parseString(response as String).asJsonObject.getAsJsonObject("user_info") }.getOrNull()
        // The checks run in order, so a null answer reports ERROR_NULL_RESPONSE_FROM_API even
        // though info is also null then.
        when {
            response == null -> callback(PSErrorCode.ERROR_NULL_RESPONSE_FROM_API)
            info == null -> callback(PSErrorCode.ERROR_INTERNAL_SERVER_ERROR)
            // auth must be the number 1. A missing field gives null, which also fails.
            info["auth"]?.asInt != 1 -> callback(PSErrorCode.ERROR_AUTH_FAILED)
            // status must equal "Active" exactly, case included.
            info["status"]?.asString != "Active" -> callback(PSErrorCode.ERROR_CONNECTION_EXPIRED)
            else -> scope.launch {
                // Runs on the IO dispatcher. The cast holds because a non-String answer would have
                // made info null above.
                saveConnection(params, response as String, info)
                // Switches to the main thread only after the save, so when the caller gets -1 the
                // connection is already current.
                withContext(Dispatchers.Main) { callback(-1) }
            }
        }
    }

    /** Saves the connection for this panel and user (updating a saved one) and makes it current. Blocking. */
    private fun saveConnection(params: RequestParams, response: String?, info: JsonObject?) {
        val sessions = get<LocalSessionRepository>()
        // Matched by base URL and username; a new model is made when none is saved.
        val connection = sessions.findConnection(params.baseUrl, params.username) ?: ConnectionInfoModel()
        connection.domainUrl = params.baseUrl
        connection.username = params.username
        connection.password = params.password
        connection.loginType = params.loginType
        // Fields the request leaves null keep the saved values. The playlist name falls back to
        // the username when neither side has one.
        connection.dnsId = params.dnsId ?: connection.dnsId
        connection.apiKey = params.apiKey ?: connection.apiKey
        connection.playlistName = params.playlistName ?: connection.playlistName ?: params.username
        // Playlist saves pass null here, so they keep any earlier answer.
        connection.codeLoginData = response ?: connection.codeLoginData
        sessions.saveConnection(connection)
        // The last saved connection becomes current. After savePlaylists, that is the final
        // playlist in the array.
        get<SessionManager>().setCurrentConnection(connection)
        if (info != null) get<SyncManager>().saveUserInfo(info)
    }

    /**
     * Saves each playlist of a MAC key or device answer ({"playlists":[{name, url, username,
     * password}]}) as a connection, then gives callback (on the main thread) how many there were.
     * Blocking; macKey is kept for the caller's record only.
     */
    fun savePlaylists(response: String, loginType: PSLoginType, @Suppress("UNUSED_PARAMETER") macKey: String, callback: (Int) -> Unit) {
        // Bad JSON or a missing playlists array leaves null, and the callback then gets 0.
        val playlists = runCatching { JsonParser.parseString(response).asJsonObject.getAsJsonArray("playlists") }.getOrNull()
        playlists?.forEach {
            val playlist = it.asJsonObject
            // A missing url, username or password field is passed on as null.
            val params = RequestParams(loginType, playlist["url"]?.asString, playlist["username"]?.asString, playlist["password"]?.asString)
            params.playlistName = playlist["name"]?.asString
            saveConnection(params, null, null)
        }
        // Runs after every playlist is saved. Three playlists give callback(3) on the main thread.
        scope.launch(Dispatchers.Main) { callback(playlists?.size() ?: 0) }
    }
}
