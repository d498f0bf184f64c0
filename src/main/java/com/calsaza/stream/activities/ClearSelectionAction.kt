/*
 * Deferred action that clears the activity's current selection when invoked.
 */
package com.calsaza.stream.activities

class ClearSelectionAction(private val activity: ChannelDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.callUpdateSelection(null)
    }
}
