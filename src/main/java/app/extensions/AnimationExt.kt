package app.extensions

import android.view.View

/**
 * Useful if you "slide away" this view to the bottom of your screen
 */
fun View.closeToBottom(animationEnd: () -> Unit) {
    // When the view is not VISIBLE, this returns at once and animationEnd is never called.
    if (visibility != View.VISIBLE)
        return
    animate().translationY(height.toFloat())
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                // INVISIBLE keeps the view's layout space. Translation and alpha stay at their end
                // values until an open call resets them.
                visibility = View.INVISIBLE
                animationEnd()
            }
}

/**
 * Useful if you "hide" this view by translating it to the left
 */
fun View.closeToLeft(animationEnd: () -> Unit) {
    if (visibility != View.VISIBLE)
        return
    animate().translationX(-width.toFloat())
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                visibility = View.INVISIBLE
                animationEnd()
            }
}

/**
 * Useful, if you "slide away" this view to the right.
 */
fun View.closeToRight(animationEnd: () -> Unit) {
    if (visibility != View.VISIBLE)
        return
    animate().translationX(width.toFloat())
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                visibility = View.INVISIBLE
                animationEnd()
            }
}

/**
 * Useful if you want to reveal/open this view sliding from the bottom
 */
fun View.openFromBottom(animationEnd: () -> Unit) {
    if (visibility == View.VISIBLE)
        return
    // If the view has not been laid out yet, height is 0 and nothing visibly slides.
    translationY = height.toFloat()
    visibility = View.VISIBLE
    animate().translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .withEndAction { animationEnd() }
}

/**
 * Useful, if you hide this view by translating it to the left.
 */
fun View.openFromLeft(animationEnd: () -> Unit) {
    // This has no visibility guard, so a view that is already shown jumps back to -width and
    // slides in again.
    translationX = -width.toFloat()
    visibility = View.VISIBLE
    animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(400)
            .withEndAction {
                animationEnd()
            }
}

/**
 * Useful if you "reveal" this view by translating it from the right.
 */
fun View.openFromRight(animationEnd: () -> Unit) {
    if (visibility == View.VISIBLE)
        return
    translationX = width.toFloat()
    visibility = View.VISIBLE
    animate().translationX(0f)
            .alpha(1f)
            .setDuration(400)
            .withEndAction { animationEnd() }
}
