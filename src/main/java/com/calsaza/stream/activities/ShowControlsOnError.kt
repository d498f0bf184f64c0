/*
 * Wraps a PlayerActivity as a no-argument Kotlin function, so code that expects a Function0 can
 * bring its controls back.
 */
package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0

/**
 * Shows the player controls each time it is invoked.
 */
class ShowControlsOnError(private val activity: PlayerActivity) : Function0<Unit> {
    override fun invoke() {
        activity.setControlsVisible(true)
    }
}
