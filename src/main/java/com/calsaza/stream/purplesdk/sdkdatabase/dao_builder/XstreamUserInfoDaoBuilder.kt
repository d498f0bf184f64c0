/*
 * Reads the panel's saved account details for the builder's connection. The callback's type allows
 * null, so callers must handle a missing row.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

class XstreamUserInfoDaoBuilder(scope: CoroutineScope, psDatabase: PSDatabase, connection: ConnectionInfoModel?) :
    DbBuilder(scope, psDatabase, connection) {
    fun getXstreamUserInfo(onDbOperation: (XstreamUserInfoModel?) -> Unit) =
        runDb({ psDatabase.xstreamUserInfoDao.get(connectionId) }, onDbOperation)
}
