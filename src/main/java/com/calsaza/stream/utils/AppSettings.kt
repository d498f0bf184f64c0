/*
 * Holds the app's settings in two layers. Static functions read and write one private
 * SharedPreferences file, which opens on first use if init was not called. The singleton instance
 * holds the running session: the selected model and media info, the current connection (kept in
 * ConnectionState), and Rx subjects that screens subscribe to for refresh, favourite, purchase and
 * player events. Many of the layout queries are derived from the single device-type preference.
 * ConfigModel is the shape that the panel's appConfig JSON is parsed into.
 */
package com.calsaza.stream.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.google.gson.Gson
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import data.PsData
import enums.PrefKey
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.java.KoinJavaComponent
import state.ConnectionState
import java.util.concurrent.TimeUnit

/** The panel's app config (config.php "appConfig"): logo, backgrounds, legal text, privacy page. */
data class ConfigModel(
    var multi_profile: Boolean = false, var legal_msg: String = "", var app_img: Boolean = false,
    var app_logo: String = "", var back_image: String = "", var splash_image: String = "",
    var background_mannual_change: Boolean = false, var background_orverlay_color_code: String = "",
    var web_privacy_policy: String = ""
)

/**
 * The app's settings: one SharedPreferences store (static getString/getBoolean/set, keyed by
 * enums.PrefKey) and the shared state of the running app (getInstance()).
 */
class AppSettings {
    companion object {
        /**
         * Stays null until init runs or store() first needs it.
         */
        private var prefs: SharedPreferences? = null
        /**
         * Created on the first getInstance call and then reused for the whole process.
         */
        private var shared: AppSettings? = null

        @JvmStatic fun getInstance(): AppSettings = shared ?: AppSettings().also { shared = it }

        @JvmStatic fun init(context: Context) {
            prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        }

        /**
         * When init was never called, the file is opened through MyApplication.requiredContext, so
         * any call works before the application sets things up.
         */
        private fun store(): SharedPreferences = prefs ?: MyApplication.requiredContext.let { init(it); prefs!! }

        /**
         * Reads through the all map, so a value saved as Int, Long or Boolean comes back as text:
         * 5 gives "5" and true gives "true". A missing key gives the default.
         */
        @JvmStatic @JvmOverloads
        fun getString(key: String, default: String = ""): String = store().all[key]?.toString() ?: default

        /**
         * Uses the typed getter, so the key must hold a Boolean; SharedPreferences throws
         * ClassCastException for a stored String.
         */
        @JvmStatic @JvmOverloads
        fun getBoolean(key: String, default: Boolean = false): Boolean = store().getBoolean(key, default)

        @JvmStatic
        fun set(key: String, value: Any?) {
            // null removes the key. Boolean, Int and Long keep their types. Anything else is
            // stored as text, so 1.5f is saved as "1.5" and read back only through getString.
            val editor = store().edit()
            when (value) {
                null -> editor.remove(key)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putString(key, value.toString())
            }
            // apply makes the value visible to reads at once and writes to disk in the background.
            editor.apply()
        }
    }

    /** The panel's app config, as PurpleSDK loaded it from config.php (empty until it has). */
    val configModel: ConfigModel get() = dnsConfig.appConfig?.let { Gson().fromJson(it, ConfigModel::class.java) } ?: ConfigModel()
    /**
     * Each read parses the JSON again into a new object, so edits to a returned ConfigModel are
     * not kept.
     */
    val appConfig get() = configModel
    /**
     * Looks PsData up in Koin on every access.
     */
    val dnsConfig get() = KoinJavaComponent.get<PsData>(PsData::class.java).config
    var isLoggedIn = false
    private var selectedModel: BaseModel? = null
    private var selectedMediaInfo: MediaInfoModel? = null
    val baseModel get() = selectedModel
    val mediaInfo get() = selectedMediaInfo
    /**
     * A PublishSubject, so a subscriber only gets changes emitted after it subscribes.
     */
    val favoriteChanges: Subject<BaseModel> = PublishSubject.create()
    private val refreshSubject: Subject<Boolean> = PublishSubject.create()
    private val mediaTypes: Subject<String> = PublishSubject.create()
    /**
     * A BehaviorSubject with no start value: a new subscriber gets the latest purchase event, if
     * there has been one.
     */
    private val purchases: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Starts at false, so a new subscriber learns the current player state at once.
     */
    private val playerActive: Subject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Emits the current time right away and then every second, delivered on the main thread; each
     * subscriber gets its own timer.
     */
    private val clock = Observable.interval(0, 1, TimeUnit.SECONDS).map { System.currentTimeMillis() }
        .observeOn(AndroidSchedulers.mainThread())

    /** True only the first time it is asked on this device. */
    fun isFirstRun(): Boolean = getBoolean(PrefKey.KEY_FIRST_RUN, true).also { set(PrefKey.KEY_FIRST_RUN, false) }

    fun setSelectedModel(model: BaseModel?) { selectedModel = model }
    fun setBaseModel(model: BaseModel?) { selectedModel = model }
    fun setSelectedMediaInfo(info: MediaInfoModel?) { selectedMediaInfo = info }

    // The current connection: one field, state.ConnectionState, under the callers' several names.
    fun getConnectionInfo(): ConnectionInfoModel = ConnectionState.connection ?: ConnectionInfoModel()
    fun currentConnection() = getConnectionInfo()
    fun getPlaylist() = getConnectionInfo()
    /**
     * Fills in XSTREAM on the returned model; when a connection is set, that is the shared object
     * in ConnectionState.
     */
    fun getLoginModel() = getConnectionInfo().also { if (it.loginType == null) it.loginType = PSLoginType.XSTREAM }
    fun setConnection(connection: ConnectionInfoModel?) { ConnectionState.connection = connection }
    fun setConnectionInfo(connection: ConnectionInfoModel?) = setConnection(connection)
    fun saveConnection(connection: ConnectionInfoModel?) = setConnection(connection)
    /**
     * A null connection is never a code login.
     */
    fun isCodeLogin(connection: ConnectionInfoModel?) = connection?.loginType == PSLoginType.LOGIN_WITH_CODE
    fun isM3uLogin() = getConnectionInfo().loginType == PSLoginType.M3U

    // TV or mobile layout: one flag, kept under KEY_DEVICE_TYPE.
    fun isMobileDevice() = getString(PrefKey.KEY_DEVICE_TYPE, "TV") == "Mobile"
    /**
     * Stores "Mobile" or "TV". isMobileDevice compares against "Mobile" with "TV" as the default,
     * so an unset value means the TV layout.
     */
    fun setMobileDevice(mobile: Boolean) = set(PrefKey.KEY_DEVICE_TYPE, if (mobile) "Mobile" else "TV")
    /**
     * Every query from here to isButtonPaddingEnabled follows the same device-type flag.
     */
    fun isMobileLayout() = isMobileDevice()
    val isCompactMode get() = isMobileDevice()
    val isTvLayout get() = !isMobileDevice()
    fun isTablet() = isMobileDevice()
    fun isAlternateHeader() = isMobileDevice()
    fun canGoBack() = isMobileDevice()
    fun isParentalControlEnabled() = isMobileDevice()
    fun isButtonPaddingEnabled() = isMobileDevice()

    /** The login screen's extra login choices; none in this build. */
    fun isLoginOptionsEnabled() = false

    /**
     * False until set.
     */
    fun isParentalLockOn() = getBoolean(PrefKey.KEY_PARENTAL_LOCK_ON)
    fun setParentalLockOn(on: Boolean) = set(PrefKey.KEY_PARENTAL_LOCK_ON, on)
    val parentalLockEnabled get() = isParentalLockOn()
    /** Whether the settings' parental section asks for the password first; the action screen can turn it off. */
    fun isAskParentalPassword() = getString(PrefKey.KEY_PARENTAL_CONTROL_PWD).isNotEmpty() && getBoolean(PrefKey.KEY_ASK_PARENTAL_PASSWORD, true)

    /**
     * Offers every AppConstants.Language value, in declaration order.
     */
    fun getLanguageList() = AppConstants.Language.values().toList()
    fun getClockTicker(): Observable<Long> = clock
    fun getRefreshSubject() = refreshSubject
    fun mediaTypeUpdates() = mediaTypes
    fun purchaseEvents() = purchases
    fun playerActiveEvents() = playerActive
    /**
     * Goes through the BehaviorSubject, so later subscribers also see this value.
     */
    fun setPlayerActive(active: Boolean) = playerActive.onNext(active)
    /**
     * True only when media info is selected and its playing-link list is non-null and non-empty.
     */
    fun usesPlayingLinks() = selectedMediaInfo?.playingLinkList?.isNotEmpty() == true

    // Screen state the detail and fetch screens set; kept here for them to read back.
    var fetchingData = false; private set
    fun setFetchingData(value: Boolean) { fetchingData = value }
    fun setDataLoaded(value: Boolean) {}
    fun setRefreshing(value: Boolean) {}
    fun setDetailsListener(listener: Any?) {}
    fun setupViewModel() {}
    fun setTimeZoneChanged(changed: Boolean) {}

    /**
     * Stores the pixel size of the activity's current display metrics in AppConstants' shared
     * fields; after a rotation it must be called again.
     */
    fun updateScreenSize(activity: Activity) {
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        AppConstants.screenHeight = metrics.heightPixels
        AppConstants.screenWidth = metrics.widthPixels
    }

    /**
     * Flag 0 means no hide options.
     */
    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Tells the screens showing clocks that the 12/24 h format changed. */
fun AppSettings.notifyTimeFormatChanged() = getRefreshSubject().onNext(false)

/** Readies the shared state for a new dashboard session. */
fun AppSettings.initialize() { isLoggedIn = true }
