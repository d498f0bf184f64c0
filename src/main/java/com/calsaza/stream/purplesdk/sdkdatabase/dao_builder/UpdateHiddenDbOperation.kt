/*
 * Each execute call invokes the stored no-argument callback, returning nothing.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

class UpdateHiddenDbOperation(private val onDbOperation: () -> Unit) {
    fun execute() {
        onDbOperation()
    }
}
