/*
 * Drives the whole app under Robolectric, starting from the splash screen, the way a user with a
 * remote would. It keeps one current activity and a stack of the screens beneath it. settle runs
 * the main looper in 20 ms steps against wall-clock time; it moves to any activity the current one
 * starts and back down the stack when the current one finishes. step reads a text command, acts on
 * the dialog in front or on the screen, and then settles. texts, newToast and screenshot read what
 * is on show.
 */
package com.calsaza.stream.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Host side of the app under Robolectric: launches the manifest's launcher, follows the screens it
 * opens, and takes a TV-remote user's steps on the screen in front.
 */
class AppStart {
    /**
     * The property is set during construction, so creating an AppStart launches the splash screen
     * at once.
     */
    var current: Activity = open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.calsaza.stream", SplashActivity::class.java.name))

    /**
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The screens below the current one, each with the intent it opened the next one with. */
    private val below = ArrayList<Pair<Activity, Intent>>()

    /**
     * Runs the main thread (its clock with the real one) and the app's background work until the
     * screen settles; follows a new screen, and back to the one below (with the result) when it finishes.
     */
    fun settle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Each pass advances the looper clock by 20 ms, so delayed posts come due at about the
            // pace of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val next = shadowOf(current).nextStartedActivity
            // The current screen is pushed with the intent it used, so a later finish can return
            // to it and deliver that intent's result.
            if (next != null) { below.add(current to next); current = open(next); continue }
            // When the current screen finishes and nothing lies below it, the loop stays on it
            // until the time runs out.
            if (current.isFinishing && below.isNotEmpty()) {
                val (previous, intent) = below.removeAt(below.size - 1)
                // Only a screen opened for a result gets one.
                runCatching { shadowOf(previous).receiveResult(intent, shadowOf(current).resultCode, shadowOf(current).resultIntent) }
                current = previous
                continue
            }
            // The sleep gives the app's real background threads time to work between looper
            // passes.
            Thread.sleep(20)
        }
    }

    /** The dialogs showing, the latest first. */
    private val dialogs get() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()

    /** A view of a dialog in front (ids like "android:button2" for its buttons), else of the screen. */
    private fun view(id: String): View = current.resources.getIdentifier(id.substringAfter(":"), "id",
        if (id.startsWith("android:")) "android" else current.packageName).let { id -> dialogs.firstNotNullOfOrNull { it.findViewById<View>(id) } ?: current.findViewById<View>(id) }
        ?: error("no view $id on ${current.javaClass.simpleName}")

    /** A step: "key:DPAD_DOWN", "click:btnIAgree" (or "click:android:button1" in a dialog), "tap:Shown text", "scroll:listId=position", "text:edtId=value" or "wait:ms". */
    fun step(step: String) {
        // limit = 2 keeps later colons in the argument. For example, "click:android:button1" gives
        // kind "click" and arg "android:button1". A step with no colon gets an empty arg.
        val (kind, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        // For "scroll" and "text", the part before "=" is the view id and the part after it is the
        // position or the text. For example, "scroll:vgvChannel=5" scrolls that list to position
        // 5.
        when (kind) {
            "key" -> {
                // An unknown name gives KEYCODE_UNKNOWN, not an error.
                val code = KeyEvent.keyCodeFromString("KEYCODE_$arg")
                // A key down followed by a key up, as one press of a remote button.
                current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            }
            "click" -> view(arg).performClick()
            "tap" -> tap(arg)
            "scroll" -> (view(arg.substringBefore("=")) as androidx.recyclerview.widget.RecyclerView).scrollToPosition(arg.substringAfter("=").toInt())
            "text" -> (view(arg.substringBefore("=")) as EditText).setText(arg.substringAfter("="))
            "wait" -> settle(arg.toLong())
            else -> error("unknown step $step")
        }
        // A wait step has already settled for its own time, so only a zero-length settle follows
        // it; other steps get 1.5 s.
        settle(if (kind == "wait") 0 else 1500)
    }

    /** Touches the centre of the shown view with this text, in a dialog in front else the screen, through its window. */
    private fun tap(text: String) {
        val found = ArrayList<View>()
        (dialogs.mapNotNull { it.window?.decorView } + current.window.decorView).forEach { find(it, text, found) }
        // Dialog windows were searched before the screen, so a dialog in front wins over the same
        // text behind it.
        val v = found.firstOrNull() ?: error("no text $text on ${current.javaClass.simpleName}")
        // The coordinates are relative to the window, which matches dispatching the event to the
        // root view.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // Down and up carry the same timestamp, so the touch is an instant tap, not a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        }
    }

    /**
     * Compared by identity, so the same toast shown again does not count as new.
     */
    private var lastToast: Toast? = null

    /** The text of the latest toast, when it was shown since the last call. */
    fun newToast(): String? = ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; ShadowToast.getTextOfLatestToast() }

    private fun find(v: View, text: String, out: MutableList<View>) {
        // Hidden subtrees are skipped, so a tap never targets text that is not on show.
        if (!v.isShown) return
        // Only an exact match of the whole text counts.
        if (v is TextView && v.text.toString() == text) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text, out)
    }

    /** The visible texts of the screen in front, in layout order. */
    fun texts(): List<String> = ArrayList<String>().also { collect(current.window.decorView, it); dialogs.forEach { d -> d.window?.let { w -> collect(w.decorView, it) } } }

    /**
     * Walks the tree the same way as find, but keeps every non-blank text. The screen's texts come
     * first, then each dialog's, the latest dialog first.
     */
    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    fun screenshot(file: File): File {
        val root = current.window.decorView
        // Width and height are raised to at least 1 because createBitmap rejects a zero size,
        // which is what a view reports before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
