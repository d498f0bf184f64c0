package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

/**
 * Passes rows to onDbOperation once, synchronously; an empty list passes through unchanged.
 */
fun <T> searchAndSortPageResult(rows: List<T>, onDbOperation: (List<T>) -> Unit) {
    onDbOperation(rows)
}
