/*
 * Runs a TV-style home screen: a muted background stream plays in an embedded ExoPlayer, three
 * tiles rotate artwork and show item counts and update times, and tile clicks lead either to a
 * daily-refresh check or to a category screen. onCreate calls startDashboard, which starts the
 * live-artwork timer, subscribes to the view model and binds listeners. onResume then replays the
 * saved stream URL (or asks the view model for one), schedules the BluePlayer setup ten seconds
 * later and sets up billing. The movie and series tiles refresh in a loop: a posted runnable asks
 * the view model for new data, and the matching observer posts the runnable again with a random
 * delay. The player, the handlers and the billing processor are fields shared by the lifecycle
 * callbacks and are torn down in finish, onStop and onDestroy.
 */
package com.calsaza.stream.activities

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import com.gms.ads.vsdk.BluePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.Util
import com.calsaza.stream.R
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdknums.PSEventName
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppConstants
import com.calsaza.stream.utils.initialize
import ui.base.BaseActivity
import billing.BillingProcessor
import billing.TransactionDetails
import databinding.ActivityDashboardBinding
import dialogs.ConfirmDialog
import animation.ViewScaler
import app.extensions.DateTimeUtils
import app.extensions.NumberUtils
import app.extensions.StringUtils
import app.extensions.ViewUtils
import app.extensions.openCatchupDetail
import app.extensions.openChannelDetail
import app.extensions.openFetchData
import app.extensions.openMovieSeriesCategory
import app.extensions.openSettings
import helpers.DataSourceProvider
import com.calsaza.stream.utils.AppLogger
import com.calsaza.stream.utils.AppSettings
import org.koin.androidx.viewmodel.ext.android.viewModel
import enums.PrefKey
import app.viewmodel.DashboardViewModel
import java.util.HashMap
import java.util.Locale
import java.util.Random

/**
 * Home activity that also acts as its own focus, click, player-controller-visibility and billing
 * callback target, so all of those events come back to the overrides below.
 */
class DashboardActivity : BaseActivity(),
    View.OnFocusChangeListener,
    View.OnClickListener,
    StyledPlayerView.ControllerVisibilityListener,
    BillingProcessor.BillingHandler {


    private lateinit var binding: ActivityDashboardBinding
    private var baseModel: BaseModel? = null
    private var exoPlayer: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Shared by onClick and the back-key handler, so a click and a back press within the same
     * one-second window debounce each other.
     */
    private var lastClickTime: Long = 0
    private val viewModel: DashboardViewModel by viewModel()
    private var billingProcessor: BillingProcessor? = null
    private var bluePlayer: BluePlayer? = null

    /**
     * False between onPause and onResume; while false, onKeyDown consumes every key.
     */
    private var isActive = true

    /**
     * onPlayerError re-prepares while retryCount <= maxRetries and increments on each retry:
     * counts 1 through 5 each retry, and at 6 it stops, giving five retries in total.
     */
    private var retryCount = 1
    private val maxRetries = 5


    /**
     * rotateLiveThumbnail picks one of these at random on each tick.
     */
    private val liveDrawables = arrayOf(
        R.drawable.dummy_live_tv_1,
        R.drawable.dummy_live_tv_2,
        R.drawable.dummy_live_tv_3,
        R.drawable.dummy_live_tv_4
    )


    /**
     * A random entry is passed to animator.loadImage along with each movie's stream icon.
     */
    private val movieDrawables = arrayOf(
        R.drawable.dummy_movie_1,
        R.drawable.dummy_movie_2,
        R.drawable.dummy_movie_3,
        R.drawable.dummy_movie_4
    )


    /**
     * A random entry is passed to animator.loadImage along with each series cover.
     */
    private val seriesDrawables = arrayOf(
        R.drawable.dummy_series_1,
        R.drawable.dummy_series_2,
        R.drawable.dummy_series_3,
        R.drawable.dummy_series_4
    )


    /**
     * Entries are picked uniformly by index, so repeated values carry more weight: 10 s and 5 s
     * each have a 5/16 chance, 3 s has 2/16, and 50, 30, 20 and 2 s have 1/16 each, for a mean of
     * 183/16 ≈ 11.4 s.
     */
    private val delayDurations = arrayOf(
        50_000L,
        30_000L,
        20_000L,
        10_000L,
        10_000L,
        10_000L,
        10_000L,
        10_000L,
        5_000L,
        5_000L,
        5_000L,
        5_000L,
        5_000L,
        3_000L,
        3_000L,
        2_000L
    )

    /**
     * Assigned in startDashboard before the first playStream can run, and cleared in finish and
     * onDestroy; the null-safe calls make player-view updates do nothing after teardown.
     */
    private var playerView: StyledPlayerView? = null

    /**
     * Runs initBluePlayer 10 s after each onResume. onResume removes the pending post before
     * posting again so repeated resumes never stack, and onStop cancels it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val mainRunnable = Runnable {
        initBluePlayer()
    }

    /**
     * Passes the app name and the inverse of the parental-lock flag to BluePlayer and attaches it
     * to bluePlayerView; onStop calls onRelease on this instance.
     */
    private fun initBluePlayer() {
        val appName = resources.getString(R.string.app_name)
        bluePlayer = BluePlayer(
            this, true, null, "purple",
            appName, !appSettings.parentalLockEnabled
        )
            .initPlayer(binding.bluePlayerView)
    }


    /**
     * Each runnable is stored in a field so that removeCallbacks can match the same instance that
     * was posted.
     */
    private val liveHandler = Handler(Looper.getMainLooper())
    private val liveRunnable = Runnable {
        onLiveThumbnailTick()
    }

    private val vodHandler = Handler(Looper.getMainLooper())
    private val vodRunnable = Runnable {
        onVodTick()
    }

    private val seriesHandler = Handler(Looper.getMainLooper())
    private val seriesRunnable = Runnable {
        onSeriesTick()
    }


    /**
     * One tick of the live-artwork loop; rotateLiveThumbnail schedules the next tick itself.
     */
    private fun onLiveThumbnailTick() {
        rotateLiveThumbnail()
    }


    /**
     * Asks for fresh movie data; the vodItems observer receives it and posts vodRunnable again,
     * which keeps the loop going.
     */
    private fun onVodTick() {
        viewModel.refreshVod()
    }

    /**
     * Same loop as onVodTick, driven by the seriesItems observer.
     */
    private fun onSeriesTick() {
        viewModel.refreshSeries()
    }

    /**
     * Called from onResume only when no processor exists, so a processor released after a purchase
     * is created again on the next resume; this activity receives the BillingHandler callbacks.
     */
    private fun setupBillingProcessor() {
        billingProcessor = BillingProcessor(
            this@DashboardActivity,
            "YOUR_PLAY_LICENSE_KEY",
            this
        )
        billingProcessor!!.initialize()
    }


    /**
     * Builds a new player for the current playerView; playStream calls releasePlayer first, so
     * only one instance exists at a time.
     */
    private fun initExoPlayer() {
        playerView?.setControllerVisibilityListener(this)

        val renderersFactory = createRenderersFactory()

        val headers = HashMap<String, String>().apply {
            // A User-Agent is taken only from a LiveChannelModel or VodModel with a non-empty
            // value and is trimmed, for example " Agent1 " becomes "Agent1"; a null model or an
            // empty value leaves the map empty.
            val ua = when (baseModel) {
                is LiveChannelModel -> (baseModel as LiveChannelModel).userAgent
                is VodModel -> (baseModel as VodModel).userAgent
                else -> null
            }
            if (!ua.isNullOrEmpty()) put("User-Agent", ua.trim())
        }


        // With no header set, the data source factory gets the literal fallback string.
        val userAgent = headers["User-Agent"] ?: "Purple EXO Player"

        trackSelector = DefaultTrackSelector(this)
        trackParameters = DefaultTrackSelector.Parameters.Builder(this).build()
        // The selector starts with default parameters; trackParameters keeps a reference to what
        // was applied.
        trackSelector!!.setParameters(trackParameters!!)

        val dataSourceFactory = DataSourceProvider.buildFactory(this, userAgent)
        // The player view doubles as the ad view provider for ad-supporting media sources.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .setAdViewProvider(playerView)

        exoPlayer = ExoPlayer.Builder(this, renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!)
            .build()

        exoPlayer?.addListener(PlayerEventListener())

        // The second argument lets the player manage audio focus itself.
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        playerView?.player = exoPlayer

        // The controller is disabled, so the dashboard stream cannot be controlled from the
        // remote.
        playerView?.useController = false
        playerView?.hideController()
        // Prepares with no media item yet; playStream sets the item and prepares again.
        playerView?.player?.prepare()

    }

    /**
     * Picks a random drawable and then reposts itself with a random delay, so the loop runs until
     * onDestroy removes liveRunnable; onStop does not stop it.
     */
    private fun rotateLiveThumbnail() {
        animator.loadImage(
            binding.imgLiveBackground,
            liveDrawables[Random().nextInt(liveDrawables.size)],
            R.drawable.dummy_live_tv_1
        )

        liveHandler.postDelayed(liveRunnable, delayDurations[Random().nextInt(delayDurations.size)])
    }

    /**
     * Tears down any previous player and its pending movie/series ticks before building a new one,
     * then restarts both tick loops with independent random delays.
     */
    private fun playStream(url: String?) {

        val headers = HashMap<String, String>().apply {
            put("User-Agent", "purpleiptv")
        }
        releasePlayer()
        initExoPlayer()

        vodHandler.postDelayed(vodRunnable, delayDurations[Random().nextInt(delayDurations.size)])
        seriesHandler.postDelayed(
            seriesRunnable,
            delayDurations[Random().nextInt(delayDurations.size)]
        )

        exoPlayer?.let { player ->

            val uri = Uri.parse(url)

            // The content type is inferred from the URI's extension: a .m3u8 path maps to HLS and
            // gets the HLS MIME type, while a .ts path is not adaptive, so the MIME type is null
            // and the media source factory decides.
            val contentType = Util.inferContentType(uri, null)
            val mimeType = Util.getAdaptiveMimeTypeForContentType(contentType)

            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle("tesss")
                        .build()
                )
                .setMimeType(mimeType)
                .build()

            // True resets the position, so each call starts the new item from its default start.
            player.setMediaItem(mediaItem, true)
            player.playWhenReady = true
            // The assignment at the end of this block replaces this value, so the mode in effect
            // is scale-to-fit with cropping.
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            player.prepare()
            playerView?.hideController()
            // The view stretches the video to fill its bounds whatever the aspect ratio.
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            exoPlayer?.videoScalingMode =
                C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

        }

    }


    /**
     * Marks the request as coming from the main flow and the dashboard and passes the stream type
     * as its enum name; only when isM3u is true does it add the playlist's domain URL.
     */
    private fun fetchData(
        type: PSStreamType,
        isM3u: Boolean = false,
        refreshEpg: Boolean = false
    ) {
        val model = FetchDataModel().apply {
            fromMain = true
            fromDashboard = true
            this.refreshEpg = refreshEpg
            mediaType = type.toString()
            if (isM3u) {
                this.m3u = true
                this.m3uUrl = appSettings.getPlaylist().domainUrl
            }
        }


        // The refreshed data comes back through the fetch-data screen, not through this activity.
        openFetchData(model, false)
    }

    /**
     * Called from finish, onStop, onDestroy and playStream. Once exoPlayer is null, a second call
     * only cancels the ticks again and repeats the 500 ms fade-out.
     */
    private fun releasePlayer() {
        vodHandler.removeCallbacks(vodRunnable)
        seriesHandler.removeCallbacks(seriesRunnable)
        animator.fadeOut(500L, binding.exoPlayerDashboard)
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * The catch-up button gets a click listener but no focus listener, so it does not scale when
     * focused.
     */
    private fun bindFocusAndClickListeners() {
        binding.btnLiveTv.onFocusChangeListener = this
        binding.btnMovies.onFocusChangeListener = this
        binding.btnSeries.onFocusChangeListener = this
        binding.includeHeaderLayout.imgHeaderParentalLock.onFocusChangeListener = this
        binding.includeHeaderLayout.imgWifi.onFocusChangeListener = this
        binding.includeHeaderLayout.imgHeaderSwitchProfile.onFocusChangeListener = this
        binding.includeHeaderLayout.btnSetting.onFocusChangeListener = this

        binding.btnLiveTv.setOnClickListener(this)
        binding.btnMovies.setOnClickListener(this)
        binding.btnSeries.setOnClickListener(this)
        binding.btnCatchup.setOnClickListener(this)
        binding.includeHeaderLayout.btnSetting.setOnClickListener(this)
    }


    /**
     * Applies only when parental lock is enabled: header icons go to 110, and each tile label gets
     * the same min and max text size of 20.
     */
    private fun applyHeaderTextStyling() {
        if (appSettings.parentalLockEnabled) {

            ViewUtils.setIconSize(binding.includeHeaderLayout.imgHeaderParentalLock, 110)
            ViewUtils.setIconSize(binding.includeHeaderLayout.imgWifi, 110)
            ViewUtils.setIconSize(binding.includeHeaderLayout.imgHeaderSwitchProfile, 110)
            ViewUtils.setIconSize(binding.includeHeaderLayout.btnSetting, 110)


            ViewUtils.setMinTextSize(binding.txtLiveTv, 20)
            ViewUtils.setMaxTextSize(binding.txtLiveTv, 20)
            ViewUtils.setMinTextSize(binding.txtMovie, 20)
            ViewUtils.setMaxTextSize(binding.txtMovie, 20)
            ViewUtils.setMinTextSize(binding.txtSeries, 20)
            ViewUtils.setMaxTextSize(binding.txtSeries, 20)

            ViewUtils.setMinTextSize(binding.txtLiveTvUpdate, 20)
            ViewUtils.setMaxTextSize(binding.txtLiveTvUpdate, 20)
            ViewUtils.setMinTextSize(binding.txtMovieUpdate, 20)
            ViewUtils.setMaxTextSize(binding.txtMovieUpdate, 20)
            ViewUtils.setMinTextSize(binding.txtSeriesUpdate, 20)
            ViewUtils.setMaxTextSize(binding.txtSeriesUpdate, 20)

            ViewUtils.setMinTextSize(binding.txtLiveTvCount, 20)
            ViewUtils.setMaxTextSize(binding.txtLiveTvCount, 20)
            ViewUtils.setMinTextSize(binding.txtMovieCount, 20)
            ViewUtils.setMaxTextSize(binding.txtMovieCount, 20)
            ViewUtils.setMinTextSize(binding.txtSeriesCount, 20)
            ViewUtils.setMaxTextSize(binding.txtSeriesCount, 20)

            // Text size and margin changes are deferred to the first layout pass. The listener
            // removes itself first, so it runs only once.
            binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    ViewUtils.setTextSize(binding.txtLiveTv, 20)
                    ViewUtils.setTextSize(binding.txtMovie, 20)
                    ViewUtils.setTextSize(binding.txtSeries, 20)
                    ViewUtils.setTopMargin(binding.txtLiveTvCount, 50)
                    ViewUtils.setTopMargin(binding.txtMovieCount, 50)
                    ViewUtils.setTopMargin(binding.txtSeriesCount, 50)
                    ViewUtils.setTopMargin(binding.imgLiveTv, 20)
                    ViewUtils.setTopMargin(binding.imgMovie, 20)
                    ViewUtils.setTopMargin(binding.imgSeries, 20)



                }
            })

        }

    }

    /**
     * Called once from startDashboard; the LiveData observers are bound to this activity's
     * lifecycle.
     */
    private fun observeViewModels() {
        // When a purchase event is true, the billing processor is released and nulled; onResume
        // creates a new one only when the field is null.
        appSettings.purchaseEvents().subscribe { purchased: Boolean ->
            if (purchased && billingProcessor != null) {
                billingProcessor?.release()
                billingProcessor = null
            }
        }

        // Picks the TS link when the live-format preference is "ts" or unset, and the M3U8 link
        // for any other value. A null link becomes an empty string.
        viewModel.liveChannel.observe(this) { channel ->
            channel?.let {
                val pref =
                    AppSettings.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")

                val url =
                    if (pref == "ts") it.linkTS.orEmpty()
                    else it.linkM3u8.orEmpty()


                // Saving the URL lets the next onResume replay the stream directly instead of
                // calling viewModel.loadSavedUrl.
                AppSettings.set(PrefKey.KEY_DASHBOARD_VIDEO_URL, url)

                playStream(url)
            }
        }

        // Artwork loads only when stream_icon is non-null, but the next tick is scheduled either
        // way.
        viewModel.vodItems.observe(this) { movie ->

            movie?.let {
                it.stream_icon?.let { icon ->
                    animator.loadImage(
                        binding.imgMovieBackground,
                        icon,
                        movieDrawables[Random().nextInt(movieDrawables.size)]
                    )
                }


                // Removing before posting keeps at most one vodRunnable pending, even if
                // playStream has already posted one.
                vodHandler.removeCallbacks(vodRunnable)
                vodHandler.postDelayed(
                    vodRunnable,
                    delayDurations[Random().nextInt(delayDurations.size)]
                )

            }
        }

        viewModel.seriesItems.observe(this) { series ->
            series?.let {
                it.cover?.let { cover ->
                    animator.loadImage(
                        binding.imgSeriesBackground,
                        cover,
                        seriesDrawables[Random().nextInt(seriesDrawables.size)]
                    )

                }

                // Same single-pending rule as the movie loop.
                seriesHandler.removeCallbacks(seriesRunnable)
                seriesHandler.postDelayed(
                    seriesRunnable,
                    delayDurations[Random().nextInt(delayDurations.size)]
                )

            }

        }

        // A null list is logged and ignored; each entry updates the tile for its stream type, and
        // types other than LIVE, VOD and SERIES are skipped.
        viewModel.refreshItems.observe(this) { refreshModel ->
            AppLogger.info(className, "dashboard >>>> ref vm >> " + refreshModel)
            if (refreshModel == null) {
                return@observe
            }

            for (item in refreshModel) {
                when (item.streamType) {
                    PSStreamType.LIVE -> {
                        binding.txtLiveTvUpdate.text = DateTimeUtils.format(item.updated_at)
                        // Builds "<formatted count> <label>" with the English locale, so the
                        // number format does not depend on the device locale.
                        val countText = String.format(
                            Locale.ENGLISH,
                            "%s %s",
                            item.count?.let { NumberUtils.format(it) },
                            getString(R.string.channels)
                        )
                        binding.txtLiveTvCount.text = countText
                    }

                    PSStreamType.VOD -> {
                        binding.txtMovieUpdate.text = DateTimeUtils.format(item.updated_at)
                        val countText = String.format(
                            Locale.ENGLISH,
                            "%s %s",
                            item.count?.let { NumberUtils.format(it) },
                            getString(R.string.movies)
                        )
                        binding.txtMovieCount.text = countText
                    }

                    PSStreamType.SERIES -> {
                        binding.txtSeriesUpdate.text = DateTimeUtils.format(item.updated_at)
                        val countText = String.format(
                            Locale.ENGLISH,
                            "%s %s",
                            item.count?.let { NumberUtils.format(it) },
                            getString(R.string.series)
                        )
                        binding.txtSeriesCount.text = countText
                    }

                    else -> {}
                }
            }

        }

        // Requests arrive as enum names and are matched against toString() of each PSStreamType;
        // unmatched strings do nothing.
        viewModel.streamRequests.observe(this) { type ->
            when (type) {
                PSStreamType.LIVE.toString() -> {
                    openChannelDetail(PSStreamType.LIVE)
                }

                PSStreamType.VOD.toString() -> {
                    openMovieSeriesCategory(PSStreamType.VOD)
                }

                PSStreamType.SERIES.toString() -> {
                    openMovieSeriesCategory(PSStreamType.SERIES)
                }

                PSStreamType.CATCHUP.toString() -> {
                    openCatchupDetail(PSStreamType.CATCHUP, null, 3)
                }
            }
        }

        // LIVE, VOD and SERIES ask for confirmation before fetching; "yes" calls fetchData with no
        // M3U and no EPG refresh, and CATCHUP only shows a toast.
        viewModel.refreshRequests.observe(this) { type ->
            when (type) {
                PSStreamType.LIVE.toString() -> {
                    ConfirmDialog.Builder()
                        .setTitle(getString(R.string.live_tv))
                        .setMessage(getString(R.string.refresh_live_tv_msg))
                        .setPositiveButton(getString(R.string.yes)) { fetchData(PSStreamType.LIVE) }
                        .setNegativeButton(getString(R.string.no)) {}
                        .show(this)
                }

                PSStreamType.VOD.toString() -> {
                    ConfirmDialog.Builder()
                        .setTitle(getString(R.string.movies))
                        .setMessage(getString(R.string.refresh_movies_msg))
                        .setPositiveButton(getString(R.string.yes)) { fetchData(PSStreamType.VOD) }
                        .setNegativeButton(getString(R.string.no)) {}
                        .show(this)
                }

                PSStreamType.SERIES.toString() -> {
                    ConfirmDialog.Builder()
                        .setTitle(getString(R.string.series))
                        .setMessage(getString(R.string.refresh_series_msg))
                        .setPositiveButton(getString(R.string.yes)) { fetchData(PSStreamType.SERIES) }
                        .setNegativeButton(getString(R.string.no)) {}
                        .show(this)
                }

                PSStreamType.CATCHUP.toString() -> {
                    Toast.makeText(
                        this,
                        getString(R.string.no_catchup_channel_found),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * No-op; purchase state is read through queryOwnedProducts instead.
     */
    override fun onPurchaseHistoryRestored() {
        // not implemented
    }

    /**
     * No-op; ownership is picked up by the next queryOwnedProducts call.
     */
    override fun onProductPurchased(productId: String, transactionDetails: TransactionDetails?) {
    }

    /**
     * Order matters: playerView must be set before onResume calls playStream, and the observers
     * are registered before the first LiveData value is delivered after onCreate returns. The
     * remove-ads purchase state, by contrast, is checked in onResume.
     */
    private fun startDashboard() {
        AppSettings.set(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)
        binding.exoPlayerDashboard.visibility = View.VISIBLE
        playerView = binding.exoPlayerDashboard
        animator.fadeOut(100L, binding.exoPlayerDashboard)
        viewModel.refreshVod()
        viewModel.refreshSeries()
        liveHandler.postDelayed(
            liveRunnable,
            delayDurations[Random().nextInt(delayDurations.size)]
        )
        applyHeaderTextStyling()
        setupHeader()
        // Sets the shared stream type to LIVE each time the dashboard starts.
        AppConstants.streamType = PSStreamType.LIVE
        observeViewModels()
        bindFocusAndClickListeners()
        // Gives initial D-pad focus to the Live TV tile.
        binding.btnLiveTv.requestFocus()
    }

    /**
     * Called when an error occurs from the billing processor
     */
    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // Any billing error clears the remove-ads flag.
        AppSettings.set(PrefKey.KEY_REMOVE_ADS_PURCHASED, false)
    }

    /**
     * Called when the billing has been initialized and is ready to use
     */
    override fun onBillingInitialized() {
        // Also reached from onResume through checkBillingOnResume when the processor is already
        // ready.
        queryOwnedProducts()
    }

    /**
     * Stops playback and the tick loops as soon as the activity starts finishing, before onStop
     * runs.
     */
    override fun finish() {
        releasePlayer()
        playerView = null
        super.finish()
    }

    /**
     * Handle the Click Events
     */
    override fun onClick(v: View?) {
        // Debounce: after a click accepted at t=5000 ms, a click at 5800 is dropped and one at
        // 6000 is accepted (6000−5000 is not < 1000).
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()

        if (v === binding.btnLiveTv) {

            // The daily channel refresh takes priority; if it is off but the daily TV-guide
            // refresh is on, the EPG check runs instead; with both off, Live TV opens without a
            // staleness check.
            if (AppSettings.getBoolean(PrefKey.KEY_REFRESH_CHANNELS_DAILY, AppConstants.enabled)) {
                refreshOrLoad(true, PSStreamType.LIVE)
            } else if (AppSettings.getBoolean(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConstants.enabled)) {
                refreshOrLoad(true, PSStreamType.EPG)
            } else {
                refreshOrLoad(false, PSStreamType.LIVE)
            }


        } else if (v === binding.btnMovies) {

            val refreshDaily = AppSettings.getBoolean(PrefKey.KEY_REFRESH_MOVIES_DAILY, AppConstants.enabled)
            refreshOrLoad(refreshDaily, PSStreamType.VOD)

        } else if (v === binding.btnSeries) {

            val refreshDaily = AppSettings.getBoolean(PrefKey.KEY_REFRESH_SHOWS_DAILY, AppConstants.enabled)
            refreshOrLoad(refreshDaily, PSStreamType.SERIES)

        } else if (v === binding.btnCatchup) {

            // Catch-up never checks staleness.
            refreshOrLoad(false, PSStreamType.CATCHUP)

        } else if (v === binding.includeHeaderLayout.btnSetting) {

            // Logs the dashboard event before opening settings.
            analytics.logEvent(PSEventName.DASHBOARD.name)
            openSettings(true)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated and attached before startDashboard touches any view.
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        startDashboard()

    }

    /**
     * Release the billing processor and the player
     */
    override fun onDestroy() {
        // Releases billing before the player; either field may already be null.
        if (billingProcessor != null) {
            billingProcessor?.release()
            billingProcessor = null
        }
        releasePlayer()
        // The only place the live-artwork loop is stopped.
        liveHandler.removeCallbacks(liveRunnable)
        playerView = null
        super.onDestroy()
    }

    /**
     * Scale actual focus view
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Focused tiles grow to 110% and return to normal size when focus leaves.
        ViewScaler.scale(v, if (hasFocus) 1.1f else 1.0f)
    }


    /**
     * Ask for confirmation before exiting on the back key
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While paused, every key is consumed and nothing reaches super.
        if (!isActive) return true

        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                // Uses the same debounce window as onClick.
                if (System.currentTimeMillis() - lastClickTime < 1000) return true
                lastClickTime = System.currentTimeMillis()

                ConfirmDialog.Builder()
                    .setTitle(getString(R.string.exit))
                    .setMessage(getString(R.string.exit_msg))
                    .setPositiveButton(getString(R.string.yes)) {
                        // Confirming closes every activity in the task and then ends the process.
                        finishAffinity()
                        System.exit(0)
                    }
                    .setNegativeButton(getString(R.string.no)) {}
                    .show(this)

                // Back is always consumed here, so onBackPressed is not relied on for navigation.
                return true
            }
        }
        // Other keys, and any key event that is not ACTION_DOWN, go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    // Stop handling keys and pause playback
    override fun onPause() {
        // Pauses playback without releasing the player; onStop does the release.
        super.onPause()
        isActive = false
        exoPlayer?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()

        // Removing first means each resume leaves exactly one pending BluePlayer setup.
        mainHandler.removeCallbacks(mainRunnable)
        mainHandler.postDelayed(mainRunnable, 10_000L)
        appSettings.initialize()

        val savedUrl = AppSettings.getString(PrefKey.KEY_DASHBOARD_VIDEO_URL)

        // With no saved URL the view model is asked for one; otherwise the saved stream starts at
        // once.
        if (StringUtils.isEmpty(savedUrl)) {
            viewModel.loadSavedUrl()
        } else {
            playStream(savedUrl)
        }

        if (billingProcessor == null) {
            setupBillingProcessor()
        }

        // Queries owned products only if the processor is already ready; a processor that is not
        // yet ready reports back through onBillingInitialized.
        checkBillingOnResume()
        // Marks the player inactive both in settings and on the event stream, before key handling
        // resumes.
        appSettings.setPlayerActive(false)

        viewModel.loadDashboard()
        appSettings.playerActiveEvents().onNext(false)
        isActive = true
    }

    override fun onStop() {
        // Pauses the view and releases the player directly. The releasePlayer call below then
        // finds exoPlayer null and only cancels the movie/series ticks and fades the view.
        playerView?.let {
            it.onPause()

            exoPlayer?.release()
            exoPlayer = null
            trackSelector = null
        }


        releasePlayer()
        mainHandler.removeCallbacks(mainRunnable)
        // Releases BluePlayer and cancels any pending setup, so the next onResume starts it again
        // after 10 s.
        bluePlayer?.onRelease()
        super.onStop()

    }

    /**
     * Empty on purpose: back is handled in onKeyDown with a confirmation dialog.
     */
    override fun onBackPressed() {
        // not implemented
    }

    /**
     * Required by ControllerVisibilityListener; the controller is disabled on this screen.
     */
    override fun onVisibilityChanged(visibility: Int) {
        // not implemented
    }

    /**
     * Extension decoders are allowed and are tried after the built-in renderers of the same type.
     */
    private fun createRenderersFactory(): RenderersFactory {
        return DefaultRenderersFactory(this)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
    }

    /**
     * Load owned purchases if billing is ready
     */
    private fun checkBillingOnResume() {
        // Both checks are needed: after a purchase the processor may have been released and set to
        // null.
        if (billingProcessor != null) {
            if (billingProcessor!!.isReady()) {
                queryOwnedProducts()
            }
        }
    }

    /**
     * The view fades in only when playback reaches READY, which pairs with the fade-outs in
     * startDashboard and releasePlayer.
     */
    private inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                animator.fadeIn(800L, binding.exoPlayerDashboard)
            }
        }

        /**
         * Re-hides the controller whenever loading starts or stops.
         */
        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.hideController()
        }

        /**
         * Retries by re-preparing the same player and media item, not by rebuilding the player;
         * after the fifth retry, errors only hide the controller.
         */
        override fun onPlayerError(error: PlaybackException) {
            if (retryCount <= maxRetries) {
                retryCount++
                playerView?.hideController()
                exoPlayer?.prepare()
            } else {
                playerView?.hideController()
            }
        }
    }


    /**
     * Reads a static int field by name through reflection; the argument to getInt is ignored for
     * static fields, and any failure, such as an unknown name, returns -1.
     */
    private fun getResourceIdByName(name: String, resourceClass: Class<*>): Int {
        try {
            val idField = resourceClass.getDeclaredField(name)
            return idField.getInt(idField)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * With refresh false, or when the stored data is missing or still fresh, the view model
     * decides what to open. Only stale data triggers a fetch.
     */
    private fun refreshOrLoad(
        refresh: Boolean,
        type: PSStreamType
    ) {

        if (refresh) {
            PurpleSDK.db.refreshData().isRefreshModelAvailable(type) { data ->

                AppLogger.debug(
                    "DashboardActivity|checkIfNeedToRefresh >> updated=$data"
                )

                // Stale means at least 24 h (86_400_000 ms) since updated_at. For example,
                // updated_at=1_000_000 is stale at now=87_400_000, because the two sides are
                // equal. A null result counts as not stale.
                if (data != null && data.updated_at + 86_400_000 <= System.currentTimeMillis()) {


                    // The EPG is refreshed together with channels only for LIVE when the daily
                    // TV-guide setting is on. A stale EPG record is fetched as type EPG with
                    // refreshEpg false.
                    fetchData(
                        type,
                        false,
                        type == PSStreamType.LIVE &&
                                AppSettings.getBoolean(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConstants.enabled)
                    )

                } else {
                    // EPG maps to the LIVE request, so a fresh guide still opens the live channel
                    // flow.
                    viewModel.requestRefresh(
                        if (type == PSStreamType.EPG)
                            PSStreamType.LIVE.toString()
                        else
                            type.toString()
                    )
                }
            }
        } else {
            viewModel.requestRefresh(type.toString())
        }
    }


    /**
     * A failed load clears the remove-ads flag. If there is at least one owned product or
     * subscription, the flag is set to true; if both lists are empty, the flag is left as it was.
     */
    private fun queryOwnedProducts() {
        billingProcessor?.loadOwnedPurchases(object : BillingProcessor.OwnedProductsListener {
            override fun onOwnedPurchasesFailed() {
                AppSettings.set(PrefKey.KEY_REMOVE_ADS_PURCHASED, false)
            }

            override fun onOwnedProductsLoaded() {
                if (billingProcessor!!.listOwnedProducts().size != 0) {
                    AppSettings.set(PrefKey.KEY_REMOVE_ADS_PURCHASED, true)
                }
                if (billingProcessor!!.listOwnedSubscriptions().size != 0) {
                    AppSettings.set(PrefKey.KEY_REMOVE_ADS_PURCHASED, true)
                }
            }
        })
    }


}
