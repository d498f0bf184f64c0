/*
 * Reads every channel-with-programme row saved for the builder's connection and hands the whole
 * list, unfiltered and unpaged, to the callback.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc

class LiveTvForScDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    fun getChannels(onDbOperation: (List<LiveChannelModelForSc>) -> Unit) =
        runDb({ psDatabase.liveChannelForScDao.getAll(connectionId) }, onDbOperation)
}
