/*
 * Series rows for the shared StreamDaoBuilder queries, keyed by series_id. Rating and the
 * modification stamp are stored as text and cast for numeric sorting.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SupportSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope

/**
 * Unlisted options such as DEFAULT fall back to uid order. The casts make ratings "10" and "8.5"
 * sort as numbers, with 10 first, where text order would put "8.5" first.
 */
class SeriesDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    StreamDaoBuilder<SeriesModel>(scope, psDatabase, connection, "SeriesModel", "series_id", mapOf(
        PSSortOption.RECENTLY_ADDED to "CAST(last_modified AS INTEGER) DESC",
        PSSortOption.RELEASE_DATE to "releaseDate DESC",
        PSSortOption.AtoZ to "name COLLATE NOCASE",
        PSSortOption.ZtoA to "name COLLATE NOCASE DESC",
        PSSortOption.RATING to "CAST(rating AS REAL) DESC"
    )) {
    override fun rows(query: SupportSQLiteQuery): List<SeriesModel> = psDatabase.seriesDao.query(query)
}
