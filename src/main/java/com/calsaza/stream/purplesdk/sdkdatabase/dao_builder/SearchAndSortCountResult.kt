package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

/**
 * Calls onDbOperation exactly once, synchronously on the caller's thread, with temp unchanged.
 */
fun searchAndSortCountResult(temp: Long, onDbOperation: (Long) -> Unit) {
    onDbOperation(temp)
}
