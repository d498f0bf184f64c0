/*
 * Four on/off rows for SettingRowsFragment. Each value list starts with true, so an unset key
 * shows as enabled and is treated as enabled, and each click toggles it.
 */
package com.calsaza.stream.fragments

import com.calsaza.stream.R
import enums.PrefKey

/** The automatic-update tab: whether the dashboard refreshes each type once a day. */
class GeneralSetting_AutoUpdateFragment : SettingRowsFragment(listOf(
    Triple(R.string.live_tv, PrefKey.KEY_REFRESH_CHANNELS_DAILY, listOf(true, false)),
    Triple(R.string.tv_guide, PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, listOf(true, false)),
    Triple(R.string.movies, PrefKey.KEY_REFRESH_MOVIES_DAILY, listOf(true, false)),
    Triple(R.string.series, PrefKey.KEY_REFRESH_SHOWS_DAILY, listOf(true, false))
)) {
    companion object {
        @JvmStatic fun init() = GeneralSetting_AutoUpdateFragment()
    }
}
