package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import data.LocalDataSource
import org.koin.java.KoinJavaComponent
import ui.base.BaseViewModel

// View models of the screens whose issues are still open: the members their activities call,
// filled by those issues.

class FetchDataViewModel : BaseViewModel() {
    private val refreshData = MutableLiveData<List<RefreshDataModel>?>()
    fun getRefreshData(): LiveData<List<RefreshDataModel>?> = refreshData
    /** The current connection's refresh records (one per fetched type). */
    fun loadRefreshData() = PurpleSDK.getDb().refreshData().getRefreshData { refreshData.postValue(it) }

    /** Saves [model] as its connection's record of its type (updated now), then reloads the records. */
    fun saveRefreshData(model: RefreshDataModel) = Thread {
        KoinJavaComponent.get<LocalDataSource>(LocalDataSource::class.java).saveRefreshData(model.connectionId, model.streamType, model.count ?: 0)
        loadRefreshData()
    }.start()
}

class DashboardViewModel : BaseViewModel() {
    val liveChannel = MutableLiveData<LiveChannelModel?>()
    val vodItems = MutableLiveData<VodModel?>()
    val seriesItems = MutableLiveData<SeriesModel?>()
    val refreshItems = MutableLiveData<List<RefreshDataModel>?>()
    val streamRequests = MutableLiveData<String>()
    val refreshRequests = MutableLiveData<String>()
    fun loadDashboard() {}
    fun loadSavedUrl() {}
    fun refreshVod() {}
    fun refreshSeries() {}
    fun requestRefresh(mediaType: String) {}
}

class CategoryViewModel : BaseViewModel()

class ActivityViewModel : BaseViewModel()

class PlayerViewModel : BaseViewModel() {
    var mediaInfo: com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel? = null
}
