/*
 * Shows a full-screen onboarding screen with immersive system UI that the back key cannot leave.
 * onCreate makes the status bar translucent, applies the locale, records the SDK level, hides the
 * status and navigation bars and only then inflates the data-bound layout. A visibility listener
 * and onWindowFocusChanged both apply the same flag set again, so the bars are hidden whenever
 * they reappear or the window regains focus.
 */
package com.calsaza.stream.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Build.VERSION_CODES.KITKAT
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import ui.base.BaseActivity
import binding.ActivityOnBoardingBinding
import com.calsaza.stream.R
import com.calsaza.stream.utils.LocaleHelper

class OnBoardingActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, so reading it before then throws.
     */
    lateinit var binding: ActivityOnBoardingBinding
    /**
     * Holds 0 until onCreate stores the device SDK level, which onWindowFocusChanged compares
     * against KITKAT.
     */
    var sdkInt: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        LocaleHelper.applyLocale(this)
        sdkInt = Build.VERSION.SDK_INT

        // The LAYOUT flags keep content laid out behind the bars, HIDE_NAVIGATION and FULLSCREEN
        // hide them, and IMMERSIVE_STICKY lets a swipe show them only briefly.
        val flags =
            (SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or SYSTEM_UI_FLAG_FULLSCREEN
                    or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.decorView.systemUiVisibility = flags
        val decorView = window.decorView
        // Re-apply immersive mode once the system bars come back.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // A cleared FULLSCREEN bit means the status bar is visible again, so the whole
                // flag set is restored.
                decorView.systemUiVisibility = flags
            };
        };

        // The layout is inflated after the window flags and locale are set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
    }

    /**
     * The empty body means the back key does not close this screen.
     */
    override fun onBackPressed() {
        // Do nothing
    }

    /**
     * NewApi lint is suppressed because the sdkInt check below guards the immersive flags.
     */
    @SuppressLint("NewApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden again only when focus is gained, for example after a dialog closes;
        // losing focus changes nothing.
        if (sdkInt >= KITKAT && hasFocus) {
            val flags =
                (SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or SYSTEM_UI_FLAG_FULLSCREEN
                        or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            window.decorView.systemUiVisibility = flags
        }
    }
}
