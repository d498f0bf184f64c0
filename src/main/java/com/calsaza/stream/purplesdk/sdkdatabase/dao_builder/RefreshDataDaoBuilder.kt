/*
 * Reads the records of when each stream type was last fetched for the builder's connection, either
 * for a single type or for all of them.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType

class RefreshDataDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    /** The refresh record of [type], null when that type was never fetched. */
    fun isRefreshModelAvailable(type: PSStreamType, onDbOperation: (RefreshDataModel?) -> Unit) =
        runDb({ psDatabase.refreshDataDao.get(connectionId, type) }, onDbOperation)

    /**
     * Every stream type's record for this connection, in one list rather than one call per type.
     */
    fun getRefreshData(onDbOperation: (List<RefreshDataModel>) -> Unit) =
        runDb({ psDatabase.refreshDataDao.getAll(connectionId) }, onDbOperation)
}
