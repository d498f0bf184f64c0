/*
 * Passes the row list given at construction to its callback on each execute.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

class SearchAndSortPageDbOperation<T>(private val onDbOperation: (List<T>) -> Unit,
                                    private val rows: List<T>) {
    fun execute() {
        onDbOperation(rows)
    }
}
