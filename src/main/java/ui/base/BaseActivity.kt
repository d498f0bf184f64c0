/*
 * Shared base for the app's screens. onCreate inflates the background layout (except in lite
 * builds), enters immersive mode, creates the loader dialog and registers the fragment animator.
 * Subclasses then call addBaseView, setupHeader or setupLegalMessage, which find header widgets by
 * id with safe calls, so a layout without one of those views simply skips it. Two Rx subscriptions
 * are held: clockDisposable, made by setupHeader and released in finish and onDestroy, and
 * resumeDisposable, released on pause, resume, finish and destroy. Companion methods hold the
 * header click actions and take the activity as an argument.
 */
package ui.base

import android.app.Instrumentation
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.calsaza.stream.R
import com.calsaza.stream.activities.ChannelDetailActivity
import com.calsaza.stream.activities.MovieSeriesCategoryActivity
import com.calsaza.stream.activities.PlaylistActivity
import com.calsaza.stream.activities.SettingActivity
import com.calsaza.stream.activities.SplashActivity
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.utils.AppConstants
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.LocaleHelper

import analytics.AnalyticsTracker

import animation.FragmentAnimator

import app.extensions.DateTimeUtils
import app.extensions.StringUtils
import app.extensions.alignHeaderLogo
import app.extensions.toPx
import app.extensions.openParentalPasswordSetup
import app.extensions.openWifiSettings
import app.extensions.scaleHeight
import app.extensions.scaleTextSize
import app.extensions.styleLegalMessage

import constants.BuildVariant

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import dialogs.ConfirmDialog
import enums.PrefKey
import dialogs.ParentalPasswordDialog

import kotlinx.coroutines.launch

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers

import provider.AnimatorProvider

import shared.LoaderDialog

open class BaseActivity : FragmentActivity() {
    /**
     * Assigned by setupHeader; disposed and set back to null in finish and onDestroy.
     */
    var clockDisposable: Disposable? = null
    /**
     * Only released here, through disposeResumeDisposable, which onPause, onResume, finish and
     * onDestroy each call.
     */
    var resumeDisposable: Disposable? = null
    /**
     * Created by initLoader inside onCreate; every loader helper uses a safe call, so it does
     * nothing before then.
     */
    var loader: LoaderDialog? = null
    var currentContext: Context? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var animator: FragmentAnimator
    /**
     * javaClass resolves to the runtime subclass, so this is the concrete screen's name, not
     * BaseActivity.
     */
    val className: String = javaClass.simpleName
    var appSettings: AppSettings = AppSettings.getInstance()
    var analytics: AnalyticsTracker = PurpleSDK.getCountly()

    companion object {
        @JvmStatic
        fun openWifiSettings(activity: BaseActivity, view: View) {
            activity.openWifiSettings()
        }

        // Chooses the wording from config and login type. For example, with multi_profile false
        // and loginType LOGIN_WITH_CODE, the dialog shows logout and logout_msg. With
        // multi_profile true, or any other login type, it shows profile and switch_profile_msg. In
        // both cases Yes goes to LogoutConfirmListener and No to NoopDismissListener.
        @JvmStatic
        fun showSwitchProfileDialog(activity: BaseActivity, view: View) {
            val builder = ConfirmDialog.Builder()
            // Login types are compared by enum name.
            val title = if (!activity.appSettings.configModel.multi_profile &&
                activity.appSettings.getLoginModel().loginType.name == PSLoginType.LOGIN_WITH_CODE.name) {
                activity.resources.getString(R.string.logout)
            } else {
                activity.resources.getString(R.string.profile)
            }
            val message = if (!activity.appSettings.configModel.multi_profile &&
                activity.appSettings.getLoginModel().loginType.name == PSLoginType.LOGIN_WITH_CODE.name) {
                activity.resources.getString(R.string.logout_msg)
            } else {
                activity.resources.getString(R.string.switch_profile_msg)
            }

            builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.resources.getString(R.string.yes), LogoutConfirmListener(activity))
                .setNegativeButton(activity.resources.getString(R.string.no), NoopDismissListener)
                .show(activity)
        }

        // Has three outcomes. With no saved parental password, it opens password setup in mode 2.
        // If the lock is on, it asks for the password before unlocking. If the lock is off, it
        // turns the lock on at once, without asking for a password.
        @JvmStatic
        fun onParentalLockClick(activity: BaseActivity, imgHeaderParentalLock: ImageView?, view: View) {
            val savedParentalPassword = AppSettings.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
            if (savedParentalPassword.isEmpty()) {
                activity.openParentalPasswordSetup(mode = 2)
            } else if (activity.appSettings.isParentalLockOn()) {
                ParentalPasswordDialog.Builder()
                    .setOnCancel(ParentalCancelListener)
                    .setOnVerified {
                        // After turning the lock off, the icon's selected state is read back from
                        // settings, so the icon matches the stored value.
                        activity.appSettings.setParentalLockOn(false)
                        imgHeaderParentalLock?.isSelected = activity.appSettings.isParentalLockOn()
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.header_parental_unlock_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    .show(activity)
            } else {
                // Turning the lock on needs no password. The icon is refreshed from the stored
                // value, as in the unlock path.
                activity.appSettings.setParentalLockOn(true)
                imgHeaderParentalLock?.isSelected = activity.appSettings.isParentalLockOn()
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.header_parental_lock_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Instrumentation's synchronous key injection cannot run on the main thread, so it runs on the
     * IO dispatcher. The injected down/up pair comes back through onKeyDown with the new key code.
     */
    fun sendKeyEvent(keyCode: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            Instrumentation().sendKeyDownUpSync(keyCode)
        }
    }

    /**
     * On Android P and later, the window draws into the display cutout and ignores layout limits.
     * On every version, content draws behind the system bars, the bars are hidden and a swipe
     * shows them for a short time. Any exception is only printed, so the window keeps its bars.
     */
    fun setupImmersiveMode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }

            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowCompat.getInsetsController(window, window.decorView).run {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In the alternate header, the clock texts are rescaled and the logo is realigned. Date and
     * day are filled once here; txtTime is only set by ClockObserver on each tick of the shared
     * clock ticker.
     */
    fun setupHeader() {
        if (appSettings.isAlternateHeader()) {
            findViewById<View>(R.id.viewHeaderLogoLayout)?.alignHeaderLogo()
            findViewById<TextView>(R.id.txtTime)?.scaleTextSize(35)
            findViewById<TextView>(R.id.txtDay)?.scaleTextSize(12)
            findViewById<TextView>(R.id.txtDate)?.scaleTextSize(12)
            findViewById<TextView>(R.id.txtDate)?.scaleHeight(35)
        }

        val txtDate = findViewById<TextView>(R.id.txtDate)
        val txtDay = findViewById<TextView>(R.id.txtDay)
        val txtTime = findViewById<TextView>(R.id.txtTime)
        txtDate?.text = DateTimeUtils.formatDate(this)
        txtDay?.text = DateTimeUtils.formatDay(this)
        // Each call replaces the stored subscription. finish and onDestroy dispose whichever one
        // is held.
        clockDisposable = appSettings.getClockTicker().subscribe(ClockObserver(txtDate, this, txtDay, txtTime))

        findViewById<ImageView>(R.id.imgWifi)?.setOnClickListener { openWifiSettings(this, it) }
        val imgHeaderParentalLock = findViewById<ImageView>(R.id.imgHeaderParentalLock)
        findViewById<ImageView>(R.id.imgHeaderSwitchProfile)?.setOnClickListener { showSwitchProfileDialog(this, it) }
        // The icon starts from the stored lock state. Its click handler receives the same icon so
        // it can update the selection.
        imgHeaderParentalLock?.let {
            it.isSelected = appSettings.isParentalLockOn()
            it.setOnClickListener { clicked -> onParentalLockClick(this, imgHeaderParentalLock, clicked) }
        }
    }

    fun setupLogoHeader() {
        if (appSettings.isAlternateHeader()) {
            findViewById<View>(R.id.viewHeaderLogoLayout)?.alignHeaderLogo()
        }
    }

    /**
     * A blank title hides the view but still sets its text.
     */
    fun setHeaderTitle(title: String) {
        val txtHeaderLayoutTitle = findViewById<TextView>(R.id.txtHeaderLayoutTitle)
        txtHeaderLayoutTitle?.visibility = if (StringUtils.isBlank(title)) View.GONE else View.VISIBLE
        txtHeaderLayoutTitle?.text = title
    }

    /**
     * Only lite builds show the legal message. The config HTML is parsed in compact mode on
     * Android N and later, and with the older single-argument fromHtml below that.
     */
    fun setupLegalMessage(txtLegalMsg: TextView) {
        if (!BuildVariant.isLite()) {
            txtLegalMsg.visibility = View.GONE
            return
        }

        txtLegalMsg.visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtLegalMsg.text = Html.fromHtml(
                appSettings.configModel.legal_msg,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            txtLegalMsg.text = Html.fromHtml(appSettings.configModel.legal_msg)
        }
        if (appSettings.isAlternateHeader()) {
            txtLegalMsg.styleLegalMessage()
        }
    }

    fun showLoader(loaderText: String, showContent: Boolean = true) {
        loader?.show(loaderText, showContent)
    }

    /**
     * The no-argument showLoader overload is used, so content is shown (showContent defaults to
     * true).
     */
    fun setLoaderVisible(visible: Boolean = true) = if (visible) showLoader() else cancelLoader()

    fun showLoader(showContent: Boolean = true) {
        loader?.show(showContent)
    }

    /**
     * Wrapping the base context lets resources resolve in the chosen locale from the start.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase))
    }

    /**
     * Dismisses the loader and releases the subscriptions before the activity goes away. onDestroy
     * repeats the release, and because the fields are nulled the second pass does nothing.
     */
    override fun finish() {
        cancelLoader()
        clockDisposable?.dispose()
        clockDisposable = null
        disposeResumeDisposable()
        super.finish()
    }

    /**
     * Replaces without the back stack, tagging the fragment with its simple class name.
     */
    fun replaceFragment(fragment: Fragment, containerViewId: Int) {
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment, fragment.javaClass.simpleName).commit()
    }

    fun disposeResumeDisposable() {
        resumeDisposable?.dispose()
        resumeDisposable = null
    }

    /**
     * Lite builds skip the base background layout; their subclasses provide content through
     * addBaseView or their own layout. The animator is registered recursively, so child fragments
     * also get its callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentContext = this

        if (!BuildVariant.isLite()) {
            setContentView(BaseLayoutInflater(this).inflate())
        }
        setupImmersiveMode()
        initLoader()

        animator = AnimatorProvider.provideAnimator()
        supportFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
    }

    override fun onDestroy() {
        clockDisposable?.dispose()
        clockDisposable = null
        disposeResumeDisposable()
        super.onDestroy()
    }

    /**
     * Gamepad A becomes D-pad center and B becomes Back. The injected key is sent asynchronously,
     * and true consumes the original event. Other keys, and events that are not ACTION_DOWN, go to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BUTTON_A -> {
                    sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER)
                    return true
                }
                KeyEvent.KEYCODE_BUTTON_B -> {
                    sendKeyEvent(KeyEvent.KEYCODE_BACK)
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        disposeResumeDisposable()
        super.onPause()
    }

    /**
     * Screen size is measured only when the cached width or height is zero or negative. The
     * parental icon is refreshed because another screen may have changed the lock. Any resume
     * subscription still held is released.
     */
    override fun onResume() {
        super.onResume()
        val savedHeight = AppConstants.screenHeight
        val savedWidth = AppConstants.screenWidth
        if (savedHeight <= 0 || savedWidth <= 0) {
            appSettings.updateScreenSize(this)
        }

        findViewById<ImageView>(R.id.imgHeaderParentalLock)?.isSelected = appSettings.isParentalLockOn()
        disposeResumeDisposable()
    }

    /**
     * The locale is applied again on each start, and the analytics tracker's onStart here pairs
     * with its onStop in onStop.
     */
    override fun onStart() {
        super.onStart()
        LocaleHelper.applyLocale(this)
        PurpleSDK.getCountly().onStart(this)
    }

    override fun onStop() {
        super.onStop()
        PurpleSDK.getCountly().onStop()
    }

    /**
     * Adds on top of the current fragment and pushes a back-stack entry named by the class, so
     * Back removes it.
     */
    fun addFragment(fragment: Fragment, containerViewId: Int) {
        supportFragmentManager.beginTransaction().add(containerViewId, fragment, fragment.javaClass.simpleName).addToBackStack(fragment.javaClass.simpleName).commit()
    }

    fun initLoader() {
        loader = LoaderDialog(this)
    }

    fun updateLoaderText(loaderText: String) {
        loader?.updateText(loaderText)
    }

    /**
     * The layout is added over the existing content at full size. The logo goes into both icon
     * views only in non-lite builds, outside the splash screen, when app_img is set and app_logo
     * is not empty. Each image uses a 500 ms cross-fade and Glide's ALL disk cache strategy.
     */
    fun addBaseView(baseLayout: View) {
        addContentView(baseLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        if (!BuildVariant.isLite() &&
            this !is SplashActivity &&
            appSettings.configModel.app_img &&
            !StringUtils.isEmpty(appSettings.configModel.app_logo)
        ) {
            findViewById<ImageView>(R.id.imgAppIcon)?.let {
                Glide.with(this)
                    .load(appSettings.configModel.app_logo)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(it)
            }
            findViewById<ImageView>(R.id.imgAppIconLogo)?.let {
                Glide.with(this)
                    .load(appSettings.configModel.app_logo)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(it)
            }
        }

        // The alternate header shows the back icons only on these four screens, and moves both
        // logos by a start margin of 30.toPx(). The cast assumes each icon's parent gives it
        // margin layout params. On every other screen, or without the alternate header, the back
        // icons are hidden.
        if (appSettings.isAlternateHeader() && (
                this is ChannelDetailActivity ||
                this is MovieSeriesCategoryActivity ||
                this is SettingActivity ||
                this is PlaylistActivity
                )
        ) {
            findViewById<ImageView>(R.id.imgBackHeader)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgSettingBack)?.visibility = View.VISIBLE

            findViewById<ImageView>(R.id.imgAppIconLogo)?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMarginStart(30.toPx())
                it.layoutParams = layoutParams
            }
            findViewById<ImageView>(R.id.imgAppIcon)?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMarginStart(30.toPx())
                it.layoutParams = layoutParams
            }
        } else {
            findViewById<ImageView>(R.id.imgBackHeader)?.visibility = View.GONE
            findViewById<ImageView>(R.id.imgSettingBack)?.visibility = View.GONE
        }
    }

    fun cancelLoader() {
        loader?.dismiss()
    }
}
