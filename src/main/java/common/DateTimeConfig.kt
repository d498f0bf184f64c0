/*
 * Clock patterns for the 12 and 24 hour display, and the device's time zone id.
 */
package common

import java.util.TimeZone

object DateTimeConfig {
    const val timeFormat12 = "hh:mm a"
    const val timeFormat24 = "HH:mm"
    /**
     * Read again on each access, so it follows changes to the default time zone.
     */
    val defaultTimeZone: String get() = TimeZone.getDefault().id
}
