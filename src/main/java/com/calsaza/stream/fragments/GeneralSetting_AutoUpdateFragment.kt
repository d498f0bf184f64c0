package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The automatic-update settings tab. The screen is written in its own issue. */
class GeneralSetting_AutoUpdateFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = GeneralSetting_AutoUpdateFragment()
    }

    fun focusOnFirst() {}
}
