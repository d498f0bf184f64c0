/*
 * Applies a search result choice: it clears and then sets the activity's selection, records the
 * chosen live channel, runs the activity's back handling with code 4, and highlights that channel
 * in the search results.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel

class SearchSelectAction(
    private val activity: ChannelDetailActivity,
    private val baseModel: BaseModel
) : () -> Unit {
    override fun invoke() {
        activity.run {
            callUpdateSelection(null)
            selectModel(baseModel)
            // A model that is not a live channel leaves selectedLiveChannel null.
            selectedLiveChannel = baseModel as? LiveChannelModel
            callBackPressed(4)
            searchAdapter?.apply {
                // Rows are matched by uid, so a different object for the same channel is still
                // found. With no match, the adapter's selection is cleared.
                val position = itemList.indexOfFirst {
                    (it as? LiveChannelModel)?.uid == selectedLiveChannel?.uid
                }
                if (position != -1) {
                    selectItem(position)
                } else {
                    clearSelection()
                }
            }
        }
    }
}
