package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

object WindowUtils {
    /** A see-through window background, so nothing shows behind a page that has not drawn yet. */
    @JvmStatic
    fun setTransparent(window: Window) {
        // Replaces the theme's window background for this window alone.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
