/*
 * Wraps a no-argument callback that execute invokes, once per call.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

class UpdateParentalControlDbOperation(private val onDbOperation: () -> Unit) {
    fun execute() {
        onDbOperation()
    }
}
