/*
 * Extension functions that build an Intent for each of the app's screens and start it, plus small
 * toast, JSON and adapter helpers. A model reaches the next screen in one of two ways: as Gson
 * JSON under "BASE_MODEL", or, for the info, player and series screens, also through the
 * AppSettings singleton via setSelectedModel and setSelectedMediaInfo, set before the intent
 * starts. The stream type travels as the enum under "STREAM_TYPE", except in openMovieSeriesInfo,
 * which sends its name string, so each receiver must read the form its opener writes.
 * openStreamType routes a stream type to the detail or category screen, and the one-line wrappers
 * delegate to openSettings and openPlaylist.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.calsaza.stream.R
import com.calsaza.stream.activities.CatchupDetailActivity
import com.calsaza.stream.activities.ChannelDetailActivity
import com.calsaza.stream.activities.DashboardActivity
import com.calsaza.stream.activities.FetchDataActivity
import com.calsaza.stream.activities.LoginActivity
import com.calsaza.stream.activities.MovieSeriesCategoryActivity
import com.calsaza.stream.activities.MovieSeriesInfoActivity
import com.calsaza.stream.activities.PlayerActivity
import com.calsaza.stream.activities.PlaylistActivity
import com.calsaza.stream.activities.PurchaseActivity
import com.calsaza.stream.activities.SeriesDetailActivity
import com.calsaza.stream.activities.SettingActivity
import com.calsaza.stream.activities.SplashActivity
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppConstants
import com.calsaza.stream.utils.AppSettings
import enums.PrefKey

const val TAG = "ActivityExt"

/**
 * Resolves the resource to text first, so both toast helpers share one display path and the same
 * short default duration.
 */
fun Context.showToastFromRes(@StringRes stringRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    showToast(getString(stringRes), duration)
}

/**
 * Toast.makeText needs a thread with a Looper, so call this from the main thread.
 */
fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        Toast.makeText(this, text, duration).show()
    } else {
        Toast.makeText(this, text, duration).show()
    }
}

/**
 * A null receiver yields null rather than JSON; a fresh Gson instance serializes each call.
 */
fun BaseModel?.toJson(): String? {
    return if (this != null) Gson().toJson(this) else null
}

/**
 * With a model, the JSON and isFromDashboard=true are added; without one, only STREAM_TYPE is
 * sent.
 */
fun Activity.openCatchupDetail(
        streamType: PSStreamType,
        baseModel: BaseModel? = null,
        channelRecordTime: Int = 0,
) {
    val intent = Intent(this, CatchupDetailActivity::class.java)
    intent.putExtra("STREAM_TYPE", streamType)
    if (baseModel != null) {
        intent.putExtra("isFromDashboard", true)
        intent.putExtra("BASE_MODEL", baseModel.toJson())
    }
    startActivity(intent)
}

/**
 * Unlike the catch-up and category openers, a model here adds only its JSON and no isFromDashboard
 * flag.
 */
fun Activity.openChannelDetail(
        streamType: PSStreamType,
        baseModel: BaseModel? = null
) {
    val intent = Intent(this, ChannelDetailActivity::class.java)
    intent.putExtra("STREAM_TYPE", streamType)
    if (baseModel != null) intent.putExtra("BASE_MODEL", baseModel.toJson())
    startActivity(intent)
}


/**
 * With clearTop, an existing DashboardActivity in the task has the activities above it finished
 * instead of a new copy being stacked.
 */
fun Activity.openDashboard(clearTop: Boolean) {
    val intent = Intent(this, DashboardActivity::class.java)
    if (clearTop) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    startActivity(intent)
}

fun Activity.openMovieSeriesCategory(
        streamType: PSStreamType,
        baseModel: BaseModel? = null
) {
    val intent = Intent(this, MovieSeriesCategoryActivity::class.java)
    intent.putExtra("STREAM_TYPE", streamType)

    if (baseModel != null) {
        intent.putExtra("isFromDashboard", true)
        intent.putExtra("BASE_MODEL", baseModel.toJson())
    }
    startActivity(intent)
}

fun Activity.openInExternalPlayer(packageName: String, url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage(packageName)
            setDataAndType(Uri.parse(url), "video/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(
                this,
                getString(R.string.selected_player_not_found) + "  " + e.message,
                Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * The model is put in the intent as it is, under "FETCH_DATA_MODEL".
 */
fun Activity.openFetchData(fetchDataModel: FetchDataModel, clearTop: Boolean) {
    val intent = Intent(this, FetchDataActivity::class.java)
    if (clearTop) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("FETCH_DATA_MODEL", fetchDataModel)
    startActivity(intent)
}

/**
 * loginType is forwarded unchanged; openPlaylistLogin is the same call with it fixed at 9.
 */
fun Activity.openLogin(isFromPlaylist: Boolean, clearTop: Boolean, loginType: Int) {
    val intent = Intent(this, LoginActivity::class.java)
    if (clearTop) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("isFromPlaylist", isFromPlaylist)
    intent.putExtra("loginType", loginType)
    startActivity(intent)
}

fun Activity.openPlaylistLogin(isFromPlaylist: Boolean, clearTop: Boolean) {
    val intent = Intent(this, LoginActivity::class.java)
    if (clearTop) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    intent.putExtra("isFromPlaylist", isFromPlaylist)
    intent.putExtra("loginType", 9)
    startActivity(intent)
}

/**
 * The model is both stored in AppSettings and sent as JSON, and the stream type goes as its name
 * string, e.g. "VOD".
 */
fun Activity.openMovieSeriesInfo(baseModel: BaseModel, streamType: PSStreamType) {
    AppSettings.getInstance().setSelectedModel(baseModel)
    val intent = Intent(this, MovieSeriesInfoActivity::class.java)
    intent.putExtra("BASE_MODEL", baseModel.toJson().toString())
    intent.putExtra("STREAM_TYPE", streamType.name)
    // Request code 251 is also used by openPlayer, so a result handler cannot tell the two screens
    // apart by code alone.
    startActivityForResult(intent, 251)
}

/**
 * The model and media info reach the player only through AppSettings; the intent carries the
 * player name, URL, position and last-episode flag.
 */
fun Activity.openPlayer(
        model: BaseModel?,
        movieInfo: MediaInfoModel?,
        playingUrl: String?,
        streamType: PSStreamType,
        position: Int,
        isLastEpisode: Boolean = false
) {
    AppSettings.getInstance().setSelectedModel(model)
    AppSettings.getInstance().setSelectedMediaInfo(movieInfo)
    val intent = Intent(this, PlayerActivity::class.java)
    // Only catch-up, VOD and series read a per-type preference; e.g. VOD reads
    // KEY_SETTINGS_PLAYER_FOR_MOVIE and falls back to DEFAULT_PLAYER_NAME if unset, while LIVE and
    // any other type always get the default player.
    val chosenPlayer = when (streamType) {
        PSStreamType.CATCHUP -> {
            AppSettings.getString(
                    PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                    AppConstants.DEFAULT_PLAYER_NAME
            )
        }
        PSStreamType.VOD -> {
            AppSettings.getString(
                    PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                    AppConstants.DEFAULT_PLAYER_NAME
            )
        }
        PSStreamType.SERIES -> {
            AppSettings.getString(
                    PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
                    AppConstants.DEFAULT_PLAYER_NAME
            )
        }
        else -> {
            AppConstants.DEFAULT_PLAYER_NAME
        }
    }

    intent.putExtra("which_player", chosenPlayer)
    intent.putExtra("playing_url", playingUrl)
    intent.putExtra("position", position)
    intent.putExtra("ISLASTEPISODE", isLastEpisode)
    startActivityForResult(intent, 251)
}

/**
 * The playlist screen is always opened as the root of a fresh task, whatever the caller passes.
 */
fun Activity.openPlaylist(
        fromSetting: Boolean,
        isValidateCode: Boolean = false,
        isFromPinEnter: Boolean = false
) {
    val intent = Intent(this, PlaylistActivity::class.java)
    intent.putExtra("isFromSetting", fromSetting)
    intent.putExtra("isValidateCode", isValidateCode)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // CLEAR_TASK takes effect only together with NEW_TASK; together they finish every activity in
    // the task, so back does not return to the caller.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Activity.openPurchase() {
    val intent = Intent(this, PurchaseActivity::class.java)
    startActivity(intent)
}

/**
 * The model and media info go to AppSettings, and the model also goes as JSON.
 */
fun Activity.openSeriesDetail(model: BaseModel?, movieInfo: MediaInfoModel?) {
    AppSettings.getInstance().setSelectedModel(model)
    AppSettings.getInstance().setSelectedMediaInfo(movieInfo)
    val intent = Intent(this, SeriesDetailActivity::class.java)
    // A null model makes toJson return null, and toString on it gives the text "null" as the
    // extra.
    intent.putExtra("BASE_MODEL", model.toJson().toString())
    startActivity(intent)
}

/**
 * The fromWhere default of -1 leaves "isFrom" absent, while isFromDashboard is always sent.
 */
fun Activity.openSettings(fromDashboard: Boolean = false, fromWhere: Int = -1) {
    val intent = Intent(this, SettingActivity::class.java)
    if (fromWhere > -1) {
        intent.putExtra("isFrom", fromWhere)
    }
    intent.putExtra("isFromDashboard", fromDashboard)
    startActivity(intent)
}

fun Activity.openSplash() {
    val intent = Intent(this, SplashActivity::class.java)
    // CLEAR_TOP finishes the activities above an existing SplashActivity in the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}

fun Activity.openWifiSettings() {
    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
    startActivity(intent)
}

/**
 * Posting to the main looper lets this be called from any thread; after 500 ms it notifies one
 * item with fromWhere as the change payload, and a null adapter makes the post do nothing.
 */
fun RecyclerView.Adapter<RecyclerView.ViewHolder>?.notifyItemChangedDelayed(index: Int, fromWhere: Int) {
    Handler(Looper.getMainLooper()).postDelayed({
        this?.notifyItemChanged(index, fromWhere)
    }, 500)
}

/** Parental password setup: the settings screen opened at the given item (2 = parental control). */
fun Activity.openParentalPasswordSetup(mode: Int) = openSettings(fromWhere = mode)

/** After a login: the playlist chooser. */
fun Activity.openHomeScreen(shouldStayInScreen: Boolean, isFromSetting: Boolean) = openPlaylist(isFromSetting)

/** The screen of a stream type: live TV, catch-up, or the movie / series categories. */
fun openStreamType(activity: Activity, streamType: PSStreamType) = when (streamType) {
    // No model is passed in any branch, so no BASE_MODEL or isFromDashboard extra is set; every
    // type other than LIVE and CATCHUP, such as VOD or SERIES, opens the category screen.
    PSStreamType.LIVE -> activity.openChannelDetail(streamType)
    PSStreamType.CATCHUP -> activity.openCatchupDetail(streamType)
    else -> activity.openMovieSeriesCategory(streamType)
}
