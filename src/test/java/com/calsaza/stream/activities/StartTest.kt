/*
 * Checks what the launcher start opens, based on stored state: the agreement and then
 * LoginActivity when nothing is saved, or PlaylistActivity once the agreement is given and a
 * connection exists. The last test calls BaseActivity's parental-lock handler directly, on a
 * PurchaseActivity host. It shows that the password key the settings write is the same key the
 * header reads.
 */
package com.calsaza.stream.activities

import android.view.View
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import enums.PrefKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.base.BaseActivity
import java.util.concurrent.Executors

/** The app from its launcher, with the stand-in panel as its server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StartTest : PanelAppTest() {
    @Test
    fun firstStartAgreesAndOpensTheLoginWithoutASavedConnection() {
        val app = AppStart()
        // The agree button's text on the first screen shows the agreement appears when nothing is
        // saved.
        assertTrue(app.texts().contains(app.current.getString(com.calsaza.stream.R.string.i_agree)))
        app.step("click:btnIAgree")
        assertEquals(LoginActivity::class.java, app.current.javaClass)
        // Agreed once: the next start goes on without asking.
        assertTrue(AppSettings.getBoolean(PrefKey.KEY_LEGAL_AGREED))
    }

    @Test
    fun startWithASavedConnectionOpensThePlaylistChooser() {
        AppSettings.set(PrefKey.KEY_LEGAL_AGREED, true)
        // The connection is written before AppStart so the launch finds it, and get() waits until
        // the insert is done.
        Executors.newSingleThreadExecutor().submit {
            KoinJavaComponent.get<PSDatabase>(PSDatabase::class.java).connectionInfoDao.insert(ConnectionInfoModel().apply {
                playlistName = "Home"; domainUrl = server.baseUrl(); username = "u"; password = "p"
            })
        }.get()
        val app = AppStart()
        // settle lets the launch finish deciding and move on before the activity is checked.
        app.settle()
        assertEquals(PlaylistActivity::class.java, app.current.javaClass)
    }

    @Test
    fun parentalPasswordSavedByTheSettingsIsReadByTheHeaderLock() {
        // PurchaseActivity serves only as the activity passed to the handler.
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        BaseActivity.onParentalLockClick(activity, null, View(activity))
        // No password yet: the header sends the user to the parental-control settings.
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("isFrom", -1))

        // Saved as ParentalControl_SetPasswordFragment saves it; the header now locks at once.
        AppSettings.set(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        // nextStartedActivity removes the Intent it returns, so the null below refers only to this
        // second click.
        BaseActivity.onParentalLockClick(activity, null, View(activity))
        assertTrue(activity.appSettings.isParentalLockOn())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
