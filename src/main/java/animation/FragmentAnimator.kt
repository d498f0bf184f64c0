package animation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Bundle

/** Fades each fragment's view in as it is created. */
class FragmentAnimator : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        v.alpha = 0f
        v.animate().alpha(1f).setDuration(300).start()
    }
}
