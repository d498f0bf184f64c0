package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * Passes temp to onDbOperation once, synchronously; an empty list passes through unchanged.
 */
fun searchAndSortPageResult(temp: List<SeriesModel>, onDbOperation: (List<SeriesModel>) -> Unit) {
    onDbOperation(temp)
}
