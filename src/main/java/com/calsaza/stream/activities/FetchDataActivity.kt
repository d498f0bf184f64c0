/*
 * Runs a data refresh screen that downloads live TV, TV guide, movie and series catalogues through
 * PurpleSDK and shows progress for each section. onCreate builds the layout, starts observing the
 * stored refresh timestamps and then calls loadIntentData, which reads a FetchDataModel from the
 * intent and picks the first section to fetch. fetchByMediaType runs that first request. For a
 * full refresh, its callbacks call fetchForTitle, which uses a dialog to refresh or skip each
 * later section in the order TV guide, movies, series. The fetch paths end in finishFetch, which
 * either closes the screen or opens the dashboard first; the model's flags and the shared
 * AppConstants.streamType are the state these steps read and write.
 */
package com.calsaza.stream.activities

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import animation.ViewScaler
import ui.base.BaseActivity
import com.calsaza.stream.R
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppConstants
import app.binding.MainMenuBindingBase
import dialogs.ConfirmDialog
import app.extensions.StringUtils
import app.extensions.DateTimeUtils
import app.extensions.ViewUtils
import app.extensions.openDashboard
import app.extensions.openStreamType
import app.extensions.showToastFromRes
import org.koin.androidx.viewmodel.ext.android.viewModel
import enums.PrefKey
import com.calsaza.stream.utils.AppSettings
import app.viewmodel.FetchDataViewModel
import kotlin.system.exitProcess

class FetchDataActivity : BaseActivity() {

    /**
     * Koin resolves the view model lazily on first access. It serves both the stored refresh
     * timestamps that observeRefreshData shows and saveRefreshData.
     */
    private val viewModel by viewModel<FetchDataViewModel>()

    /**
     * Starts empty and is replaced in loadIntentData. The SDK callbacks read its flags
     * (isRefreshAll, isRefreshEpg, isJumpToDashboard, isFromDashboard) only after a request
     * returns, so the flags must stay unchanged while a fetch chain runs.
     */
    private var fetchDataModel: FetchDataModel = FetchDataModel()

    /**
     * Assigned first in onCreate; every other method reads views through it, so none of them may
     * run before onCreate inflates the layout.
     */
    private lateinit var binding: MainMenuBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            MainMenuBindingBase.inflate(  /*
             * creates a binding object from activity's layout using the LayoutInflater of activity
             * */
                layoutInflater  //layoutInflater of this activity
            )


        // Initial UI setup
        addBaseView(binding.root)
        // The order below matters: setupViews hides all four progress rows before loadIntentData
        // shows the ones that apply, and the timestamp observer is attached before any fetch can
        // finish.
        keepScreenOn()
        // Marks in app settings that a data fetch is in progress.
        appSettings.setFetchingData(true)
        viewModel.loadRefreshData()
        setLoaderVisible(false)
        applyButtonPadding()
        setupViews()
        observeRefreshData()
        // Starts the actual fetch, so it has to come last, once the views and the observer are
        // ready.
        loadIntentData()
    }

    /**
     * Back does not simply close this screen while data is loading. It asks for confirmation and,
     * if confirmed, ends the whole app.
     */
    override fun onBackPressed() {
        ConfirmDialog.Builder().setTitle(
            resources.getString(R.string.exit)
        ).setMessage(
            resources.getString(
                R.string.exit_msg
            )
        ).setPositiveButton(
            resources.getString(
                R.string.yes
            )
        ) {
            // finishAffinity closes every activity in this task, then exitProcess(0) ends the
            // process; the "no" button does nothing and the fetch continues.
            finishAffinity()
            exitProcess(0)
        }.setNegativeButton(
            resources.getString(
                R.string.no
            )
        ) { }.show(this)
    }

    /**
     * Hides header controls that do not apply while loading and hides all four progress rows.
     * showRefreshProgress or showFocusedView later makes the needed rows visible again.
     */
    private fun setupViews() = with(binding) {
        setupHeader()
        includeHeaderLayout.imgHeaderParentalLock.visibility = View.GONE
        includeHeaderLayout.imgWifi.visibility = View.GONE
        includeHeaderLayout.imgHeaderRemoveAds.visibility = View.GONE
        includeHeaderLayout.btnSetting.visibility = View.GONE
        includeHeaderLayout.imgHeaderSwitchProfile.visibility = View.GONE
        val titleToSet = resources.getString(R.string.fetch_data)
        setHeaderTitle(titleToSet)
        layoutProgressLiveTv.visibility = View.GONE
        layoutProgressEpg.visibility = View.GONE
        layoutProgressMovie.visibility = View.GONE
        layoutProgressSeries.visibility = View.GONE
    }

    /**
     * Sends the first SDK request for fetchDataModel.mediaType; the result and error callbacks
     * decide the next step. A mediaType that matches none of the four branches starts no request
     * and never reaches finishFetch.
     */
    private fun fetchByMediaType() {
        binding.apply {
            val type = this@FetchDataActivity.fetchDataModel.mediaType
            when (type) {
                // Live TV succeeded: marks its row done, then continues to the TV guide dialog
                // when a full refresh or an extra EPG refresh was asked for; otherwise it closes.
                PSStreamType.LIVE.toString() -> {
                    PurpleSDK.fetchLiveTv().onResponse { _ ->
                        updateStatusViews(
                            imgLiveTvDone,
                            imgLiveTv,
                            btnLiveTv,
                            txtLiveTvUpdate,
                            false
                        )
                        // Example: mediaType "LIVE" with isRefreshEpg true and isRefreshAll false
                        // leads to the TV guide dialog, where skipping closes the screen at once.
                        if (this@FetchDataActivity.fetchDataModel.isRefreshAll ||
                            this@FetchDataActivity.fetchDataModel.isRefreshEpg
                        ) {
                            fetchForTitle(getString(R.string.tv_guide))
                        } else {
                            finishFetch()
                        }
                    }.onError { _ ->
                        Toast.makeText(currentContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                        // After a live TV error only a full refresh continues to the TV guide; in
                        // every other case the screen closes.
                        if (this@FetchDataActivity.fetchDataModel.isRefreshAll) {
                            fetchForTitle(getString(R.string.tv_guide))
                        } else {
                            finishFetch()
                        }
                    }.execute()
                }
                // Movies are followed by series only during a full refresh.
                PSStreamType.VOD.toString() -> {
                    PurpleSDK.fetchVod().onResponse { _ ->
                        updateStatusViews(
                            imgMovieDone,
                            imgMovie,
                            btnMovie,
                            txtMovieUpdate,
                            false
                        )
                        if (this@FetchDataActivity.fetchDataModel.isRefreshAll) {
                            fetchForTitle(getString(R.string.series))
                        } else {
                            finishFetch()
                        }
                    }.onError { _ ->
                        Toast.makeText(currentContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                        if (this@FetchDataActivity.fetchDataModel.isRefreshAll) {
                            fetchForTitle(getString(R.string.series))
                        } else {
                            finishFetch()
                        }
                    }.execute()
                }
                // Series is the last section, so both outcomes close the screen; finishFetch then
                // sets the series tick itself.
                PSStreamType.SERIES.toString() -> {
                    PurpleSDK.fetchSeries().onResponse { _ ->
                        finishFetch()
                    }.onError { _ ->
                        Toast.makeText(currentContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                        finishFetch()
                    }.execute()
                }
                // EPG on its own leads to movies in a full refresh. The full chain usually reaches
                // movies from the TV guide dialog in fetchForTitle instead.
                PSStreamType.EPG.toString() -> {
                    PurpleSDK.fetchEpg().onResponse { _ ->
                        updateStatusViews(
                            imgEpgDone,
                            imgEpg,
                            btnEpg,
                            txtEpgUpdate,
                            false
                        )
                        if (this@FetchDataActivity.fetchDataModel.isRefreshAll) {
                            fetchForTitle(getString(R.string.movies))
                        } else {
                            finishFetch()
                        }
                    }.onError { _ ->
                        Toast.makeText(currentContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                        if (this@FetchDataActivity.fetchDataModel.isRefreshAll) {
                            fetchForTitle(getString(R.string.movies))
                        } else {
                            finishFetch()
                        }
                    }.execute()
                }
            }
        }
    }

    private fun updateStatusViews(
        completedView: ImageView,
        refreshIcon: ImageView,
        refreshText: TextView,
        lastUpdateText: TextView,
        isError: Boolean
    ) {
        // isError = true draws the error variant: the done tick is hidden, the label colour is
        // left as it was, and the error text is shown. Either way the refresh icon is tinted
        // white.
        completedView.visibility = if (!isError) View.VISIBLE else View.GONE
        // The tint is set on the success path and the error path alike, so the icon never keeps an
        // earlier tint.
        refreshIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        if (!isError) {
            refreshText.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        lastUpdateText.text = if (isError) {
            resources.getString(R.string.error_while_fetching)
        } else {
            // This replaces the formatted timestamp that observeRefreshData may have put in the
            // same text view.
            resources.getString(R.string.updated_while_ago)
        }
    }

    /**
     * seriesSkipped = true leaves the series tick and selected state untouched. The default marks
     * series as done before closing.
     */
    private fun finishFetch(seriesSkipped: Boolean = false) {
        // Both branches mark series done (unless it was skipped) and stop the loader. They differ
        // in where the user lands: the dashboard, or the screen that started this one.
        if (fetchDataModel.isJumpToDashboard) {
            if (!seriesSkipped) {
                binding.imgSeriesDone.visibility = View.VISIBLE
                binding.layoutProgressSeries.isSelected = true
            }
            cancelLoader()
            // finish() follows so the fetch screen is not left on the back stack under the
            // dashboard.
            openDashboard(false)
            finish()
        } else {
            if (fetchDataModel.isFromDashboard) {
                // Emits the fetched type on the settings' mediaTypeUpdates() stream, or an empty
                // string when the type is null, so code listening on that stream can learn which
                // section changed.
                appSettings.mediaTypeUpdates().onNext(this@FetchDataActivity.fetchDataModel.mediaType ?: "")
            }
            if (!seriesSkipped) {
                binding.imgSeriesDone.visibility = View.VISIBLE
                binding.layoutProgressSeries.isSelected = true
            }
            cancelLoader()
            finish()
        }
    }


    private fun onFetchComplete(
        isFetchedAll: Boolean
    ) {
        cancelLoader()
        if (fetchDataModel.fromMain && isFetchedAll) {
            if (fetchDataModel.isFromSetting) {
                if (fetchDataModel.isRefreshAll) {
                    Toast.makeText(
                        this, resources.getString(
                            R.string.refresh_completed
                        ), Toast.LENGTH_SHORT

                    ).show()
                }
                finish()
                return
            }
            if (fetchDataModel.isJumpToDashboard) {
                return
            }
            if (fetchDataModel.isRefreshAll) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.refresh_completed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            openStreamType(
                this@FetchDataActivity, PSStreamType.LIVE
            )
        }

        finish()
    }

    private fun applyMediaTypeState() {
        when (AppConstants.streamType) {
            PSStreamType.LIVE -> {
                fetchForTitle(resources.getString(R.string.movies), true)
            }
            PSStreamType.EPG -> {
                fetchForTitle(resources.getString(R.string.movies), true)
            }
            PSStreamType.VOD -> {
                fetchForTitle(resources.getString(R.string.series), true)
            }

            PSStreamType.SERIES -> {
                cancelLoader()
                binding.progressSeries.visibility = View.GONE
                binding.progressSeries.clearAnimation()
                binding.layoutProgressSeries.isSelected = true
                finishFetch()
            }
            else -> {

            }
        }
    }


    /**
     * If the intent has no extras at all, the block is skipped: no progress is shown and no fetch
     * starts, so the screen stays idle.
     */
    private fun loadIntentData() {
        val bundle = intent.extras
        bundle?.apply {
            if (intent.hasExtra("FETCH_DATA_MODEL")) {
                // On API 33 and above the model is read through the intent; below that it is read
                // from the extras bundle. Either way a missing or null parcel falls back to a new
                // default model.
                val intentModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")
                } else {
                    getParcelable<FetchDataModel>("FETCH_DATA_MODEL")
                }

                fetchDataModel = intentModel ?: FetchDataModel()
            }

            // Clears the M3U login preference every time the screen starts with extras.
            AppSettings.set(PrefKey.KEY_IS_M3U_LOGIN, false)

            // An absent or empty media type means refresh everything, starting from live TV.
            // Example: an intent with no FETCH_DATA_MODEL gives isRefreshAll = true and mediaType
            // = "LIVE".
            if (fetchDataModel.mediaType == null || StringUtils.isEmpty(fetchDataModel.mediaType)) {
                fetchDataModel.isRefreshAll = true
                fetchDataModel.mediaType = PSStreamType.LIVE.name
            }

            val type = fetchDataModel.mediaType
            // Publishes the current section in the shared AppConstants.streamType. Any string that
            // matches none of the first three cases, including an unknown one, is mapped to VOD.
            AppConstants.streamType = when (type) {
                PSStreamType.LIVE.toString() -> PSStreamType.LIVE
                PSStreamType.EPG.toString() -> PSStreamType.EPG
                PSStreamType.SERIES.toString() -> PSStreamType.SERIES
                else -> PSStreamType.VOD
            }

            showRefreshProgress()
            fetchByMediaType()
        }
    }


    /**
     * Stops every spinner and sets every row back to scale 1, so only the row picked next looks
     * active.
     */
    private fun resetProgress() {
        binding.apply {
            progressLiveTv.visibility = View.GONE
            progressLiveTv.clearAnimation()
            progressEpg.visibility = View.GONE
            progressEpg.clearAnimation()
            progressMovie.visibility = View.GONE
            progressMovie.clearAnimation()
            progressSeries.visibility = View.GONE
            progressSeries.clearAnimation()
            ViewScaler.scale(layoutProgressLiveTv, 1f)
            ViewScaler.scale(layoutProgressEpg, 1f)
            ViewScaler.scale(layoutProgressMovie, 1f)
            ViewScaler.scale(layoutProgressSeries, 1f)

        }
    }

    private fun requestRefresh(type: PSStreamType, trigger: Int) {
        val refreshDataModel = RefreshDataModel().apply {
            connectionId = appSettings.currentConnection().uid
            count = trigger
        }
        refreshDataModel.streamType = type
        viewModel.saveRefreshData(refreshDataModel)
    }

    /**
     * Makes the row visible, moves focus to it and enlarges it to 1.2x. Together with
     * resetProgress this highlights one section at a time.
     */
    private fun showFocusedView(target: View, scaleType: Int) {
        target.visibility = View.VISIBLE
        target.requestFocus()
        ViewScaler.scale(target, 1.2f)
    }

    /**
     * Resets all rows first, so the spinner on progressView is the only one running. It then plays
     * the rotation animation at 1000 ms with a linear interpolator for even speed, and sets the
     * status label.
     */
    private fun startProgressAnimation(
        title: String,
        progressView: View,
        trigger: Int
    ) {
        resetProgress()
        progressView.visibility = View.VISIBLE
        val rotationAnim = AnimationUtils.loadAnimation(this, R.anim.fetchdata_progress)
        rotationAnim.duration = 1000
        rotationAnim.interpolator = LinearInterpolator()
        progressView.startAnimation(rotationAnim)
        binding.tvProgressLabel.text = if (fetchDataModel.isJumpToDashboard) {
            resources.getString(R.string.please_wait_fetching_best_experience_for_you)
        } else {
            // Each "%%" in the refreshing_data string is replaced by the section name, for example
            // the movies title while movies are loading.
            getString(R.string.refreshing_data).replace("%%", title)
        }

    }

    private fun showRefreshProgress() {
        binding.tvProgressLabel.text = if (fetchDataModel.isJumpToDashboard) {
            resources.getString(R.string.please_wait_fetching_best_experience_for_you)
        } else {
            getString(R.string.refreshing_data).replace("%%", getString(R.string.live_tv))
        }
        // A full refresh shows all four rows up front, with live TV highlighted first. A
        // single-type refresh shows only its own row through showFocusedView, plus the EPG row
        // when isRefreshEpg is set.
        if (fetchDataModel.isRefreshAll) {
            binding.apply {
                layoutProgressLiveTv.visibility = View.VISIBLE
                layoutProgressEpg.visibility = View.VISIBLE
                layoutProgressMovie.visibility = View.VISIBLE
                layoutProgressSeries.visibility = View.VISIBLE
                startProgressAnimation(getString(R.string.live_tv), progressLiveTv, 1)
                showFocusedView(layoutProgressLiveTv, 1)
            }
        } else {
            binding.apply {
                when (fetchDataModel.mediaType) {
                    PSStreamType.LIVE.toString() -> {
                        startProgressAnimation(getString(R.string.live_tv), progressLiveTv, 2)
                        if (fetchDataModel.isRefreshEpg) {
                            layoutProgressEpg.visibility = View.VISIBLE
                        }
                        showFocusedView(layoutProgressLiveTv, 2)
                    }
                    PSStreamType.EPG.toString() -> {
                        startProgressAnimation(getString(R.string.tv_guide), progressEpg, 10)
                        showFocusedView(layoutProgressEpg, 10)
                    }
                    PSStreamType.VOD.toString() -> {
                        startProgressAnimation(getString(R.string.movies), progressMovie, 3)
                        showFocusedView(layoutProgressMovie, 3)
                    }
                    PSStreamType.SERIES.toString() -> {
                        startProgressAnimation(getString(R.string.series), progressSeries, 4)
                        showFocusedView(layoutProgressSeries, 4)
                    }
                }
            }
        }
    }

    private fun applyButtonPadding() {
        // The 16 padding is applied only to the live TV, movie and series buttons, and only when
        // the setting is on.
        if (appSettings.isButtonPaddingEnabled()) {
            ViewUtils.applyPadding(binding.btnLiveTv, 16)
            ViewUtils.applyPadding(binding.btnMovie, 16)
            ViewUtils.applyPadding(binding.btnSeries, 16)
        }
    }

    private fun observeRefreshData() {
        // The observer is tied to this activity's lifecycle, so it stops when the screen is
        // destroyed. A null list is ignored, and when two models share a stream type the later one
        // in the list wins.
        viewModel.getRefreshData().observe(this) { models ->
            models?.forEach { model ->
                when (model.streamType) {
                    PSStreamType.LIVE -> binding.txtLiveTvUpdate.text =
                        DateTimeUtils.format(model.updated_at)
                    PSStreamType.VOD -> binding.txtMovieUpdate.text =
                        DateTimeUtils.format(model.updated_at)
                    PSStreamType.SERIES -> binding.txtSeriesUpdate.text =
                        DateTimeUtils.format(model.updated_at)
                    PSStreamType.EPG -> binding.txtEpgUpdate.text =
                        DateTimeUtils.format(model.updated_at)
                    else -> {

                    }
                }
            }
        }
    }

    private fun setLastUpdateText(text: TextView) {
        text.text = "Last update: Today"
    }


    /**
     * Highlights the row for title and then asks whether to refresh or skip that section. title is
     * compared with the tv_guide, movies and series resource strings, so callers must pass exactly
     * one of those strings. In the refresh branch any other title is handled as series.
     */
    private fun fetchForTitle(title: String, fromError: Boolean = false) {
        resetProgress()
        // Without a full refresh or an EPG refresh there is no next section to offer, so the
        // method shows an error toast and closes with series marked as skipped.
        if (fetchDataModel.isRefreshAll || fetchDataModel.isRefreshEpg) {
            when (title) {
                resources.getString(R.string.tv_guide) -> showFocusedView(
                    binding.layoutProgressEpg,
                    10
                )
                resources.getString(R.string.movies) -> showFocusedView(binding.layoutProgressMovie, 10)
                resources.getString(R.string.series) -> showFocusedView(binding.layoutProgressSeries, 11)
            }
            // Positive action skips to the next section, negative action fetches this one
            ConfirmDialog.Builder().setTitle(
                title
            ).setPositiveButton(getString(R.string.skip)) {
                // An EPG refresh on top of live TV covers only the TV guide, so skipping it ends
                // the run at once instead of moving on to movies.
                if (fetchDataModel.isRefreshEpg) {
                    finishFetch(true)
                    return@setPositiveButton
                }
                // Skipping moves along the chain TV guide, movies, series; skipping series closes
                // the screen without marking series done.
                when (title) {
                    resources.getString(R.string.tv_guide) -> fetchForTitle(getString(R.string.movies))
                    resources.getString(R.string.movies) -> fetchForTitle(getString(R.string.series))
                    else -> finishFetch(true)
                }
            }.setNegativeButton(getString(R.string.refresh)) {
                when (title) {
                    resources.getString(R.string.tv_guide) -> {
                        startProgressAnimation(
                            getString(R.string.tv_guide),
                            binding.progressEpg,
                            7
                        )
                        showFocusedView(binding.layoutProgressEpg, 7)
                        // The shared stream type follows the section being fetched, so
                        // AppConstants.streamType always names the most recent request.
                        AppConstants.streamType = PSStreamType.EPG
                        PurpleSDK.fetchEpg().onResponse { _ ->
                            updateStatusViews(
                                binding.imgEpgDone,
                                binding.imgEpg,
                                binding.btnEpg,
                                binding.txtEpgUpdate,
                                false
                            )
                            // After the guide, only a full refresh goes on to movies; an EPG-only
                            // refresh closes here, whether the request succeeded or failed.
                            if (fetchDataModel.isRefreshAll) {
                                fetchForTitle(getString(R.string.movies))
                            } else {
                                finishFetch()
                            }
                        }.onError { _ ->
                            Toast.makeText(
                                currentContext,
                                R.string.something_went_wrong_toast,
                                Toast.LENGTH_SHORT
                            ).show()
                            if (fetchDataModel.isRefreshAll) {
                                fetchForTitle(getString(R.string.movies))
                            } else {
                                finishFetch()
                            }
                        }.execute()
                    }
                    resources.getString(R.string.movies) -> {
                        startProgressAnimation(
                            getString(R.string.movies),
                            binding.progressMovie,
                            5
                        )
                        showFocusedView(binding.layoutProgressMovie, 5)
                        AppConstants.streamType = PSStreamType.VOD
                        PurpleSDK.fetchVod().onResponse { _ ->
                            updateStatusViews(
                                binding.imgMovieDone,
                                binding.imgMovie,
                                binding.btnMovie,
                                binding.txtMovieUpdate,
                                false
                            )
                            // Movies lead to the series dialog during a full refresh, whether the
                            // request succeeded or failed.
                            if (fetchDataModel.isRefreshAll) {
                                fetchForTitle(getString(R.string.series))
                            } else {
                                finishFetch()
                            }
                        }.onError { _ ->
                            Toast.makeText(
                                currentContext,
                                R.string.something_went_wrong_toast,
                                Toast.LENGTH_SHORT
                            ).show()
                            if (fetchDataModel.isRefreshAll) {
                                fetchForTitle(getString(R.string.series))
                            } else {
                                finishFetch()
                            }
                        }.execute()
                    }
                    else -> {
                        startProgressAnimation(
                            getString(R.string.series),
                            binding.progressSeries,
                            6
                        )
                        showFocusedView(binding.layoutProgressSeries, 6)
                        AppConstants.streamType = PSStreamType.SERIES
                        PurpleSDK.fetchSeries().onResponse { _ ->
                            updateStatusViews(
                                binding.imgSeriesDone,
                                binding.imgSeries,
                                binding.btnSeries,
                                binding.txtSeriesUpdate,
                                false
                            )
                            // Series ends the chain: success and failure both close the screen,
                            // and the series row is marked done.
                            finishFetch()
                        }.onError { _ ->
                            showToastFromRes(R.string.something_went_wrong_toast)
                            finishFetch()
                        }.execute()
                    }
                }
            }.show(this@FetchDataActivity)
        } else {
            showToastFromRes(R.string.internal_server_error)
            finishFetch(true)
        }
    }


}
