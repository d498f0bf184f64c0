/*
 * Downloads each URL in order on one background thread and writes the raw bytes to a file named
 * after the URL's last path part.
 */
package com.xplay.Task

import android.content.Context
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads the panel's images (logo.php, bg.php) into the app's files folder, each under the
 * last part of its address ("logo.php" -> files/logo.png), off the main thread.
 */
class DownloadImageTask(private val context: Context, private val urls: Array<String>) {
    fun execute() {
        // Each call creates its own single-thread executor, so the URLs of one call are fetched
        // one after another.
        Executors.newSingleThreadExecutor().execute {
            for (url in urls) {
                try {
                    val bytes = URL(url).readBytes()
                    // For ".../bg.php?x=1", substringAfterLast gives "bg.php?x=1" and
                    // substringBefore gives "bg", so the file is bg.png. An existing file is
                    // overwritten.
                    File(context.filesDir, url.substringAfterLast('/').substringBefore('.') + ".png").writeBytes(bytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
