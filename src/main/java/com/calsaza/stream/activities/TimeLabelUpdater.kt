/*
 * RxJava consumer that turns each emitted number into a time label and writes it to the activity's
 * remaining-time text view.
 */
package com.calsaza.stream.activities

import io.reactivex.functions.Consumer
import app.extensions.StringUtils
import app.extensions.DateTimeUtils

class TimeLabelUpdater<T>(private val startTime: Long, private val activity: ChannelDetailActivity) :
    Consumer<T> {
    override fun accept(t: T) {
        // The emitted value must be a Number, or the cast throws.
        setTimeLabel((t as Number).toLong())
    }

    private fun setTimeLabel(position: Long) {
        // The shown time is startTime minus (position + 1) minutes, and position 0 also subtracts
        // one minute. For example, position 2 subtracts 180000 ms.
        val timeMsg =
            "~ ${DateTimeUtils.formatTime(if (position != 0L) startTime - ((position + 1) * 60 * 1000) else startTime - (60 * 1000))}"

        activity.binding.txtRemainingTime.text = StringUtils.formatText(timeMsg)
    }
}
