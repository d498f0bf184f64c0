/*
 * Tests the live TV screen; before each test, LivePanel logs in and fetches. The tests cover
 * category counts and filtering, a parental lock hiding a category, adding and removing a
 * favourite through the long-press popup, search, and how a first click shows the guide while a
 * second click starts playback.
 */
package com.calsaza.stream.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PopupLayoutBinding
import app.binding.RowChannelCategoryBinding
import app.binding.RowEpgDescBinding
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The live TV screen against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ChannelDetailTest {
    companion object {
        /**
         * Reading LivePanel.server starts the shared server once for the class.
         */
        @JvmStatic @BeforeClass
        fun startServer() { LivePanel.server }
    }

    private lateinit var screen: ChannelDetailActivity

    /**
     * Runs before every test, so each screen opens on freshly fetched data.
     */
    @Before
    fun setUp() = LivePanel.loginAndFetch()

    /**
     * Clears the global Koin context, so that the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /** Opens the screen and waits for All's [channels] channels. */
    private fun open(channels: Int = 4) {
        screen = Robolectric.buildActivity(ChannelDetailActivity::class.java).setup().get()
        // Waits because rows arrive asynchronously. The default of 4 is the full fetched channel
        // list under All.
        LivePanel.until { texts(screen.binding.vgvChannel).size == channels }
    }

    /**
     * trim removes the trailing space left when a row's count text is empty.
     */
    private fun texts(grid: RecyclerView) = LivePanel.rows(grid).map { RowChannelCategoryBinding.bind(it).let { r -> "${r.txtChannelCategory.text} ${r.txtChannelCount.text}".trim() } }

    /**
     * first throws when no row has exactly this name, which fails the test.
     */
    private fun click(grid: RecyclerView, text: String) = LivePanel.rows(grid).first { RowChannelCategoryBinding.bind(it).txtChannelCategory.text == text }

    private fun popupOption(): View {
        // optionsPopup is set only after a long click; !! fails the test if the popup never
        // opened.
        val list = PopupLayoutBinding.bind(screen.optionsPopup!!.contentView).recyclerView
        // The popup fills its list asynchronously; exactly one option is expected for a channel.
        LivePanel.until { list.childCount == 1 }
        return list.getChildAt(0)
    }

    @Test
    fun categoriesWithTheirCountsAndTheChannelsOfTheChosenOne() {
        open()
        // The fixed entries All, Favorites and Recently Added come first, then the panel's own
        // categories.
        assertEquals(listOf("All 4", "Favorites 0", "Recently Added 4", "News 2", "Sports 2"), texts(screen.binding.vgvChannelCategory))
        click(screen.binding.vgvChannelCategory, "Sports").performClick()
        LivePanel.until { texts(screen.binding.vgvChannel).size == 2 }
        assertEquals(listOf("Goal TV", "Court Side"), LivePanel.rows(screen.binding.vgvChannel).map { RowChannelCategoryBinding.bind(it).txtChannelCategory.text })
    }

    @Test
    fun lockedCategoryStaysOutWhileTheLockIsOn() {
        var locked = false
        // Category "2" is marked locked in the database, and the callback sets the flag. The lock
        // setting is switched on only afterwards, so both are in place before the screen opens.
        PurpleSDK.db.liveTv().updateParentalControl("2", true) { locked = true }
        LivePanel.until { locked }
        AppSettings.getInstance().setParentalLockOn(true)
        // Only News's two channels remain under All, so the screen is opened waiting for 2.
        open(2)
        assertEquals(listOf("All 2", "Favorites 0", "Recently Added 2", "News 2"), texts(screen.binding.vgvChannelCategory))
    }

    @Test
    fun favouriteFromTheOptionsPopupMovesTheFavoritesCount() {
        open()
        click(screen.binding.vgvChannel, "Goal TV").performLongClick()
        val option = popupOption()
        assertEquals("Add to favorite", option.findViewById<android.widget.TextView>(com.calsaza.stream.R.id.txtPopupRowTitle)!!.text)
        option.performClick()
        LivePanel.until { texts(screen.binding.vgvChannelCategory)[1] == "Favorites 1" }
        // The popup closes after an option is chosen.
        assertTrue(!screen.optionsPopup!!.isShowing)
        // Now a favourite: the option removes it.
        click(screen.binding.vgvChannel, "Goal TV").performLongClick()
        // The same single option, now for a channel that is a favourite, takes the count back to
        // 0.
        popupOption().performClick()
        LivePanel.until { texts(screen.binding.vgvChannelCategory)[1] == "Favorites 0" }
    }

    @Test
    fun searchFindsAChannelByPartOfItsNameOrNothing() {
        open()
        screen.binding.btnSearch.performClick()
        // "zzz" matches no channel, which shows the no-data text.
        screen.binding.searchInputText.setText("zzz")
        screen.binding.executeSearchButton.performClick()
        LivePanel.until { screen.binding.txtNoDataForSearch.visibility == View.VISIBLE }
        // "oal" matches the middle of "Goal TV", so search matches any part of the name.
        screen.binding.searchInputText.setText("oal")
        screen.binding.executeSearchButton.performClick()
        LivePanel.until { texts(screen.binding.vgvChannelSearch) == listOf("Goal TV 3") }
        assertEquals(View.GONE, screen.binding.txtNoDataForSearch.visibility)
        LivePanel.rows(screen.binding.vgvChannelSearch).single().performClick()
        // The search closes on the channel, selected in All's list with its guide.
        LivePanel.until { LivePanel.rows(screen.binding.vgvEpgProgram).isNotEmpty() }
        assertEquals(View.GONE, screen.binding.flSearch.visibility)
        assertEquals("Goal TV", screen.selectedLiveChannel!!.name)
        assertEquals("Match Replay", RowEpgDescBinding.bind(LivePanel.rows(screen.binding.vgvEpgProgram)[0]).txtTitleEpg.text)
    }

    @Test
    fun aClickShowsTheGuideAndASecondPlaysTheChannelInThePlayer() {
        open()
        click(screen.binding.vgvChannel, "Daily News").performClick()
        LivePanel.until { screen.binding.txtNowTitle.text == "News Hour" }
        // The first click only selects the channel and loads its guide; no activity is started.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        click(screen.binding.vgvChannel, "Daily News").performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("${LivePanel.base}/live/demo/demo123/11.ts", intent.getStringExtra("playing_url"))
        // The default of -1 makes a missing extra fail the test instead of passing as 0.
        assertEquals(0, intent.getIntExtra("position", -1))
    }
}
