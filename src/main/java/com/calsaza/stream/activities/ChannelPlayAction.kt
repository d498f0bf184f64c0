/*
 * Deferred action that clears the activity's selection, then plays the captured channel at its
 * captured index.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel

class ChannelPlayAction(
    private val activity: ChannelDetailActivity,
    private val index: Int,
    private val baseModel: BaseModel
) : () -> Unit {
    override fun invoke() {
        activity.callUpdateSelection(null)
        // A model that is not a LiveChannelModel makes this cast throw.
        activity.playChannel(index, baseModel as LiveChannelModel)
    }
}
