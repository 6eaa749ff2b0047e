package unnamed

import android.animation.Animator
import android.view.View

/**
 * Provides animators for a view.
 */
interface AnimatorProvider {
    /**
     * Creates animators for `view`.
     */
    fun createAnimators(view: View): Array<Animator>
}
