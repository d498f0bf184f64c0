/*
 * Kotlin extensions and static helper objects for sizing views in dp, formatting text, numbers,
 * durations and dates, and watching text edits. Every dp-based helper goes through Int.toPx, which
 * scales by the system display density. ViewUtils and StringUtils mostly forward to the extensions
 * with @JvmStatic so Java callers can reach them. DateTimeUtils reads the user's time zone and
 * time format from AppSettings on every call, so a settings change applies to the next format
 * without any reset.
 */
package app.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calsaza.stream.utils.AppSettings
import common.DateTimeConfig
import enums.PrefKey
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Uses the system Resources rather than a Context, so the density is the device's. toInt
 * truncates: 10 dp at density 2.625 gives 26.25, so 26 px.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Reassigns layoutParams after the change so the view asks for a new layout. The view must already
 * have layout params, because apply runs on them directly.
 */
fun View.setSize(dp: Int) { layoutParams = layoutParams.apply { width = dp.toPx(); height = dp.toPx() } }

fun View.setHeightDp(dp: Int) { layoutParams = layoutParams.apply { height = dp.toPx() } }

/**
 * The safe cast makes this do nothing when the params carry no margins, such as a plain
 * ViewGroup.LayoutParams.
 */
fun View.setTopMargin(dp: Int) { (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = dp.toPx(); layoutParams = it } }

fun View.setEndMargin(dp: Int) { (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginEnd = dp.toPx(); layoutParams = it } }

fun View.isRtl() = layoutDirection == View.LAYOUT_DIRECTION_RTL

/** Header styling for the alternate (mobile) header. */
fun View.alignHeaderLogo() { (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart = 30.toPx(); layoutParams = it } }
/**
 * Sizes in sp follow the user's font-scale setting, unlike the dp helpers above.
 */
fun TextView.scaleTextSize(sp: Int) = setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
fun TextView.scaleHeight(dp: Int) = setHeightDp(dp)
fun TextView.styleLegalMessage() = scaleTextSize(12)

/**
 * Besides null, "" and whitespace only, the literal text "null" also counts as empty.
 */
fun String?.isEmptyValue() = isNullOrBlank() || this == "null"
/**
 * The !! cannot fail: isEmptyValue is true for null, so the else branch only ever sees a non-null
 * string.
 */
fun String?.toSafeText() = if (isEmptyValue()) "" else this!!.trim()
/** Minutes ("95") or "hh:mm:ss" as "1h 35m". */
fun String?.toDurationText(): String {
    // Pieces that are not numbers are dropped. "1:35:20" gives [1, 35, 20] and is read as 95
    // minutes, with the seconds ignored. "95" gives [95], and null or blank text gives an empty
    // list and so 0.
    val parts = toSafeText().split(":").mapNotNull { it.trim().toIntOrNull() }
    val minutes = if (parts.size >= 2) parts[0] * 60 + parts[1] else parts.firstOrNull() ?: 0
    // 95 minutes gives "1h 35m". Under 60 only minutes are shown, as in "45m", and hours have no
    // upper limit.
    return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
}
/**
 * Locale.US keeps the decimal mark a dot whatever the device language. "7.46" gives "7.5", and
 * unparsable or empty text gives "0.0".
 */
fun String?.toRatingText() = String.format(Locale.US, "%.1f", toSafeText().toDoubleOrNull() ?: 0.0)

/**
 * A new SimpleDateFormat is built on each call, so no formatter is shared between threads. It uses
 * the device's default zone and locale, not the settings zone that DateTimeUtils applies.
 */
fun Long.toDateString(pattern: String = "dd MMM yyyy"): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

object StringUtils {
    @JvmStatic fun isEmpty(s: String?) = s.isNullOrEmpty()
    @JvmStatic fun isBlank(s: String?) = s.isNullOrBlank()
    @JvmStatic fun formatText(s: String) = s.trim()
    @JvmStatic fun formatCategoryName(s: String?) = s.toSafeText()
    // Only the first character is upper-cased after trimming, so " news hd " becomes "News hd".
    @JvmStatic fun formatPlaylistName(s: String?) = s.toSafeText().replaceFirstChar { it.uppercase() }
}

object NumberUtils {
    /**
     * Uses the default locale's grouping, so 12345 gives "12,345" in English locales.
     */
    @JvmStatic fun format(count: Number): String = NumberFormat.getIntegerInstance().format(count)
}

/** Dates and times in the user's time format and zone (settings). */
object DateTimeUtils {
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        // Falls back to the device zone's id when no zone is saved. An id that TimeZone does not
        // know makes getTimeZone return GMT.
        timeZone = TimeZone.getTimeZone(AppSettings.getString(PrefKey.KEY_SETTINGS_TIME_ZONE, TimeZone.getDefault().id))
    }
    /**
     * The saved time-format setting is itself the SimpleDateFormat pattern, and
     * DateTimeConfig.timeFormat12 is the default.
     */
    @JvmStatic fun formatTime(ms: Long): String = formatter(AppSettings.getString(PrefKey.KEY_SETTINGS_TIME_FORMAT, DateTimeConfig.timeFormat12)).format(Date(ms))
    /** Date and time of an update, e.g. "12 Mar 2024 10:30 PM". */
    @JvmStatic fun format(ms: Long): String = formatter("dd MMM yyyy").format(Date(ms)) + " " + formatTime(ms)
    /**
     * Formats the current moment in the settings zone, not a time passed in.
     */
    @JvmStatic fun formatDate(context: Context): String = formatter("dd MMM yyyy").format(Date())
    /**
     * EEEE gives the full weekday name in the device locale, such as "Monday".
     */
    @JvmStatic fun formatDay(context: Context): String = formatter("EEEE").format(Date())
}

object ViewUtils {
    @JvmStatic fun dpToPx(dp: Int) = dp.toPx()
    @JvmStatic fun setIconSize(view: View, dp: Int) = view.setSize(dp)
    @JvmStatic fun setHeight(view: View, dp: Int) = view.setHeightDp(dp)
    @JvmStatic fun setTopMargin(view: View, dp: Int) = view.setTopMargin(dp)
    @JvmStatic fun setTextSize(view: TextView, sp: Int) = view.scaleTextSize(sp)
    @JvmStatic fun setMinTextSize(view: TextView, sp: Int) = view.scaleTextSize(sp)
    @JvmStatic fun setMaxTextSize(view: TextView, sp: Int) = view.scaleTextSize(sp)
    /**
     * Puts the same dp on all four sides. applyPadding below changes only left and right and keeps
     * the current top and bottom.
     */
    @JvmStatic fun setPadding(view: View, dp: Int) = view.setPadding(dp.toPx(), dp.toPx(), dp.toPx(), dp.toPx())
    @JvmStatic fun applyPadding(view: View, dp: Int) = view.setPadding(dp.toPx(), view.paddingTop, dp.toPx(), view.paddingBottom)
    /** Room around a focusable row so its focus zoom is not cut off. */
    @JvmStatic fun setFocusOffset(view: View, dp: Int) = (view as? ViewGroup)?.run { clipToPadding = false; clipChildren = false; setPadding(dp.toPx(), paddingTop, dp.toPx(), paddingBottom) }
}

/** Runs action with the text after every change. */
fun TextView.setOnTextChanged(action: (android.text.Editable) -> Unit) = addTextChangedListener(object : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    // Only the after-change callback reaches action; TextWatcher requires the other two, so they
    // are left empty. The listener is added beside any others, so each call attaches one more.
    override fun afterTextChanged(s: android.text.Editable) = action(s)
})
