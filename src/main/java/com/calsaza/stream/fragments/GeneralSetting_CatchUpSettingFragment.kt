package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The catch-up settings tab. The screen is written in its own issue. */
class GeneralSetting_CatchUpSettingFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = GeneralSetting_CatchUpSettingFragment()
    }

    fun focusOnFirst() {}
}
