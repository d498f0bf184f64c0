/*
 * Lists a series' seasons and, for the chosen season, its episodes. The data comes from the model
 * and mediaInfo held in appSettings, and the model falls back to the intent's JSON. The first
 * season is shown on start. An episode opens the player with its index in the full episode list,
 * the same index that PlayerActivity uses as episodeIndex, plus whether it is the last one.
 */
package com.calsaza.stream.activities

import android.os.Bundle
import adapters.TextRowAdapter
import app.binding.ActivitySeriesDetailBinding
import app.extensions.openPlayer
import app.extensions.setupVerticalGrid
import com.calsaza.stream.R
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.google.gson.Gson
import ui.base.BaseActivity

/**
 * A series' seasons and the episodes of the chosen one, from the details the info screen loaded.
 * An episode plays with its position among all the series' episodes and whether it is the last.
 */
class SeriesDetailActivity : BaseActivity() {
    lateinit var binding: ActivitySeriesDetailBinding
    private var model: BaseModel? = null
    private var mediaInfo: MediaInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesDetailBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        // The model in appSettings wins; otherwise BASE_MODEL is parsed as a SeriesModel.
        model = appSettings.baseModel ?: Gson().fromJson(intent.getStringExtra("BASE_MODEL"), SeriesModel::class.java)
        mediaInfo = appSettings.mediaInfo
        binding.txtSeriesTitle.text = (model as? SeriesModel)?.name
        binding.vgvSeasons.setupVerticalGrid()
        binding.vgvEpisodes.setupVerticalGrid()
        val seasons = mediaInfo?.seriesInfoModel?.seasonList.orEmpty()
        binding.vgvSeasons.adapter = TextRowAdapter(seasons, { getString(R.string.season) + " " + it }) { _, season -> showEpisodes(season) }
        // With no seasons, the episodes grid gets no adapter.
        seasons.firstOrNull()?.let(::showEpisodes)
    }

    private fun showEpisodes(season: String) {
        val all = mediaInfo?.seriesInfoModel?.episodesList.orEmpty()
        binding.vgvEpisodes.adapter = TextRowAdapter(all.filter { it.season == season }, { it.title.orEmpty() }) { _, episode ->
            val position = all.indexOf(episode)
            openPlayer(model, mediaInfo, episode.link, PSStreamType.SERIES, position, position == all.lastIndex)
        }
    }
}
