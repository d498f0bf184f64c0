/*
 * Scales a view on both axes over 150 ms; a null view is ignored.
 */
package animation

import android.view.View

/** The focus zoom of cards and buttons. */
object ViewScaler {
    @JvmStatic
    fun scale(view: View?, scale: Float) {
        view?.animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(150)?.start()
    }
}
