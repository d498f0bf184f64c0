package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0

/**
 * Does nothing when invoked; a placeholder wherever a callback is required.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
