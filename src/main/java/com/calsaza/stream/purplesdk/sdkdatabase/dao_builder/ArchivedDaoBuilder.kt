/*
 * Lists the current connection's live channels that have catch-up. It uses the base runDb, so the
 * query runs in the database scope and the list arrives on the main thread.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SimpleSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel

class ArchivedDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    /** The channels with catch-up (tv_archive 1). */
    fun getArchivedChannels(onDbOperation: (List<LiveChannelModel>) -> Unit) = runDb({
        // Both values are bound as arguments; tv_archive is compared with the string "1", and rows
        // come back in uid order.
        psDatabase.liveChannelDao.query(SimpleSQLiteQuery(
            "SELECT * FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = ? ORDER BY uid", arrayOf(connectionId, "1")))
    }, onDbOperation)
}
