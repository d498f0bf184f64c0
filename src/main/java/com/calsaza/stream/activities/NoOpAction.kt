/*
 * Shared no-argument action that does nothing when invoked.
 */
package com.calsaza.stream.activities

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
