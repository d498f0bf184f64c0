/*
 * Serves the live TV and catch-up screens through LiveData fields that each loader sets from a
 * database callback. The screens observe the fields and call the load methods when a row or
 * channel is picked. Every channel list passes through shown, which drops locked-category rows
 * whenever the parental lock is on. loadEpg and loadCatchup both fill programmes, so whichever
 * answers last sets the list the screen shows.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calsaza.stream.activities.StartTimeComparator
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdknums.PSSortOption
import com.calsaza.stream.utils.AppConstants
import ui.base.BaseViewModel

/**
 * The live TV and catch-up screens' lists: categories, the channels of one, a channel's guide or
 * catch-up programmes, search, the channels with an archive. Rows of a locked category stay out
 * while the parental lock is on.
 */
class ActivityViewModel : BaseViewModel() {
    val categories = MutableLiveData<List<LiveChannelModel>>()
    val channels = MutableLiveData<List<LiveChannelModel>>()
    val programmes = MutableLiveData<List<EPGModelDescription>>()
    val searchResults = MutableLiveData<List<LiveChannelModel>>()
    val archived = MutableLiveData<List<LiveChannelModel>>()

    /**
     * The lock is read again for each row on every load. Turning it off takes effect at the next
     * load, not on lists already posted.
     */
    private fun shown(list: List<LiveChannelModel>) = list.filter { !(appSettings.isParentalLockOn() && it.parental_control) }

    /**
     * value is set directly, which LiveData allows only on the main thread, so these callbacks
     * must arrive there.
     */
    fun loadCategories() = PurpleSDK.db.liveTv().searchAndSortCategory { categories.value = shown(it) }

    /** The channels of a category id, or of the "All", "Favorites" or "Recently Added" (last 50) row. */
    fun loadChannels(categoryId: String) {
        val done: (List<LiveChannelModel>) -> Unit = { channels.value = shown(it) }
        val db = PurpleSDK.db.liveTv()
        // The header row ids are matched first, and any other string is taken as a category id.
        when (categoryId) {
            AppConstants.FILTER_ALL -> db.searchAndSortPage(onDbOperation = done)
            AppConstants.FILTER_FAVORITES -> db.searchAndSortPage(favourite = true, onDbOperation = done)
            // RECENTLY_ADDED with limit 50 gives the newest 50. The lock filter runs after the
            // limit, so fewer than 50 rows can be shown.
            AppConstants.FILTER_RECENT -> db.searchAndSortPage(sort = PSSortOption.RECENTLY_ADDED, limit = 50, onDbOperation = done)
            else -> db.searchAndSortPage(categoryId, onDbOperation = done)
        }
    }

    /**
     * Searches all channels, not only the current category, under the same lock filter.
     */
    fun search(text: String) = PurpleSDK.db.liveTv().searchAndSortPage(search = text) { searchResults.value = shown(it) }

    /** The channel's guide (from the panel's XMLTV), by start time. */
    fun loadEpg(channel: LiveChannelModel) = PurpleSDK.db.epg().getEpg(channel.epg_channel_id.orEmpty()) { rows ->
        programmes.value = rows.map {
            // Each guide row is copied into an EPGModelDescription that carries the channel's
            // stream_id, so both loaders fill programmes with the same type. The copies are then
            // ordered by StartTimeComparator.
            EPGModelDescription().apply { stream_id = channel.stream_id; title = it.title; description = it.description; start_time = it.start_time; end_time = it.end_time }
        }.sortedWith(StartTimeComparator())
    }

    /**
     * Channels with an archive, filtered by the parental lock like the other lists.
     */
    fun loadArchived() = PurpleSDK.db.archived().getArchivedChannels { archived.value = shown(it) }

    /** The channel's past programmes that can be played again (the panel's catch-up table); none when that fails. */
    fun loadCatchup(channel: LiveChannelModel) = PurpleSDK.getCatchupTable(channel.stream_id.orEmpty())
        .onCatchupResponse { programmes.value = it.sortedWith(StartTimeComparator()) }.onError { programmes.value = emptyList() }.execute()
}
