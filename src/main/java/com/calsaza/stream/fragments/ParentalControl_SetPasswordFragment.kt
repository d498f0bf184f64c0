/*
 * A screen for choosing a parental-control password by entering it twice. Once created, it focuses
 * the first field, enlarges spacing on tablets, then attaches listeners. Typing four characters
 * moves focus from the first field to the confirm field, then to submit. Submit checks that both
 * trimmed entries are non-empty and equal, then saves the password and sets the shared view
 * model's position to 1. Cancel sets loading to true instead, and both buttons grow while focused.
 */
package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import animation.ViewScaler
import com.calsaza.stream.R
import com.calsaza.stream.utils_base.BaseFragment
import app.binding.ParentalControlSetPasswordBinding
import app.extensions.setOnTextChanged
import app.extensions.toPx
import app.extensions.setHeightDp
import enums.PrefKey
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.calsaza.stream.utils.AppSettings
import app.viewmodel.ContentListViewModel

class ParentalControl_SetPasswordFragment : BaseFragment(), View.OnClickListener,
    View.OnFocusChangeListener {

    private lateinit var binding: ParentalControlSetPasswordBinding
    /**
     * Scoped to the host activity through Koin's sharedViewModel, so other fragments of that
     * activity see the loading and position values written here.
     */
    val viewModel: ContentListViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ParentalControlSetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusFirstField()
        adjustLayout()
        setupListeners()
    }

    fun focusFirstField() {
        binding.edtPCSetPwd.requestFocus()
    }

    fun setupListeners() {
        binding.btnPCSetPwdCancel.setOnClickListener(this)
        binding.btnPCSetPwdSubmit.setOnClickListener(this)

        binding.btnPCSetPwdCancel.onFocusChangeListener = this
        binding.btnPCSetPwdSubmit.onFocusChangeListener = this

        // Once four digits are entered, hide the keyboard and move on
        binding.edtPCSetPwd.setOnTextChanged {
            // Runs on every text change, so the jump repeats each time an edit brings the length
            // back to exactly four.
            if (it.length == 4) {
                hideKeyboard(requireActivity(),binding.edtPCSetPwd)
                binding.edtPCSetConfirmPwd.requestFocus()
            }
        }
        binding.edtPCSetConfirmPwd.setOnTextChanged {
            if (it.length == 4) {
                appSettings.hideKeyboard(requireActivity(), binding.edtPCSetConfirmPwd)
                binding.btnPCSetPwdSubmit.requestFocus()
            }
        }
    }

    fun adjustLayout() {
        // Only tablets get the taller label and extra button margins; phones keep the layout's own
        // values.
        if (appSettings.isTablet())
        {
            binding.txtPCSetPwd.setHeightDp(70)
            (binding.btnPCSetPwdSubmit.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // MarginLayoutParams margins are in pixels, so the dp amounts are converted first.
                topMargin = 80.toPx()
                bottomMargin = 60.toPx()
            }
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the two buttons; clicks from any other view do nothing.
        when (v) {
            binding.btnPCSetPwdCancel -> {
                viewModel.loading.value = true
            }

            binding.btnPCSetPwdSubmit -> {
                // Trimming means an entry of only spaces counts as empty, and "1234 " matches
                // "1234" in the comparison below.
                val pwd = binding.edtPCSetPwd.text?.trim().toString()
                val confirmPwd =
                    binding.edtPCSetConfirmPwd.text?.trim().toString()
                // A missing first or confirm entry shows the same message, and nothing is saved.
                if (pwd.isEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(R.string.please_enter_password),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (confirmPwd.isEmpty()) {
                    Toast.makeText(
                        requireActivity(), resources.getString(R.string.please_enter_password), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (pwd != confirmPwd) {
                        Toast.makeText(
                            requireActivity(), resources.getString(R.string.password_not_matched),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.password_set_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Reached only when both trimmed entries are equal; the stored value is
                        // the trimmed first entry.
                        AppSettings.set(
                             PrefKey.KEY_PARENTAL_CONTROL_PWD, pwd
                        )
                        viewModel.position.value = 1
                    }
                }
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == null) return
        when (view) {
            binding.btnPCSetPwdCancel, binding.btnPCSetPwdSubmit -> {
                // Focused buttons scale to 1.1 and return to 1.0 when focus leaves.
                ViewScaler.scale(view, if (hasFocus) 1.1f else 1.0f)
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance on the class without going through Companion.
         */
        @JvmStatic
        fun newInstance() = ParentalControl_SetPasswordFragment()
    }
}
