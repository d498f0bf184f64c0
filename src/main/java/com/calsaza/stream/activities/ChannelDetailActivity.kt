/*
 * Drives the live TV screen through view model LiveData. loadCategories feeds the categories
 * observer, which stores the rows and reports the summed count to FavoriteCountCallback.
 * setChannelList shows the rows and, the first time only, loads All. A category click runs
 * ReloadAction, then reloadChannels and loadChannels, and the channels observer fills the channel
 * grid. A channel click runs showChannel and loadEpg, and the programmes observer fills the guide
 * and starts a per-minute remaining-time label. In the search, picking a result calls selectModel,
 * which parks the channel in pendingChannel until the next channel list arrives. selectedCategory,
 * pendingChannel and timeLabel carry state between these callbacks.
 */
package com.calsaza.stream.activities

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import adapters.ChannelAdapter
import adapters.EpgAdapter
import adapters.ItemAdapter
import adapters.PopupAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityChannelsDetailsBinding
import app.binding.PopupLayoutBinding
import app.extensions.openPlayer
import app.extensions.showToastFromRes
import app.viewmodel.ActivityViewModel
import com.calsaza.stream.R
import com.calsaza.stream.models.CustomModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppConstants
import com.calsaza.stream.utils.AppSettings
import enums.PrefKey
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ui.base.BaseActivity
import java.util.concurrent.TimeUnit

/**
 * Live TV: the categories (with All, Favorites and Recently Added and their counts), the channels
 * of the chosen one, the guide of the selected channel, search, and the favourite option popup
 * (long click). A click selects a channel and shows its guide; a click on the selected one plays it.
 */
class ChannelDetailActivity : BaseActivity() {
    lateinit var binding: ActivityChannelsDetailsBinding
    /**
     * The category rows, index-aligned with selectedCategory and with the rows of channelAdapter.
     */
    private var channels: ArrayList<BaseModel>? = null
    val channelList get() = channels
    var selectedLiveChannel: LiveChannelModel? = null
    var channelAdapter: ItemAdapter? = null
    var searchAdapter: ItemAdapter? = null
    var optionsPopup: PopupWindow? = null
    private val viewModel: ActivityViewModel by lazy(ActivityViewModelFactory(this, null, null, null))
    private val streamAdapter = ChannelAdapter(false) { index, model -> onChannelClick(index, model) }
    private val epgAdapter = EpgAdapter { _, _ -> }
    /**
     * -1 until a category has been chosen; setChannelList uses it to load All only on its first
     * call.
     */
    private var selectedCategory = -1
    /**
     * Set by selectModel and used up by the next channels emission.
     */
    private var pendingChannel: LiveChannelModel? = null
    /**
     * The ticker that refreshes the remaining time; it is replaced on each programmes emission and
     * disposed in onDestroy.
     */
    private var timeLabel: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelsDetailsBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        setupHeader()
        channelAdapter = ChannelAdapter(true) { index, model ->
            ReloadAction(this, (model as? CustomModel)?.title ?: (model as LiveChannelModel).category_id.orEmpty(), index).invoke()
        }
        searchAdapter = ChannelAdapter(false) { _, model -> SearchSelectAction(this, model).invoke() }
        streamAdapter.onLongClick = { showOptions(it as LiveChannelModel) }
        with(binding) {
            vgvChannelCategory.adapter = channelAdapter
            vgvChannel.adapter = streamAdapter
            vgvChannel.setOnChildViewHolderSelectedListener(ChannelGridListener())
            vgvChannelSearch.adapter = searchAdapter
            vgvEpgProgram.adapter = epgAdapter
            btnSearch.setOnClickListener {
                ClearSelectionAction(this@ChannelDetailActivity).invoke()
                flSearch.visibility = View.VISIBLE
                searchInputText.requestFocus()
            }
            executeSearchButton.setOnClickListener { viewModel.search(searchInputText.text.toString().trim()) }
            searchInputText.setOnEditorActionListener { _, _, _ -> executeSearchButton.performClick() }
            closeSearchButton.setOnClickListener {
                DismissSearchAction(this@ChannelDetailActivity).invoke()
                callBackPressed(4)
            }
        }
        viewModel.categories.observe(this) { rows ->
            channels = ArrayList(rows)
            // The All count is that of the categories shown (locked ones left out while the lock is on).
            FavoriteCountCallback(this).invoke(rows.sumOf { it.channel_count_per_group })
        }
        viewModel.channels.observe(this) { list ->
            streamAdapter.setItems(list)
            binding.txtNoDataforChannelVgv.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // pendingChannel is cleared before the lookup, so it applies to one load only; if its
            // uid is not in the new list, nothing is selected.
            pendingChannel?.let { picked ->
                pendingChannel = null
                list.indexOfFirst { it.uid == picked.uid }.takeIf { it >= 0 }?.let { showChannel(it, list[it]) }
            }
        }
        viewModel.programmes.observe(this) { list ->
            epgAdapter.items = list
            val now = System.currentTimeMillis()
            // The current programme is the one with start <= now < end; a missing end_time counts
            // as 0, so such a programme is never current.
            val current = list.firstOrNull { (it.start_time ?: 0) <= now && now < (it.end_time ?: 0) }
            binding.txtNowTitle.text = current?.title
            // Cleared here so no old label remains when no programme is current.
            binding.txtRemainingTime.text = null
            // The previous ticker is disposed first; otherwise it would keep writing the old
            // programme's time.
            timeLabel?.dispose()
            timeLabel = current?.let {
                // The initial delay of 0 fills the label at once, then it refreshes every minute
                // on the main thread; end_time is non-null here because only a programme ending
                // after now matched.
                Observable.interval(0, 1, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread()).subscribe(TimeLabelUpdater(it.end_time!!, this))
            }
        }
        viewModel.searchResults.observe(this) { list ->
            searchAdapter?.let { (it as ChannelAdapter).setItems(list) }
            binding.txtNoDataForSearch.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loadCategories()
    }

    override fun onDestroy() {
        timeLabel?.dispose()
        optionsPopup?.dismiss()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open search first and leaves the screen only when no search is shown.
        if (binding.flSearch.visibility == View.VISIBLE) callBackPressed(4) else super.onBackPressed()
    }

    /** The category rows with the All, Favorites and Recently Added rows; the first time, All's channels. */
    fun setChannelList(list: ArrayList<BaseModel>) {
        channels = list
        (channelAdapter as ChannelAdapter).setItems(list)
        // Later calls keep the current category and only mark its row again.
        if (selectedCategory < 0) reloadChannels(AppConstants.FILTER_ALL, 0) else channelAdapter?.selectItem(selectedCategory)
    }

    /** Selects [model] in the channel list (none when it is not there or null). */
    fun callUpdateSelection(model: BaseModel?) {
        // The lookup uses the models' equals; a model that is missing or null clears the
        // selection.
        val index = streamAdapter.itemList.indexOf(model)
        if (index >= 0) streamAdapter.selectItem(index) else streamAdapter.clearSelection()
    }

    /** A channel picked in the search: All's channels, with it selected and its guide shown. */
    fun selectModel(model: BaseModel) {
        pendingChannel = model as? LiveChannelModel
        reloadChannels(AppConstants.FILTER_ALL, 0)
    }

    /** 4 closes the search; anything else leaves the screen. */
    fun callBackPressed(from: Int) {
        // Any value other than 4 finishes the activity.
        if (from != 4) return finish()
        binding.flSearch.visibility = View.GONE
        binding.searchInputText.setText("")
        binding.vgvChannel.requestFocus()
    }

    fun reloadChannels(categoryId: String, index: Int) {
        // Stored before the load so that updateFavorite can tell which row is showing.
        selectedCategory = index
        channelAdapter?.selectItem(index)
        viewModel.loadChannels(categoryId)
    }

    private fun onChannelClick(index: Int, model: BaseModel) {
        // The first click on a channel selects it and loads its guide; a second click on the same
        // position plays it.
        if (index == streamAdapter.selectedPosition) ChannelPlayAction(this, index, model).invoke()
        else showChannel(index, model as LiveChannelModel)
    }

    private fun showChannel(index: Int, channel: LiveChannelModel) {
        selectedLiveChannel = channel
        streamAdapter.selectItem(index)
        // Moves the grid's own selection too, so a channel picked from the search is brought into
        // view.
        binding.vgvChannel.selectedPosition = index
        binding.txtTitleEpg.text = channel.name
        viewModel.loadEpg(channel)
    }

    /** Plays the channel in the player, on the link of the stream format chosen in the settings. */
    fun playChannel(index: Int, channel: LiveChannelModel) {
        selectedLiveChannel = channel
        // The default is "ts" when nothing is set; any other stored value plays the M3U8 link.
        val url = if (AppSettings.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts") == "ts") channel.linkTS else channel.linkM3u8
        openPlayer(channel, null, url, PSStreamType.LIVE, index)
    }

    private fun showOptions(channel: LiveChannelModel) {
        // There is only ever one option, and its text follows the channel's current favourite
        // state; FavoriteOptionSelected receives the same list.
        val options = listOf(getString(if (channel.favourite) R.string.remove_from_favorite else R.string.add_to_favorite))
        val popup = PopupLayoutBinding.inflate(layoutInflater)
        popup.recyclerView.layoutManager = LinearLayoutManager(this)
        popup.recyclerView.adapter = PopupAdapter(options, FavoriteOptionSelected(options, this, channel))
        // The focusable flag (true) lets the popup take key input; it is kept in optionsPopup so
        // that onDestroy can dismiss it.
        optionsPopup = PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        optionsPopup?.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    /** [isFavourite]: the channel is a favourite now, so it is removed; else it is added. The Favorites count follows. */
    fun updateFavorite(isFavourite: Boolean, channel: LiveChannelModel) {
        // The database gets the opposite of isFavourite; the in-memory flag, the toast and the
        // recount follow only in the callback.
        PurpleSDK.db.liveTv().updateFavourite(channel.stream_id.orEmpty(), !isFavourite) {
            channel.favourite = !isFavourite
            showToastFromRes(if (isFavourite) R.string.removed_from_favorite else R.string.added_in_favorite)
            PurpleSDK.db.liveTv().getTotalFavouriteLiveTvCount(FavoriteCountUpdater(this))
            // The list is reloaded only when the Favorites row is showing, so that a removed
            // channel leaves it at once.
            if ((channelList?.getOrNull(selectedCategory) as? CustomModel)?.title == AppConstants.FILTER_FAVORITES) {
                reloadChannels(AppConstants.FILTER_FAVORITES, selectedCategory)
            }
        }
    }
}
