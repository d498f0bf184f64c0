package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

/**
 * Passes temp to onDbOperation once, synchronously; an empty list passes through unchanged.
 */
fun <T> searchAndSortPageResult(temp: List<T>, onDbOperation: (List<T>) -> Unit) {
    onDbOperation(temp)
}
