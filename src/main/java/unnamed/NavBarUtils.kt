package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object NavBarUtils {
    /** The height of the navigation bar: the part of the display below the app's screen height. */
    @JvmStatic
    fun getNavBarHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        // The real height less the usable height: 2400 - 2280 gives 120.
        return metrics.heightPixels - DensityUtil.getScreenHeight(context)
    }
}
