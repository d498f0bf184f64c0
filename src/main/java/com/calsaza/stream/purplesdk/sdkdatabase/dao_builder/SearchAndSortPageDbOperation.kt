package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel

/**
 * execute hands the callback the list reference it was given, not a copy.
 */
class SearchAndSortPageDbOperation(private val onDbOperation: (List<VodModel>) -> Unit,
                                    private val temp: List<VodModel>) {
    fun execute() {
        onDbOperation(temp)
    }
}
