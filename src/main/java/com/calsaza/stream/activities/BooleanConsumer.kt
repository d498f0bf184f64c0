/*
 * A shared RxJava Consumer of Boolean values that ignores every value it receives.
 */
package com.calsaza.stream.activities

import io.reactivex.functions.Consumer

object BooleanConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {}
}
