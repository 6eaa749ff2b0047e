package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * The status bar of a screen: see-through with the content under it, dark icons, or back to the
 * theme's own bar.
 */
object StatusBarHelper {
    /** Makes the status bar see-through and lets the content draw under it. */
    @JvmStatic
    fun setTranslucent(activity: Activity?) {
        val window = activity?.window ?: return
        // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, and it needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // OR keeps flags already set, such as the light-icon flag; LAYOUT_STABLE keeps the insets
        // fixed.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status bar icons, for a light page. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Gives the screen back the theme's status bar. */
    @JvmStatic
    fun resetStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // This replaces every flag, so the layout and light-icon flags set above are gone.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        window.statusBarColor = Color.BLACK
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val res = (activity ?: return 0).resources
        // Looked up by name among the platform's resources; gives 0 when it is missing or there is
        // no activity.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
