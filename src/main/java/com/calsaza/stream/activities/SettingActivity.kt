/*
 * Shows the settings screen: a horizontal grid of setting entries, where picking an entry shows
 * one detail section and fills it with stored values. Selecting an entry passes its setting type
 * number to one dispatch block, which calls showOnlySection, sets the header title and wires that
 * section's controls. Most choices are written to AppSettings as soon as they are clicked.
 * Parental control screens are swapped through viewModel.positionLive, and other LiveData can
 * close the screen or make BACK publish a refresh signal first. onKeyDown moves D-pad focus
 * between the grid and the visible section, using the fragment held in currentFragment to choose
 * the target.
 */
package com.calsaza.stream.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.calsaza.stream.R
import adapters.LanguageAdapter
import adapters.SettingAdapter
import adapters.SettingPopupAdapter
import adapters.TimeZoneAdapter
import adapters.TabPagerAdapter
import animation.ViewScaler
import ui.base.BaseActivity
import app.binding.GeneralSettingBindingBase
import com.calsaza.stream.utils.AppSettings
import common.AppUtils
import common.DateTimeConfig
import dialogs.ConfirmDialog
import enums.PrefKey
import enums.SettingItemType
import app.extensions.StringUtils
import app.extensions.openFetchData
import app.extensions.setupHorizontalGrid
import app.extensions.setupVerticalGrid
import app.extensions.toDateString
import app.viewmodel.ContentListViewModel
import com.calsaza.stream.fragments.GeneralSetting_AutoUpdateFragment
import com.calsaza.stream.fragments.GeneralSetting_CatchUpSettingFragment
import com.calsaza.stream.fragments.GeneralSetting_OtherSettingFragment
import com.calsaza.stream.fragments.GeneralSetting_PlaybackSettingFragment
import com.calsaza.stream.fragments.ParentalControl_CategoryFragment
import com.calsaza.stream.fragments.ParentalControl_ChangePasswordFragment
import com.calsaza.stream.fragments.ParentalControl_PasswordFragment
import com.calsaza.stream.fragments.ParentalControl_SelectOptionFragment
import com.calsaza.stream.fragments.ParentalControl_SetPasswordFragment
import com.calsaza.stream.fragments.Setting_SpeedTestFragment
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.models.SpinnerModel
import com.calsaza.stream.models.mode_code.ModelServerInfo
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdknums.PSEventName
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.purplesdk.sdknums.PSPlayerType
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppConstants
import com.calsaza.stream.utils.LocaleHelper
import com.calsaza.stream.utils.notifyTimeFormatChanged
import com.calsaza.stream.utils_base.BaseFragment
import java.io.File
import java.util.ArrayList
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own click listener for the refresh rows and the header back icon, and its
 * own focus listener for the views that scale on focus.
 */
class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Assigned first thing in onCreate; every other method reads views through it, so none of them
     * may run before that assignment.
     */
    private lateinit var binding: GeneralSettingBindingBase
    /**
     * Activity-scoped view model from Koin; observeLiveData subscribes to three of its LiveData
     * streams to close the screen, switch parental control fragments and arm exitOnBack.
     */
    private val viewModel: ContentListViewModel by viewModel()

    /**
     * Updated only when a zone is picked in the popup; the label and the highlighted entry are
     * looked up from the stored preference, not from this field.
     */
    private var selectedTimeZone: String = DateTimeConfig.defaultTimeZone

    /**
     * Built while the activity object is constructed, one entry per ID from
     * TimeZone.getAvailableIDs, with each offset fixed at that moment.
     */
    var timeZoneList: ArrayList<SpinnerModel> = buildTimeZoneList(TimeZone.getAvailableIDs())
    /**
     * One popup reference shared by the time zone popup and the selection popup; each show method
     * dismisses whatever it holds before replacing it, so only one popup is open at a time.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Setting type to open first, read from the "isFrom" extra; -1 means none was passed and the
     * first grid entry is selected.
     */
    private var fromPosition : Int = -1
    /**
     * Fragment the key handling routes focus into: the parental control fragment last added or the
     * General Setting tab last selected; null until one of those happens.
     */
    private var currentFragment : Fragment? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Set once refreshingLive emits; the shown code only ever sets it to true, and while true
     * hardware BACK publishes on the refresh subject before finishing.
     */
    private var exitOnBack = false
    private var isFromDashboard = false
    /**
     * Adapter position of the language cell that last gained selection; DPAD_DOWN compares it with
     * the list size to decide when to leave the language grid.
     */
    private var selectedLanguagePosition = -1
    /**
     * Read when the activity object is constructed, before onCreate; the same list feeds the
     * language adapter and the bounds checks in setupLanguageList and onKeyDown.
     */
    private val languageList = appSettings.getLanguageList()
    /**
     * When false, a language click asks for confirmation before restarting; when true, the
     * language is applied and the screen closed at once.
     */
    private var isSetupComplete = false

    /**
     * Order matters: the binding must exist before any view is touched, and the intent extras must
     * be read before setupSettingAdapter posts the initial selection that uses fromPosition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeneralSettingBindingBase.inflate(layoutInflater)
        addBaseView(binding.root)

        //Handle intent data
        intent?.let {
            // The hasExtra checks keep the defaults (-1 and false) when the caller passes nothing.
            if (it.hasExtra("isFrom")) {
                fromPosition = it.getIntExtra("isFrom", -1)
            }
            if (it.hasExtra("isFromDashboard")){
                isFromDashboard = it.getBooleanExtra("isFromDashboard",false)
            }
        }


        applyPadding()

        setupHeader()

        // The header is shared with other screens; its settings, parental lock, profile switch and
        // Wi-Fi icons are hidden here.
        binding.includeHeaderLayout.let {
            it.btnSetting.visibility =   View.GONE
            it.imgHeaderParentalLock.visibility =   View.GONE
            it.imgHeaderSwitchProfile.visibility =   View.GONE
            it.imgWifi.visibility =   View.GONE
        }


        // These listeners are set once; listeners inside individual sections are set again each
        // time that section is opened, and setOnClickListener replaces the earlier one.
        setupClickListeners()
        observeLiveData()
        setupSettingAdapter()
    }

    /**
     * Apply padding flags on setup
     */
    private fun applyPadding() {
        // View.setPadding takes pixels, so on mobile the grid gets 30 px on the left and right
        // whatever the screen density.
        if (appSettings.isMobileDevice()){
            binding.hgvSetting.setPadding(30,0,30,0)
        }
    }
    /**
     * Setup setting list Adapter
     * Also handle each adapter option click as per action
     */
    private fun setupSettingAdapter() {
        // Setting type values in display order; the adapter reports one of these values on
        // selection. The initial selection looks up fromPosition here, so fromPosition 14 selects
        // index 2, and a value not in the list makes indexOf return -1, which is what selectItem
        // then receives.
        val shownSettings : ArrayList<Int> = arrayListOf(0, 2, 14, 3, 5, 6, 7, 8, 11, 12, 13, 16)

        // Built with the context, the device flag, the list of types to show, an empty lambda and
        // the selection callback below, which receives the chosen setting type.
        val adapter = SettingAdapter(
            this,
            appSettings.isMobileDevice(),
            shownSettings,
            {},
            { settingType ->

                // Set header title
                setHeaderTitle(resources.getString(AppConstants.SETTING_TITLES[settingType]))


                //Analytics
                if (SettingItemType.values().size > settingType) {
                    // The size check guards this lookup, since a type beyond the enum's last
                    // ordinal would throw ArrayIndexOutOfBoundsException; such types are opened
                    // without an analytics event.
                    val analyticsSettingItem = SettingItemType.values()[settingType]
                    analytics.track(PSEventName.SETTING.name, analyticsSettingItem.analyticsName)
                }


                // Every branch except 13 first hides all sections and shows its own; branch 13
                // starts another activity and leaves the previously shown section visible.
                when (settingType) {
                    0 -> {
                        showOnlySection(binding.layoutAccountInfo)
                        loadAccountInfo()
                    }

                    // Picks the first parental fragment: no stored password leads to the
                    // set-password screen; with a password, the ask flag chooses between the
                    // password prompt and the option screen.
                    2 -> {
                        showOnlySection(binding.layoutParentalControl)
                        val currentFragment: BaseFragment
                        val parentalControlPassword =
                            AppSettings.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)

                        if (parentalControlPassword.isEmpty()) {
                            setHeaderTitle(resources.getString(R.string.set_password_title))
                            currentFragment = ParentalControl_SetPasswordFragment.newInstance()
                        } else {
                            if (appSettings.isAskParentalPassword()) {
                                setHeaderTitle(resources.getString(R.string.enter_your_parental_password))
                                currentFragment = ParentalControl_PasswordFragment.init()
                            } else {
                                setHeaderTitle(resources.getString(R.string.select_parental_password_action))
                                currentFragment = ParentalControl_SelectOptionFragment.init()
                            }
                        }
                        // The local variable shadows the field, so the qualified assignment is
                        // needed; without it DPAD_UP would route focus into whatever fragment the
                        // field held before.
                        this@SettingActivity.currentFragment = currentFragment
                        addFragment(currentFragment, R.id.layoutParentalControl)
                    }

                    1 -> {
                        showOnlySection(binding.layoutStreamFormat)

                        setupStreamFormat()
                    }

                    3 -> {
                        showOnlySection(binding.layoutPlayerSelection)
                        setupPlayerSettings()
                    }

                    4 -> {
                        showOnlySection(binding.layoutExternalPlayer)
                    }

                    10 -> {
                        showOnlySection(binding.layoutFragmentContainer)
                        addFragment(
                            Setting_SpeedTestFragment.init(),
                            R.id.layoutFragmentContainer
                        )
                    }

                    5 -> {
                        showOnlySection(binding.layoutTimeFormat)
                        setupTimeFormat()
                    }

                    // Clearing runs only on the button click; opening the section alone deletes
                    // nothing.
                    6 -> {
                        showOnlySection(binding.layoutClearCache)
                        binding.clearCacheButton.setOnClickListener {
                            clearCache()
                        }
                    }

                    7 -> {
                        showOnlySection(binding.layoutChangeLanguage)
                        setupLanguageList()
                    }

                    8 -> {
                        showOnlySection(binding.layoutPrivacyPolicy)
                        // JavaScript is turned on for the policy page, and setting any
                        // WebViewClient makes the WebView load clicked links itself instead of
                        // handing them to a browser.
                        binding.webView.settings.javaScriptEnabled = true
                        binding.webView.webViewClient = object: android.webkit.WebViewClient() {
                            override fun onReceivedError(
                                view: WebView?,
                                request: android.webkit.WebResourceRequest?,
                                error: android.webkit.WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                            }
                        }
                        // The URL comes from the app config; when it is empty a toast is shown and
                        // the WebView keeps whatever it displayed before.
                        if (appSettings.appConfig.web_privacy_policy.isNotEmpty())
                            binding.webView.loadUrl(appSettings.appConfig.web_privacy_policy)
                        else
                            Toast.makeText(
                                this@SettingActivity,
                                this@SettingActivity.resources.getString(R.string.something_went_wrong_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                    }

                    // Opens the system settings: the TV settings app by explicit component when
                    // its package is installed, otherwise the generic ACTION_SETTINGS screen.
                    13 -> {
                        // open settings
                        try {
                            val intent = Intent()

                            if (AppUtils.isPackageInstalled(
                                    this@SettingActivity,
                                    "com.android.tv.settings"
                                )
                            ) {
                                // Set the flags to launch the activity as a new task
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                                // An explicit component targets that activity directly, so no
                                // chooser appears.
                                intent.component = ComponentName(
                                    "com.android.tv.settings",
                                    "com.android.tv.settings.MainSettings"
                                )
                            } else {
                                // open settings
                                intent.action = Settings.ACTION_SETTINGS
                            }

                            // Start the activity
                            startActivity(intent)
                        } catch (e: Exception) {
                            // A failed launch, such as no activity handling the intent, is printed
                            // and the screen stays open.
                            e.printStackTrace()
                        }
                    }

                    9 -> {
                        showOnlySection(binding.layoutCheckUpdate)
                    }

                    14 -> {
                        showOnlySection(binding.layoutDeviceType)
                        // Highlights the stored device type and wires both mode buttons to save a
                        // new one.
                        setupDeviceTypeSelection()
                    }

                    11 -> {
                        showOnlySection(binding.layoutGeneralSetting)
                        // Rebuilds the tab adapter and mediator each time this entry is selected.
                        setupTabs()
                    }

                    12 -> {
                        showOnlySection(binding.layoutRefreshData)
                        // M3U mode needs both the appSettings login check and the stored M3U flag;
                        // then the live row is relabelled as a playlist refresh and the movie,
                        // series and all rows are hidden, leaving the live and EPG rows.
                        if (appSettings.isM3uLogin() && AppSettings.getBoolean(
                                PrefKey.KEY_IS_M3U_LOGIN
                            )
                        ) {
                            binding.internalRefreshPlaylistTextView.text =
                                resources.getString(R.string.refresh_m3u_playlist)
                            binding.deleteInternalPlaylistImageView.setBackgroundResource(R.drawable.ic_m3u_refresh)
                            binding.layoutRefreshMovie.visibility = View.GONE
                            binding.layoutRefreshSeries.visibility = View.GONE
                            binding.layoutRefreshAll.visibility = View.GONE
                        } else {
                            binding.layoutRefreshMovie.visibility = View.VISIBLE
                            binding.layoutRefreshSeries.visibility = View.VISIBLE
                            binding.layoutRefreshAll.visibility = View.VISIBLE
                        }
                    }

                    16 -> {
                        showOnlySection(binding.layoutUserConsent)
                        // Consent defaults to true when never stored. The state is set before the
                        // listener is replaced, so a listener left from an earlier opening may
                        // fire and store the value just read, which leaves the preference
                        // unchanged.
                        binding.switchPurchase.isChecked =
                            AppSettings.getBoolean(PrefKey.KEY_USER_CONSENT, true)
                        binding.switchPurchase.setOnCheckedChangeListener { switchCompat: CompoundButton, isChecked: Boolean
                            ->
                            binding.switchPurchase.isChecked = isChecked
                            AppSettings.set(PrefKey.KEY_USER_CONSENT, isChecked)
                        }
                    }

                    else -> {}
                }
            })

        //Scroll list
        binding.hgvSetting.let {
            // The adapter is attached before the grid is configured and before the posted
            // selection runs.
            it.adapter = adapter
            it.setupHorizontalGrid()

            // post defers the selection to the view's message queue, so it runs after the adapter
            // is attached and the grid has had a chance to lay out.
            binding.hgvSetting.post {
                // Select the option the screen was opened for, else the first one
                if (fromPosition != -1) {
                    // The item selected is fromPosition's index inside shownSettings, not
                    // fromPosition itself. Reordering that list therefore changes which item
                    // opens.
                    adapter.selectItem(shownSettings.indexOf(fromPosition))
                } else {
                    // With no requested type, the first entry in shownSettings is opened.
                    adapter.selectItem(0)
                }
            }
        }
    }

    /**
     * Create entries of TimeZone
     * This just for provide UI for time zone selection
     */
    private fun buildTimeZoneList(availableIDs: Array<String>): ArrayList<SpinnerModel> {
        // Builds one entry per zone ID with the ID and a signed offset label. Offset +19800000 ms
        // gives 19800000/3600000 = 5 hours and 19800000/60000 % 60 = 30 minutes, so " GMT+05:30";
        // offset -12600000 gives -3 and -30, made positive by abs, so " GMT-03:30".
        val tzList = ArrayList<SpinnerModel>()
        for (id in availableIDs) {

            // IDs come from getAvailableIDs, so each one resolves to its own zone.
            val timeZone = TimeZone.getTimeZone(id)
            val displayName = timeZone.displayName
            // getOffset at the current instant includes daylight saving, so a zone currently on
            // summer time shows its summer offset.
            val offset = timeZone.getOffset(GregorianCalendar.getInstance(timeZone).timeInMillis)
            val hours =
                String.format("%02d:%02d", abs(offset / 3600000), abs(offset / 60000 % 60))
            // The label starts with a space, so the popup callback and updateTimeZoneText produce
            // text such as "Asia/Kolkata- GMT+05:30".
            val gmttime = " GMT${if (offset >= 0) "+" else "-"}${hours}"

            val mSpinnerModel = SpinnerModel()
            mSpinnerModel.gmtName = timeZone.id
            mSpinnerModel.gmttime = gmttime

            tzList.add(mSpinnerModel)
        }
        return tzList
    }

    /**
     * Time Zone selection Dialog
     * Using pop window to show Time zone list
     */
    private fun showTimeZonePopup(mTimeZoneList : ArrayList<SpinnerModel>, view: View) {
        // Closes any popup still open before building a new one.
        popupWindow?.dismiss()
        val layoutInflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root layout's own size attributes are ignored and the
        // popup size comes from the PopupWindow constructor.
        val popupView: View = layoutInflater.inflate(R.layout.layout_popup, null)


        // The !! throws if layout_popup has no view with this ID.
        val popupRecyclerView: RecyclerView = popupView.findViewById(R.id.layoutPopupRecycler)!!

        popupRecyclerView.layoutManager = LinearLayoutManager(this)

        // create popup
        popupWindow = PopupWindow(
            popupView,
            (AppConstants.screenHeight * 0.4).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // Focusable
        )

        // On pick: close the popup, show the label, then store the ID and mark the zone as changed
        // so other code reading that flag can react.
        val timeZoneAdapter = TimeZoneAdapter(mTimeZoneList) {

            popupWindow!!.dismiss()

            binding.timeZoneTextView.text = it.gmtName + "-" + it.gmttime
            selectedTimeZone = it.gmtName

            // The toast text is a fixed English string, not a string resource.
            Toast.makeText(this, "Timezone updated successfully", Toast.LENGTH_SHORT).show()
            AppSettings.set(PrefKey.KEY_SETTINGS_TIME_ZONE, selectedTimeZone)
            appSettings.setTimeZoneChanged(true)
        }

        popupRecyclerView.adapter = timeZoneAdapter

        // Every entry whose ID equals the stored zone is scrolled to; there is no break after a
        // match.
        for (i in mTimeZoneList.indices){
            // The stored zone is read from preferences on each pass of the loop and compared with
            // each entry's ID.
            if (mTimeZoneList[i].gmtName == AppSettings.getString(PrefKey.KEY_SETTINGS_TIME_ZONE, DateTimeConfig.defaultTimeZone)){
                popupRecyclerView.scrollToPosition(i)
            }
        }

        // show pop up
        popupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * Stream Selection popup
     * Using this user can change TS & M3U8 for the live stream format
     * For player options it lists VLC, EXO & PURPLE
     */
    private fun showSelectionPopup(view: View?) {
        // Closes any popup still open, such as the time zone popup, before this one opens.
        popupWindow?.dismiss()
        val layoutInflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = layoutInflater.inflate(R.layout.layout_popup, null)

        val popupRecyclerView: RecyclerView = popupView.findViewById(R.id.layoutPopupRecycler)!!

        popupRecyclerView.layoutManager = LinearLayoutManager(this)

        // create popup
        popupWindow = PopupWindow(
            popupView,
            if (view == binding.edtStreamFormatLiveTv) (AppConstants.screenHeight * 0.2).toInt() else (AppConstants.screenHeight * 0.35).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // Focusable
        )
        // Two format names or three player enum names, followed by a Close entry; the entry is
        // matched to Close by its localized text.
        val mList: ArrayList<String> = ArrayList()
        if (view == binding.edtStreamFormatLiveTv) {
            mList.add(resources.getString(R.string.ts))
            mList.add(resources.getString(R.string.m3u8))
        } else {
            mList.add(PSPlayerType.VLC.name)
            mList.add(PSPlayerType.EXO.name)
            mList.add(PSPlayerType.PURPLE.name)
        }
        mList.add(getString(R.string.close))

        val adapter = SettingPopupAdapter(
            mList,
            onItemSelectedCallback = { position, itemName ->
                if (itemName.equals(resources.getString(R.string.close))) {
                    popupWindow?.dismiss()
                } else {
                    popupWindow?.dismiss()
                    if (view == binding.edtStreamFormatLiveTv) {
                        binding.edtStreamFormatLiveTv.text = itemName
                        // Stores "ts" only when the picked name equals "TS" ignoring case, and
                        // "m3u8" for anything else; setupPlayerSettings reads it back the same way
                        // to pick the label.
                        AppSettings.set(
                            PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                            if (itemName.equals("TS", true)) "ts" else "m3u8"
                        )
                    } else {
                        // The anchor view decides which preference gets the player name. Only the
                        // seven views wired in setupPlayerSettings open this popup, and the final
                        // else is the TV guide field.
                        if (view == binding.edtPlayerLiveTv) {
                            binding.edtPlayerLiveTv.text = itemName
                            AppSettings.set(
                                PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                                itemName
                            )
                        } else if (view == binding.edtPlayerMovies) {
                            binding.edtPlayerMovies.text = itemName
                            AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, itemName)
                        } else if (view == binding.edtPlayerSeries) {
                            binding.edtPlayerSeries.text = itemName
                            AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES, itemName)
                        } else if (view == binding.edtPlayerCatchUp) {
                            binding.edtPlayerCatchUp.text = itemName
                            AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, itemName)
                        } else if (view == binding.edtPlayerCloud) {
                            binding.edtPlayerCloud.text = itemName
                            AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, itemName)
                        } else {
                            binding.edtPlayerTVGuide.text = itemName
                            AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_EPG, itemName)
                        }
                    }
                }
            },
        )
        popupRecyclerView.adapter = adapter

        // show pop up
        if (view != null) {
            popupWindow?.showAsDropDown(view, 0, 0)
        }
    }

    /**
     * Start Fetch data
     * We have redirect fetch data screen with few parameters only
     */
    private fun startFetchData(mType: PSStreamType?, isForM3UTypeRefresh : Boolean = false) {
        // Both flags are set on every refresh, marking the request as coming from this settings
        // screen.
        val fetchDataModel = FetchDataModel()
        fetchDataModel.isFromMain = true
        fetchDataModel.isFromSetting = true
        // The "refresh all" and M3U refresh paths pass null, which FetchDataActivity takes as a
        // full refresh.
        fetchDataModel.mediaType = mType?.toString()
        // An M3U refresh also passes the stored connection's domain URL.
        if (isForM3UTypeRefresh) {
            fetchDataModel.isM3u = true
            fetchDataModel.m3uUrl = appSettings.getConnectionInfo().domainUrl
        }
        // Opens the fetch screen with the model; the false argument is passed unchanged to
        // openFetchData.
        openFetchData(fetchDataModel, false)
    }

    /**
     * Load Account info
     * Provide account detail from code login data
     * Else provide user account detail from stored Xstream user info
     */
    private fun loadAccountInfo() {
        // Code login: account data is parsed with Gson from the JSON stored with the connection,
        // and only status and expiry are shown. The return skips the SDK user info lookup and the
        // service title.
        if (appSettings.isCodeLogin(appSettings.getConnectionInfo())) {
            val modelServerInfo: ModelServerInfo =
                Gson().fromJson(appSettings.getConnectionInfo().codeLoginData, ModelServerInfo::class.java)
            binding.accAccountStatusTextView.text = modelServerInfo.userInfo.status
            binding.accExpTextView.text = "N/A"
            // expDate holds seconds, so it is multiplied by 1000 before formatting; a null
            // formatted result shows an empty string.
            binding.accExpiryTvTextView.text =
                (AppUtils.formatDate(modelServerInfo.userInfo.expDate.toLong() * 1000, "dd MMM yyyy")) ?:""
            return
        }

        // The SDK database delivers the stored user info to the callback; a null result leaves
        // every text view as it was.
        PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo {
            it?.let {
                // Both timestamps are stored as seconds in strings, so they are turned into
                // milliseconds before formatting; null or empty values show "N/A".
                val createdAt = if (!it.created_at.isNullOrEmpty()) (it.created_at!!.toLong() * 1000).toDateString() else "N/A"
                val expDate =
                    if (!it.expiry_date.isNullOrEmpty()) (it.expiry_date!!.toLong() * 1000).toDateString() else "N/A"
                val username = it.username ?: "N/A"
                val status = it.account_status ?: "N/A"
                val trial = it.set_is_trial ?: "N/A"
                // A connection count that is null, empty or the literal text "null" in any letter
                // case shows "N/A".
                val activeCon =
                    if (it.active_connection.isNullOrEmpty() || it.active_connection.equals(
                            "null",
                            true
                        ) || it.active_connection.equals("", true)
                    ) "N/A" else it.active_connection!!
                val maxConnections = it.max_connection ?: "N/A"

                // The account name is the stored playlist name, or "N/A" when that is empty.
                binding.accountNameTextView.text = if (!StringUtils.isEmpty(
                        AppSettings.getString(
                            PrefKey.PlaylistName
                        )
                    )
                ) {
                    AppSettings.getString(
                        PrefKey.PlaylistName
                    )
                } else {
                    "N/A"
                }

                binding.accUserNameTextView.text = username
                binding.accAccountStatusTextView.text = status
                binding.accTrialTextView.text = trial
                binding.acctiveConnTextView.text = activeCon
                binding.accExpTextView.text = createdAt
                binding.accExpiryTvTextView.text = expDate
                binding.maxConnTextView.text = maxConnections
            }
        }

        // XSTREAM and ONESTREAM logins both show the xstream string, other login types show a
        // blank title, and a null connection leaves the title unchanged.
        PurpleSDK.connection?.let {
            when (it.loginType) {
                PSLoginType.XSTREAM -> binding.serviceTitle.text =
                    resources.getString(R.string.xstream)

                PSLoginType.ONESTREAM -> binding.serviceTitle.text =
                    resources.getString(R.string.xstream)

                else -> binding.serviceTitle.text = ""
            }
        }
    }

    /**
     * Load Device type
     * Highlight the saved device type
     * As well on select option save the new device type
     */
    private fun setupDeviceTypeSelection() {

        // Defaults to "TV" when unset; a stored value that is neither "TV" nor "Mobile" leaves
        // both indicators as they were.
        val deviceType = AppSettings.getString(PrefKey.KEY_DEVICE_TYPE, "TV")
        // Highlight the current selection
        if (deviceType == "TV") {
            selectDeviceType(binding.radioTv)
        } else if (deviceType == "Mobile") {
            selectDeviceType(binding.radioMobile)
        }

        // Set up click listeners
        binding.btnTvModeSelection.setOnClickListener {
            // The appSettings device flag and the KEY_DEVICE_TYPE preference are updated together.
            // The grid padding is applied only in onCreate, so it follows the new mode only after
            // the screen is created again.
            appSettings.setMobileDevice(false)
            selectDeviceType(binding.radioTv)
            AppSettings.set(PrefKey.KEY_DEVICE_TYPE, "TV")
        }

        binding.btnMobileModeSelection.setOnClickListener {
            appSettings.setMobileDevice(true)
            selectDeviceType(binding.radioMobile)
            AppSettings.set(PrefKey.KEY_DEVICE_TYPE, "Mobile")
        }
    }

    /**
     * Setup all tab accordingly
     */
    private fun setupTabs() {
        // A fresh adapter holds three tabs on mobile and four otherwise, since the Other Setting
        // tab is left out on mobile.
        val tabPagerAdapter = TabPagerAdapter(this@SettingActivity)

        tabPagerAdapter.add(GeneralSetting_AutoUpdateFragment.init(), resources.getString(R.string.auto_updates))
        tabPagerAdapter.add(GeneralSetting_CatchUpSettingFragment.init(), resources.getString(R.string.catchup_setting))
        tabPagerAdapter.add(GeneralSetting_PlaybackSettingFragment.init(), resources.getString(R.string.playback_setting))
        if (!appSettings.isMobileDevice()) {
            tabPagerAdapter.add(GeneralSetting_OtherSettingFragment.init(), resources.getString(R.string.other_setting))
        }

        binding.tabLayout.setSelectedTabIndicator(R.drawable.selector_custom_tab)

        // A repeated selection replaces the listeners and mediator of the one before.
        tabMediator?.detach()
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The adapter is looked up by the tab position as a string, and the result is
                    // kept so DPAD_DOWN from the tab bar can focus the tab's first control.
                    currentFragment = tabPagerAdapter.getItem(it.position.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter.
        binding.layoutCardPager.adapter = tabPagerAdapter
        // Kept in the field so the next call can detach it; the lambda titles each tab with the
        // adapter's page title.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.layoutCardPager) {
                tab, position ->
            tab.text = tabPagerAdapter.getPageTitle(position)
        }.also { it.attach() }
    }

    /**
     * Setup stream format selection
     * Highlight the saved format and save the new one on click
     */
    private fun setupStreamFormat() {
        // Unset means "default"; a stored value matching none of the three cases leaves no row
        // highlighted.
        when (AppSettings.getString(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")) {
            "default" -> selectStreamFormat(binding.layoutDefault)
            "m3u8" -> selectStreamFormat(binding.layoutM3u8)
            "ts" -> selectStreamFormat(binding.layoutTs)
        }

        // Each row highlights itself and stores its value at once. The separate default button
        // stores the same value as the default row.
        binding.layoutTs.setOnClickListener {
            selectStreamFormat(binding.layoutTs)
            AppSettings.set(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "ts")
        }
        binding.layoutM3u8.setOnClickListener {
            selectStreamFormat(binding.layoutM3u8)
            AppSettings.set(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "m3u8")
        }
        binding.layoutDefault.setOnClickListener {
            selectStreamFormat(binding.layoutDefault)
            AppSettings.set(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")
        }
        binding.btnDefaultStreamSelection.setOnClickListener {
            selectStreamFormat(binding.layoutDefault)
            AppSettings.set(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")
        }
    }

    /**
     * Setup player selection
     * Show saved stream format & players, open a popup on click and reset all on reset click
     */
    private fun setupPlayerSettings() {
        // Unset means "ts"; any stored value other than "ts" (ignoring case) shows the m3u8 label.
        binding.edtStreamFormatLiveTv.text =
            if (AppSettings.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts").equals("ts", true))
                resources.getString(R.string.ts)
            else
                resources.getString(R.string.m3u8)
        binding.edtPlayerLiveTv.text =
            AppSettings.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConstants.DEFAULT_PLAYER_NAME)
        binding.edtPlayerMovies.text =
            AppSettings.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppConstants.DEFAULT_PLAYER_NAME)
        binding.edtPlayerSeries.text =
            AppSettings.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConstants.DEFAULT_PLAYER_NAME)
        binding.edtPlayerTVGuide.text =
            AppSettings.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_EPG, AppConstants.DEFAULT_PLAYER_NAME)
        // Catch-up is the one player whose default depends on the device: EXO on mobile, PURPLE
        // otherwise. The other players fall back to DEFAULT_PLAYER_NAME.
        binding.edtPlayerCatchUp.text = AppSettings.getString(
            PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
            (if (appSettings.isMobileDevice()) PSPlayerType.EXO else PSPlayerType.PURPLE).name
        )
        binding.edtPlayerCloud.text =
            AppSettings.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppConstants.DEFAULT_PLAYER_NAME)

        // One listener for all eight views, dispatching by view ID: the seven fields open the
        // selection popup anchored on themselves, and the reset button writes the defaults.
        val playerClickListener = View.OnClickListener { view ->
            when (view?.id) {
                R.id.edtStreamFormatLiveTv,
                R.id.edtPlayerLiveTv,
                R.id.edtPlayerMovies,
                R.id.edtPlayerSeries,
                R.id.edtPlayerTVGuide,
                R.id.edtPlayerCloud,
                R.id.edtPlayerCatchUp -> showSelectionPopup(view)

                // Reset stores the same defaults the reads above fall back to, then updates each
                // label, so the stored values and the labels stay equal without reopening the
                // section.
                R.id.btnPlayerReset -> {
                    AppSettings.set(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
                    AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConstants.DEFAULT_PLAYER_NAME)
                    AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppConstants.DEFAULT_PLAYER_NAME)
                    AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConstants.DEFAULT_PLAYER_NAME)
                    AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_EPG, AppConstants.DEFAULT_PLAYER_NAME)
                    AppSettings.set(
                        PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                        (if (appSettings.isMobileDevice()) PSPlayerType.EXO else PSPlayerType.PURPLE).name
                    )
                    AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppConstants.DEFAULT_PLAYER_NAME)
                    binding.edtStreamFormatLiveTv.text = resources.getString(R.string.ts)
                    binding.edtPlayerLiveTv.text = AppConstants.DEFAULT_PLAYER_NAME
                    binding.edtPlayerMovies.text = AppConstants.DEFAULT_PLAYER_NAME
                    binding.edtPlayerSeries.text = AppConstants.DEFAULT_PLAYER_NAME
                    binding.edtPlayerTVGuide.text = AppConstants.DEFAULT_PLAYER_NAME
                    binding.edtPlayerCloud.text = AppConstants.DEFAULT_PLAYER_NAME
                    binding.edtPlayerCatchUp.text =
                        (if (appSettings.isMobileDevice()) PSPlayerType.EXO else PSPlayerType.PURPLE).name
                }
            }
        }

        binding.edtStreamFormatLiveTv.setOnClickListener(playerClickListener)
        binding.edtPlayerLiveTv.setOnClickListener(playerClickListener)
        binding.edtPlayerMovies.setOnClickListener(playerClickListener)
        binding.edtPlayerSeries.setOnClickListener(playerClickListener)
        binding.edtPlayerTVGuide.setOnClickListener(playerClickListener)
        binding.edtPlayerCloud.setOnClickListener(playerClickListener)
        binding.edtPlayerCatchUp.setOnClickListener(playerClickListener)
        binding.btnPlayerReset.setOnClickListener(playerClickListener)
    }

    /**
     * Show the saved time zone with its GMT offset
     */
    private fun updateTimeZoneText() {
        // Scans every zone for the stored ID; an ID that matches no entry leaves the label
        // unchanged.
        if (timeZoneList.isNotEmpty()) {
            for (i in timeZoneList.indices) {
                if (timeZoneList[i].gmtName == AppSettings.getString(PrefKey.KEY_SETTINGS_TIME_ZONE, DateTimeConfig.defaultTimeZone)) {
                    binding.timeZoneTextView.text = timeZoneList[i].gmtName + "-" + timeZoneList[i].gmttime
                }
            }
        }
    }

    /**
     * Setup time format (12H / 24H) and time zone selection
     */
    private fun setupTimeFormat() {
        updateTimeZoneText()
        // Any stored value containing the 24-hour pattern selects 24H; every other value,
        // including one that was never stored, selects 12H.
        if (AppSettings.getString(PrefKey.KEY_SETTINGS_TIME_FORMAT).contains(DateTimeConfig.timeFormat24)) {
            binding.layout24H.isSelected = true
            binding.layout12H.isSelected = false
        } else {
            binding.layout24H.isSelected = false
            binding.layout12H.isSelected = true
        }

        val timeFormat12ClickListener = View.OnClickListener { view ->
            if (view?.id == R.id.layout12H) {
                binding.layout12H.isSelected = true
                binding.layout24H.isSelected = false
                AppSettings.set(PrefKey.KEY_SETTINGS_TIME_FORMAT, DateTimeConfig.timeFormat12)
                // Called after the new format is stored.
                appSettings.notifyTimeFormatChanged()
            }
        }
        binding.layout12H.setOnClickListener(timeFormat12ClickListener)
        // Mirror of the 12H listener, wired directly without an ID check.
        binding.layout24H.setOnClickListener {
            binding.layout12H.isSelected = false
            binding.layout24H.isSelected = true
            AppSettings.set(PrefKey.KEY_SETTINGS_TIME_FORMAT, DateTimeConfig.timeFormat24)
            appSettings.notifyTimeFormatChanged()
        }
        binding.timeZoneTextView.setOnClickListener {
            // The popup lists every zone in timeZoneList, anchored below the label.
            showTimeZonePopup(timeZoneList, binding.timeZoneTextView)
        }
        binding.btnResetTimeZone.setOnClickListener {
            // Reset to the device time zone
            val todayTimezone = TimeZone.getDefault()
            // Stores the device's current default zone ID; the label is then refreshed from the
            // preference and the zone marked as changed.
            AppSettings.set(PrefKey.KEY_SETTINGS_TIME_ZONE, todayTimezone.id)
            Toast.makeText(this, resources.getString(R.string.reset_time_zone), Toast.LENGTH_SHORT).show()
            updateTimeZoneText()
            appSettings.setTimeZoneChanged(true)
        }
    }

    /**
     * Setup Language list accordingly
     */
    private fun setupLanguageList() {
        // The adapter gets the stored language code, "en" when unset, to mark the current
        // language.
        val adapter = LanguageAdapter(
            false,
            this,
            AppSettings.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en"),
            languageList,
            onLanguageClick = { language ->
                if (!isSetupComplete) {
                    ConfirmDialog.Builder()
                        .setTitle(resources.getString(R.string.restart))
                        .setMessage(resources.getString(R.string.restart_app_msg))
                        .setPositiveButton(resources.getString(R.string.restart)) {
                            // A null language code is stored as an empty string; the locale is
                            // applied before the screen closes.
                            AppSettings.set(PrefKey.KEY_CURRENT_LANGUAGE_CODE, language.languageCode ?: "")
                            LocaleHelper.set(this@SettingActivity, language.languageCode)
                            // RESULT_OK lets a caller that started this screen for a result see
                            // that the language changed.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }.setNegativeButton(resources.getString(R.string.no)) {}
                        .show(this@SettingActivity)
                } else{
                    AppSettings.set(PrefKey.KEY_CURRENT_LANGUAGE_CODE, language.languageCode ?: "")
                    LocaleHelper.set(this@SettingActivity, language.languageCode)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })

        binding.vgvChooseLanguage.let {
            // Three columns; DPAD_DOWN in onKeyDown uses the same width of 3 to find the bottom
            // row.
            it.setupVerticalGrid(3)
            it.adapter = adapter

            it.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                    // Tracks the selected cell so onKeyDown can tell when focus is on the last
                    // row.
                    selectedLanguagePosition = position
                }
            })

            // The 500 ms delay gives the grid time to bind before selecting the current language.
            // The bounds check skips a position of -1 or one beyond languageList.
            it.postDelayed({
                // Move to the currently selected language
                if (adapter.getSelectedPosition() != -1 && languageList.size > adapter.getSelectedPosition()) {
                    binding.vgvChooseLanguage.setSelectedPosition(adapter.getSelectedPosition())
                }
            },500)

        }
    }

    /**
     * Manage section visibility in each click
     */
    private fun showOnlySection(visibleView: View?) {
        // Every section hidden by this method; a new section must be added to this list, or it
        // stays visible next to the one being shown.
        val views = listOf(
            binding.layoutAccountInfo,
            binding.layoutStreamFormat,
            binding.layoutParentalControl,
            binding.layoutDeviceType,
            binding.layoutPlayerSelection,
            binding.layoutExternalPlayer,
            binding.layoutTimeFormat,
            binding.layoutClearCache,
            binding.layoutChangeLanguage,
            binding.layoutPrivacyPolicy,
            binding.layoutCheckUpdate,
            binding.layoutFragmentContainer,
            binding.layoutGeneralSetting,
            binding.layoutRefreshData,
            binding.layoutRemoveAds,
            binding.layoutUserConsent
        )

        // All sections are hidden first, so exactly one remains visible afterwards, or none when
        // the argument is null.
        views.forEach { it.visibility = View.GONE }
        visibleView?.visibility = View.VISIBLE
    }

    /**
     * Registers the activity for clicks on the refresh rows and back icon, and for focus on the
     * views that onFocusChange scales; the focus registrations and the list in onFocusChange must
     * name the same views.
     */
    private fun setupClickListeners() {
        binding.layoutRefreshLiveTv.setOnClickListener(this)
        binding.layoutRefreshMovie.setOnClickListener(this)
        binding.layoutRefreshSeries.setOnClickListener(this)
        binding.layoutRefreshEpg.setOnClickListener(this)
        binding.layoutRefreshAll.setOnClickListener(this)
        binding.includeHeaderLayout.imgSettingBack.setOnClickListener(this)
        binding.btnTvModeSelection.onFocusChangeListener = this
        binding.btnMobileModeSelection.onFocusChangeListener = this
        binding.layoutRefreshLiveTv.onFocusChangeListener = this
        binding.layoutRefreshMovie.onFocusChangeListener = this
        binding.layoutRefreshSeries.onFocusChangeListener = this
        binding.layoutRefreshEpg.onFocusChangeListener = this
        binding.layoutRefreshAll.onFocusChangeListener = this
        binding.tabLayout.onFocusChangeListener = this
        binding.clearCacheButton.onFocusChangeListener = this
        binding.btnResetTimeZone.onFocusChangeListener = this
        binding.btnPlayerReset.onFocusChangeListener = this
        binding.switchPurchase.onFocusChangeListener = this
    }

    /**
     * Observe live data change for various case
     */
    private fun observeLiveData() {
        // A true value closes the screen; false or null is ignored.
        viewModel.loadingLive.observe(this) {
            it?.let { isRefreshing ->
                if (isRefreshing) {
                    finish()
                }
            }
        }

        // Values 0 to 4 choose the parental control fragment and its title, such as 2 for change
        // password and 3 for categories; the chosen fragment replaces currentFragment and is then
        // added to the parental container.
        viewModel.positionLive.observe(this) { selectedTab ->
            when (selectedTab) {
                0 -> {
                    setHeaderTitle(resources.getString(R.string.set_password_title))
                    currentFragment = ParentalControl_SetPasswordFragment.newInstance()
                }

                1 -> {
                    setHeaderTitle(resources.getString(R.string.enter_your_parental_password))
                    currentFragment = ParentalControl_PasswordFragment.init()
                }

                2 -> {
                    setHeaderTitle(resources.getString(R.string.change_parental_password))
                    currentFragment = ParentalControl_ChangePasswordFragment.newInstance()
                }

                3 -> {
                    setHeaderTitle(resources.getString(R.string.parental_control))
                    currentFragment = ParentalControl_CategoryFragment.newInstance()
                }

                4 -> {
                    setHeaderTitle(resources.getString(R.string.select_parental_password_action))
                    currentFragment = ParentalControl_SelectOptionFragment.init()
                }
            }
            currentFragment?.let {
                addFragment(it, R.id.layoutParentalControl)
            }
        }

        // Any emission, whatever its value, arms exitOnBack.
        viewModel.refreshingLive.observe(this) {
            exitOnBack = true
        }
    }


    /**
     * Each refresh row sends an analytics event and then starts a fetch for its stream type; the
     * back icon finishes directly.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutRefreshLiveTv -> {
                // Under M3U login the live row refreshes the whole playlist: it passes a null type
                // together with the M3U flag, which adds the domain URL.
                if (appSettings.isM3uLogin() && AppSettings.getBoolean(PrefKey.KEY_IS_M3U_LOGIN)) {
                    analytics.track(PSEventName.REFRESH_DATA.name, PSLoginType.M3U.name)
                    startFetchData(null,true)
                } else {
                    analytics.track(PSEventName.REFRESH_DATA.name, PSStreamType.LIVE.name)
                    startFetchData(PSStreamType.LIVE)
                }
            }

            R.id.layoutRefreshEpg -> {
                analytics.track(PSEventName.REFRESH_DATA.name, PSStreamType.EPG.name)
                startFetchData(PSStreamType.EPG)
            }

            R.id.layoutRefreshMovie -> {
                analytics.track(PSEventName.REFRESH_DATA.name, PSStreamType.VOD.name)
                startFetchData(PSStreamType.VOD)
            }

            R.id.layoutRefreshSeries -> {
                analytics.track(PSEventName.REFRESH_DATA.name, PSStreamType.SERIES.name)
                startFetchData(PSStreamType.SERIES)
            }

            R.id.layoutRefreshAll -> {
                analytics.track(PSEventName.REFRESH_DATA.name, "ALL")
                startFetchData(null)
            }

            R.id.imgSettingBack -> {
                // Unlike hardware BACK, the back icon finishes without checking exitOnBack, so no
                // refresh signal is published.
                finish()
            }
        }
    }

    /**
     * @param v : view
     * @param hasFocus : whether view has focus or not
     * Handling of focus change callback
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Views not in the list are compared by identity and return early; listed views scale to
        // 1.1 when focused and back to 1.0 when focus leaves.
        v?.let {
            val focusComponentList = listOf(
                binding.btnTvModeSelection,
                binding.btnMobileModeSelection,
                binding.layoutRefreshLiveTv,
                binding.layoutRefreshMovie,
                binding.layoutRefreshSeries,
                binding.layoutRefreshEpg,
                binding.layoutRefreshAll,
                binding.tabLayout,
                binding.clearCacheButton,
                binding.btnResetTimeZone,
                binding.btnPlayerReset,
                binding.switchPurchase,
            )
            if (!focusComponentList.any { c-> c === v }){
                return
            }

            val scaleSize = if (hasFocus) 1.1f else 1.0f
            ViewScaler.scale(v, scaleSize)
        }
    }

    /**
     * @param keyCode : current key value
     * @param event : information about the event itself
     * Handle setting screen all key on and individual option for particular section
     * Screen behaves vary differently in each case
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Only key presses are handled here; anything else falls through to the superclass.
        if (event?.action == KeyEvent.ACTION_DOWN) {

            when (keyCode) {
                // While focus is inside the privacy WebView or the parental container, BACK moves
                // focus back to the grid and does not leave the screen. After a refresh, BACK
                // publishes true on the refresh subject before finishing; otherwise the superclass
                // handles it.
                KeyEvent.KEYCODE_BACK -> {
                    if (binding.layoutPrivacyPolicy.visibility == View.VISIBLE){
                        if (binding.webView.hasFocus()){
                            return binding.hgvSetting.requestFocus()
                        }
                    }
                    if (binding.layoutParentalControl.visibility == View.VISIBLE) {
                        if (binding.layoutParentalControl.hasFocus()) {
                            return binding.hgvSetting.requestFocus()
                        }
                    }
                    if (exitOnBack) {
                        appSettings.getRefreshSubject().onNext(true)
                        finish()
                        return true
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.layoutChangeLanguage.visibility == View.VISIBLE){
                        // With 3 columns, any position at or beyond size - 3 leaves the grid. For
                        // 10 languages, positions 7, 8 and 9 move focus back to the settings grid.
                        if ((languageList.size - 3) <= selectedLanguagePosition){
                            return binding.hgvSetting.requestFocus()
                        }
                    }
                    if (binding.layoutGeneralSetting.visibility == View.VISIBLE){
                        // From the tab bar, DOWN focuses the first control of the current tab's
                        // fragment, and the key is consumed even when the fragment is of another
                        // type.
                        if (binding.tabLayout.hasFocus() && currentFragment != null){
                            when(currentFragment){
                                is GeneralSetting_AutoUpdateFragment -> {
                                    (currentFragment as GeneralSetting_AutoUpdateFragment).focusOnFirst()
                                }
                                is GeneralSetting_CatchUpSettingFragment -> {
                                    (currentFragment as GeneralSetting_CatchUpSettingFragment).focusOnFirst()
                                }

                                is GeneralSetting_PlaybackSettingFragment -> {
                                    (currentFragment as GeneralSetting_PlaybackSettingFragment).focusOnFirst()
                                }

                                is GeneralSetting_OtherSettingFragment -> {
                                    (currentFragment as GeneralSetting_OtherSettingFragment).focusOnFirst()
                                }
                            }
                            return true
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // UP from the settings grid moves into the visible section: the language grid,
                    // the WebView, the TV mode button or the parental fragment's first field. Each
                    // check returns as soon as it applies.
                    if (binding.hgvSetting.hasFocus()) {
                        if (binding.layoutChangeLanguage.visibility == View.VISIBLE){
                            if (!binding.vgvChooseLanguage.hasFocus()){
                                return binding.vgvChooseLanguage.requestFocus()
                            }
                        }
                        if (binding.layoutPrivacyPolicy.visibility == View.VISIBLE){
                            if (!binding.webView.hasFocus()){
                                return binding.webView.requestFocus()
                            }
                        }
                        if (binding.layoutDeviceType.visibility == View.VISIBLE && binding.hgvSetting.hasFocus()){
                            return binding.btnTvModeSelection.requestFocus()
                        }
                        if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.hgvSetting.hasFocus()) {
                            val fragment = currentFragment
                            if (fragment != null) {
                                when (fragment) {
                                    is ParentalControl_SetPasswordFragment -> {
                                        fragment.focusFirstField()
                                    }

                                    is ParentalControl_PasswordFragment -> {
                                        fragment.setPasswordCurrentFocus()
                                    }

                                    is ParentalControl_ChangePasswordFragment -> {
                                        fragment.focusOldPassword()
                                    }

                                    is ParentalControl_SelectOptionFragment -> {
                                        fragment.setFocusOnDoNotAskBtn()
                                    }

                                    is ParentalControl_CategoryFragment -> {
                                        fragment.focusLiveTv()
                                    }
                                }

                                // The key is consumed whenever a fragment is held, even one that
                                // matches none of the types above.
                                return true
                            }
                        }
                    }
                }

                // LEFT from the stream format default button or the player reset button returns to
                // the grid.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.btnDefaultStreamSelection.hasFocus()) {
                        return binding.hgvSetting.requestFocus()
                    }
                    if (binding.btnPlayerReset.hasFocus()) {
                        return binding.hgvSetting.requestFocus()
                    }
                    if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.layoutParentalControl.hasFocus()) {
                        // In the category fragment, LEFT from the live TV item returns to the
                        // grid; from any other item, the fragment moves focus itself and the key
                        // is consumed.
                        if (currentFragment != null && currentFragment is ParentalControl_CategoryFragment) {
                            val currentCategoryFragment =
                                (currentFragment as ParentalControl_CategoryFragment)
                            if (currentCategoryFragment.isLiveTvFocused)
                                return binding.hgvSetting.requestFocus()
                            else {
                                (currentFragment as ParentalControl_CategoryFragment).moveFocus(
                                    false
                                )
                                return true
                            }
                        }
                    }
                }
            }
        }
        // Keys not consumed above get the superclass handling, including BACK when no section rule
        // applies and exitOnBack is false.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows the given radio indicator and hides the other, so exactly one of the two is visible.
     */
    private fun selectDeviceType(imageView: ImageView) {
        // Create an array of modes
        val modes = arrayOf(
            binding.radioTv,
            binding.radioMobile,
        )

        modes.forEach { it.visibility = View.GONE }

        imageView.visibility = View.VISIBLE
    }

    /**
     * Clears the selected state on all three format rows, then selects the given row, so exactly
     * one is highlighted.
     */
    private fun selectStreamFormat(view: LinearLayout) {
        binding.layoutTs.isSelected = false
        binding.layoutM3u8.isSelected = false
        binding.layoutDefault.isSelected = false
        view.isSelected = true
    }

    /**
     * Deletes the app's cache directory tree; the success toast appears only when every file and
     * the directory itself were deleted. Context.getCacheDir recreates the directory the next time
     * it is requested.
     */
    private fun clearCache() {
        try {
            val cacheDir: File = cacheDir
            if (deleteRecursively(cacheDir)) {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.clear_cache_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.clear_cache_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete removes only
     * empty directories. The first failure returns false and leaves the remaining entries; a null
     * or missing path counts as success.
     */
    private fun deleteRecursively(file: File?): Boolean {
        return if (file != null && file.isDirectory) {
            val children: Array<String> = file.list()
            if (children.isNotEmpty()) {
                children.forEach {
                    if (!deleteRecursively(File(file, it))) {
                        return false
                    }
                }
            }
            // Reached once every child has been deleted, so the directory is empty here.
            file.delete()
        } else if (file != null && file.isFile) {
            file.delete()
        } else {
            true
        }
    }
}
