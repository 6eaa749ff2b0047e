package unnamed

import android.content.Context

object NavBarUtils {
    /** The height of the system navigation bar, 0 where the system has none. */
    @JvmStatic
    fun getNavBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
