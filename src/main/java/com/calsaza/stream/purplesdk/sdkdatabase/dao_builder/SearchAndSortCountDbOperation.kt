/*
 * Delivers the count given at construction to its callback whenever execute runs.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

class SearchAndSortCountDbOperation(private val onDbOperation: (Long) -> Unit,
                                    private val count: Long) {
    fun execute() {
        onDbOperation(count)
    }
}
