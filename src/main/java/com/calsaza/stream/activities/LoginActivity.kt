/*
 * Login screen that picks its first login form from the launching intent, then reacts to
 * LoginViewModel data. onCreate builds the layout, places the fragment chosen by readIntentExtras
 * and registers the observers. Pressing back asks the view model for a connection count, and the
 * connectionCountLive observer decides whether to offer exit or open home. A statusCode value
 * swaps the form between the Xstream and OneStream fragments.
 */
package com.calsaza.stream.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import ui.base.BaseActivity
import app.binding.ActivityLoginBinding
import com.calsaza.stream.R
import com.calsaza.stream.fragments.DnsCodeLoginFragment
import com.calsaza.stream.fragments.OneStreamLoginFragment
import com.calsaza.stream.fragments.XstreamLoginFragment
import dialogs.ConfirmDialog
import app.extensions.openHomeScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.LoginViewModel

/**
 * LoginActivity :
 * shows the DNS code login or another login fragment depending on the login type
 * onCreate() will replace default fragment into [R.id.fragmentLoginFrame] layout
 * Following methods are important :
 * [onCreate] sets ViewBinding and other main views
 * [observeViewModel] all liveData observers are handled here
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Injected through Koin; every observer in observeViewModel reads from this instance.
     */
    val loginViewModel: LoginViewModel by viewModel()

    private var isFromPlaylist = false

    /**
     * Passed to openHomeScreen as isFromSetting whenever this screen hands off to home.
     */
    private var shouldClearSession = false

    lateinit var binding: ActivityLoginBinding

    private var loginFragment: Fragment? = null

    /**
     * Stays 0 when the extra is absent, which selects the OneStream form.
     */
    private var loginType = 0

    fun readIntentExtras() {
        // With no extras bundle, no fragment is placed here and the frame stays empty until a
        // statusCode value arrives.
        this.intent.extras?.let { extras ->
            if (extras.containsKey("isFromPlaylist")) {
                isFromPlaylist = extras.getBoolean("isFromPlaylist")
            }

            if (extras.containsKey("loginType")) {
                loginType = extras.getInt("loginType")
            }

            // For example, loginType 10 gives the DNS code form, while 0 or any other value gives
            // OneStream.
            loginFragment = when (loginType) {
                10 -> {
                    DnsCodeLoginFragment.create()
                }
                else -> {
                    OneStreamLoginFragment.newInstance()
                }
            }

            loginFragment?.let {
                this@LoginActivity.replaceFragment(it, R.id.fragmentLoginFrame)
            }
        }
    }

    private fun setupLoginOptions() {

    }

    fun setupViews() {

    }

    private fun observeViewModel() {
        this.loginViewModel.connectionCountLive.observe(this) {
            // A count of 0 shows the exit dialog, and a count of 3 opens home and closes this
            // screen.
            if (it <= 0L) {
                ConfirmDialog.Builder()
                    .setTitle(resources.getString(R.string.exit))
                    .setMessage(resources.getString(R.string.exit_msg))
                    .setPositiveButton(resources.getString(R.string.yes)) {
                        // finishAffinity closes every activity in this task, not only the login
                        // screen.
                        finishAffinity(); finish(); }
                    .setNegativeButton(resources.getString(R.string.no)) { }
                    .show(this)
            } else {
                this@LoginActivity.openHomeScreen(
                    shouldStayInScreen = false,
                    isFromSetting = shouldClearSession
                )
                this@LoginActivity.finish()
            }
        }
        // A true value is treated as a signal to go home; false or null is ignored.
        this.loginViewModel.loading.observe(this) { shouldBack ->
            if(shouldBack == true) {
                this@LoginActivity.openHomeScreen(
                    shouldStayInScreen = false,
                    isFromSetting = shouldClearSession
                )
                this@LoginActivity.finish()
            }
        }
        this.loginViewModel.loggedInLive.observe(this) { loggedIn ->
            if (loggedIn == true) {
                // Only closes this screen and opens nothing in its place.
                this@LoginActivity.finish()
            }
        }
        this.loginViewModel.statusCode.observe(this) {
            // A null value is skipped; 0 selects the Xstream form, and any other code selects
            // OneStream.
            if (it != null) {
                if (it == 0) {
                    loginFragment = XstreamLoginFragment.newInstance()
                    this.replaceFragment(loginFragment!!, R.id.fragmentLoginFrame)
                } else {
                    loginFragment = OneStreamLoginFragment.newInstance()
                    this.replaceFragment(loginFragment!!, R.id.fragmentLoginFrame)
                }
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; the connectionCountLive
        // observer decides what happens.
        this.loginViewModel.fetchConnectionCount(this)
    }

    override fun onCreate( bundle: Bundle? ) {
        super.onCreate(bundle)
        // The binding must be inflated before addBaseView and before any of its views are used
        // below.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        // focus changes are not handled on this screen
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus -> }
        binding.fragmentLoginFrame.visibility = View.VISIBLE
        setupLogoHeader()
        // Login options are set up only when the app settings enable them.
        if ( appSettings.isLoginOptionsEnabled() ) {
            setupLoginOptions()
        }
        setupLegalMessage(binding.txtLegalMsg)
        readIntentExtras()
        setupViews()
        observeViewModel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (event?.action) {
            KeyEvent.ACTION_DOWN -> {
            }
        }
        // Every key, ACTION_DOWN included, ends in the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick( v: View? ) {

    }
}
