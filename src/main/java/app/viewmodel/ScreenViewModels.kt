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

class CategoryViewModel : BaseViewModel()

class ActivityViewModel : BaseViewModel()

class PlayerViewModel : BaseViewModel() {
    var mediaInfo: com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel? = null
}
