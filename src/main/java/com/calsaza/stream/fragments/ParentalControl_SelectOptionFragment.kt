/*
 * Each button only writes to the activity-shared ContentListViewModel. The one exception is the
 * ask toggle, which flips KEY_ASK_PARENTAL_PASSWORD in AppSettings and relabels itself. The
 * fragment keeps no state of its own beyond the binding.
 */
package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ParentalControlSelectOptionBinding
import app.viewmodel.ContentListViewModel
import com.calsaza.stream.R
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils_base.BaseFragment
import enums.PrefKey
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The parental actions: change the password (position 2), lock categories (position 3), whether
 * the settings ask for the password before these actions, or close.
 */
class ParentalControl_SelectOptionFragment : BaseFragment() {
    private val viewModel: ContentListViewModel by sharedViewModel()
    private var binding: ParentalControlSelectOptionBinding? = null

    companion object {
        @JvmStatic fun init() = ParentalControl_SelectOptionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ParentalControlSelectOptionBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnOptionChangePwd.setOnClickListener { viewModel.position.value = 2 }
        binding.btnOptionLoadCategory.setOnClickListener { viewModel.position.value = 3 }
        // The same close signal as the password prompt's cancel: the shared loading value set to
        // true.
        binding.btnPCPwdCancel.setOnClickListener { viewModel.loading.value = true }
        // Found by id in the inflated root rather than through a binding property; the !! throws
        // if the layout lacks this view.
        val doNotAsk = binding.root.findViewById<TextView>(R.id.btnOptionDoNotAsk)!!
        showAskChoice(doNotAsk)
        doNotAsk.setOnClickListener {
            // Reads the current choice through isAskParentalPassword and saves its negation, so
            // asking becomes not asking and back.
            AppSettings.set(PrefKey.KEY_ASK_PARENTAL_PASSWORD, !AppSettings.getInstance().isAskParentalPassword())
            // Relabels at once, so the button again offers the opposite of the new choice.
            showAskChoice(doNotAsk)
        }
        return binding.root
    }

    /** The button offers the opposite of the current choice. */
    private fun showAskChoice(button: TextView) = button.setText(
        if (AppSettings.getInstance().isAskParentalPassword()) R.string.do_not_ask_parental_password else R.string.ask_parental_password)

    fun setFocusOnDoNotAskBtn() {
        binding?.root?.findViewById<View>(R.id.btnOptionDoNotAsk)?.requestFocus()
    }
}
