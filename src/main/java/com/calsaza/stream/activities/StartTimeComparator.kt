/*
 * Orders EPG entries by start_time, ascending; an element that is not an EPGModelDescription makes
 * the cast throw.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModelDescription

class StartTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as EPGModelDescription).start_time,
        (b as EPGModelDescription).start_time
    )
}
