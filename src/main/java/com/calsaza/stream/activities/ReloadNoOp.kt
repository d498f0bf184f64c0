/*
 * Shared reload callback that does nothing, for when no reload is wanted.
 */
package com.calsaza.stream.activities

object ReloadNoOp : () -> Unit {
    override fun invoke() {}
}
