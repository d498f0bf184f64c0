/*
 * Receives the favorites total, stores it in the shared favCount holder, and prepends the All,
 * Favorites and Recently Added rows to the activity's category list. Their figures come from the
 * shared count holder.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.models.CustomModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Builds the three header rows once the favorite total is known.
 */
class VodCountsUpdater(
    private val favCount: Ref.LongRef,
    private val activity: MovieSeriesCategoryActivity,
    private val count: Ref.LongRef,
) : Function1<Long, Unit> {
    override fun invoke(total: Long) {
        // Written to the shared LongRef, so the code that created the holder sees the same total.
        favCount.element = total

        // Each insert goes to index 0, so the final order is All, Favorites, Recently Added. The
        // Recently Added figure is capped: 120 shows "50", 30 shows "30".
        activity.categoryList?.add(
            0, CustomModel(
                "Recently Added", if (count.element > 50) "50"
                else count.element.toString()
            )
        )

        activity.categoryList?.add(0, CustomModel("Favorites", favCount.element.toString()))
        // All shows the full count with no cap, unlike Recently Added.
        activity.categoryList?.add(0, CustomModel("All", count.element.toString()))
        // Assigns through the property setter after all inserts; a null list skips the inserts,
        // then throws here.
        activity.categoryList = activity.categoryList!!
    }
}
