/*
 * A callback that closes the player activity when playback ends with no next episode.
 */
package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0

/**
 * Finishes the player activity it was built with.
 */
class FinishOnPlaybackEnd(private val activity: PlayerActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
