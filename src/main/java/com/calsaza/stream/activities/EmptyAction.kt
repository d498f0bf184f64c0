/*
 * Shared no-argument action that does nothing, usable as a placeholder.
 */
package com.calsaza.stream.activities

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
