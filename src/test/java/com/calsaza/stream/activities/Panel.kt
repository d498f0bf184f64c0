/*
 * Holds the server and helpers shared by the movie, series and player tests. start must run first,
 * because server is lateinit and base reads it, and login relies on the panel.url that start sets.
 * idleUntil and settle move the main looper's clock forward in 50 ms steps, so delayed posts run
 * too.
 */
package com.calsaza.stream.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.PanelServer
import java.time.Duration

/** The stand-in panel for the screen tests: user demo logged in, with its movies and series fetched. */
object Panel {
    lateinit var server: PanelServer
    val base get() = server.baseUrl()

    fun start() {
        server = PanelServer.start(0)
        System.setProperty("panel.url", "$base/")
        // The TMDB API and image addresses both point at the same server, so TMDB lookups are
        // answered and logged there.
        System.setProperty("tmdb.url", "$base/3/")
        System.setProperty("tmdb.image.url", "$base/t/p/original")
    }

    fun login() {
        var done = 0
        // Both fetches start only inside the login callback, once a connection exists. They run
        // side by side, so done reaches 2 in either order.
        PurpleSDK.xstreamLogin(base).setUsername("demo").setPassword("demo123").setPlaylistName("P").onResponse {
            PurpleSDK.fetchVod().onResponse { done++ }.execute()
            PurpleSDK.fetchSeries().onResponse { done++ }.execute()
        }.execute()
        idleUntil { done == 2 }
    }

    /** Runs the main looper (its clock too) until [check] holds. */
    fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            // idleFor advances the paused looper's clock as well as running due tasks, so timed
            // posts such as an auto-hide also fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue("not reached", check())
    }

    /**
     * Runs about one second of looper time in 20 steps of 50 ms, for checks that something did not
     * happen.
     */
    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    /** The texts of a list's rows on screen. */
    fun rows(list: ViewGroup): List<String> = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    fun View.shown() = visibility == View.VISIBLE
}
