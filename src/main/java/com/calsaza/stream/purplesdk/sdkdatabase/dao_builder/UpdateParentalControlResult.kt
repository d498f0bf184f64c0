/*
 * Invokes onDbOperation once on the calling thread; any exception it throws propagates.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

fun updateParentalControlResult(onDbOperation: () -> Unit) {
    onDbOperation()
}
