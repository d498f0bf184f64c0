/*
 * Shows a password prompt built on DialogChangePwdBinding, with its title changed, and compares
 * what was typed with the string AppSettings holds under KEY_PARENTAL_CONTROL_PWD. A match
 * dismisses the dialog and then runs onVerified; a mismatch keeps it open and shows an error;
 * cancel dismisses it and then runs onCancel.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.binding.DialogChangePwdBinding
import com.calsaza.stream.R
import com.calsaza.stream.utils.AppSettings
import enums.PrefKey

/** Asks for the parental password; runs onVerified when it matches the saved one. */
class ParentalPasswordDialog {
    class Builder {
        /**
         * Both actions default to doing nothing, so either setter may be skipped.
         */
        private var onCancel: () -> Unit = {}
        private var onVerified: () -> Unit = {}

        fun setOnCancel(action: () -> Unit) = apply { onCancel = action }
        fun setOnVerified(action: () -> Unit) = apply { onVerified = action }

        fun show(activity: Activity): Dialog {
            val binding = DialogChangePwdBinding.inflate(activity.layoutInflater)
            val dialog = Dialog(activity)
            dialog.setContentView(binding.root)
            binding.txtChangePwdTitle.text = activity.getString(R.string.enter_your_parental_password)
            // Dismissal comes before the callback, so onCancel runs while the dialog is already
            // closing.
            binding.btnPCPwdCancel.setOnClickListener { dialog.dismiss(); onCancel() }
            binding.btnPCPwdSubmit.setOnClickListener {
                // An exact comparison with no trimming or case folding; on a mismatch the dialog
                // stays open for another try.
                if (binding.edtPCPwd.text.toString() == AppSettings.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
                    dialog.dismiss()
                    onVerified()
                } else {
                    // The error is set on the txtPCPwd view, and the typed text is left as it is.
                    binding.txtPCPwd.error = activity.getString(R.string.password_not_matched)
                }
            }
            dialog.show()
            return dialog
        }
    }
}
