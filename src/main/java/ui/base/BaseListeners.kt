/*
 * Small callbacks for the base screen. They are an Rx consumer that rewrites the header clock on
 * each tick, a logout action, and two function objects that do nothing.
 */
package ui.base

import android.widget.TextView
import app.extensions.DateTimeUtils
import app.extensions.openPlaylist
import io.reactivex.functions.Consumer

/** Each tick of the clock: the header's time, and date and day as the day changes. */
class ClockObserver(
    private val txtDate: TextView?, private val activity: BaseActivity,
    private val txtDay: TextView?, private val txtTime: TextView?
) : Consumer<Long> {
    /**
     * Only the time is formatted from now. Date and day are formatted from the activity and are
     * rewritten on every tick, not only when the day changes.
     */
    override fun accept(now: Long) {
        txtTime?.text = DateTimeUtils.formatTime(now)
        txtDate?.text = DateTimeUtils.formatDate(activity)
        txtDay?.text = DateTimeUtils.formatDay(activity)
    }
}

/** Logout / switch profile: leaves the current connection for the playlist chooser. */
class LogoutConfirmListener(private val activity: BaseActivity) : () -> Unit {
    /**
     * The saved connection is cleared first. Then the playlist chooser opens, and this screen
     * finishes so it leaves the back stack.
     */
    override fun invoke() {
        activity.appSettings.setConnection(null)
        activity.openPlaylist(false)
        activity.finish()
    }
}

/**
 * An empty action for callers that need a listener but have nothing to do on dismiss.
 */
object NoopDismissListener : () -> Unit {
    override fun invoke() {}
}

object ParentalCancelListener : () -> Unit {
    override fun invoke() {}
}
