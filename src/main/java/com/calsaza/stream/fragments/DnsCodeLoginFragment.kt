/*
 * Runs a login screen that signs a user in with a username, password and optional DNS entry
 * through PurpleSDK's DNS login builder. When the view is created, the SDK's code-mode
 * configuration decides whether the change-code button and DNS drop-down appear, and the keyboard
 * actions are chained so Enter moves focus from field to field toward the submit button.
 * Submitting stores the credentials in AppSettings, builds the login request and adds its success
 * and error callbacks, then adds the optional playlist name and DNS before executing it. Results
 * are reported through the activity-scoped LoginViewModel and by opening the fetch-data or
 * dashboard screens.
 */
package com.calsaza.stream.fragments

import adapters.DnsListAdapter
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.DnsCodeLoginBinding
import com.calsaza.stream.R
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.DnsModel
import com.calsaza.stream.purplesdk.sdknums.PSCodeModeConfigurations
import com.calsaza.stream.utils_base.BaseFragment
import config.AppFeatures
import enums.PrefKey
import app.extensions.ViewUtils
import app.extensions.openDashboard
import app.extensions.openFetchData
import app.extensions.showToastFromRes
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.calsaza.stream.utils.AppSettings
import app.viewmodel.LoginViewModel

class DnsCodeLoginFragment : BaseFragment(), View.OnClickListener {

    //******************************************************//
    // storage
    private lateinit var binding: DnsCodeLoginBinding
    /**
     * Obtained with Koin's sharedViewModel, so this instance is scoped to the hosting activity,
     * and values written to statusCode and loggedIn here are seen by anything else observing the
     * same activity-scoped model.
     */
    private val viewModel: LoginViewModel by sharedViewModel()
    /**
     * Stays null while DNS selection is off; otherwise it holds the first configured entry or the
     * user's pick from the popup, and its title is sent with the login.
     */
    private var selectedDns: DnsModel? = null

    /** factory for [DnsCodeLoginFragment] */
    companion object {

        /** create fragment's instance using factory method */
        @JvmStatic
        fun create() = DnsCodeLoginFragment()
    }

    //******************************************************//

    private fun onPlaylistNameEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true from each editor-action handler consumes the action, so focus moves only
        // as coded: playlist name to username, username to password, then password to the submit
        // button.
        binding.edtDnsCodeLoginUsername.requestFocus()
        showKeyboard(requireActivity(), binding.edtDnsCodeLoginUsername)
        return true
    }

    private fun onUsernameEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.edtDnsCodeLoginPwd.requestFocus()
        showKeyboard(requireActivity(), binding.edtDnsCodeLoginPwd)
        return true
    }

    private fun onPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.btnDnsCodeLoginSubmit.requestFocus()
        // The keyboard is hidden rather than shown here because the next target is a button, not a
        // text field.
        hideKeyboard(requireActivity(), binding.edtDnsCodeLoginPwd)
        return true
    }

    private fun applyCodeModeConfig(modeConfig: PSCodeModeConfigurations) {
        // The feature flag overrides the SDK: when it is on, the change-code button is visible
        // even if modeConfig.loginCode is false.
        if (AppFeatures.isCodeLoginAlwaysOn())
            binding.btnDnsCodeLoginChangeCode.visibility = View.VISIBLE
        else
            binding.btnDnsCodeLoginChangeCode.visibility = if (modeConfig.loginCode) View.VISIBLE else View.GONE

        updatePlaylistName(modeConfig.playlistName)
        updateDnsSelection(modeConfig.dnsSelection)

        binding.edtDnsCodeLoginPlaylistName.setOnEditorActionListener { v, actionId, event ->
            onPlaylistNameEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.edtDnsCodeLoginUsername.setOnEditorActionListener { v, actionId, event ->
            onUsernameEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.edtDnsCodeLoginPwd.setOnEditorActionListener { v, actionId, event ->
            onPasswordEditorAction(
                v,
                actionId,
                event
            )
        }
    }

    private fun updateDnsSelection(allow: Boolean) {
        binding.dnsDropDown.visibility = if (allow) View.VISIBLE else View.GONE
        if (allow) {
            // Pre-selects the first entry so a login can carry a DNS without opening the popup;
            // for a list of [A, B], A is shown and used. With an empty list, selectedDns keeps its
            // prior value and the text is left unchanged.
            if (appSettings.dnsConfig.dnsArray.size > 0) {
                selectedDns = appSettings.dnsConfig.dnsArray[0]
                binding.dnsDropDown.text = selectedDns!!.mDnsTitle
            }
        } else {
            // Clearing the selection here keeps onClick from attaching a DNS to the login when the
            // drop-down is hidden.
            selectedDns = null
            binding.dnsDropDown.text = ""
        }
    }

    // the playlist name field is always hidden and filled with a fixed name
    private fun updatePlaylistName(allow: Boolean) {
        binding.txtDnsCodeLoginPlaylistName.visibility = View.GONE
        binding.edtDnsCodeLoginPlaylistName.setText("Vistaview")
    }

    private fun setClickListeners() {
        binding.btnDnsCodeLoginSubmit.setOnClickListener(this)
        binding.btnDnsCodeLoginChangeCode.setOnClickListener(this)
        binding.dnsDropDown.setOnClickListener(this)
    }

    private fun applyTextSizes() {
        ViewUtils.setTextSize(binding.txtDnsCodeLogin, 20)
        ViewUtils.setPadding(binding.btnDnsCodeLoginSubmit, 40)
    }

    //******************************************************//

    override fun onClick(v: View?) {
        when (v) {
            binding.btnDnsCodeLoginChangeCode -> {
                // Writes 2 to the shared status code; whatever observes that LiveData in the
                // activity scope reacts to it, and this fragment does nothing further.
                viewModel.statusCode.value = 2
            }

            binding.btnDnsCodeLoginSubmit -> {
                val playlistName = binding.edtDnsCodeLoginPlaylistName.text?.trim().toString()
                val username = binding.edtDnsCodeLoginUsername.text?.trim().toString()
                val password = binding.edtDnsCodeLoginPwd.text?.trim().toString()

                // Credentials are saved before the emptiness check, so blank values are stored too
                // when the user submits empty fields.
                AppSettings.set(PrefKey.UserName, username)
                AppSettings.set(PrefKey.Password, password)

                if (username.isNotEmpty() && password.isNotEmpty()) {

                    showLoading()
                    // Only the callbacks are attached at this point; nothing is sent until
                    // execute() below, which lets the playlist name and DNS be added to the same
                    // request first.
                    val login = PurpleSDK.dnsLogin(username, password)
                        .onResponse {
                            hideLoading()
                            // The connection held by the SDK after a successful login is saved;
                            // the !! throws if the SDK has none at that point.
                            appSettings.saveConnection(PurpleSDK.connection!!)
                            // Stores only the day-of-year number, so 14 February is saved as 45
                            // (31 days of January plus 14).
                            AppSettings.set(
                                PrefKey.CurrentDate, Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                            )
                            val model = FetchDataModel().apply {
                                fromMain = true
                                jumpToDashboard = true
                                refreshAll = true
                            }
                            // Opens the fetch-data screen with all three flags set on the model,
                            // then marks the shared view model as logged in.
                            activity?.openFetchData(model, false)
                            viewModel.loggedIn.value = true
                        }.onError {
                            hideLoading()
                            when (it.errorCode) {
                                // Error code 3 skips the data fetch and opens the dashboard
                                // directly while still reporting a successful login; code 2 shows
                                // the internal-server-error message, and any other code shows a
                                // generic error toast.
                                3 -> {
                                    activity?.openDashboard(true)
                                    viewModel.loggedIn.value = true
                                }

                                2 -> {
                                    activity?.showToastFromRes(R.string.internal_server_error)
                                }

                                else -> {
                                    activity?.showToastFromRes(R.string.something_went_wrong_toast)
                                }
                            }
                        }

                    // The playlist name is required only while its label is visible; an empty name
                    // returns before execute(), so the built request is never sent.
                    if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                        if (playlistName.isEmpty()) {
                            hideLoading()
                            activity?.showToastFromRes(R.string.please_fill_all_details)
                            return
                        } else {
                            login.setPlaylistName(playlistName)
                        }
                    }

                    if (selectedDns != null) {
                        login.setDns(selectedDns!!.mDnsTitle)
                    }
                    login.execute()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.please_fill_all_details),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            binding.dnsDropDown -> {
                val list = appSettings.dnsConfig.dnsArray
                val inflater =
                    requireActivity().applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = inflater.inflate(R.layout.layout_popup, null)
                val recycler = popupView.findViewById<View>(R.id.layoutPopupRecycler) as RecyclerView
                recycler.layoutManager = LinearLayoutManager(requireActivity())

                val width = binding.dnsDropDown.width //popup width matches the drop-down

                // Passing true makes the popup focusable, so it receives key input and closes on
                // an outside touch or the back key.
                val popupWindow =
                    PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // Selecting an entry closes the popup first, then shows the entry's title on the
                // drop-down and makes it the DNS used by the next submit.
                recycler.adapter = DnsListAdapter(list, itemClickListener = {
                    popupWindow.dismiss()
                    binding.dnsDropDown.text = it.mDnsTitle
                    selectedDns = it
                })

                // Anchored directly below the drop-down with no offset, and at the same width, so
                // it reads as the drop-down's list.
                popupWindow.showAsDropDown(binding.dnsDropDown, 0, 0)
            }
        }
    }

    //******************************************************//

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DnsCodeLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial focus goes to the username field because the playlist name field is hidden.
        binding.edtDnsCodeLoginUsername.requestFocus()

        if (appSettings.isTvLayout) {
            applyTextSizes()
        }

        // The mode config is applied before the click listeners are attached, so the DNS selection
        // and button visibility are already set when the user can first tap.
        applyCodeModeConfig(PurpleSDK.getCodeModeConfigurations())
        setClickListeners()
    }
}
