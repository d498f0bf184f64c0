/*
 * Wraps another no-argument callback and forwards each invocation to it.
 */
package com.calsaza.stream.activities

import kotlin.jvm.functions.Function0

class OnCompleteRunnerB(private val onComplete: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onComplete.invoke()
    }
}
