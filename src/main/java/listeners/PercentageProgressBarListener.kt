/*
 * Callbacks for a progress dialog that shows a percentage: one hands over the created dialog with
 * its bar and label, the other reports a cancel.
 */
package listeners

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

interface PercentageProgressBarListener {
    fun onDialogCreated(dialog: Dialog, progressBar: ProgressBar, textView: TextView)
    fun onCancelClicked(dialog: Dialog)
}
