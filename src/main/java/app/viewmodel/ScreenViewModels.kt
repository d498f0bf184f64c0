package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import ui.base.BaseViewModel

// View models of the screens whose issues are still open: the members their activities call,
// filled by those issues.

class FetchDataViewModel : BaseViewModel() {
    private val refreshData = MutableLiveData<List<RefreshDataModel>?>()
    fun getRefreshData(): LiveData<List<RefreshDataModel>?> = refreshData
    fun loadRefreshData() {}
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

class PlayerViewModel : BaseViewModel() {
    var mediaInfo: com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel? = null
}
