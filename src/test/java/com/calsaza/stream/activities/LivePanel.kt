/*
 * Shares one PanelServer for the live TV and catch-up tests. The server starts lazily on first use
 * and points panel.url at itself. loginAndFetch runs three SDK requests one after another, and
 * until pumps the main looper so their callbacks can run.
 */
package com.calsaza.stream.activities

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.PanelServer

/** Test side of the live TV and catch-up screens: the stand-in panel, logged in as demo and fetched. */
object LivePanel {
    /**
     * The property is set inside the lazy block, so the first read of server or base also
     * publishes the URL, with a trailing slash added.
     */
    val server: PanelServer by lazy { PanelServer.start(0).also { System.setProperty("panel.url", it.baseUrl() + "/") } }
    val base get() = server.baseUrl()

    /** Runs the main thread (and the app's background work) until [cond] holds. */
    fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The wait stops after about 10 seconds of wall-clock time, and cond is checked once more
        // here, so a late success still passes.
        assertTrue("timed out", cond())
    }

    /** Logs in as demo to the panel at [base] and fetches the channels and the guide. */
    fun loginAndFetch(base: String = server.baseUrl()) {
        // All three callbacks share one counter, and each wait expects an exact value, so a
        // request starts only after the previous one has answered.
        var done = 0
        PurpleSDK.xstreamLogin(base).setUsername("demo").setPassword("demo123").setPlaylistName("P").onResponse { done++ }.execute()
        until { done == 1 }
        PurpleSDK.fetchLiveTv().onResponse { done++ }.execute()
        until { done == 2 }
        PurpleSDK.fetchEpg().onResponse { done++ }.execute()
        until { done == 3 }
    }

    /** The rows of a list shown on screen. */
    fun rows(grid: RecyclerView): List<View> = (0 until grid.childCount).map { grid.getChildAt(it) }
}
