// Stand-in for the Countly-style analytics tracker behind PurpleSDK.getCountly(): there is no
// analytics server, so events are only written to the log (and not at all without the user's consent).
package analytics

import android.app.Activity
import android.util.Log

/**
 * logEvent passes an empty value to track; the lifecycle calls do nothing.
 */
class AnalyticsTracker(private val consent: Boolean) {
    fun onStart(activity: Activity) {}

    fun onStop() {}

    fun logEvent(name: String?) = track(name, "")

    fun track(name: String?, value: String) {
        if (consent) Log.d("Analytics", "$name $value")
    }
}
