package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The other settings tab. The screen is written in its own issue. */
class GeneralSetting_OtherSettingFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = GeneralSetting_OtherSettingFragment()
    }

    fun focusOnFirst() {}
}
