/*
 * Thin wrappers over android.util.Log; debug always logs under the tag "App".
 */
package com.calsaza.stream.utils

import android.util.Log

object AppLogger {
    @JvmStatic fun info(tag: String, msg: String) = Log.i(tag, msg)
    @JvmStatic fun debug(msg: String) = Log.d("App", msg)
}
