package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The speed test. The screen is written in its own issue. */
class Setting_SpeedTestFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = Setting_SpeedTestFragment()
    }
}
