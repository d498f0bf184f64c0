/*
 * Builds a dialog that the user cannot dismiss. Its content is a centred vertical column with a
 * spinner above one text line, and the show variants update that text and can turn off the dimming
 * before showing.
 */
package shared

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A progress spinner over the screen, with an optional text under it. */
class LoaderDialog(context: Context) : Dialog(context) {
    private val text = TextView(context)

    init {
        // Back presses and outside touches do not close it; only code can dismiss it.
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(text)
        })
    }

    fun show(loaderText: String, showContent: Boolean) {
        updateText(loaderText)
        show(showContent)
    }

    /** showContent keeps the screen behind visible (no dimming). */
    fun show(showContent: Boolean) {
        // The dim amount is only ever set to zero and never set back. Once the dialog has been
        // shown with showContent true, a later show(false) still leaves the screen behind
        // undimmed.
        if (showContent) window?.setDimAmount(0f)
        // Calling show while the dialog is already up only changes the text or the dimming; the
        // dialog is not shown a second time.
        if (!isShowing) show()
    }

    fun updateText(loaderText: String) {
        text.text = loaderText
    }
}
