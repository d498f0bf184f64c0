/*
 * Collects a title, a message and optional positive and negative buttons, then builds and shows a
 * platform AlertDialog from them in one call.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog

/** The app's yes/no dialog: a title, a message and up to two buttons, each running its action. */
class ConfirmDialog {
    class Builder {
        /**
         * Title and message are the empty string until their setters are called.
         */
        private var title = ""
        private var message = ""
        /**
         * A button stays null until its setter runs, and a null button is left off the dialog.
         */
        private var positive: Pair<String, () -> Unit>? = null
        private var negative: Pair<String, () -> Unit>? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        /**
         * Each setter returns the builder for chaining; calling one again replaces the earlier
         * text and action.
         */
        fun setPositiveButton(text: String, action: () -> Unit) = apply { positive = text to action }
        fun setNegativeButton(text: String, action: () -> Unit) = apply { negative = text to action }

        fun show(activity: Activity): AlertDialog {
            val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            // The action runs inside the button's click listener; the platform dialog dismisses
            // itself after the click without code here.
            positive?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action() } }
            negative?.let { (text, action) -> builder.setNegativeButton(text) { _, _ -> action() } }
            // AlertDialog.Builder.show creates and shows the dialog at once; the returned dialog
            // lets the caller dismiss it.
            return builder.show()
        }
    }
}
