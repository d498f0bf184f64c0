/*
 * Tests the movie and series screens against data already fetched into the database. The class
 * starts the shared Panel server once, and each test logs in and fetches movies and series before
 * running. Koin is stopped after each test. Activities are built directly with Robolectric and a
 * STREAM_TYPE extra, and results are read from the on-screen rows. Started activities are never
 * launched: their Intent is taken from the shadow, and its class and extras are checked.
 */
package com.calsaza.stream.activities

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import com.calsaza.stream.R
import com.calsaza.stream.activities.Panel.idleUntil
import com.calsaza.stream.activities.Panel.rows
import com.calsaza.stream.activities.Panel.shown
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.MediaInfoModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Movie and series categories, info and episodes against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MoviesSeriesTest {
    companion object {
        /**
         * BeforeClass runs before any test's application is created, so the panel and TMDB
         * properties that Panel.start sets are already in place.
         */
        @JvmStatic @BeforeClass fun startServer() = Panel.start()
        @JvmStatic @AfterClass fun stopServer() = Panel.server.stop()
    }

    @Before fun login() = Panel.login()
    /**
     * Stopping Koin clears the global context, so the next test's application can start its own.
     */
    @After fun tearDown() = stopKoin()

    /**
     * The stream type goes in as a serializable enum extra, while the info screen below receives
     * the enum's name as a String.
     */
    private fun category(type: PSStreamType) =
        Robolectric.buildActivity(MovieSeriesCategoryActivity::class.java, Intent().putExtra("STREAM_TYPE", type)).setup().get()

    /**
     * Looks up one model by id through the database's search-and-sort callback, which may answer
     * later, so it waits until found is set. first throws NoSuchElementException if the id is
     * absent. The cast to T is unchecked, so movie ids must be asked for as VodModel and series
     * ids as SeriesModel.
     */
    private fun <T : BaseModel> first(type: PSStreamType, id: String): T {
        var found: BaseModel? = null
        if (type == PSStreamType.VOD) PurpleSDK.db.vod().searchAndSortPage { found = it.first { m -> m.stream_id == id } }
        else PurpleSDK.db.series().searchAndSortPage { found = it.first { m -> m.series_id == id } }
        idleUntil { found != null }
        @Suppress("UNCHECKED_CAST") return found as T
    }

    private fun info(model: BaseModel, type: PSStreamType): MovieSeriesInfoActivity {
        // The info screen gets its model through AppSettings rather than the Intent, so the model
        // is stored before the activity is built.
        AppSettings.getInstance().setSelectedModel(model)
        return Robolectric.buildActivity(MovieSeriesInfoActivity::class.java, Intent().putExtra("STREAM_TYPE", type.name)).setup().get()
    }

    /**
     * These helpers use !!, so a missing view fails the test with a NullPointerException instead
     * of passing quietly.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.click(id: Int) = findViewById<TextView>(id)!!.performClick()
    private fun Activity.cast() = findViewById<HorizontalGridView>(R.id.hgvCast)!!

    @Test
    fun categoriesShowTheServersCountsAndTheChosenCategorysItems() {
        val screen = category(PSStreamType.VOD)
        // With three movies, All and Recently Added show 3 each, while Action and Comedy split
        // them 2 and 1.
        idleUntil { rows(screen.binding.vgvCategory).size == 5 && rows(screen.binding.vgvItems).size == 3 }
        assertEquals(listOf("All (3)", "Favorites (0)", "Recently Added (3)", "Action (2)", "Comedy (1)"), rows(screen.binding.vgvCategory))
        // Child 3 is the fourth row, Action, and its two movies then replace the item list.
        screen.binding.vgvCategory.getChildAt(3).performClick()
        idleUntil { rows(screen.binding.vgvItems) == listOf("Iron Harbor", "Night Runner") }
        assertEquals("Action (2)", screen.binding.txtCategoryTitle.text.toString())
        // The search works within the chosen category and ignores case, so only one of Action's
        // two titles matches "night".
        screen.binding.edtSearch.setText("night")
        idleUntil { rows(screen.binding.vgvItems) == listOf("Night Runner") }
    }

    @Test
    fun movieInfoShowsThePanelsPlotAndTmdbsCastAndPlaysTheMovie() {
        val screen = info(first<VodModel>(PSStreamType.VOD, "101"), PSStreamType.VOD)
        // Two cast cards show that the TMDB lookup, which Panel.start routed to the server, has
        // answered.
        idleUntil { screen.cast().adapter?.itemCount == 2 }
        assertEquals("A dock worker takes on a smuggling ring.", screen.text(R.id.txtPlot))
        // Only the start of the line is checked: the date and genre joined by bullets, with the
        // rest left open.
        assertTrue(screen.text(R.id.txtInfo).startsWith("2019-05-10  •  Action  •  "))
        screen.click(R.id.btnPlay)
        // The player is not launched. Its Intent comes from the shadow, and playing_url must be
        // base/movie/user/password/id.mp4 for the logged-in user.
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("${Panel.base}/movie/demo/demo123/101.mp4", player.getStringExtra("playing_url"))
    }

    @Test
    fun movieUnknownToTmdbKeepsThePanelsDetailsWithoutCast() {
        val screen = info(first<VodModel>(PSStreamType.VOD, "102"), PSStreamType.VOD)
        // Waits for the plot and for the server to log the TMDB request for this movie. settle
        // then runs a further second of looper time, so any late cast would already be visible.
        idleUntil { screen.text(R.id.txtPlot).isNotEmpty() && Panel.server.requests.any { it.contains("/3/movie/9002") } }
        Panel.settle()
        assertEquals("A courier races through the city.", screen.text(R.id.txtPlot))
        // shown is true only for VISIBLE, so both INVISIBLE and GONE satisfy this check.
        assertFalse(screen.cast().shown())
    }

    @Test
    fun seriesInfoCountsTheSeasonsAndOpensTheEpisodes() {
        val screen = info(first<SeriesModel>(PSStreamType.SERIES, "301"), PSStreamType.SERIES)
        // The text check also matches "2 Seasons". Waiting for the cast adapter means the screen
        // has finished loading before Play is pressed.
        idleUntil { screen.text(R.id.txtInfo).contains("2 Season") && screen.cast().adapter != null }
        screen.click(R.id.btnPlay)
        // For a series, Play opens SeriesDetailActivity rather than the player.
        assertEquals(SeriesDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteToggledOnTheInfoScreenShowsInTheFavoritesCount() {
        val screen = category(PSStreamType.VOD)
        idleUntil { rows(screen.binding.vgvItems).size == 3 }
        // The first item starts the info screen. The test builds that screen itself from the
        // Intent so it can pass the result back.
        screen.binding.vgvItems.getChildAt(0).performClick()
        val infoIntent = shadowOf(screen).nextStartedActivity
        val info = Robolectric.buildActivity(MovieSeriesInfoActivity::class.java, infoIntent).setup().get()
        info.click(R.id.btnFavorite)
        // isFav turns 1 once the favourite is saved, which can be after the click returns.
        idleUntil { info.isFav == 1 }
        info.onBackPressed()
        // The info screen's result is handed to the category screen by hand through receiveResult,
        // and the Favorites row then shows 1.
        shadowOf(screen).receiveResult(infoIntent, Activity.RESULT_OK, shadowOf(info).resultIntent)
        idleUntil { rows(screen.binding.vgvCategory).getOrNull(1) == "Favorites (1)" }
        screen.binding.vgvCategory.getChildAt(1).performClick()
        idleUntil { rows(screen.binding.vgvItems) == listOf("Iron Harbor") }
    }

    @Test
    fun anEpisodePlaysWithItsPositionAndWhetherItIsTheLast() {
        var details: MediaInfoModel? = null
        // SeriesDetailActivity reads both the selected model and its media info from AppSettings,
        // so the details are fetched before both are stored.
        PurpleSDK.getSeriesDetails("301").onDescriptionResponse { details = it }.execute()
        idleUntil { details != null }
        AppSettings.getInstance().setSelectedModel(first<SeriesModel>(PSStreamType.SERIES, "301"))
        AppSettings.getInstance().setSelectedMediaInfo(details)
        val screen = Robolectric.buildActivity(SeriesDetailActivity::class.java).setup().get()
        // Season 1 is selected at first and shows its two episodes.
        idleUntil { rows(screen.binding.vgvSeasons) == listOf("Season 1", "Season 2") && rows(screen.binding.vgvEpisodes).size == 2 }
        screen.binding.vgvSeasons.getChildAt(1).performClick()
        // Season 2 has one episode, titled with the series name, the SxxEyy code and the episode
        // name.
        idleUntil { rows(screen.binding.vgvEpisodes) == listOf("Harbor Lights - S02E01 - Return") }
        screen.binding.vgvEpisodes.getChildAt(0).performClick()
        val player = shadowOf(screen).nextStartedActivity
        assertEquals("${Panel.base}/series/demo/demo123/3021.mkv", player.getStringExtra("playing_url"))
        // position counts across all seasons: season 1's episodes are 0 and 1, so season 2's only
        // episode is 2. It is also the last, hence ISLASTEPISODE.
        assertEquals(2, player.getIntExtra("position", -1))
        assertTrue(player.getBooleanExtra("ISLASTEPISODE", false))
    }
}
