/*
 * Runs the login request and publishes its outcome to the login screen as LiveData. login picks
 * one of two PurpleSDK login builders, fills it from stored AppSettings values, and posts the
 * response code or null to loginResult. On the OneStream path, loading is also set to true.
 * fetchConnectionCount posts the number of saved connections.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.utils.AppSettings
import enums.PrefKey
import ui.base.BaseViewModel

class LoginViewModel : BaseViewModel() {
    private val jsonData = MutableLiveData<JsonElement>()
    val jsonDataLive: LiveData<JsonElement> = jsonData
    private val loginResult = MutableLiveData<Int>()
    val loginResultLive: LiveData<Int> = loginResult
    private val playlistNames = MutableLiveData<List<String>>()
    val playlistNamesLive: LiveData<List<String>> = playlistNames
    private val connectionCount = MutableLiveData<Long>()
    val connectionCountLive: LiveData<Long> = connectionCount
    val loggedIn = MutableLiveData<Boolean>()
    val loggedInLive: LiveData<Boolean> = loggedIn
    /**
     * loginType 0 uses xstreamLogin and any other value uses oneStreamLogin; index is not read.
     * Both paths read the URL, credentials and playlist name from AppSettings, so those must be
     * saved first.
     */
    fun login(index: Int, loginType: Int) {
        if (loginType == 0) {
            // setValue needs the main thread, so login must be called there. This path only resets
            // loading to false and never sets it true.
            loading.value = false
            PurpleSDK.xstreamLogin(AppSettings.getString(PrefKey.KEY_BASE_URL))
                .setUsername(AppSettings.getString(PrefKey.UserName))
                .setPassword(AppSettings.getString(PrefKey.Password))
                .setPlaylistName(AppSettings.getString(PrefKey.PlaylistName))
                .onResponse { loginResult.postValue(it) }
                .onError { loginResult.postValue(null) }
                .execute()
        } else {
            // A true loading sends LoginActivity to the home screen: set once the OneStream login
            // has saved its connection, so the chooser lists it.
            PurpleSDK.oneStreamLogin(AppSettings.getString(PrefKey.KEY_BASE_URL))
                .setUsername(AppSettings.getString(PrefKey.UserName))
                .setPassword(AppSettings.getString(PrefKey.Password))
                .setPlaylistName(AppSettings.getString(PrefKey.PlaylistName))
                .onResponse { loginResult.postValue(it); loading.postValue(true) }
                .onError { loginResult.postValue(null) }
                .execute()
        }
    }
    fun fetchConnectionCount(activity: Activity) {
        // activity is not used; the count arrives asynchronously through the callback.
        PurpleSDK.getDb().connection().countConnections { connectionCount.postValue(it) }
    }
    fun onResume(activity: Activity) {}
    fun onStop(activity: Activity) {}
    /**
     * This is declared after login uses it, but it is initialized during construction, so it
     * exists before any call.
     */
    var loading = MutableLiveData<Boolean>()
    val statusCode = MutableLiveData<Int>()
}
