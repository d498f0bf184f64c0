package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The playback settings tab. The screen is written in its own issue. */
class GeneralSetting_PlaybackSettingFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = GeneralSetting_PlaybackSettingFragment()
    }

    fun focusOnFirst() {}
}
