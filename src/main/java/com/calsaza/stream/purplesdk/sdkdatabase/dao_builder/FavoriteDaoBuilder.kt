/*
 * Answers the favourites of one stream type by calling the matching stream builder's page query
 * with favourite set. The same hidden, parental and default-sort rules as ordinary pages therefore
 * apply.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType

class FavoriteDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    /** The favourite channels, movies or series. */
    fun getFavorites(type: PSStreamType, onDbOperation: (List<BaseModel>) -> Unit) = when (type) {
        // Each new builder shares this one's scope, database and connection. Any type other than
        // LIVE and VOD, including CATCHUP and EPG, reads series.
        PSStreamType.LIVE -> LiveTvDaoBuilder(scope, psDatabase, connection).searchAndSortPage(favourite = true, onDbOperation = onDbOperation)
        PSStreamType.VOD -> VodDaoBuilder(scope, psDatabase, connection).searchAndSortPage(favourite = true, onDbOperation = onDbOperation)
        else -> SeriesDaoBuilder(scope, psDatabase, connection).searchAndSortPage(favourite = true, onDbOperation = onDbOperation)
    }
}
