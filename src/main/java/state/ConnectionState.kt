/*
 * Holds one process-wide connection in a mutable static property; hasConnection is only a null
 * check on it.
 */
package state

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/**
 * The connection the user is logged in with, null before a login or a restored session.
 * SessionManager sets it; SyncManager saves fetched rows under it.
 */
object ConnectionState {
    @JvmStatic
    var connection: ConnectionInfoModel? = null

    @JvmStatic
    fun hasConnection() = connection != null
}
