/*
 * Drives the app from its first screen through the code, OneStream and Xstream login forms. It
 * enters text and clicks through AppStart's step strings, then checks which activity is reached
 * and how many connections the database holds. PanelAppTest supplies the server and stops Koin
 * after each test, and each test begins at the login screen that follows the agreement.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.R
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/** The three logins from the program's start against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LoginTest : PanelAppTest() {
    /**
     * Runs the count on a new single-thread executor instead of the test thread, and get() blocks
     * until the number is back.
     */
    private fun connections(): Long = Executors.newSingleThreadExecutor().submit<Long> {
        KoinJavaComponent.get<PSDatabase>(PSDatabase::class.java).connectionInfoDao.count()
    }.get()

    /** First start, agreed: the DNS code login. */
    private fun start() = AppStart().apply { step("click:btnIAgree") }

    /**
     * Each id-to-value pair becomes one text step, so the fields are typed in the order they are
     * given.
     */
    private fun AppStart.fill(vararg fields: Pair<String, String>) = fields.forEach { (id, v) -> step("text:$id=$v") }

    @Test
    fun dnsCodeLoginSavesTheConnectionAndOpensFetchData() {
        val app = start()
        app.fill("edtDnsCodeLoginUsername" to "demo", "edtDnsCodeLoginPwd" to "demo123")
        app.step("click:btnDnsCodeLoginSubmit")
        // A successful code login moves on to FetchDataActivity, and exactly one row shows the
        // connection was stored once.
        assertEquals(FetchDataActivity::class.java, app.current.javaClass)
        assertEquals(1L, connections())
    }

    @Test
    fun dnsCodeLoginErrorsStayAndBackAsksToExit() {
        val app = start()
        app.fill("edtDnsCodeLoginUsername" to "demo")
        app.step("click:btnDnsCodeLoginSubmit")
        // Only the username is filled, so submitting gives the fill-all-details toast instead of a
        // login attempt.
        assertEquals(app.current.getString(R.string.please_fill_all_details), ShadowToast.getTextOfLatestToast())
        app.fill("edtDnsCodeLoginPwd" to "wrong")
        app.step("click:btnDnsCodeLoginSubmit")
        // A wrong password gives the generic failure toast, leaves the login screen open and saves
        // no connection.
        assertEquals(app.current.getString(R.string.something_went_wrong_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java, app.current.javaClass)
        assertEquals(0L, connections())
        app.current.onBackPressed()
        // settle gives the back-press dialog time to appear before its visibility and exit message
        // are checked.
        app.settle(500)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertTrue(app.texts().contains(app.current.getString(R.string.exit_msg)))
    }

    /**
     * Fills the four fields of the server-address form and points it at this class's PanelServer,
     * so only the user and password differ between calls.
     */
    private fun AppStart.credentials(user: String, pwd: String) = fill("edtLoginPlaylistName" to "Mine",
        "edtLoginServer" to server.baseUrl(), "edtLoginUsername" to user, "edtLoginPwd" to pwd)

    @Test
    fun oneStreamLoginSavesTheConnectionAndGoesToThePlaylistChooser() {
        val app = start()
        app.step("click:btnDnsCodeLoginChangeCode")
        // The OneStream title text confirms which form is showing before it is filled.
        assertTrue(app.texts().contains(app.current.getString(R.string.onestream_login)))
        app.credentials("alice", "wonder")
        app.step("click:btnLoginSubmit")
        // This login ends at PlaylistActivity rather than FetchDataActivity, yet it still saves
        // one connection.
        assertEquals(PlaylistActivity::class.java, app.current.javaClass)
        assertEquals(1L, connections())
    }

    @Test
    fun xstreamLoginSavesTheConnectionAndOpensFetchData() {
        val app = start()
        app.step("click:btnDnsCodeLoginChangeCode")
        // The switch button leaves the OneStream form for the Xstream one.
        app.step("click:btnLoginSwitch")
        app.credentials("demo", "bad")
        app.step("click:btnLoginSubmit")
        // The bad password fails first, so the final count of one also shows that the failed
        // attempt stored nothing.
        assertEquals(app.current.getString(R.string.something_went_wrong_toast), ShadowToast.getTextOfLatestToast())
        app.credentials("demo", "demo123")
        app.step("click:btnLoginSubmit")
        assertEquals(FetchDataActivity::class.java, app.current.javaClass)
        assertEquals(1L, connections())
    }
}
