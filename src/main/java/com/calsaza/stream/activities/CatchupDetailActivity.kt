/*
 * Shows catch-up in three grids: categories, then channels, then past programmes. It starts by
 * registering two observers and then calling loadArchived. The archived observer stores the
 * channel list and builds the category rows, with categoryIds index-aligned to them. Choosing a
 * category sets category and refilters the channels. Choosing a channel stores it and asks the
 * view model for its catch-up programmes, which the programmes observer shows. Choosing a
 * programme builds its catch-up URL from the stored channel's stream_id and the programme's start
 * and end times. The loading animation is shown before each load and hidden when its observer
 * fires.
 */
package com.calsaza.stream.activities

import android.os.Bundle
import android.view.View
import adapters.ChannelAdapter
import adapters.EpgAdapter
import app.binding.ShowDetailsCatchupBinding
import app.extensions.openPlayer
import app.extensions.setOnTextChanged
import app.extensions.showToastFromRes
import app.viewmodel.ActivityViewModel
import com.calsaza.stream.R
import com.calsaza.stream.models.CustomModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppConstants
import ui.base.BaseActivity

/**
 * Catch-up: the categories of the channels that have an archive (All first), their channels
 * (matching the search), and the past programmes of the chosen channel; a programme plays on its
 * catch-up address. With no archived channel it says so and closes.
 */
class CatchupDetailActivity : BaseActivity() {
    lateinit var binding: ShowDetailsCatchupBinding
    private val viewModel: ActivityViewModel by lazy(ActivityViewModelFactory(this, null, null, null))
    private var archived = emptyList<LiveChannelModel>()
    /**
     * Index 0 is null, standing for All, followed by one category_id per distinct category in the
     * order the categories first appear; a click index is looked up here.
     */
    private var categoryIds = emptyList<String?>()
    private var category: String? = null
    private var channel: LiveChannelModel? = null
    /**
     * The click index is used directly on categoryIds, so the category rows and categoryIds must
     * keep the same length and order.
     */
    private val categoryAdapter = ChannelAdapter(false) { index, _ -> category = categoryIds[index]; showChannels() }
    private val channelAdapter = ChannelAdapter(false) { index, model -> showProgrammes(index, model as LiveChannelModel) }
    /**
     * The URL uses the channel chosen last, not the programme's own channel.
     */
    private val programmeAdapter = EpgAdapter { index, programme ->
        openPlayer(channel, null, PurpleSDK.getCatchupUrl(channel?.stream_id, programme.start_time!!, programme.end_time!!), PSStreamType.CATCHUP, index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowDetailsCatchupBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        setupHeader()
        binding.gridFirst.adapter = categoryAdapter
        binding.gridSecond.adapter = channelAdapter
        binding.gridThird.adapter = programmeAdapter
        binding.edtSearch.setOnTextChanged { showChannels() }
        viewModel.archived.observe(this) { list ->
            if (list.isEmpty()) {
                showToastFromRes(R.string.no_catchup_channel_found)
                finish()
                return@observe
            }
            archived = list
            binding.animLoading.visibility = View.GONE
            // Example: channels in categories A, B, A give rows All (3), A (2), B (1) and
            // categoryIds [null, A, B].
            val categories = list.distinctBy { it.category_id }
            categoryIds = listOf(null) + categories.map { it.category_id }
            categoryAdapter.setItems(listOf(CustomModel(AppConstants.FILTER_ALL, list.size.toString())) +
                categories.map { c -> CustomModel(c.category_name.orEmpty(), list.count { it.category_id == c.category_id }.toString()) })
            showChannels()
        }
        viewModel.programmes.observe(this) {
            binding.animLoading.visibility = View.GONE
            programmeAdapter.items = it
        }
        // Both observers hide the animation again, so it stays up until the first result arrives.
        binding.animLoading.visibility = View.VISIBLE
        viewModel.loadArchived()
    }

    /** The archived channels of the chosen category whose names hold the search text. */
    private fun showChannels() {
        // A null category gives index 0, which is the All row.
        categoryAdapter.selectItem(categoryIds.indexOf(category))
        // The search text is trimmed and matched case-insensitively, so " ne " matches "News"; a
        // null name becomes "" and only matches an empty search.
        channelAdapter.setItems(archived.filter { (category == null || it.category_id == category) && it.name.orEmpty().contains(binding.edtSearch.text.trim(), true) })
    }

    private fun showProgrammes(index: Int, picked: LiveChannelModel) {
        channel = picked
        channelAdapter.selectItem(index)
        // The old guide is cleared so the previous channel's programmes aren't shown while the new
        // ones load.
        programmeAdapter.items = emptyList()
        binding.animLoading.visibility = View.VISIBLE
        viewModel.loadCatchup(picked)
    }
}
