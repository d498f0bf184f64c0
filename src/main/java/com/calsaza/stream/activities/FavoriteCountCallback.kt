/*
 * Receives the total channel count, asks the live TV database for the favourite count, and passes
 * both on to AddSectionsCallback.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK

class FavoriteCountCallback(private val activity: ChannelDetailActivity) : (Long) -> Unit {
    override fun invoke(totalChannels: Long) {
        PurpleSDK.db.liveTv().getTotalFavouriteLiveTvCount(AddSectionsCallback(activity, totalChannels))
    }
}
