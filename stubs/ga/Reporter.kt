// Stand-in for the crash/analytics reporting service (outside, not rebuilt): it reports nothing
// and answers the completion callback at once.
package ga

import android.content.Context

object Reporter {
    @JvmStatic
    fun initialize(context: Context, onDone: () -> Unit) = onDone()
}
