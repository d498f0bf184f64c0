/*
 * Gives fragments the shared AppSettings and ways to show or hide the host activity's loader and
 * the soft keyboard. Loader calls do nothing when the host is not a BaseActivity.
 */
package com.calsaza.stream.utils_base

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.calsaza.stream.utils.AppSettings
import ui.base.BaseActivity

/** Base of the app's fragments: the shared settings, the host's loader and the soft keyboard. */
open class BaseFragment : Fragment() {
    /**
     * The process-wide singleton, not a per-fragment copy.
     */
    var appSettings: AppSettings = AppSettings.getInstance()

    fun showLoading() { (activity as? BaseActivity)?.showLoader(true) }

    fun hideLoading() { (activity as? BaseActivity)?.cancelLoader() }

    fun showKeyboard(activity: Activity, view: View) {
        // Focus comes first so the input method has a view to show the keyboard for.
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }

    fun hideKeyboard(activity: Activity, view: View) = appSettings.hideKeyboard(activity, view)
}
