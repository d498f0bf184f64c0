/*
 * Reads the saved guide programmes of one EPG channel id for the builder's connection. The list
 * goes to the callback through runDb, the same pattern every builder here uses.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModel

class EpgDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    /** The guide of one channel, by start time. */
    fun getEpg(epgChannelId: String, onDbOperation: (List<EPGModel>) -> Unit) =
        runDb({ psDatabase.epgDao.getForChannel(connectionId, epgChannelId) }, onDbOperation)
}
