/*
 * Asks the PlayerActivity to load again whatever its currentEpisode returns.
 */
package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0

class ReloadEpisodeAction(private val activity: PlayerActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadEpisode(activity.currentEpisode())
    }
}
