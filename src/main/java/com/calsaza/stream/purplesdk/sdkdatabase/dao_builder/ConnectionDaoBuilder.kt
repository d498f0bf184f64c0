/*
 * Passes null as the connection, so these queries are not limited to one connection's rows; each
 * result reaches its callback on the main thread.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

/** The saved connections (profiles) of every login. */
class ConnectionDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase) : DbBuilder(scope, psDatabase, null) {
    fun getAllConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit) =
        runDb({ psDatabase.connectionInfoDao.all }, onDbOperation)

    /**
     * SplashActivity routes on this count: zero or less sends the user to login.
     */
    fun countConnections(onDbOperation: (Long) -> Unit) = runDb({ psDatabase.connectionInfoDao.count() }, onDbOperation)
}
