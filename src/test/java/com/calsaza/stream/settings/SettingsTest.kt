/*
 * Provides helpers shared with the other settings tests: settle runs Robolectric's main looper
 * until a condition holds, and login signs in through PurpleSDK against the test panel.
 * openSettings starts SettingActivity at a page chosen by the isFrom extra. The tests check that
 * the account page shows the panel's user, that the privacy page loads the panel's URL, that the
 * movie player chosen here is the one openPlayer passes on, and that Refresh all starts a full
 * fetch.
 */
package com.calsaza.stream.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.openPlayer
import com.calsaza.stream.R
import com.calsaza.stream.activities.AppStart
import com.calsaza.stream.activities.PanelAppTest
import com.calsaza.stream.activities.FetchDataActivity
import com.calsaza.stream.activities.SettingActivity
import com.calsaza.stream.models.FetchDataModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.PanelServer

/** Runs the main looper until [done] holds (or [ms] pass). */
fun settle(done: () -> Boolean = { false }, ms: Long = 10_000) {
    val end = System.currentTimeMillis() + ms
    // Idles the looper before testing done, so a condition met by posted work is seen; with the
    // default done it simply runs for ms. On timeout it returns quietly, leaving the caller's next
    // assertion to fail.
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}

/** Logs in as demo on the stand-in panel through the SDK, as the login screen does. */
fun login(server: PanelServer) {
    // null until the login answers; true on success and false on error.
    var ok: Boolean? = null
    PurpleSDK.xstreamLogin(server.baseUrl() + "/").setUsername("demo").setPassword("demo123").setPlaylistName("Home")
        .onResponse { ok = true }.onError { ok = false }.execute()
    settle({ ok != null })
    // Fails on an error and also when no answer came within settle's 10 seconds, since ok then
    // stays null.
    assertEquals(true, ok)
}

fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

/** The settings screen opened at a setting item, as openSettings opens it. */
fun openSettings(item: Int): SettingActivity =
    Robolectric.buildActivity(SettingActivity::class.java, Intent().putExtra("isFrom", item)).setup().get().also { settle(ms = 300) }

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SettingsTest : PanelAppTest() {
    @Test
    fun accountInfoShowsTheServersUserFromTheDatabase() {
        login(server)
        val screen = openSettings(0)
        // The account fields fill from the database once login's user info is there, so the test
        // waits for the username.
        settle({ screen.text(R.id.edtUserName) == "demo" })
        assertEquals(listOf("demo", "Active", "0", "2"),
            listOf(R.id.edtUserName, R.id.edtAccountStatus, R.id.edtIsTrial, R.id.edtMaxConnection).map { screen.text(it) })
        // The expiry date shows as two digits, a word and a four-digit year.
        assertTrue(screen.text(R.id.edtExpiredDate).matches(Regex("\\d\\d \\w+ \\d{4}")))
    }

    @Test
    fun accountInfoOfACodeLoginShowsTheStatusAndExpiryThePanelAnswered() {
        AppStart().apply { listOf("click:btnIAgree", "text:edtDnsCodeLoginUsername=demo", "text:edtDnsCodeLoginPwd=demo123",
            "click:btnDnsCodeLoginSubmit").forEach { step(it) } }
        val screen = openSettings(0)
        assertEquals("Active", screen.text(R.id.edtAccountStatus))
        assertTrue(screen.text(R.id.edtExpiredDate).matches(Regex("\\d\\d \\w+ \\d{4}")))
    }

    @Test
    fun privacyPolicyLoadsThePanelsPage() {
        // The privacy URL comes from the app config, so the page is opened only once that field is
        // set.
        settle({ AppSettings.getInstance().appConfig.web_privacy_policy.isNotEmpty() })
        val screen = openSettings(8)
        assertEquals(server.baseUrl() + "/privacy.html", shadowOf(screen.findViewById<WebView>(R.id.wvPrivacyPolicy)).lastLoadedUrl)
    }

    @Test
    fun moviePlayerChosenHereIsThePlayerOpenPlayerStarts() {
        val screen = openSettings(3)
        screen.findViewById<TextView>(R.id.edtPlayerMovies)!!.performClick()
        val list = shadowOf(screen.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.layoutPopupRecycler)!!
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Position 0's holder is created and bound by hand and then clicked, choosing the first
        // player in the list.
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()
        assertEquals("VLC", screen.text(R.id.edtPlayerMovies))
        screen.openPlayer(null, null, "url", PSStreamType.VOD, 0)
        // openPlayer starts the player activity with the chosen player in its which_player extra.
        assertEquals("VLC", shadowOf(screen).nextStartedActivity.getStringExtra("which_player"))
    }

    @Test
    fun refreshAllStartsAFullFetch() {
        login(server)
        val screen = openSettings(12)
        screen.findViewById<View>(R.id.layoutRefreshAll)!!.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        // A null mediaType marks a fetch of every type rather than one.
        assertNull(intent.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")!!.mediaType)
        // Clearing the log leaves only the requests the fetch screen makes.
        server.requests.clear()
        val fetch = Robolectric.buildActivity(FetchDataActivity::class.java, intent).setup().get()
        // A full refresh: every type's row is shown, and live TV, the first, is fetched from the panel.
        assertTrue(listOf(R.id.layoutProgressLiveTv, R.id.layoutProgressEpg, R.id.layoutProgressMovie, R.id.layoutProgressSeries)
            .all { fetch.findViewById<View>(it)!!.visibility == View.VISIBLE })
        settle({ server.requests.size >= 2 })
        assertEquals(listOf("POST /player_api.php", "POST /player_api.php"), server.requests.take(2))
    }
}
