/*
 * Runs the onDbOperation callback exactly once, synchronously, and returns nothing else.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

fun updateHiddenResult(onDbOperation: () -> Unit) {
    onDbOperation()
}
