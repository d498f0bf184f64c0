/*
 * A single row whose value alternates between ts and m3u8; ts is the default when nothing is
 * saved.
 */
package com.calsaza.stream.fragments

import com.calsaza.stream.R
import enums.PrefKey

/** The other-settings tab (TV only): the live stream format the dashboard preview plays. */
class GeneralSetting_OtherSettingFragment : SettingRowsFragment(listOf(
    Triple(R.string.stream_format, PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, listOf("ts", "m3u8"))
)) {
    companion object {
        @JvmStatic fun init() = GeneralSetting_OtherSettingFragment()
    }
}
