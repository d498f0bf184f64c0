/*
 * Holds the SDK's mutable shared state: the current connection, set by SessionManager, and the
 * panel config, which is swapped as a whole because Config's fields are read-only.
 */
package data

import com.calsaza.stream.purplesdk.sdkmodels.DnsModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSCodeModeConfigurations
import com.google.gson.JsonObject

/**
 * The SDK's shared state. settings is the current connection (kept equal to
 * ConnectionState.connection by SessionManager); every DAO builder scopes its queries to it.
 */
class PsData {
    @JvmField
    var settings: ConnectionInfoModel? = null

    /** The app config from the panel (config.php): the DNS list, the code-mode flags and the app's own part. */
    @JvmField
    var config = Config()

    /**
     * Every field defaults to empty or null, so the starting Config() has no DNS entries and no
     * code-mode flags until one built from the panel replaces it.
     */
    class Config(val dnsArray: List<DnsModel> = emptyList(), val codeModeConfigurations: PSCodeModeConfigurations? = null,
                 val appConfig: JsonObject? = null)
}
