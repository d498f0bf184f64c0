/*
 * Tests the catch-up screen against a local panel server. Login and fetch go through LivePanel,
 * the screen is built with Robolectric, and the assertions poll its grids until rows appear. The
 * tests cover category counts, filtering by category and by search, the list of past programmes,
 * the timeshift URL the player receives, and a panel where no channel is archived.
 */
package com.calsaza.stream.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowChannelCategoryBinding
import app.binding.RowEpgDescBinding
import com.calsaza.stream.utils.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.PanelServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The catch-up screen against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CatchupDetailTest {
    companion object {
        /**
         * Reading LivePanel.server starts the shared server once, before any test in the class.
         */
        @JvmStatic @BeforeClass
        fun startServer() { LivePanel.server }
    }

    private lateinit var screen: CatchupDetailActivity

    /**
     * Clears the global Koin context, so that the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    private fun open() {
        LivePanel.loginAndFetch()
        screen = Robolectric.buildActivity(CatchupDetailActivity::class.java).setup().get()
        // Waits for the two archived channels that All shows in gridSecond, because rows arrive
        // asynchronously.
        LivePanel.until { LivePanel.rows(screen.binding.gridSecond).size == 2 }
    }

    /**
     * Each row reads as its name and count joined by a space, for example "News 1".
     */
    private fun texts(grid: RecyclerView) = LivePanel.rows(grid).map { RowChannelCategoryBinding.bind(it).let { r -> "${r.txtChannelCategory.text} ${r.txtChannelCount.text}" } }

    private fun programmes() = LivePanel.rows(screen.binding.gridThird).map { RowEpgDescBinding.bind(it) }

    @Test
    fun theArchivedChannelsByCategoryAndSearch() {
        open()
        assertEquals(listOf("All 2", "News 1", "Sports 1"), texts(screen.binding.gridFirst))
        assertEquals(listOf("Daily News 1", "Goal TV 3"), texts(screen.binding.gridSecond))
        // Index 2 is Sports, in the order All, News, Sports.
        LivePanel.rows(screen.binding.gridFirst)[2].performClick()
        LivePanel.until { texts(screen.binding.gridSecond) == listOf("Goal TV 3") }
        screen.binding.edtSearch.setText("news")
        // "news" does not match Goal TV, the only channel left under Sports, so the list empties.
        // Search therefore filters within the chosen category.
        LivePanel.until { texts(screen.binding.gridSecond).isEmpty() }
    }

    @Test
    fun aChannelListsItsPastProgrammesAndOnePlaysOnItsCatchupUrl() {
        open()
        LivePanel.rows(screen.binding.gridSecond)[0].performClick()
        LivePanel.until { programmes().size == 2 }
        // Only the ended programmes: the one on now and the next are not archived.
        assertEquals(listOf("Early Brief", "Market Hour"), programmes().map { it.txtTitleEpg.text.toString() })
        // The top of the current UTC hour minus two hours, in epoch milliseconds (3_600_000 ms is
        // one hour). For example, 10:37 UTC gives 08:00.
        val start = System.currentTimeMillis() / 3_600_000 * 3_600_000 - 7_200_000
        // With this pattern, an 08:00 start prints with the time part as "08-00".
        val utc = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertTrue(programmes()[0].txtEpgTime.text.isNotBlank())
        programmes()[0].root.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // The URL carries the panel's demo credentials, 60, the formatted start and the stream id
        // 11, which is the same id as in Daily News's live URL.
        assertEquals("${LivePanel.base}/timeshift/demo/demo123/60/${utc.format(start)}/11.ts", intent.getStringExtra("playing_url"))
    }

    @Test
    fun aPanelWithNoArchivedChannelShowsTheMessageAndCloses() {
        // replace changes every occurrence of "tv_archive": 1, but only when it is written with
        // exactly this spacing.
        val data = File.createTempFile("panel", ".json")
        data.writeText(File("stubs/standin/panel-data.json").readText().replace("\"tv_archive\": 1", "\"tv_archive\": 0"))
        // Port 0 lets the system choose a free port; baseUrl reports the port that was chosen.
        val bare = PanelServer.start(0, data.toPath())
        try {
            LivePanel.loginAndFetch(bare.baseUrl())
            screen = Robolectric.buildActivity(CatchupDetailActivity::class.java).setup().get()
            // The screen finishes by itself when it finds no archived channel.
            LivePanel.until { screen.isFinishing }
            assertEquals("No catchup channel found", ShadowToast.getTextOfLatestToast())
        } finally {
            // Stopped in finally, so a failed assertion does not leave the extra server running.
            bare.stop()
        }
    }
}
