/*
 * Reads and replaces the per-stream catch-up guide rows, always keyed by the builder's
 * connectionId plus the stream id.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModelDescription

class EpgDescDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    fun getEpgDescription(streamId: String, onDbOperation: (List<EPGModelDescription>) -> Unit) =
        runDb({ psDatabase.epgDescriptionDao.get(connectionId, streamId) }, onDbOperation)

    /** Replaces one stream's guide. */
    fun saveEpgDescription(streamId: String, rows: List<EPGModelDescription>, onDbOperation: () -> Unit) = runDb({
        // Every row is stamped before the transaction, so each inserted row carries exactly the
        // keys that the delete clears.
        rows.forEach { it.connection_id = connectionId; it.stream_id = streamId }
        // The delete and the insert share one transaction. A failing insert rolls the delete back,
        // and readers never see the stream with no rows.
        psDatabase.runInTransaction {
            psDatabase.epgDescriptionDao.delete(connectionId, streamId)
            psDatabase.epgDescriptionDao.insert(rows)
        }
    }) { onDbOperation() }
}
