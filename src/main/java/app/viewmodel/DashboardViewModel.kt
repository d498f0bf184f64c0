/*
 * Feeds the dashboard through LiveData fields that database callbacks fill: the refresh records,
 * one channel for the preview, and one random movie and one random series for tile art. Each
 * random pick first asks for the row count, then reads one row at a random offset, so the two
 * queries run in order. requestRefresh answers a tile click with one of two LiveData events
 * holding the tile's media type. The screen then either opens the section or starts a refresh.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import ui.base.BaseViewModel
import kotlin.random.Random

/**
 * The dashboard's data, all from the current connection's rows: the refresh records (tile counts
 * and update times), a channel for the live preview, a random movie and series for the tile
 * artwork, and where a tile click goes.
 */
class DashboardViewModel : BaseViewModel() {
    val liveChannel = MutableLiveData<LiveChannelModel?>()
    val vodItems = MutableLiveData<VodModel?>()
    val seriesItems = MutableLiveData<SeriesModel?>()
    val refreshItems = MutableLiveData<List<RefreshDataModel>?>()
    /**
     * streamRequests and refreshRequests both carry the media type string of the clicked tile.
     * Which of the two fires tells the screen what to do.
     */
    val streamRequests = MutableLiveData<String>()
    val refreshRequests = MutableLiveData<String>()

    fun loadDashboard() = PurpleSDK.db.refreshData().getRefreshData { refreshItems.value = it }

    /** The first channel (its play links filled by the live TV builder). */
    fun loadSavedUrl() = PurpleSDK.db.liveTv().searchAndSortPage(limit = 1) { liveChannel.value = it.firstOrNull() }

    /**
     * Counts first, then reads one row at offset pick(n). With no rows the offset is 0, and
     * firstOrNull on an empty page sets vodItems to null.
     */
    fun refreshVod() = PurpleSDK.db.vod().searchAndSortCount { n ->
        PurpleSDK.db.vod().searchAndSortPage(offset = pick(n), limit = 1) { vodItems.value = it.firstOrNull() }
    }

    fun refreshSeries() = PurpleSDK.db.series().searchAndSortCount { n ->
        PurpleSDK.db.series().searchAndSortPage(offset = pick(n), limit = 1) { seriesItems.value = it.firstOrNull() }
    }

    /** A tile's section opens (streamRequests) when it holds something; else a refresh is asked for (refreshRequests). */
    fun requestRefresh(mediaType: String) {
        // route picks the target by count: 12 items sets streamRequests and 0 sets
        // refreshRequests. Either way the value is the media type.
        val route = { n: Long -> (if (n > 0) streamRequests else refreshRequests).value = mediaType }
        when (mediaType) {
            // Catch-up is counted by loading the archived channel list and taking its size.
            PSStreamType.CATCHUP.toString() -> PurpleSDK.db.archived().getArchivedChannels { route(it.size.toLong()) }
            PSStreamType.VOD.toString() -> PurpleSDK.db.vod().searchAndSortCount(onDbOperation = route)
            PSStreamType.SERIES.toString() -> PurpleSDK.db.series().searchAndSortCount(onDbOperation = route)
            else -> PurpleSDK.db.liveTv().searchAndSortCount(onDbOperation = route)
        }
    }

    /**
     * Random.nextInt(n) gives 0 to n-1, so 40 rows give an offset from 0 to 39. The count check
     * keeps nextInt from getting 0, which throws.
     */
    private fun pick(count: Long) = if (count > 0) Random.nextInt(count.toInt()) else 0
}
