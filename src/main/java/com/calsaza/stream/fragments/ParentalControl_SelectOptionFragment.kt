package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The parental control actions. The screen is written in its own issue. */
class ParentalControl_SelectOptionFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = ParentalControl_SelectOptionFragment()
    }

    fun setFocusOnDoNotAskBtn() {}
}
