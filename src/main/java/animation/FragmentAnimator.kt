/*
 * Registered as fragment lifecycle callbacks, it fades in every fragment view as soon as that view
 * is created. It also loads images with a cross-fade and offers simple fade helpers for other
 * views.
 */
package animation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The screens' animations: each fragment's view fades in; images cross-fade; views fade in and out. */
class FragmentAnimator : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        fadeIn(300L, v)
    }

    /**
     * image is an address or a drawable id; placeholder (a drawable id, or an image address loaded
     * instead) shows while it loads or when it fails.
     */
    fun loadImage(view: ImageView, image: Any, placeholder: Any) {
        // Cross-fades over 500 ms. An Int placeholder shows both while loading and on failure; any
        // other placeholder is loaded only as the error image, so nothing shows while loading.
        val request = Glide.with(view).load(image).transition(DrawableTransitionOptions.withCrossFade(500))
        (if (placeholder is Int) request.placeholder(placeholder).error(placeholder) else request.error(Glide.with(view).load(placeholder))).into(view)
    }

    fun fadeIn(duration: Long, view: View) {
        // Alpha starts at 0 so the view does not flash at full opacity before the animation
        // begins.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    fun fadeOut(duration: Long, view: View) {
        // Ends INVISIBLE rather than GONE, so the view keeps its place in the layout.
        view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.INVISIBLE }.start()
    }
}
