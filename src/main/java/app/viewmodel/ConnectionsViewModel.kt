/*
 * Loads all saved connections from the PurpleSDK database and exposes them as read-only LiveData.
 * fetchConnections starts the query, and getConnectionsLive gives observers the list that is
 * posted when the query finishes.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import ui.base.BaseViewModel

class ConnectionsViewModel : BaseViewModel() {
    private var connectionsData = MutableLiveData<List<ConnectionInfoModel>>()
    private val connectionsLive: LiveData<List<ConnectionInfoModel>> = connectionsData
    fun fetchConnections() {
        PurpleSDK.getDb().connection().getAllConnections { connectionsData.postValue(it) }
    }

    fun getConnectionsLive(): LiveData<List<ConnectionInfoModel>> {
        return connectionsLive
    }
}
