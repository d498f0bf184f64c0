package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The parental password prompt. The screen is written in its own issue. */
class ParentalControl_PasswordFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = ParentalControl_PasswordFragment()
    }

    fun setPasswordCurrentFocus() {}
}
