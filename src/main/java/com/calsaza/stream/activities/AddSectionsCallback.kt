/*
 * Runs once the favourite count is known: it prepends three summary sections to the activity's
 * category list, then hands the activity a new list copy.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.models.CustomModel

class AddSectionsCallback(
    private val activity: ChannelDetailActivity,
    private val count: Long
) : (Long) -> Unit {
    override fun invoke(favoriteChannelCount: Long) {
        // Each section goes in at index 0, so the final order is All, Favorites, Recently Added.
        // Recently Added is capped at 50, e.g. 120 channels shows "50" and 30 shows "30".
        activity.channelList?.add(
            0,
            CustomModel(
                title = "Recently Added",
                count = if (count > 50) "50" else count.toString()
            )
        )
        activity.channelList?.add(
            0,
            CustomModel(title = "Favorites", count = favoriteChannelCount.toString())
        )
        activity.channelList?.add(0, CustomModel(title = "All", count = count.toString()))
        activity.setChannelList(ArrayList(activity.channelList))
    }
}
