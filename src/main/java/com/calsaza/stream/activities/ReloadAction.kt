/*
 * Deferred action that asks the activity to reload channels for the captured id and index.
 */
package com.calsaza.stream.activities

class ReloadAction(
    private val activity: ChannelDetailActivity,
    private val id: String,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        activity.reloadChannels(id, index)
    }
}
