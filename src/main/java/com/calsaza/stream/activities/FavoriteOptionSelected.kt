/*
 * Handles a choice in the channel options popup by matching the chosen label against the favourite
 * string resources, calling updateFavorite with the matching flag, and then closing the popup.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.R
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel

class FavoriteOptionSelected(
    private val optionList: List<String>,
    private val activity: ChannelDetailActivity,
    private val liveTv: LiveChannelModel
) : (Int) -> Unit {
    override fun invoke(option: Int) {
        // Any other label only dismisses the popup; an index outside optionList throws before the
        // popup is dismissed.
        when (optionList[option]) {
            activity.resources.getString(R.string.add_to_favorite) -> {
                activity.updateFavorite(false, liveTv)
            }
            activity.resources.getString(R.string.remove_from_favorite) -> {
                activity.updateFavorite(true, liveTv)
            }
        }
        activity.optionsPopup?.dismiss()
    }
}
