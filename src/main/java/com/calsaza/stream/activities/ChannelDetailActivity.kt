package com.calsaza.stream.activities

import android.os.Bundle
import android.widget.PopupWindow
import adapters.ItemAdapter
import app.binding.ActivityChannelsDetailsBinding
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import ui.base.BaseActivity

/** Live TV with the channel list and EPG. The screen's members are written in its own issue. */
class ChannelDetailActivity : BaseActivity() {
    lateinit var binding: ActivityChannelsDetailsBinding
    private var channels: ArrayList<BaseModel>? = null
    val channelList get() = channels
    var selectedLiveChannel: LiveChannelModel? = null
    var channelAdapter: ItemAdapter? = null
    var searchAdapter: ItemAdapter? = null
    var optionsPopup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelsDetailsBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        setupHeader()
    }

    fun setChannelList(list: ArrayList<BaseModel>) { channels = list }
    fun callUpdateSelection(model: BaseModel?) {}
    fun selectModel(model: BaseModel) {}
    fun callBackPressed(from: Int) {}
    fun reloadChannels(categoryId: String, index: Int) {}
    fun playChannel(index: Int, channel: LiveChannelModel) {}
    fun updateFavorite(isFavourite: Boolean, channel: LiveChannelModel) {}
}
