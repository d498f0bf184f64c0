/*
 * Tests the playlist chooser and FetchDataActivity using connections written straight into the
 * database. The first test follows a profile's first fetch, answering one dialog per later content
 * type, then goes back to the chooser. The other two check the chooser with no playlists and a
 * fetch from an address that refuses connections.
 */
package com.calsaza.stream.activities

import android.content.Intent
import android.os.Looper
import com.calsaza.stream.R
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import app.extensions.openPlaylist
import enums.PrefKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/** The playlist chooser and the fetch-data screen against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PlaylistFetchTest : PanelAppTest() {
    /**
     * A getter rather than a stored value, because each test's application starts a new Koin
     * context.
     */
    private val db get() = KoinJavaComponent.get<PSDatabase>(PSDatabase::class.java)

    /**
     * Every call makes a new single-thread executor and blocks on get, so an exception in work
     * reaches the test as an ExecutionException.
     */
    private fun <T> onDb(work: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(work).get()

    /**
     * All connections made here use the Xstream login type, and uid is taken from what insert
     * returns.
     */
    private fun connection(name: String, url: String, user: String, pwd: String) = ConnectionInfoModel().apply {
        playlistName = name; domainUrl = url; username = user; password = pwd; loginType = PSLoginType.XSTREAM
    }

    @Test
    fun anEmptyProfileIsFetchedTypeByTypeThenOpensStraightOnTheDashboard() {
        // With the agreement already given and connections saved, the launch skips the agreement
        // screen and opens the chooser.
        AppSettings.set(PrefKey.KEY_LEGAL_AGREED, true)
        // insert returns the new row's uid, and also keeps the first profile's uid while the
        // second is inserted.
        val uid = onDb {
            db.connectionInfoDao.insert(connection("Home", server.baseUrl(), "demo", "demo123"))
            .also { db.connectionInfoDao.insert(connection("Office", server.baseUrl(), "alice", "wonder")) }
        }
        val app = AppStart()
        app.settle()
        assertEquals(PlaylistActivity::class.java, app.current.javaClass)
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Office", app.current.getString(R.string.add_playlist))))
        assertTrue(texts.toString(), texts.contains("http://" + "*".repeat(server.baseUrl().length - 7)))

        app.step("click:itemContainer")
        assertEquals(FetchDataActivity::class.java, app.current.javaClass)
        // The first itemContainer is Home, the first profile inserted, and choosing it makes it
        // the SDK's current connection.
        assertEquals(uid, PurpleSDK.connection!!.uid)
        // Each later type is asked for first; the negative button fetches it.
        listOf(R.string.tv_guide, R.string.movies, R.string.series).forEach {
            val end = System.currentTimeMillis() + 10_000
            // getLatestAlertDialog can still return the previous, dismissed dialog, so the wait is
            // on isShowing, not on a non-null dialog. Each wait lasts up to 10 seconds in settle
            // steps.
            while (ShadowAlertDialog.getLatestAlertDialog()?.isShowing != true && System.currentTimeMillis() < end) app.settle(100)
            // The titles must come in order: guide, then movies, then series.
            assertEquals(app.current.getString(it), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
            app.step("click:android:button2")
        }
        // After the last type, the fetch screen moves on to the dashboard.
        assertEquals(DashboardActivity::class.java, app.current.javaClass)
        val counts = onDb { db.refreshDataDao.getAll(uid).associate { it.streamType to it.count } }
        // refreshDataDao holds one row per type with its item count: 4 channels, 11 guide entries,
        // 3 movies and 2 series.
        assertEquals(mapOf(PSStreamType.LIVE to 4, PSStreamType.EPG to 11, PSStreamType.VOD to 3, PSStreamType.SERIES to 2), counts)

        // Back to the chooser (as the header's switch-profile does): the same profile now has content.
        app.current.openPlaylist(false)
        app.settle()
        assertEquals(PlaylistActivity::class.java, app.current.javaClass)
        app.step("click:itemContainer")
        // A profile with refresh rows skips FetchDataActivity and opens straight on the dashboard.
        assertEquals(DashboardActivity::class.java, app.current.javaClass)
    }

    @Test
    fun withNoPlaylistsTheChooserStillOffersAddPlaylist() {
        val app = AppStart()
        // openPlaylist(false) opens the chooser from the starting screen even though no playlist
        // is saved.
        app.current.openPlaylist(false)
        app.settle()
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.add_playlist)))
        // With no playlists, the only item is Add playlist, and it leads to LoginActivity.
        app.step("click:itemContainer")
        assertEquals(LoginActivity::class.java, app.current.javaClass)
    }

    @Test
    fun aRefusedFetchShowsTheErrorAndStays() {
        // The domain points at a port expected to refuse connections, so the fetch fails.
        val conn = connection("Gone", "http://127.0.0.1:1", "demo", "demo123")
        conn.uid = onDb { db.connectionInfoDao.insert(conn) }
        // The connection is saved and made current before the activity is built, so the fetch runs
        // for it.
        AppSettings.getInstance().setConnection(conn)
        // jumpToDashboard is set, yet the screen must stay open after the failure.
        val model = FetchDataModel().apply { fromMain = true; jumpToDashboard = true }
        val activity = Robolectric.buildActivity(FetchDataActivity::class.java,
            Intent().putExtra("FETCH_DATA_MODEL", model)).setup().get()
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 seconds with plain idle calls until any toast appears.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(activity.getString(R.string.something_went_wrong_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // A failed fetch leaves no refresh rows for this connection.
        assertEquals(0, onDb { db.refreshDataDao.getAll(conn.uid) }.size)
    }
}
