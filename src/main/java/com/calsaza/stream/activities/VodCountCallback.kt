/*
 * The first stage of a two-step count for VOD: it stores the total in a shared LongRef, then
 * requests the favorite count from the VOD database and passes it to VodCountsUpdater.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class VodCountCallback(
    private val count: Ref.LongRef,
    private val favCount: Ref.LongRef,
    private val activity: MovieSeriesCategoryActivity,
) : Function1<Long, Unit> {
    override fun invoke(total: Long) {
        // The total is written before the updater runs, so the updater reads it through the shared
        // ref.
        count.element = total
        val updater = VodCountsUpdater(favCount, activity, count)
        // The flag argument keeps its default value.
        PurpleSDK.db.vod().getFavoriteCount { favTotal -> updater(favTotal) }
    }
}
