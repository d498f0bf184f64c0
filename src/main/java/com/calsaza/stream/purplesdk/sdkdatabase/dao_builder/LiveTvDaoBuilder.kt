package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SupportSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope

class LiveTvDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    StreamDaoBuilder<LiveChannelModel>(scope, psDatabase, connection, "LiveChannelModel", "stream_id", mapOf(
        PSSortOption.RECENTLY_ADDED to "CAST(added AS INTEGER) DESC",
        PSSortOption.AtoZ to "name COLLATE NOCASE",
        PSSortOption.ZtoA to "name COLLATE NOCASE DESC"
    )) {
    override fun rows(query: SupportSQLiteQuery): List<LiveChannelModel> = psDatabase.liveChannelDao.query(query)

    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) = getFavoriteCount(true, onDbOperation)
}
