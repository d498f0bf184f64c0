/*
 * Two rows share one list of player choices. EXO comes first, so it is the default for an unset
 * key, and clicks cycle through EXO, VLC and PURPLE.
 */
package com.calsaza.stream.fragments

import com.calsaza.stream.R
import com.calsaza.stream.purplesdk.sdknums.PSPlayerType
import enums.PrefKey

/**
 * Holds enum names, so each row saves a player as its name string.
 */
private val players = listOf(PSPlayerType.EXO.name, PSPlayerType.VLC.name, PSPlayerType.PURPLE.name)

/** The catch-up tab: the players openPlayer uses for catch-up and cloud shift. */
class GeneralSetting_CatchUpSettingFragment : SettingRowsFragment(listOf(
    Triple(R.string.catchup_setting, PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, players),
    Triple(R.string.cloud_shift, PrefKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, players)
)) {
    companion object {
        @JvmStatic fun init() = GeneralSetting_CatchUpSettingFragment()
    }
}
