/*
 * Two Activity extensions build a full-screen, non-cancelable dialog from a layout, give its
 * progress bar and percentage text to a listener, and wire its cancel button. The listener gets
 * onDialogCreated before the dialog is shown and onCancelClicked just before it is dismissed. The
 * shown Dialog is returned so the caller can update and dismiss it. The two functions differ only
 * in their layout.
 */
package app.extensions

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.calsaza.stream.R
import listeners.PercentageProgressBarListener

fun Activity.showPercentageProgressDialog(percentageProgressBarListener: PercentageProgressBarListener): Dialog {

    val dialog = Dialog(this, R.style.ThemeDialog)
    // Back and outside touches cannot close it, so only the cancel button or the caller ends it.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_percentage_progress)
    // The casts throw if the layout lacks one of these three ids.
    val progressBar = dialog.findViewById<View>(R.id.percentage_progressBar) as ProgressBar
    val textProgressPercentage = dialog.findViewById<View>(R.id.text_progress_percentage) as TextView
    val button = dialog.findViewById<View>(R.id.btn_cancel) as TextView
    percentageProgressBarListener.onDialogCreated(dialog, progressBar, textProgressPercentage)
    button.setOnClickListener {
        percentageProgressBarListener.onCancelClicked(dialog)
        dialog.dismiss()
    }

    // Applied after setContentView so the window fills the screen.
    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    dialog.show()
    return dialog
}


fun Activity.showUpdateOptionDialog(percentageProgressBarListener: PercentageProgressBarListener): Dialog {

    val dialog = Dialog(this, R.style.ThemeDialog)
    dialog.setCancelable(false)
    // This layout must contain the same three ids as the percentage dialog.
    dialog.setContentView(R.layout.dialog_update_option)
    val progressBar = dialog.findViewById<View>(R.id.percentage_progressBar) as ProgressBar
    val textProgressPercentage = dialog.findViewById<View>(R.id.text_progress_percentage) as TextView
    val button = dialog.findViewById<View>(R.id.btn_cancel) as TextView
    percentageProgressBarListener.onDialogCreated(dialog, progressBar, textProgressPercentage)
    button.setOnClickListener {
        percentageProgressBarListener.onCancelClicked(dialog)
        dialog.dismiss()
    }

    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    dialog.show()
    return dialog
}
