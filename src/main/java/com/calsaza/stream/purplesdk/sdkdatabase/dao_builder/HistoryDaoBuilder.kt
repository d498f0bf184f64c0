/*
 * Reads and saves the playback history of the builder's connection; reads are filtered by stream
 * type.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.HistoryModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType

class HistoryDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    fun getHistory(type: PSStreamType, onDbOperation: (List<HistoryModel>) -> Unit) =
        runDb({ psDatabase.historyDao.get(connectionId, type) }, onDbOperation)

    /** Saves (a uid of 0 adds, else replaces) a history row of the connection; answers its uid. */
    fun saveHistory(history: HistoryModel, onDbOperation: (Long) -> Unit) = runDb({
        // The connection is forced onto the row before saving. The cascading foreign key on
        // connectionId then ties the row to this builder's profile, whatever the caller set.
        history.connectionId = connectionId
        psDatabase.historyDao.save(history)
    }, onDbOperation)
}
