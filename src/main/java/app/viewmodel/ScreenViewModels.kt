/*
 * Three small view models. FetchDataViewModel reads and writes the refresh records of the
 * fetch-data screen. CategoryViewModel lists the movie or series categories and items, and
 * PlayerViewModel holds the playing media and the episode position. FetchDataViewModel posts to
 * its LiveData, so a worker thread can fill it, while CategoryViewModel sets its fields directly
 * from database callbacks.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppConstants
import data.LocalDataSource
import org.koin.java.KoinJavaComponent
import ui.base.BaseViewModel

// View models of the fetch-data, movie / series category and player screens.

class FetchDataViewModel : BaseViewModel() {
    private val refreshData = MutableLiveData<List<RefreshDataModel>?>()
    /**
     * Exposed as read-only LiveData, so only this class can change the records.
     */
    fun getRefreshData(): LiveData<List<RefreshDataModel>?> = refreshData
    /** The current connection's refresh records (one per fetched type). */
    fun loadRefreshData() = PurpleSDK.getDb().refreshData().getRefreshData { refreshData.postValue(it) }

    /** Saves [model] as its connection's record of its type (updated now), then reloads the records. */
    fun saveRefreshData(model: RefreshDataModel) = Thread {
        // The save and the reload run on a new plain thread, off the caller's thread. A null count
        // is saved as 0, and the store is fetched from Koin on each call.
        KoinJavaComponent.get<LocalDataSource>(LocalDataSource::class.java).saveRefreshData(model.connectionId, model.streamType, model.count ?: 0)
        // This reload runs on the worker thread, which is why loadRefreshData uses postValue
        // rather than setting value.
        loadRefreshData()
    }.start()
}

/**
 * The movie / series category screen's items: those of a category id, or of the header rows
 * "All", "Favorites" and "Recently Added" (the 50 newest), names matching the search.
 */
class CategoryViewModel : BaseViewModel() {
    val categories = MutableLiveData<List<BaseModel>>()
    val items = MutableLiveData<List<BaseModel>>()

    /**
     * SERIES uses series(), and every other type uses vod().
     */
    private fun dao(type: PSStreamType) = if (type == PSStreamType.SERIES) PurpleSDK.db.series() else PurpleSDK.db.vod()

    fun loadCategories(type: PSStreamType) = dao(type).searchAndSortCategory { categories.value = it }

    /**
     * The search text narrows every branch. The header ids are matched first, and any other id is
     * a category.
     */
    fun loadItems(type: PSStreamType, id: String, search: String) = when (id) {
        AppConstants.FILTER_ALL -> dao(type).searchAndSortPage(search = search) { items.value = it }
        AppConstants.FILTER_FAVORITES -> dao(type).searchAndSortPage(search = search, favourite = true) { items.value = it }
        // The newest 50 among the items that match the search.
        AppConstants.FILTER_RECENT -> dao(type).searchAndSortPage(search = search, sort = PSSortOption.RECENTLY_ADDED, limit = 50) { items.value = it }
        else -> dao(type).searchAndSortPage(id, search) { items.value = it }
    }
}

/** The player's media info (a series' episodes) and the index of the episode playing. */
class PlayerViewModel : BaseViewModel() {
    var mediaInfo: com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel? = null
    /**
     * Starts at -1, before any episode index is set.
     */
    var episodeIndex = -1
    /**
     * Recomputed on each read. It is an empty list when there is no media info, no series info or
     * no episode list.
     */
    val episodes get() = mediaInfo?.seriesInfoModel?.episodesList.orEmpty()
}
