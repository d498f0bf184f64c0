/*
 * Calls onDbOperation once, synchronously on the caller's thread, with no arguments.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

fun updateFavouriteResult(onDbOperation: () -> Unit) {
    onDbOperation()
}
