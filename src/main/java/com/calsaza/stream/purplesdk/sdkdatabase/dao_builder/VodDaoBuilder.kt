/*
 * Movie rows for the shared StreamDaoBuilder queries, keyed by stream_id.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SupportSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope

/**
 * RECENTLY_ADDED and RELEASE_DATE both order by the added stamp cast to an integer, so the two
 * give the same order. RATING casts the text rating, so "10" sorts above "8.5". DEFAULT falls back
 * to uid.
 */
class VodDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    StreamDaoBuilder<VodModel>(scope, psDatabase, connection, "VodModel", "stream_id", mapOf(
        PSSortOption.RECENTLY_ADDED to "CAST(added AS INTEGER) DESC",
        PSSortOption.RELEASE_DATE to "CAST(added AS INTEGER) DESC",
        PSSortOption.AtoZ to "name COLLATE NOCASE",
        PSSortOption.ZtoA to "name COLLATE NOCASE DESC",
        PSSortOption.RATING to "CAST(rating AS REAL) DESC"
    )) {
    override fun rows(query: SupportSQLiteQuery): List<VodModel> = psDatabase.vodDao.query(query)
}
