/*
 * Queries live channels through the shared StreamDaoBuilder filters, sorted by added time or by
 * name. After each query it fills every row's unstored play links from the current connection's
 * panel address and login.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SupportSQLiteQuery
import api.RequestUrls
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope

class LiveTvDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    StreamDaoBuilder<LiveChannelModel>(scope, psDatabase, connection, "LiveChannelModel", "stream_id", mapOf(
        PSSortOption.RECENTLY_ADDED to "CAST(added AS INTEGER) DESC",
        PSSortOption.AtoZ to "name COLLATE NOCASE",
        PSSortOption.ZtoA to "name COLLATE NOCASE DESC"
    )) {
    /** The rows with their play links for the current connection (linkTS, linkM3u8). */
    override fun rows(query: SupportSQLiteQuery): List<LiveChannelModel> = psDatabase.liveChannelDao.query(query).onEach {
        // With no connection, both links stay null. Null url parts become empty strings instead of
        // failing. The extension picks the format, "ts" or "m3u8".
        fun link(ext: String) = connection?.let { c -> RequestUrls.streamUrl(c.domainUrl.orEmpty(), PSStreamType.LIVE.panelName, c.username.orEmpty(), c.password.orEmpty(), it.stream_id.orEmpty(), ext) }
        it.linkTS = link("ts"); it.linkM3u8 = link("m3u8")
    }

    /**
     * Counts favourite rows only. Hidden and locked rows are counted too, because getFavoriteCount
     * applies no such filter.
     */
    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) = getFavoriteCount(true, onDbOperation)
}
