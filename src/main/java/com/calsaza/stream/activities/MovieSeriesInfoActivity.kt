/*
 * Shows a detail screen for one movie (VodModel) or one series (SeriesModel), taken from
 * appSettings.baseModel or, when that is null, rebuilt from the intent's JSON extras. onCreate
 * registers the LiveData observers and then runs populateDetails, which fills the title, favourite
 * state and first backdrop from the list model and asks MediaDetailsViewModel for VOD or series
 * details. Those responses land in observeData, which stores mediaInfo and fills the info line;
 * when the response has a TMDB id it requests TMDB data, which populateTmdb turns into plot, cast
 * row, title logo and backdrop. Play reads mediaInfo, so what it opens depends on whether the
 * details response has arrived. Favourite toggles are written through PurpleSDK.db and returned to
 * the caller as the activity result.
 */
package com.calsaza.stream.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.calsaza.stream.R
import adapters.CastAdapter
import api.RequestUrls
import app.binding.MovieSeriesInfoBinding
import app.extensions.ViewUtils
import app.extensions.isEmptyValue
import app.extensions.openPlayer
import app.extensions.openSeriesDetail
import app.extensions.setupHorizontalGrid
import app.extensions.toDurationText
import app.extensions.toRatingText
import app.extensions.toSafeText
import app.extensions.isRtl
import app.viewmodel.MediaDetailsViewModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.CastItemModel
import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import ui.base.BaseActivity
import com.calsaza.stream.utils.AppConstants
import com.calsaza.stream.utils.AppLogger
import common.AppUtils
import animation.ViewScaler
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("RestrictedApi")
class MovieSeriesInfoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    private val viewModel: MediaDetailsViewModel by viewModel()

    private lateinit var binding: MovieSeriesInfoBinding
    /**
     * Set only by the details observers and stays null until a response arrives. onClick passes it
     * on unchanged, so pressing Play earlier sends null along.
     */
    private var mediaInfo: MediaInfoModel? = null
    /**
     * The series list model sets this first. The VOD details observer overwrites it, but the
     * series observer does not. playTrailer treats null, empty or the literal text "null" as
     * having no trailer.
     */
    private var trailerKey: String? = null

    /**
     * Set in populateDetails from the model's class and then passed to fetchTmdbDetails and
     * openPlayer. A model of neither class leaves it at VOD.
     */
    private var streamType: PSStreamType = PSStreamType.VOD
    /**
     * Stays at -1 until the cast row reports a selection. onKeyDown reads it to decide when a left
     * or right press leaves the row.
     */
    var selectedCastIndex = -1
    var placeholder = ""
    /**
     * favPerformed becomes 1 on any toggle attempt. isFav is set only in the database callback, to
     * 1 when the item was added and 0 when it was removed. onBackPressed returns both values.
     */
    var favPerformed = 0
    var isFav = 0
    var rating = 0

    fun clearState() {}
    /**
     * observeData runs before populateDetails, so the observers are already attached when
     * populateDetails starts the fetches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MovieSeriesInfoBinding.inflate(layoutInflater)
        addBaseView(binding.root)

        if (appSettings.canGoBack()) {
            applyPlayButtonStyle()
        }

        observeData()

        populateDetails()
    }

    /**
     * Clears the model and listener shared through appSettings. On the next opening, baseModel is
     * null, so populateDetails reads the intent extras instead of a stale model.
     */
    override fun onDestroy() {
        appSettings.setBaseModel(null)
        appSettings.setDetailsListener(null)
        super.onDestroy()
    }

    private fun populateDetails() {
        // Sync SDK connection into AppSettings
        PurpleSDK.connection?.let {
            appSettings.setConnectionInfo(it)
        }

        binding.btnPlay.requestFocus()
        binding.hgvCast.visibility = View.GONE
        binding.txtTitleShowDetails.isSelected = true
        binding.txtCastTitle.visibility = View.GONE

        binding.imgBack.visibility = if (appSettings.canGoBack()) View.VISIBLE else View.GONE

        // Only when no model was handed over does this parse BASE_MODEL as the class that
        // STREAM_TYPE names. Any other type leaves baseModel null, and the rest of the method then
        // only wires the buttons. A missing BASE_MODEL becomes the string "null", which Gson
        // parses to null.
        var baseModel = appSettings.baseModel
        if (baseModel == null) {
            intent.extras?.let {
                val baseModelJson = it.getString("BASE_MODEL")
                val type = it.getString("STREAM_TYPE")

                if (type == PSStreamType.VOD.name) {
                    val model = Gson().fromJson(baseModelJson.toString(), VodModel::class.java)
                    appSettings.setBaseModel(model)
                } else if (type == PSStreamType.SERIES.name) {
                    val model = Gson().fromJson(baseModelJson.toString(), SeriesModel::class.java)
                    appSettings.setBaseModel(model)
                }
                appSettings.setDataLoaded(true)
            }
        }

        appSettings.setRefreshing(true)
        appSettings.setupViewModel()

        // Read again because the block above may have just stored a parsed model.
        baseModel = appSettings.baseModel

        baseModel?.let { model ->
            var imageUrl = ""

            // The loader shown here is hidden by the VOD details observer. A null stream_id is
            // sent as an empty id.
            if (model is VodModel) {
                setLoaderVisible()
                streamType = PSStreamType.VOD

                // Fetch full VOD details
                viewModel.fetchVodDetails(model.stream_id ?: "")

                imageUrl = model.stream_icon ?: ""
                binding.txtTitleShowDetails.text = model.name.toSafeText()
                binding.btnFavorite.isSelected = model.favourite

            } else if (model is SeriesModel) {
                setLoaderVisible()

                streamType = PSStreamType.SERIES
                viewModel.fetchSeriesDetails(model.series_id ?: "")
                val backdrop = model.backdrop ?: ""
                binding.txtTitleShowDetails.text = model.name.toSafeText()
                trailerKey = model.youtube_trailer
                binding.txtPlot.text = model.plot.toSafeText()

                // An empty rating becomes "0.0", and a decimal comma becomes a point, so "7,5"
                // shows as 7.5.
                var seriesRating = "0.0"
                try {
                    val ratingText = if (model.rating.isEmptyValue()) "0.0" else model.rating ?: "0.0"
                    seriesRating = ratingText.replace(",", ".")
                } catch (e: NumberFormatException) {
                }

                // Each present part adds a bullet separator. For release "2019", genre "Drama" and
                // rating "7.5" the line reads "2019  •  Drama  •   ⭐ 7.5".
                var details = ""
                if (!model.releaseDate.isEmptyValue()) {
                    details = "${model.releaseDate.toSafeText()}  •  "
                }
                if (!model.genre.isEmptyValue()) {
                    details += "${model.genre.toSafeText()}  •  "
                }
                binding.txtInfo.text = "$details ⭐ $seriesRating"
                binding.btnFavorite.isSelected = model.favourite
                imageUrl = backdrop
            }

            // VOD shows stream_icon and series shows backdrop. A missing value passes an empty
            // string together with the placeholder resource.
            animator.loadImage(binding.imgBackdrop, imageUrl, R.drawable.ic_placeholder_backdrop)
        }

        // The listeners are attached after the model is applied, whether or not a model was found.
        binding.imgBack.setOnClickListener(this)
        binding.btnPlay.setOnClickListener(this)
        binding.btnTrailer.setOnClickListener(this)
        binding.btnFavorite.setOnClickListener(this)

        binding.btnPlay.onFocusChangeListener = this
        binding.btnTrailer.onFocusChangeListener = this
        binding.btnFavorite.onFocusChangeListener = this
    }

    /**
     * isFavorite is the button's current state, and the new state is its negation. The button and
     * the model flag flip at once, before the database write. The toast, isFav and the
     * favoriteChanges emission wait for the write's callback. For example, a selected button
     * becomes unselected, the row is written false, "removed" is shown and isFav becomes 0. With
     * no model, only favPerformed changes.
     */
    private fun toggleFavorite(isFavorite: Boolean) {
        favPerformed = 1
        val baseModel = appSettings.baseModel
        baseModel ?: return

        binding.btnFavorite.isSelected = !isFavorite

        if (baseModel is VodModel) {
            baseModel.favourite = !isFavorite

            PurpleSDK.db.vod().updateFavourite(baseModel.stream_id ?: "", !isFavorite) {
                if (isFavorite) {
                    Toast.makeText(
                        this, resources.getString(R.string.removed_from_favorite), Toast.LENGTH_SHORT
                    ).show()
                    isFav = 0
                } else {
                    Toast.makeText(
                        this, resources.getString(R.string.added_in_favorite), Toast.LENGTH_SHORT
                    ).show()
                    isFav = 1
                }
                appSettings.favoriteChanges.onNext(baseModel)
            }
        } else if (baseModel is SeriesModel) {
            baseModel.favourite = !isFavorite

            PurpleSDK.db.series().updateFavourite(baseModel.series_id ?: "", !isFavorite) {
                if (isFavorite) {
                    Toast.makeText(
                        this, resources.getString(R.string.removed_from_favorite), Toast.LENGTH_SHORT
                    ).show()
                    isFav = 0
                } else {
                    Toast.makeText(
                        this, resources.getString(R.string.added_in_favorite), Toast.LENGTH_SHORT
                    ).show()
                    isFav = 1
                }
                appSettings.favoriteChanges.onNext(baseModel)
            }
        }
    }

    /**
     * Takes the first installed package in YOUTUBE_PACKAGES order and aims the view intent at it,
     * so no other app handles the watch URL.
     */
    private fun playTrailer() {
        if (!trailerKey.isNullOrEmpty() && !trailerKey.equals("null", true)) {
            val installedPackage = AppConstants.YOUTUBE_PACKAGES.firstOrNull {
                AppUtils.isPackageInstalled(this, it)
            }

            installedPackage ?: run {
                Toast.makeText(this, R.string.install_youtube_from_store, Toast.LENGTH_SHORT)
                    .show()
                return
            }

            // With no installed app the method returns early with a toast. If the targeted package
            // still has no matching activity, the catch shows the same toast.
            Intent(Intent.ACTION_VIEW).apply {
                setPackage(installedPackage)
                // setFlags replaces any existing flags before addFlags adds CLEAR_TOP on top.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                data = Uri.parse("https://www.youtube.com/watch?v=${trailerKey}")

                try {
                    startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@MovieSeriesInfoActivity, R.string.install_youtube_from_store, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(this, R.string.trailer_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called from populateTmdb only when the cast list is non-empty. Each call installs a new
     * adapter and a new selection listener on the row.
     */
    private fun showCast(castsList: List<CastItemModel>) {
        binding.txtCastTitle.visibility = View.VISIBLE
        binding.hgvCast.visibility = View.VISIBLE

        // Aligns the focused cast item to the low edge, 20px in. Together with selectedCastIndex this lets
        // the first item hand focus back to the buttons.
        binding.hgvCast.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ALIGNED)
        binding.hgvCast.windowAlignment = HorizontalGridView.WINDOW_ALIGN_LOW_EDGE
        binding.hgvCast.windowAlignmentOffsetPercent = 0f
        binding.hgvCast.windowAlignmentOffset = 20
        binding.hgvCast.itemAlignmentOffsetPercent = 0f

        binding.hgvCast.adapter = CastAdapter(castsList)
        binding.hgvCast.setupHorizontalGrid()
        binding.hgvCast.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // Records the selected position for onKeyDown's edge checks.
                selectedCastIndex = position
            }
        })
    }

    /**
     * Always finishes with RESULT_OK carrying both favourite flags under "isFavPerform" and
     * "isFav", and does not call super.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("isFavPerform", favPerformed)
        resultIntent.putExtra("isFav", isFav)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onClick(view: View?) {
        view?.let {
            if (it == binding.imgBack) {
                onBackPressed()
            } else if (it == binding.btnPlay) {

                val model = appSettings.baseModel

                // With playing links on, the first link of mediaInfo is used, and no mediaInfo, no
                // links or a null link give an empty URL. Otherwise the URL is built from stream
                // id and container extension.
                if (model is VodModel) {
                    var url = ""
                    if (appSettings.usesPlayingLinks()) {
                        val playingLinks = mediaInfo?.playingLinkList
                        playingLinks?.let { states ->
                            url = if (states.size > 0) states[0].link ?: "" else ""
                        }
                    } else {
                        url = PurpleSDK.getMovieUrl(
                            model.stream_id, model.container_extension
                        ) ?: ""
                    }

                    openPlayer(
                        model, mediaInfo, url, streamType, 0
                    )

                } else if (model is SeriesModel) {
                    // Only an empty season list is stopped with a toast. A null list, from missing
                    // mediaInfo or seriesInfoModel, still opens the series detail with whatever
                    // mediaInfo holds.
                    try {
                        val list = mediaInfo?.seriesInfoModel?.seasonList
                        if (list?.isEmpty() == true) {
                            Toast.makeText(
                                this,
                                resources.getString(R.string.no_data_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            openSeriesDetail(model, mediaInfo)
                        }
                    } catch (e: Exception) {
                        // Any exception in the series branch only marks data as loaded, and
                        // nothing opens.
                        appSettings.setDataLoaded(true)
                    }
                }

            } else if (it == binding.btnTrailer) {
                playTrailer()

            } else if (it == binding.btnFavorite) {
                toggleFavorite(binding.btnFavorite.isSelected)
            }
        }
    }

    /**
     * The check repeats the caller's canGoBack test, so calling this from elsewhere has no effect
     * unless it holds.
     */
    private fun applyPlayButtonStyle() {
        if (appSettings.canGoBack()) {
            binding.btnPlay.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources, R.color.primary, null
                )
            )
            ViewUtils.setFocusOffset(binding.btnPlay, 50)
            ViewUtils.setFocusOffset(binding.hgvCast, 20)
        }
    }

    /**
     * The TMDB overview fills the plot only when the plot is still empty, so a plot from the
     * details response takes precedence. mediaInfo.plot is updated with it.
     */
    private fun populateTmdb(tmdbModel: TmdbModel) {
        if (binding.txtPlot.text.isNullOrEmpty()) {
            binding.txtPlot.text = tmdbModel.overview.toSafeText()
            mediaInfo?.plot = tmdbModel.overview
        }

        if (!tmdbModel.credits?.cast.isNullOrEmpty()) {
            showCast(tmdbModel.credits!!.cast!!)
        }

        // Only the first logo tagged "en" is used, and the loop breaks after starting its load
        // even if that load later fails. The URL is also stored as tmdb_logo on the model.
        if (tmdbModel.images?.logos?.isNotEmpty() == true) {
            for (logo in tmdbModel.images!!.logos!!) {
                if (logo.iso6391 != null && logo.iso6391 == "en") {
                    val url = RequestUrls.tmdbImageUrl(logo.filePath)
                    val baseModel = appSettings.baseModel

                    if (baseModel is VodModel) {
                        baseModel.tmdb_logo = url

                    } else if (baseModel is SeriesModel) {
                        baseModel.tmdb_logo = url
                    }

                    // Both callbacks return false, so Glide still places the image or handles the
                    // error itself. Only a successful load swaps the text title for the logo.
                    Glide.with(binding.imgTitleLogo).load(url).listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.txtTitleShowDetails.visibility = View.GONE
                                binding.imgTitleLogo.visibility = View.VISIBLE
                                return false
                            }
                        }).into(binding.imgTitleLogo)
                    break
                }
            }
        }

        // A language-neutral backdrop is preferred, then an "en" one, each needing a non-empty
        // path. Tagged backdrops in other languages are never chosen.
        var backdropImage =
            tmdbModel.images?.backdrops?.firstOrNull { it?.iso6391 == null && !it?.filePath.isEmptyValue() }
                ?.filePath
        if (backdropImage == null) {
            backdropImage =
                tmdbModel.images?.backdrops?.firstOrNull { it?.iso6391 != null && it.iso6391 == "en" && !it.filePath.isEmptyValue() }?.filePath

        }
        // No qualifying backdrop keeps the panel's one.
        if (backdropImage == null) return
        // The chosen image is kept as tmdb_backdrop on the model and replaces the current
        // backdrop, with an empty drawable as placeholder.
        val imageUrl = RequestUrls.tmdbImageUrl(backdropImage)
        val baseModel = appSettings.baseModel

        if (baseModel is VodModel) {
            baseModel.tmdb_backdrop = imageUrl

        } else if (baseModel is SeriesModel) {
            baseModel.tmdb_backdrop = imageUrl
        }

        // set the tmdb backdrop
        animator.loadImage(binding.imgBackdrop, imageUrl, R.drawable.empty)
    }

    private fun observeData() {
        // The loader is cancelled first, even for a null response. The TMDB fetch started below
        // runs with no loader shown.
        viewModel.getMediaInfoLive().observe(this) { mediaInfo ->

            cancelLoader()
            AppLogger.info(className, "description : mediaInfo= get reponse")
            mediaInfo?.let {
                this.mediaInfo = it

                this.mediaInfo?.let { media ->
                    AppLogger.info(className, "description : mediaInfo=  tmdb id ${this.mediaInfo?.tmdb_id}")

                    if (!media.tmdb_id.isEmptyValue()) {
                        viewModel.fetchTmdbDetails(
                            media.tmdb_id ?: "", streamType
                        ) // fetch tmdb data | images, cast.
                    }

                    // Replaces any trailer key with the one from the details, which may be null.
                    trailerKey = media.youtube_trailer
                    binding.txtPlot.text = media.plot.toSafeText()


                    // Adds duration to the list-model format. For release "2020", genre "Action"
                    // and duration present, the line is "2020  •  Action  •  <duration>  •   ⭐
                    // <rating>", with duration and rating formatted by their extensions.
                    var details = ""

                    if (!media.release_date.isEmptyValue()) {
                        details = "${media.release_date.toSafeText()}  •  "
                    }
                    if (!media.genre.isEmptyValue()) {
                        details += "${media.genre.toSafeText()}  •  "
                    }
                    if (!media.duration.isEmptyValue()) {
                        details += "${media.duration.toDurationText()}  •  "
                    }
                    details = "$details ⭐ ${media.rating.toRatingText()}"
                    binding.txtInfo.text = details

                    // Without a backdrop_path the list-model image stays. For VOD, the stream_icon
                    // URL is passed as the placeholder, which is why placeholderDrawable is typed
                    // Any.
                    if (!media.backdrop_path.isEmptyValue()) {
                        val imageUrl = media.backdrop_path
                        val baseModel = appSettings.baseModel

                        if (baseModel is VodModel) {
                            val placeholderDrawable: Any = baseModel.stream_icon ?: R.drawable.ic_placeholder_backdrop
                            animator.loadImage(binding.imgBackdrop, imageUrl ?: "", placeholderDrawable)

                        } else {
                            animator.loadImage(binding.imgBackdrop, imageUrl ?: "", R.drawable.ic_placeholder_backdrop)
                        }
                    }
                }
            }
        }

        // Unlike the VOD observer, this keeps the loader up while a TMDB fetch is pending and lets
        // the TMDB observer cancel it. It is cancelled here when there is no TMDB id or when the
        // response is null.
        viewModel.getSeriesInfoLive().observe(this) { seriesInfo ->
            seriesInfo?.let {
                this.mediaInfo = it

                this.mediaInfo?.let { media ->
                    if (media.tmdb_id.isEmptyValue()) {
                        cancelLoader()
                    } else {
                        viewModel.fetchTmdbDetails(
                            media.tmdb_id ?: "", streamType
                        )
                    }

                    // Joins the season count and the season label, so 3 seasons give "3 " followed
                    // by the string resource. A null list gives an empty part that the info line
                    // skips.
                    val seasons = if (media.seriesInfoModel?.seasonList != null) {
                        String.format(
                            "%d %s",
                            media.seriesInfoModel!!.seasonList!!.size,
                            resources.getString(R.string.season)
                        )
                    } else ""

                    var details = ""

                    if (!media.release_date.isEmptyValue()) {
                        details = "${media.release_date.toSafeText()}  •  "
                    }
                    if (!media.genre.isEmptyValue()) {
                        details += "${media.genre.toSafeText()}  •  "
                    }
                    if (!seasons.isEmptyValue()) {
                        details = "$details${seasons.toSafeText()}  •  "
                    }

                    details = "$details ⭐ ${media.rating.toRatingText()}"
                    binding.txtInfo.text = details

                    // With a backdrop_path, the series cover serves as placeholder. Without one,
                    // the cover itself is shown, or the placeholder resource when the cover is
                    // null.
                    if (!media.backdrop_path.isEmptyValue()) {
                        val imageUrl = media.backdrop_path
                        val placeholderDrawable =
                            (appSettings.baseModel as SeriesModel).cover ?: R.drawable.ic_placeholder_backdrop
                        animator.loadImage(binding.imgBackdrop, imageUrl ?: "", placeholderDrawable)
                    } else if (appSettings.baseModel is SeriesModel) {
                        val placeholderDrawable =
                            (appSettings.baseModel as SeriesModel).cover ?: R.drawable.ic_placeholder_backdrop
                        animator.loadImage(binding.imgBackdrop, placeholderDrawable, R.drawable.ic_placeholder_backdrop)
                    }
                }
            } ?: cancelLoader()
        }

        // Cancels the loader for every emission, including null, which ends the loader the series
        // observer kept up.
        viewModel.getTmdbInfoLive().observe(this) { tmdbModel ->
            cancelLoader()
            AppLogger.info(className, "description : tmdbModel=${tmdbModel}")
            tmdbModel?.let {
                populateTmdb(it)
            }
        }
    }

    /**
     * Only the three header buttons scale, to 1.1 when focused and back to 1.0 when focus leaves.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v?.let {
            if (it == binding.btnPlay || it == binding.btnTrailer || it == binding.btnFavorite) {
                ViewScaler.scale(it, if (hasFocus) 1.1f else 1.0f)
            }
        }
    }

    /**
     * Only ACTION_DOWN events are inspected. A branch that returns consumes the key, since
     * requestFocus reports whether focus moved. Every other path reaches super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // When the screen can go back, the result is sent at once. Otherwise Back
                    // inside the cast row only returns focus to Play, and anywhere else it falls
                    // through to super.
                    if (appSettings.canGoBack()) {
                        onBackPressed()

                    } else {

                        if (binding.hgvCast.hasFocus()) return binding.btnPlay.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // selectedCastIndex < 1 covers the first item (0) and no selection yet (-1). Left from
                    // there in LTR moves to the favourite button, not out of the row.
                    if (binding.hgvCast.hasFocus() && selectedCastIndex < 1 && !binding.root.isRtl()) {
                        return binding.btnFavorite.requestFocus()
                    }
                }

                // Mirrors the left-key case for RTL, where the first cast item sits at the right
                // edge, so Right from it goes to the favourite button.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    AppLogger.debug("check right focus >> ${binding.hgvCast.hasFocus()}   selectedCastIndex=${selectedCastIndex}   rtl=${binding.root.isRtl()}")

                    if (binding.hgvCast.hasFocus() && selectedCastIndex < 1 && binding.root.isRtl()) {
                        return binding.btnFavorite.requestFocus()
                    }
                }
            }
        }
        // Keys not consumed above, and key-up events, get the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
