/*
 * Deferred action that only clears the activity's current selection when invoked.
 */
package com.calsaza.stream.activities

class DismissSearchAction(private val activity: ChannelDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.callUpdateSelection(null)
    }
}
