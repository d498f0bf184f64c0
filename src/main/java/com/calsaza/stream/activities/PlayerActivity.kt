/*
 * Plays media in one of two ways. With VLC chosen, onCreate hands the URL to the external app and
 * finishes; otherwise it builds an ExoPlayer inside a StyledPlayerView and drives it with its own
 * controls. Series episodes are held in playerViewModel as a list plus episodeIndex;
 * currentEpisode, nextEpisode and loadEpisode read and move that index. The listener advances to
 * the next episode at STATE_ENDED. The controls hide through the hideControls runnable 5 s after
 * being shown, and each key press restarts that wait. The player-active flag is set in onCreate
 * and cleared in onDestroy, and finish always returns episodeIndex.
 */
package com.calsaza.stream.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import app.binding.ActivityPlayerBinding
import app.extensions.openInExternalPlayer
import app.viewmodel.PlayerViewModel
import com.calsaza.stream.purplesdk.sdkmodels.Episodes
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.StreamBaseModel
import com.calsaza.stream.purplesdk.sdknums.PSPlayerType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseActivity

/**
 * Plays the URL openPlayer gives (a channel, movie, episode or catch-up programme) with ExoPlayer,
 * or hands it to the external player chosen in the settings. A series' episodes follow one
 * another; the result holds the position of the episode playing at the end.
 */
class PlayerActivity : BaseActivity() {
    val playerViewModel: PlayerViewModel by viewModel()
    lateinit var binding: ActivityPlayerBinding
    var player: ExoPlayer? = null
    private var playingUrl: String? = null
    /**
     * When true, nextEpisode returns null even if more entries follow; it comes from the intent
     * and is recomputed by loadEpisode.
     */
    private var isLastEpisode = false
    var isFirstEpisode = false
        private set
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so that removeCallbacks can cancel the pending hide.
     */
    private val hideControls = Runnable { setControlsVisible(false) }

    companion object {
        const val VLC_PACKAGE = "org.videolan.vlc"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        playingUrl = intent.getStringExtra("playing_url")
        val whichPlayer = intent.getStringExtra("which_player")
        if (whichPlayer == PSPlayerType.VLC.name) {
            openInExternalPlayer(VLC_PACKAGE, playingUrl.orEmpty())
            // Nothing below runs on this path, so the screen is not kept on and ExoPlayer is never
            // built.
            FinishAfterExternalPlayer(this).invoke()
            return
        }
        keepScreenOn()
        appSettings.setPlayerActive(true)
        val model = appSettings.baseModel
        playerViewModel.mediaInfo = appSettings.mediaInfo
        // position is the episode's index among all the series' episodes.
        if (model is SeriesModel) playerViewModel.episodeIndex = intent.getIntExtra("position", -1)
        isLastEpisode = intent.getBooleanExtra("ISLASTEPISODE", false)
        binding.txtMediaTitle.text = (model as? StreamBaseModel)?.name
        binding.txtCurrentPlayer.text = whichPlayer

        player = ExoPlayer.Builder(this).build().apply { addListener(PlayerListener()) }
        // useController is false because the screen uses its own controls in
        // clNavigationControlExo.
        binding.flPlayerView.addView(StyledPlayerView(this).apply { useController = false; player = this@PlayerActivity.player })
        binding.imgBackController.setOnClickListener { FinishOnBackClick(this).invoke() }
        binding.btnPlayPause.setOnClickListener { player?.run { playWhenReady = !playWhenReady } }
        binding.btnRewind.setOnClickListener { player?.seekBack() }
        binding.btnFastForward.setOnClickListener { player?.seekForward() }
        binding.llNextEpisode.setOnClickListener { playNextEpisode() }
        binding.textError.setOnClickListener { ReloadEpisodeAction(this).invoke() }

        // The action chosen depends on whether episodeIndex points into the episode list.
        if (currentEpisode() != null) ReloadEpisodeAction(this).invoke() else ClearEpisodeAction(this).invoke()
        ShowControlsAction(this).invoke()
    }

    /** Plays the episode, or with null the URL the player was opened with. */
    fun loadEpisode(episode: Episodes?) {
        if (episode != null) {
            // The lookup uses equals; an episode not in the list gives -1.
            playerViewModel.episodeIndex = playerViewModel.episodes.indexOf(episode)
            // Example: with 10 episodes, index 9 is the last, so the next-episode button is
            // hidden.
            isLastEpisode = playerViewModel.episodeIndex == playerViewModel.episodes.lastIndex
        }
        binding.txtMediaSeasonEpisodeTitle.text = episode?.title.orEmpty()
        binding.llNextEpisode.visibility = if (nextEpisode() != null) View.VISIBLE else View.GONE
        binding.textError.visibility = View.GONE
        player?.run {
            // With no episode, or an episode with no link, the URL from the intent plays.
            setMediaItem(MediaItem.fromUri(episode?.link ?: playingUrl.orEmpty()))
            prepare()
            playWhenReady = true
        }
    }

    fun currentEpisode(): Episodes? = playerViewModel.episodes.getOrNull(playerViewModel.episodeIndex)

    private fun nextEpisode(): Episodes? =
        if (isLastEpisode || currentEpisode() == null) null else playerViewModel.episodes.getOrNull(playerViewModel.episodeIndex + 1)

    private fun playNextEpisode() {
        // With no next episode, NoOpPlayerAction runs and nothing changes.
        val next = nextEpisode() ?: return NoOpPlayerAction.invoke()
        loadEpisode(next)
        PlayNextEpisodeAction(this, next).invoke()
    }

    /** Shown controls hide again after 5 s without a key. */
    fun setControlsVisible(visible: Boolean) {
        // The old hide is cancelled first, so the 5 s wait starts again from this call.
        handler.removeCallbacks(hideControls)
        binding.clNavigationControlExo.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        player?.let {
            binding.seekPosition.text = DateUtils.formatElapsedTime(it.currentPosition / 1000)
            // ExoPlayer reports an unknown duration as a negative time, so it is clamped to 0
            // before being formatted in seconds.
            binding.seekDuration.text = DateUtils.formatElapsedTime(it.duration.coerceAtLeast(0) / 1000)
        }
        binding.btnPlayPause.requestFocus()
        handler.postDelayed(hideControls, 5000)
    }

    fun setFirstEpisode(first: Boolean) {
        isFirstEpisode = first
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is excluded here, so it reaches onKeyDown and closes the player.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_BACK) {
            // The first key only brings the controls up; later ones act on them.
            if (binding.clNavigationControlExo.visibility != View.VISIBLE) {
                ShowControlsAction(this).invoke()
                return true
            }
            // Any other key while the controls are visible restarts the 5 s wait.
            handler.removeCallbacks(hideControls)
            handler.postDelayed(hideControls, 5000)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        FinishOnBackKey(this).invoke()
        return true
    }

    override fun finish() {
        // The result is set on every exit path, including the external-player one.
        setResult(RESULT_OK, Intent().putExtra("position", playerViewModel.episodeIndex))
        super.finish()
    }

    override fun onStop() {
        // Playback pauses when the screen stops; the player is released only in onDestroy.
        player?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        player?.release()
        // Set to null after release, so later player?. calls do nothing.
        player = null
        appSettings.setPlayerActive(false)
        super.onDestroy()
    }

    private inner class PlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // The spinner shows only while the player is buffering.
            binding.progressBarPlayer.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            // At the end the next episode plays, or the player closes.
            if (playbackState == Player.STATE_ENDED) {
                if (nextEpisode() != null) playNextEpisode() else FinishOnPlaybackEnd(this@PlayerActivity).invoke()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // A click on the message tries again.
            binding.textError.text = error.message
            binding.textError.visibility = View.VISIBLE
            ShowControlsOnError(this@PlayerActivity).invoke()
        }
    }
}
