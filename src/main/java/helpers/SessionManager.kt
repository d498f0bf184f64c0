/*
 * Keeps three records of the current connection in step: ConnectionState, the Koin-provided
 * PsData's settings, and the id persisted for the next start.
 */
package helpers

import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import data.PsData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import state.ConnectionState

/**
 * Switches the current connection: ConnectionState, PsData.settings (read by the DAO builders)
 * and the saved id restored at the next start.
 */
class SessionManager : KoinComponent {
    /**
     * All three are set on every call in this order; a null connection clears the first two and
     * stores id 0. Koin resolves PsData and SdkPreferences on each call.
     */
    fun setCurrentConnection(connection: ConnectionInfoModel?) {
        ConnectionState.connection = connection
        get<PsData>().settings = connection
        get<SdkPreferences>().currentConnectionId = connection?.uid ?: 0L
    }
}
