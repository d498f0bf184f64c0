package data

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/**
 * The SDK's shared state. settings is the current connection (kept equal to
 * ConnectionState.connection by SessionManager); every DAO builder scopes its queries to it.
 */
class PsData {
    @JvmField
    var settings: ConnectionInfoModel? = null
}
