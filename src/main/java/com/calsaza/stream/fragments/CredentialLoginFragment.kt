/*
 * The shared form behind both credential logins; a subclass only fixes loginType. The view model
 * is scoped to the activity, so statusCode, loginResultLive and loggedIn link this form to its
 * host. Submitting checks the four fields, saves them in AppSettings, shows loading and calls
 * login. The observer then handles only the answer it was waiting for. On an Xstream success it
 * saves the connection and opens the fetch-data screen, set to refresh everything and jump to the
 * dashboard.
 */
package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.CredentialLoginBinding
import com.calsaza.stream.R
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils_base.BaseFragment
import app.extensions.openFetchData
import app.extensions.showToastFromRes
import app.viewmodel.LoginViewModel
import enums.PrefKey
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Username / password login to a server the user types in, sent through [LoginViewModel.login]
 * with [loginType] (0 Xstream, 1 OneStream). The switch button asks the activity for the other
 * form through statusCode.
 */
abstract class CredentialLoginFragment(private val loginType: Int) : BaseFragment(), View.OnClickListener {
    private lateinit var binding: CredentialLoginBinding
    /**
     * sharedViewModel returns the activity's instance, so the switch request and the login result
     * are visible to the host and to the other form.
     */
    private val viewModel: LoginViewModel by sharedViewModel()
    // Only the answer to this screen's own submit is handled, not one left from an earlier form.
    private var waiting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CredentialLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title names this form's type, and the switch button names the other type.
        binding.txtLogin.setText(if (loginType == 0) R.string.xstream_login else R.string.onestream_login)
        binding.btnLoginSwitch.setText(if (loginType == 0) R.string.onestream_login else R.string.xstream_login)
        binding.btnLoginSubmit.setOnClickListener(this)
        binding.btnLoginSwitch.setOnClickListener(this)
        binding.edtLoginPlaylistName.requestFocus()
        viewModel.loginResultLive.observe(viewLifecycleOwner) { result ->
            if (!waiting) return@observe
            // Cleared before handling, so a repeated emission is not processed twice.
            waiting = false
            hideLoading()
            when {
                result == null -> activity?.showToastFromRes(R.string.something_went_wrong_toast)
                // A OneStream login goes on to the home screen through the view model's loading.
                loginType == 0 -> {
                    // Depends on the login having set PurpleSDK.connection; the !! throws if it is
                    // still null.
                    appSettings.saveConnection(PurpleSDK.connection!!)
                    val model = FetchDataModel().apply {
                        fromMain = true
                        jumpToDashboard = true
                        refreshAll = true
                    }
                    activity?.openFetchData(model, false)
                    viewModel.loggedIn.value = true
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Asks for the other form: an Xstream form writes 1 and a OneStream form writes 0.
            binding.btnLoginSwitch -> viewModel.statusCode.value = if (loginType == 0) 1 else 0
            binding.btnLoginSubmit -> {
                // Each field is trimmed, so input made only of whitespace counts as empty and is
                // rejected below.
                val playlistName = binding.edtLoginPlaylistName.text?.trim().toString()
                val server = binding.edtLoginServer.text?.trim().toString()
                val username = binding.edtLoginUsername.text?.trim().toString()
                val password = binding.edtLoginPwd.text?.trim().toString()
                if (playlistName.isEmpty() || server.isEmpty() || username.isEmpty() || password.isEmpty()) {
                    activity?.showToastFromRes(R.string.please_fill_all_details)
                    return
                }
                // Saved before the login call, which receives only 0 and the type, not the typed
                // values.
                AppSettings.set(PrefKey.PlaylistName, playlistName)
                AppSettings.set(PrefKey.KEY_BASE_URL, server)
                AppSettings.set(PrefKey.UserName, username)
                AppSettings.set(PrefKey.Password, password)
                showLoading()
                // Set just before login, so the observer accepts the next result.
                waiting = true
                viewModel.login(0, loginType)
            }
        }
    }
}
