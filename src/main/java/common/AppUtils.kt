/*
 * Small helpers: checks whether a package is installed, and formats epoch milliseconds with a date
 * pattern.
 */
package common

import android.content.Context
import app.extensions.toDateString

object AppUtils {
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String) =
        try { context.packageManager.getPackageInfo(packageName, 0); true } catch (e: Exception) { false }

    @JvmStatic fun formatDate(ms: Long, pattern: String): String? = ms.toDateString(pattern)
}
