/*
 * Compares a typed password with KEY_PARENTAL_CONTROL_PWD. The result is reported only through the
 * activity-shared ContentListViewModel: position 4 on a match, loading true on cancel. Empty or
 * wrong input only shows a toast and leaves the prompt open.
 */
package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.BaseDialogChangePwdBinding
import app.viewmodel.ContentListViewModel
import com.calsaza.stream.R
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils_base.BaseFragment
import enums.PrefKey
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The parental password prompt: the saved password opens the parental actions (position 4). */
class ParentalControl_PasswordFragment : BaseFragment() {
    private val viewModel: ContentListViewModel by sharedViewModel()
    private var binding: BaseDialogChangePwdBinding? = null

    companion object {
        @JvmStatic fun init() = ParentalControl_PasswordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BaseDialogChangePwdBinding.inflate(inflater)
        this.binding = binding
        binding.txtChangePwdTitle.text = getString(R.string.enter_your_parental_password)
        // Cancel writes true to the shared loading value, the same signal the options screen's
        // close button sends.
        binding.btnPCPwdCancel.setOnClickListener { viewModel.loading.value = true }
        binding.btnPCPwdSubmit.setOnClickListener {
            // The input is trimmed, so spaces alone count as empty; the comparison with the saved
            // password is then exact and case-sensitive.
            val pwd = binding.edtPCPwd.text?.trim().toString()
            if (pwd.isEmpty()) {
                Toast.makeText(requireActivity(), R.string.please_enter_password, Toast.LENGTH_SHORT).show()
            } else if (pwd != AppSettings.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
                Toast.makeText(requireActivity(), R.string.password_not_matched, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.position.value = 4
            }
        }
        binding.edtPCPwd.requestFocus()
        return binding.root
    }

    /**
     * Lets the host put focus back on the field; it does nothing before the view exists.
     */
    fun setPasswordCurrentFocus() {
        binding?.edtPCPwd?.requestFocus()
    }
}
