/*
 * Runs the wrapped no-argument callback once per call to execute.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

class UpdateFavouriteDbOperation(private val onDbOperation: () -> Unit) {
    fun execute() {
        onDbOperation()
    }
}
