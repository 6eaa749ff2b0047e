package unnamed

import android.content.res.Resources

/**
 * This uses the system density, not a context's, with the same rounding as DensityUtil.dp2px.
 */
object SizeUtils {
    /** dp to pixels on this screen. */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
