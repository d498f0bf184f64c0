/*
 * Holds the category list for one content screen and saves lock changes made on it. loadContent
 * queries the live, VOD or series categories and posts them to contentList, which the UI observes
 * through contentListLive. updateParentalControl writes one category's parental_control flag
 * through the matching database section, chosen by the model's runtime type. Neither method
 * refreshes the other's data, so the list shows a change only after loadContent runs again.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import ui.base.BaseViewModel

class ContentListViewModel : BaseViewModel() {

    /**
     * contentList is the only one of these pairs this class writes; each read-only view is the
     * same object as its mutable field.
     */
    val contentList = MutableLiveData<List<BaseModel>>()
    val contentListLive: LiveData<List<BaseModel>> = contentList
    val position = MutableLiveData<Int>()
    val positionLive: LiveData<Int> = position
    val loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loading
    val empty = MutableLiveData<Boolean>()
    val emptyLive: LiveData<Boolean> = empty
    val searchQuery = MutableLiveData<String>()
    val searchQueryLive: LiveData<String> = searchQuery
    val refreshing = MutableLiveData<Boolean>()
    val refreshingLive: LiveData<Boolean> = refreshing

    /**
     * All categories, locked ones too (this list is where they are locked and unlocked).
     * Every stream type writes into the same contentList, so the query that finishes last wins.
     * Other types post nothing and keep the previous list.
     */
    fun loadContent(streamType: PSStreamType) {
        when(streamType){
            // postValue delivers on the main thread, and if several results arrive before it runs,
            // observers see only the last one.
            PSStreamType.LIVE -> PurpleSDK.getDb().liveTv().searchAndSortCategory(parental = false) {
                contentList.postValue(it)
            }
            PSStreamType.VOD -> PurpleSDK.getDb().vod().searchAndSortCategory(parental = false) {
                contentList.postValue(it)
            }
            PSStreamType.SERIES -> PurpleSDK.getDb().series().searchAndSortCategory(parental = false) {
                contentList.postValue(it)
            }
            else ->{

            }

        }
    }


    /**
     * Any BaseModel that is not one of these three types is ignored, and a null category_id is
     * sent as an empty string. The completion callbacks are empty, so nothing here waits for the
     * write to finish.
     */
    fun updateParentalControl(baseModel:BaseModel) {
        when(baseModel){
            is LiveChannelModel -> {
                PurpleSDK.getDb().liveTv().updateParentalControl(baseModel.category_id?:"",
                    baseModel.parental_control) {}
            }
            is VodModel -> {
                PurpleSDK.getDb().vod().updateParentalControl(baseModel.category_id?:"",
                    baseModel.parental_control) {}
            }
            is SeriesModel -> {
                PurpleSDK.getDb().series().updateParentalControl(baseModel.category_id?:"",
                    baseModel.parental_control) {}
            }
        }
    }


}
