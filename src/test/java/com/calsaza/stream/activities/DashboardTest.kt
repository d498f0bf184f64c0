/*
 * Tests the dashboard after an SDK login to the panel server followed by chosen fetch requests.
 * The tests cover tile counts and the preview player's URL, where each tile leads, the fetch
 * screen or refresh prompt for stale or empty data, the catch-up toast, and the remove-ads flag.
 * The helpers pump the main looper against wall-clock time, because the SDK finishes its work on
 * other threads and posts back.
 */
package com.calsaza.stream.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import billing.BillingProcessor
import com.calsaza.stream.R
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.purplesdk.sdkrequest.PSFetchDataRequest
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import enums.PrefKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.Executors

/** The dashboard after a login and fetch against the stand-in panel: tile counts, tile routing, the ads ownership check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DashboardTest : PanelAppTest() {
    private lateinit var controller: ActivityController<DashboardActivity>
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        // owned is shared across tests, so a purchase added in one test is cleared before the
        // next.
        BillingProcessor.owned.clear()
    }

    private fun idle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        // Each pass runs all queued main-thread work, then sleeps 10 ms so background threads can
        // post more.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun fetch(vararg reqs: PSFetchDataRequest) {
        var done = 0
        // Each fetch starts only from the login's response, so the fetches use the new connection.
        PurpleSDK.xstreamLogin(server.baseUrl()).setUsername("demo").setPassword("demo123").setPlaylistName("P")
            .onResponse { reqs.forEach { it.onResponse { done++ }.execute() } }.execute()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. The assertion then fails if any request never answered.
        while (done < reqs.size && System.currentTimeMillis() < end) idle(20)
        assertEquals(reqs.size, done)
    }

    private fun open() {
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // Gives the screen time to read its counts, which arrive through posted work.
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Clicks a tile (past the screen's one-second debounce) and gives back the screen it started. */
    private fun click(id: Int): Intent? {
        Thread.sleep(1000)
        activity.findViewById<android.view.View>(id)!!.performClick()
        idle()
        // Null when the tile started no screen and showed a dialog or a toast instead.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tilesShowTheCountsAndOpenTheirSections() {
        fetch(PurpleSDK.fetchLiveTv(), PurpleSDK.fetchVod(), PurpleSDK.fetchSeries())
        open()
        // The counts match the fetched data: 4 channels, 3 movies and 2 series.
        assertEquals(listOf("4 Channels", "3 Movies", "2 Series"), listOf(text(R.id.txtLiveTvCount), text(R.id.txtMovieCount), text(R.id.txtSeriesCount)))
        assertTrue(text(R.id.txtLiveTvUpdate).isNotEmpty())
        // The preview plays the first channel's ts link.
        val uri = activity.findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.exoPlayerDashboard)!!.player!!.currentMediaItem!!.localConfiguration!!.uri
        // The pattern accepts any word-character stream id. The URI is passed as the failure
        // message.
        assertTrue(uri.toString(), uri.toString().matches(Regex("${server.baseUrl()}/live/demo/demo123/\\w+\\.ts")))

        assertEquals(ChannelDetailActivity::class.java.name, click(R.id.btnLiveTv)!!.component!!.className)
        val movies = click(R.id.btnMovies)!!
        assertEquals(MovieSeriesCategoryActivity::class.java.name, movies.component!!.className)
        assertEquals(PSStreamType.VOD, movies.getSerializableExtra("STREAM_TYPE"))
        assertEquals(PSStreamType.SERIES, click(R.id.btnSeries)!!.getSerializableExtra("STREAM_TYPE"))
        assertEquals(CatchupDetailActivity::class.java.name, click(R.id.btnCatchup)!!.component!!.className)
    }

    @Test
    fun staleTileFetchesEmptyTileAsksToRefresh() {
        fetch(PurpleSDK.fetchLiveTv())
        Executors.newSingleThreadExecutor().submit {
            // .get() blocks until the update has run, so the screen opens on the changed stamps.
            KoinJavaComponent.get<PSDatabase>(PSDatabase::class.java).openHelper.writableDatabase
                .execSQL("UPDATE RefreshDataModel SET updated_at = ?", arrayOf(System.currentTimeMillis() - 86_400_001))
        }.get()
        open()
        // The stale channels make the tile open a screen carrying a LIVE fetch model instead of
        // the channel screen.
        val live = click(R.id.btnLiveTv)!!.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")!!
        assertEquals("LIVE", live.mediaType)

        // Nothing fetched for movies: asked, and yes fetches them.
        assertEquals(null, click(R.id.btnMovies))
        // The movies tile started nothing and asked with this dialog instead.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.refresh_movies_msg), shadowOf(dialog).message)
        // The positive button accepts, which starts a screen carrying a VOD fetch model.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("VOD", shadowOf(activity).nextStartedActivity.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")!!.mediaType)

        // Daily refresh off: the stale channels open as they are.
        AppSettings.set(PrefKey.KEY_REFRESH_CHANNELS_DAILY, false)
        AppSettings.set(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, false)
        assertEquals(ChannelDetailActivity::class.java.name, click(R.id.btnLiveTv)!!.component!!.className)
    }

    @Test
    fun catchupWithNoArchivedChannelSaysSoAndStays() {
        open()
        // Nothing is fetched in this test, so no archived channel exists and the tile starts no
        // screen.
        assertEquals(null, click(R.id.btnCatchup))
        assertEquals(activity.getString(R.string.no_catchup_channel_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun removeAdsFlagFollowsOwnedPurchases() {
        open()
        assertFalse(AppSettings.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED))
        BillingProcessor.owned.add("remove_ads")
        // Pausing and resuming the activity runs the ownership check again, which picks up the
        // added remove_ads purchase.
        controller.pause().resume()
        assertTrue(AppSettings.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED))
    }
}
