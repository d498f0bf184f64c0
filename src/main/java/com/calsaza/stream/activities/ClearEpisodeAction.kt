/*
 * A no-argument callback that asks the given PlayerActivity to load a null episode.
 */
package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0

class ClearEpisodeAction(private val activity: PlayerActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadEpisode(null)
    }
}
