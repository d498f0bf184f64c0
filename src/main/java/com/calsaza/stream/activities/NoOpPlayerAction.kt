/*
 * A shared no-argument callback whose invocation has no effect.
 */
package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0

object NoOpPlayerAction : Function0<Unit> {
    override fun invoke() {}
}
