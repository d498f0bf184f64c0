/*
 * Refreshes the count on the Favorites category entry after the favourite total changes, updating
 * both the activity's list and the adapter's matching item.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.models.CustomModel

class FavoriteCountUpdater(private val activity: ChannelDetailActivity) : (Long) -> Unit {
    override fun invoke(favoriteChannelCount: Long) {
        val data = activity.channelList ?: return
        // Nothing happens if the list is missing or holds no CustomModel titled Favorites.
        val posCustom = data.indexOfFirst { (it as? CustomModel)?.title == "Favorites" }

        if (posCustom != -1) {
            (activity.channelList?.get(posCustom) as? CustomModel)?.count =
                favoriteChannelCount.toString()
            // The index found in the activity's list is reused for the adapter's item list, so
            // both lists must share the same order.
            with(activity.binding.vgvChannelCategory) {
                (activity.channelAdapter?.itemList?.get(posCustom) as? CustomModel)?.count =
                    favoriteChannelCount.toString()
                // The payload lets the adapter rebind only that row.
                activity.channelAdapter?.notifyItemChanged(posCustom, 500)
            }
        }
    }
}
