package unnamed

import android.view.View

object NetErrorUtils {
    /** Shows the error page while the page failed, hides it otherwise. */
    @JvmStatic
    fun setErrorVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden error page takes no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
