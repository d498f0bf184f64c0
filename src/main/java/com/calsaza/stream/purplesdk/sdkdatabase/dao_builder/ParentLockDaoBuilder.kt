/*
 * Lists the category ids locked by parental control for one stream type and the builder's
 * connection. It uses a raw query because the table depends on the type.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import androidx.sqlite.db.SimpleSQLiteQuery
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdknums.PSStreamType

class ParentLockDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    /** Ids of the locked categories of the channels, movies or series. */
    fun getLockedCategories(type: PSStreamType, onDbOperation: (List<String>) -> Unit) {
        // Any type other than LIVE and VOD reads the series table. The table name comes only from
        // these fixed literals, while connectionId goes in as a bound argument.
        val table = when (type) { PSStreamType.LIVE -> "LiveChannelModel"; PSStreamType.VOD -> "VodModel"; else -> "SeriesModel" }
        runDb({
            psDatabase.queriesDao.strings(SimpleSQLiteQuery(
                "SELECT DISTINCT category_id FROM $table WHERE connection_id = ? AND parental_control = 1", arrayOf(connectionId)))
        }, onDbOperation)
    }
}
