/*
 * Runs a screen for changing the four-digit parental-control PIN. Three entry fields pass focus
 * forward as each one fills, and submit checks the input against the stored PIN before saving it.
 * Every method reads the binding inflated in onCreateView, so nothing here may run before that
 * call. Cancel sets the shared view model's loading flag to true, and a successful save sets its
 * position to 1. The fragment does not navigate by itself. When the two buttons gain focus they
 * scale up.
 */
package com.calsaza.stream.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import animation.ViewScaler
import binding.ParentalControlChangePasswordBinding
import com.calsaza.stream.R
import com.calsaza.stream.utils_base.BaseFragment
import app.extensions.ViewUtils
import app.extensions.toPx
import enums.PrefKey
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.calsaza.stream.utils.AppSettings
import app.extensions.setOnTextChanged
import app.viewmodel.ContentListViewModel

class ParentalControl_ChangePasswordFragment : BaseFragment(), View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Koin's sharedViewModel ties this to the host activity, so its loading and position writes
     * reach observers outside this fragment.
     */
    private val viewModel: ContentListViewModel by sharedViewModel<ContentListViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): ParentalControl_ChangePasswordFragment {
            return ParentalControl_ChangePasswordFragment()
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ParentalControlChangePasswordBinding

    /**
     * Public so a host can return focus to the head of the entry chain; valid only once the view
     * exists.
     */
    fun focusOldPassword() {
        binding.edtOldPwd.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting here puts focus at the head of the old, new, confirm, submit auto-advance
        // chain.
        binding.edtOldPwd.requestFocus()

        adjustLayoutForParentalControl()
        setListeners()
    }

    private fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.onFocusChangeListener = this
        binding.btnSubmit.onFocusChangeListener = this

        // Counts characters, not digits, and fires only at exactly four, so a fifth character does
        // not advance focus again.
        fun Editable.isFourDigit() = this.toString().length == 4

        // Once four digits are typed, hide the keyboard and move focus to the next field.
        binding.edtOldPwd.setOnTextChanged {
            if (it.isFourDigit()) {
                appSettings.hideKeyboard(requireActivity(), binding.edtOldPwd)
                binding.edtNewPwd.requestFocus()
            }
        }

        binding.edtNewPwd.setOnTextChanged {
            if (it.isFourDigit()) {
                appSettings.hideKeyboard(requireActivity(), binding.edtNewPwd)
                binding.edtConfirmNewPwd.requestFocus()
            }
        }

        // The last field sends focus to submit, so a remote or keypad user can confirm right away.
        binding.edtConfirmNewPwd.setOnTextChanged {
            if (it.isFourDigit()) {
                appSettings.hideKeyboard(requireActivity(), binding.edtConfirmNewPwd)
                binding.btnSubmit.requestFocus()
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view != null) {
            when (view) {
                // Any other view that reports a focus change is ignored; the buttons grow to 1.1
                // on focus and go back to 1 on loss.
                binding.btnSubmit, binding.btnCancel -> ViewScaler.scale(view, if (hasFocus) 1.1f else 1f)
            }
        }
    }

    /**
     * Runs only when parental control is on. The cast assumes the submit button sits in a parent
     * using MarginLayoutParams, and it throws if not.
     */
    private fun adjustLayoutForParentalControl() {
        if (appSettings.isParentalControlEnabled()) {
            ViewUtils.setHeight(binding.txtOldPwd, 50)
            (binding.btnSubmit.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 60.toPx()
                bottomMargin = 60.toPx()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnCancel) {
            viewModel.loading.value = true
        } else if (view == binding.btnSubmit) {
            // Checks run in order: empty, wrong old PIN, new equals stored, confirm mismatch. Each
            // failure shows a toast, and its return@let leaves the innermost let, which ends the
            // handler.
            binding.edtOldPwd.text?.trim().toString().let { oldPwd ->
                binding.edtNewPwd.text?.trim().toString().let { newPwd ->
                    binding.edtConfirmNewPwd.text?.trim().toString().let { confirmPwd ->
                        if (oldPwd.isEmpty() || newPwd.isEmpty() || confirmPwd.isEmpty()) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.please_enter_password),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@let
                        }
                        // Reads the stored PIN on every click. Example: stored "1234", old "1234",
                        // new "1234" passes this check but fails the next.
                        if (oldPwd != AppSettings.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.please_enter_correct_old_password),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@let
                        }
                        if (newPwd == AppSettings.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.new_password_match_with_old),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@let
                        }
                        if (newPwd != confirmPwd) {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().resources.getString(R.string.password_not_matched),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Reached only after all checks pass. Position 1 is then the signal
                            // that the change succeeded.
                            AppSettings.set(
                                PrefKey.KEY_PARENTAL_CONTROL_PWD,
                                newPwd
                            )
                            viewModel.position.value = 1
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ParentalControlChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }
}
