/*
 * Lists the saved connections as a horizontal grid of playlist tiles, with an "Add Playlist" tile
 * appended last, and routes the user onward from there. onCreate reads the intent flags,
 * subscribes to the view model's connections, then posts the fetch; each emission cancels the
 * loader and rebuilds the adapter through setAdapter. One adapter callback shows the chosen
 * connection's URL masked, and the other stores its credentials, switches the SDK profile and
 * opens the dashboard or the fetch-data screen. The "Add Playlist" tile opens login and closes
 * this screen; back, from the key or the header button, asks before ending the whole process.
 */
package com.calsaza.stream.activities

import adapters.PlaylistAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.leanback.widget.HorizontalGridView
import ui.base.BaseActivity
import binding.PlaylistBinding
import com.calsaza.stream.R
import com.calsaza.stream.models.CustomModel
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSEventName
import dialogs.ConfirmDialog
import app.extensions.openDashboard
import app.extensions.openFetchData
import app.extensions.openLogin
import app.extensions.setupHorizontalGrid
import enums.PrefKey
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.calsaza.stream.utils.AppSettings
import app.viewmodel.ConnectionsViewModel
import kotlin.system.exitProcess

class PlaylistActivity : BaseActivity() {
    private lateinit var binding: PlaylistBinding
    private var adapter: PlaylistAdapter? = null
    /**
     * Taken from the "isFromSetting" extra and passed on to openLogin when the "Add Playlist" tile
     * is chosen.
     */
    private var fromSetting = false
    private var validateCode = false
    private val viewModel: ConnectionsViewModel by viewModel()
    /**
     * Holds the last connection chosen in setAdapter; it is replaced before each profile switch.
     */
    private var connectionInfo = ConnectionInfoModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaylistBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        // Copies the SDK's current connection into appSettings only when one exists.
        PurpleSDK.getConnection()?.let { appSettings.setConnection(it) }
        analytics.logEvent(PSEventName.PLAYLIST.name)
        setupLogoHeader()
        initData()
        appSettings.isLoggedIn = true
        showLoader()
        AppSettings.set(PrefKey.KEY_IS_LAUNCH_PLAYLIST, true)

        // Extras are read before observing so fromSetting is set before any tile can be chosen; a
        // missing extra keeps the default false.
        intent?.let { myIntent ->
            if (myIntent.hasExtra("isFromSetting")) {
                fromSetting = myIntent.getBooleanExtra("isFromSetting", false)
            }
            if (myIntent.hasExtra("isValidateCode")) {
                validateCode = myIntent.getBooleanExtra("isValidateCode", false)
            }
        }
        // The observer is registered before the delayed fetch below is posted, so the fetch result
        // reaches setAdapter.
        observePlaylists()

        // Runs on the main looper 700 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.fetchConnections()
        }, 700)

        binding.header.imgSettingBack.setOnClickListener {
            onBackPressed()
        }
    }


    @SuppressLint("RestrictedApi")
    private fun setAdapter(list: ArrayList<BaseModel>) {
        // The list passed in is changed in place; this title is what the second callback matches
        // on.
        val customModel = CustomModel("Add Playlist")
        list.add(customModel)
        adapter = PlaylistAdapter(
            this, appSettings.isCompactMode, list,
            { model: BaseModel ->
                if (model is ConnectionInfoModel) {
                    val split = model.domainUrl?.split("//")
                    if (split != null && split.size > 1) {
                        var masked = split[1]
                        for (ch in split[1]) {
                            masked = masked.replace(ch.toString(), "*")
                        }
                        binding.tvPlaylistUrl.text = split[0] + "//" + masked
                    }
                } else if (model is CustomModel) {
                    binding.tvPlaylistUrl.text = ""
                }
            },
            { model: BaseModel ->
                if (model is ConnectionInfoModel) {
                    val conInfo = model
                    // Null fields are stored as empty strings before the switch starts.
                    AppSettings.set(PrefKey.PlaylistName, conInfo.playlistName ?: "")
                    AppSettings.set(PrefKey.KEY_BASE_URL, conInfo.domainUrl ?: "")
                    AppSettings.set(PrefKey.UserName, conInfo.username ?: "")
                    AppSettings.set(PrefKey.Password, conInfo.password ?: "")
                    showLoader()
                    connectionInfo = conInfo
                    // The profile is switched by uid; on success appSettings takes the SDK's
                    // now-current connection before the three counts are nested one inside the
                    // other.
                    PurpleSDK.switchProfile(conInfo.uid)
                        .onResponse { _ ->
                            PurpleSDK.getConnection()?.let {
                                appSettings.setConnection(it)
                            }
                            PurpleSDK.db.liveTv().searchAndSortCount { countLive ->
                                PurpleSDK.db.vod().searchAndSortCount { countVod ->
                                    PurpleSDK.db.series().searchAndSortCount { countSeries ->
                                        AppSettings.set(PrefKey.KEY_SWITCH_PLAYLIST, false)
                                        // Any cached live, VOD or series row means the data is
                                        // already there, so the dashboard opens; with all three at
                                        // zero the fetch-data screen loads first and then jumps to
                                        // the dashboard.
                                        if (countLive > 0 || countVod > 0 || countSeries > 0) {
                                            openDashboard(true)
                                        } else {
                                            val fetchDataModel = FetchDataModel()
                                            fetchDataModel.fromMain = true
                                            fetchDataModel.fromSetting = false
                                            fetchDataModel.jumpToDashboard = true
                                            openFetchData(fetchDataModel, true)
                                        }
                                    }
                                }
                            }
                        }
                        .onError { error ->
                            cancelLoader()
                            // The loader is cancelled first so the grid stays usable. Error codes
                            // 4 and 2 get their own messages, and every other code shows a generic
                            // one.
                            when (error.errorCode) {
                                4 -> {
                                    Toast.makeText(
                                        currentContext, R.string.error_account_no_longer_active, Toast.LENGTH_SHORT
                                    ).show()
                                }

                                2 -> {
                                    Toast.makeText(
                                        currentContext, R.string.internal_server_error, Toast.LENGTH_SHORT
                                    ).show()
                                }

                                else -> {
                                    Toast.makeText(
                                        currentContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }.execute()
                } else if (model is CustomModel) {
                    if (model.title == "Add Playlist") {

                        val codeModeConfiguration = PurpleSDK.getCodeModeConfigurations()
                        // Universal code
                        if (codeModeConfiguration.universal) {
                            // The third argument is 9 when the code-mode configuration is
                            // universal and 10 otherwise.
                            openLogin(true, fromSetting, 9)
                        } else {
                            openLogin(true, fromSetting, 10)
                        }
                        // This screen is closed so that coming back from login does not return to
                        // a stale list.
                        finish()
                    }
                }
            })
        binding.hgvPlaylist.windowAlignment = HorizontalGridView.WINDOW_ALIGN_NO_EDGE
        binding.hgvPlaylist.setupHorizontalGrid()
        binding.hgvPlaylist.adapter = adapter
        // Focus is put on the grid so remote navigation lands on the tiles after each rebuild.
        binding.hgvPlaylist.requestFocus()
    }

    private fun initData() {
        // Reads the compact-mode setting; the value is not used here.
        appSettings.isCompactMode
    }

    private fun observePlaylists() {
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        viewModel.getConnectionsLive().observe(this) { connections ->
            cancelLoader()
            // With a null or empty result the list holds only the "Add Playlist" tile.
            setAdapter(ArrayList(connections.orEmpty()))
        }
    }

    /**
     * The header back button calls this too, so both paths show the same confirmation.
     */
    override fun onBackPressed() {
        ConfirmDialog.Builder()
            .setTitle(resources.getString(R.string.exit))
            .setMessage(resources.getString(R.string.exit_msg))
            .setPositiveButton(resources.getString(R.string.yes)) {
                // The flag is set again so the next launch opens the playlist screen.
                AppSettings.set(PrefKey.KEY_IS_LAUNCH_PLAYLIST, true)
                finishAffinity()
                // After finishAffinity closes the task's activities, the process itself is ended
                // with status 0.
                exitProcess(0)
            }
            .setNegativeButton(resources.getString(R.string.no)) {}
            .show(this)
    }

}
