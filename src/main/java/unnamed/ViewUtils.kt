package unnamed

import android.view.View

object ViewUtils {
    /** Sets the view's top padding, keeping the other three. */
    @JvmStatic
    fun setTopPadding(view: View, top: Int) {
        // The other three sides are read back first, so values set on them earlier stay.
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
