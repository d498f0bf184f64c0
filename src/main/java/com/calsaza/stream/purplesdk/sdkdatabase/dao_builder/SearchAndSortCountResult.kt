package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

/**
 * Calls onDbOperation exactly once, synchronously on the caller's thread, with count unchanged.
 */
fun searchAndSortCountResult(count: Long, onDbOperation: (Long) -> Unit) {
    onDbOperation(count)
}
