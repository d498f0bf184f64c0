package com.calsaza.stream.activities

import om.g_2

/**
 * Discards every value it receives; the Boolean has no effect.
 */
object BooleanConsumer : g_2<Boolean> {
    override fun accept(t: Boolean) {}
}
