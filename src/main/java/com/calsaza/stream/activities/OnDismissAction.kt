/*
 * Wraps a callback so that invoking this action runs the wrapped one.
 */
package com.calsaza.stream.activities

class OnDismissAction(private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onComplete.invoke()
    }
}
