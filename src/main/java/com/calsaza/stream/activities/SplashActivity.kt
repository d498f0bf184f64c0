/*
 * Chooses the app's first screen. The splash layout goes into the base activity, the legal text is
 * shown, and everything waits behind a one-time agreement saved in AppSettings. Once the user has
 * agreed, openNext counts the saved connections in the background. Back on the UI thread it opens
 * the login, dashboard or playlist screen, then finishes itself so Back does not return to the
 * splash.
 */
package com.calsaza.stream.activities

import android.os.Bundle
import android.view.View
import app.binding.SplashScreenBaseBinding
import app.extensions.openDashboard
import app.extensions.openLogin
import app.extensions.openPlaylist
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.utils.AppSettings
import enums.PrefKey
import ui.base.BaseActivity

/**
 * The launcher: the splash background, the legal / "I agree" group until the user has agreed once,
 * then the login (no saved connection), the playlist chooser, or the dashboard (a current
 * connection and the chooser not asked for).
 */
class SplashActivity : BaseActivity() {
    lateinit var binding: SplashScreenBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashScreenBaseBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        setupLegalMessage(binding.txtLegalMsg)
        if (AppSettings.getBoolean(PrefKey.KEY_LEGAL_AGREED)) {
            binding.grpIAgree.visibility = View.GONE
            openNext()
        } else {
            binding.grpIAgree.visibility = View.VISIBLE
            binding.btnIAgree.setOnClickListener {
                // The flag is saved before routing, so every later launch skips the agreement
                // group.
                AppSettings.set(PrefKey.KEY_LEGAL_AGREED, true)
                binding.grpIAgree.visibility = View.GONE
                openNext()
            }
            binding.btnExit.setOnClickListener { finishAffinity() }
            binding.btnIAgree.requestFocus()
        }
    }

    private fun openNext() {
        PurpleSDK.getDb().connection().countConnections { count ->
            runOnUiThread {
                // The count arrives later; if the activity is already finishing by then (for
                // example after Exit), no screen is opened.
                if (isFinishing) return@runOnUiThread
                when {
                    // A count of zero or less goes to login. A current connection with the
                    // launch-playlist setting false goes to the dashboard; that setting is true
                    // when unset. Everything else goes to the playlist chooser.
                    count <= 0L -> openLogin(false, true, 10)
                    PurpleSDK.getConnection() != null && !AppSettings.getBoolean(PrefKey.KEY_IS_LAUNCH_PLAYLIST, true) -> openDashboard(true)
                    else -> openPlaylist(false)
                }
                finish()
            }
        }
    }
}
