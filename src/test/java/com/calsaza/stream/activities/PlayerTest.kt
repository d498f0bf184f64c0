/*
 * Opens PlayerActivity the way the app does: a PurchaseActivity host calls openPlayer, and the
 * player is built from the Intent that call started. Checks read the URI of the loaded media item,
 * the server's request log and which control overlays are visible. Only the next-episode test logs
 * in; the others pass URLs directly, so they need the server's paths but no saved connection.
 */
package com.calsaza.stream.activities

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.calsaza.stream.activities.Panel.idleUntil
import com.calsaza.stream.activities.Panel.shown
import app.extensions.openPlayer
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdknums.PSPlayerType
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import enums.PrefKey
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player opened through openPlayer, against the stand-in panel's stream URLs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PlayerTest {
    companion object {
        /**
         * Starting through Panel makes Panel.base and the server's request log available to every
         * test.
         */
        @JvmStatic @BeforeClass fun startServer() = Panel.start()
        @JvmStatic @AfterClass fun stopServer() = Panel.server.stop()
    }

    @After fun tearDown() = stopKoin()

    /**
     * PurchaseActivity serves only as the host for openPlayer. Building the player from the exact
     * Intent it started means the extras match what the app would send.
     */
    private fun play(model: BaseModel?, info: MediaInfoModel?, url: String?, type: PSStreamType, position: Int = 0, last: Boolean = false): PlayerActivity {
        val host = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        host.openPlayer(model, info, url, type, position, last)
        return Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Reads the URI of the item the player is set to play; a null anywhere in the chain fails with
     * NullPointerException.
     */
    private fun PlayerActivity.uri() = player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun eachStreamTypePlaysTheUrlTheServerDefines() {
        val base = Panel.base
        // Each pair is a stream type and the path the server serves for it under user demo and
        // password demo123. The live and catch-up paths both end in the same 11.ts.
        for ((type, path) in listOf(PSStreamType.LIVE to "/live/demo/demo123/11.ts", PSStreamType.VOD to "/movie/demo/demo123/101.mp4",
                PSStreamType.SERIES to "/series/demo/demo123/3011.mp4", PSStreamType.CATCHUP to "/timeshift/demo/demo123/60/2024-01-01:10-00/11.ts")) {
            val screen = play(null, null, base + path, type)
            assertEquals(base + path, screen.uri())
            // The request log shows the player actually asked the server for the file, not just
            // that its URI was set.
            idleUntil { Panel.server.requests.contains("GET $path") }
            assertTrue(screen.binding.clNavigationControlExo.shown())
        }
    }

    @Test
    fun nextEpisodeMovesOnUntilTheLastHasNone() {
        Panel.login()
        var details: MediaInfoModel? = null
        PurpleSDK.getSeriesDetails("301").onDescriptionResponse { details = it }.execute()
        idleUntil { details != null }
        // The episode list spans both seasons: index 1 is season 1's second episode and index 2 is
        // season 2's first.
        val episodes = details!!.seriesInfoModel!!.episodesList!!
        // Starting at position 1 leaves a later episode, so the next-episode button is shown.
        val screen = play(SeriesModel().apply { name = "Harbor Lights" }, details, episodes[1].link, PSStreamType.SERIES, 1)
        assertTrue(screen.binding.llNextEpisode.shown())
        screen.binding.llNextEpisode.performClick()
        // Next switches to index 2 straight away and titles it with the series name, the code and
        // the episode name.
        assertEquals(episodes[2].link, screen.uri())
        assertEquals("Harbor Lights - S02E01 - Return", screen.binding.txtMediaSeasonEpisodeTitle.text.toString())
        // Index 2 is the last episode, so the next button hides, and the navigation controls are
        // hidden after the switch.
        assertFalse(screen.binding.llNextEpisode.shown())
        assertFalse(screen.binding.clNavigationControlExo.shown())
    }

    @Test
    fun controlsHideAfterAWhileAndBackFinishesWithTheResult() {
        val screen = play(VodModel(), null, Panel.base + "/movie/demo/demo123/101.mp4", PSStreamType.VOD)
        // With no key pressed, the controls hide by themselves after a delay, which idleUntil
        // reaches by advancing the looper clock.
        idleUntil { !screen.binding.clNavigationControlExo.shown() }
        // DPAD_CENTER brings the controls back, and BACK then finishes the screen with RESULT_OK.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(screen.binding.clNavigationControlExo.shown())
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anExternalPlayerChosenForMoviesGetsTheUrl() {
        // The movie-player preference names an external player. openPlayer then sends the URL as
        // Intent data to that player's package, and the player screen finishes at once.
        AppSettings.set(PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, PSPlayerType.VLC.name)
        val url = Panel.base + "/movie/demo/demo123/101.mp4"
        val screen = play(VodModel(), null, url, PSStreamType.VOD)
        val sent = shadowOf(screen).nextStartedActivity
        // The package and data are compared as one pair, so a failure shows both.
        assertEquals(PlayerActivity.VLC_PACKAGE to url, sent.`package` to sent.dataString)
        assertTrue(screen.isFinishing)
    }
}
