/*
 * Drives the parental-control page of SettingActivity through Robolectric: setting and confirming
 * a password, the prompt that guards the actions, changing the password, turning the prompt off,
 * and locking a live category. Each click is followed by a short settle so posted work runs, and
 * the stored password is read back from AppSettings to check what each step saved. The lock test
 * logs into the test panel and fetches live TV first, so the category grid has rows to lock.
 */
package com.calsaza.stream.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsaza.stream.R
import com.calsaza.stream.activities.PanelAppTest
import com.calsaza.stream.activities.SettingActivity
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils.MyApplication
import enums.PrefKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.base.BaseActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ParentalControlTest : PanelAppTest() {
    private fun SettingActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    /**
     * Settling 300 ms after each click lets the screen's posted work and toasts appear before the
     * next check.
     */
    private fun SettingActivity.click(id: Int) { findViewById<View>(id)!!.performClick(); settle(ms = 300) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun pwd() = AppSettings.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)

    @Test
    fun setVerifyAndChangeThePasswordOnlyWithTheOldOne() {
        // Item 2 opens the parental page; with no password stored it asks for one to be set.
        val screen = openSettings(2)
        screen.click(R.id.btnPCSetPwdSubmit)
        assertEquals(screen.getString(R.string.please_enter_password), toast())
        screen.type(R.id.edtPCSetPwd, "1234"); screen.type(R.id.edtPCSetConfirmPwd, "1235")
        screen.click(R.id.btnPCSetPwdSubmit)
        assertEquals(screen.getString(R.string.password_not_matched), toast())
        // A mismatch stores nothing, and the unset password reads as empty.
        assertEquals("", pwd())
        screen.type(R.id.edtPCSetConfirmPwd, "1234")
        screen.click(R.id.btnPCSetPwdSubmit)
        assertEquals("1234", pwd())
        // Then the password prompt: a wrong one keeps it, the right one opens the actions.
        screen.type(R.id.edtPCPwd, "9999"); screen.click(R.id.btnPCPwdSubmit)
        assertEquals(screen.getString(R.string.password_not_matched), toast())
        screen.type(R.id.edtPCPwd, "1234"); screen.click(R.id.btnPCPwdSubmit)
        screen.click(R.id.btnOptionChangePwd)
        // The old password is checked first: with a wrong one the matching new pair is rejected
        // and 1234 stays.
        screen.type(R.id.edtOldPwd, "1111"); screen.type(R.id.edtNewPwd, "5678"); screen.type(R.id.edtConfirmNewPwd, "5678")
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.please_enter_correct_old_password), toast())
        assertEquals("1234", pwd())
        // Only the old field is retyped; the new and confirm fields still hold 5678.
        screen.type(R.id.edtOldPwd, "1234"); screen.click(R.id.btnSubmit)
        assertEquals("5678", pwd())
    }

    @Test
    fun choosingNotToAskOpensTheActionsWithoutThePassword() {
        // A stored password makes the page open at the prompt.
        AppSettings.set(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        val screen = openSettings(2)
        screen.type(R.id.edtPCPwd, "1234"); screen.click(R.id.btnPCPwdSubmit)
        screen.click(R.id.btnOptionDoNotAsk)
        // Reopened after Do-not-ask, the page skips the prompt and the button now offers to ask
        // again.
        val again = openSettings(2)
        assertNull(again.findViewById<View>(R.id.edtPCPwd))
        assertEquals(again.getString(R.string.ask_parental_password), again.findViewById<TextView>(R.id.btnOptionDoNotAsk)!!.text.toString())
    }

    /**
     * Waits up to settle's 10 seconds for the callback; no answer, or an answer of null, ends in a
     * null-pointer failure at the !!.
     */
    private fun <T> query(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        settle({ result != null })
        return result!!
    }

    private fun liveCategories() = query<List<LiveChannelModel>> { PurpleSDK.db.liveTv().searchAndSortCategory(onDbOperation = it) }.map { it.category_name }
    private fun locked() = query<List<String>> { PurpleSDK.db.parentalLock().getLockedCategories(PSStreamType.LIVE, it) }

    @Test
    fun aLockedCategoryStaysOutOfTheListsWhileTheLockIsOn() {
        // The live categories come from the test panel, so login and the fetch must finish before
        // the grid can fill.
        login(server)
        var fetched = false
        PurpleSDK.fetchLiveTv().onResponse { fetched = true }.execute()
        settle({ fetched })
        val all = liveCategories()
        AppSettings.set(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        val screen = openSettings(2)
        screen.type(R.id.edtPCPwd, "1234"); screen.click(R.id.btnPCPwdSubmit)
        screen.click(R.id.btnOptionLoadCategory)
        val grid = screen.findViewById<RecyclerView>(R.id.vgvPCLiveTv)!!
        // The grid is ready once it shows one row per live category.
        settle({ grid.adapter?.itemCount == all.size })
        val row = grid.findViewHolderForAdapterPosition(0)!!.itemView
        // Tapping the first row locks its category; the test polls locked() for up to 3 seconds
        // until the lock shows up.
        row.findViewById<View>(R.id.itemContainer)!!.performClick()
        settle({ locked().isNotEmpty() }, 3000)
        assertEquals(1, locked().size)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imgPCLock)!!.visibility)

        // The header lock on: the first category is out of live TV's list; the header unlock brings it back.
        BaseActivity.onParentalLockClick(screen, null, View(screen))
        // The grid's first row is the first of liveCategories, so drop(1) is the list with the
        // lock on.
        assertEquals(all.drop(1), liveCategories())
        BaseActivity.onParentalLockClick(screen, null, View(screen))
        // The second click turns the lock off only after the password is entered in a dialog; the
        // right one brings back the full list.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtPCPwd)!!.setText("1234")
        dialog.findViewById<View>(R.id.btnPCPwdSubmit)!!.performClick()
        assertEquals(all, liveCategories())
    }
}
