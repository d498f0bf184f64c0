package com.calsaza.stream.activities

import app.viewmodel.PlayerViewModel
import com.calsaza.stream.purplesdk.sdkmodels.Episodes
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseActivity

/** The movie / episode / catch-up player. The screen's members are written in its own issue. */
class PlayerActivity : BaseActivity() {
    val playerViewModel: PlayerViewModel by viewModel()

    fun loadEpisode(episode: Episodes?) {}
    fun currentEpisode(): Episodes? = null
    fun setControlsVisible(visible: Boolean) {}
    fun setFirstEpisode(first: Boolean) {}
}
