package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ParentalControlSelectOptionBinding
import app.viewmodel.ContentListViewModel
import com.calsaza.stream.utils_base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The parental actions: change the password (position 2), lock categories (position 3) or close. */
class ParentalControl_SelectOptionFragment : BaseFragment() {
    private val viewModel: ContentListViewModel by sharedViewModel()
    private var binding: ParentalControlSelectOptionBinding? = null

    companion object {
        @JvmStatic fun init() = ParentalControl_SelectOptionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ParentalControlSelectOptionBinding.inflate(inflater, container, false)
        binding = b
        b.btnOptionChangePwd.setOnClickListener { viewModel.position.value = 2 }
        b.btnOptionLoadCategory.setOnClickListener { viewModel.position.value = 3 }
        b.btnPCPwdCancel.setOnClickListener { viewModel.loading.value = true }
        return b.root
    }

    fun setFocusOnDoNotAskBtn() {
        binding?.btnOptionChangePwd?.requestFocus()
    }
}
