/*
 * Gives a new FragmentAnimator on every call, callable statically from Java.
 */
package provider

import animation.FragmentAnimator

object AnimatorProvider {
    @JvmStatic fun provideAnimator() = FragmentAnimator()
}
