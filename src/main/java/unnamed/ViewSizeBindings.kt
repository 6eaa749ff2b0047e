package unnamed

import android.view.View
import androidx.databinding.BindingAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.App
import com.garrilix.common.app.MainNavigator
import java.util.Locale

object ViewSizeBindings {

    @JvmStatic
    @BindingAdapter(value = ["w_width", "w_height", "h_height"], requireAll = false)
    fun setViewSize(view: View, w_width: Int, w_height: Int, h_height: Int) {
        // Width values scale by the width ratio, and so does w_height; only h_height uses the
        // height ratio. If both height attributes are set, h_height wins because it is applied
        // last.
        val layoutParams = view.layoutParams
        val wRatio: Float = getScreenWidthRatio()
        val hRatio: Float = getScreenHeightRatio()
        if (w_width > 0) layoutParams.width = (w_width * wRatio).toInt()
        if (w_height > 0) layoutParams.height = (w_height * wRatio).toInt()
        if (h_height > 0) layoutParams.height = (h_height * hRatio).toInt()
        view.layoutParams = layoutParams
    }


    /**
     * 获取适配不同手机后的屏幕的高度比例
     */
    @JvmStatic
    fun getScreenHeightRatio(): Float {
        // The status bar height is taken from the current activity and subtracted before dividing
        // by the 800-unit design height.
        val statusBarHeight: Int =
            ImmersionBar.getStatusBarHeight(MainNavigator.getInstance().getTopActivity() ?: App.instance)
        // Formatting to two decimals rounds the ratio, e.g. 1520 px of usable height over 800
        // gives 1.90. The format uses a point as decimal separator, whatever the default locale,
        // so toFloat can read it.
        return String.format(
            Locale.US,
            "%.2f",
            (DensityUtil.getScreenHeight(App.instance) - statusBarHeight)
                    * 1.0f / 800 //此处可修改设计图的高度 如360*640则此处填640
        ).toFloat()
    }


    /**
     * 获取适配不同手机后的屏幕的宽度比例
     */
    @JvmStatic
    fun getScreenWidthRatio(): Float {
        val screenWidth: Int = DensityUtil.getScreenWidth(App.instance)
        // E.g. a 1080 px wide screen over 360 gives a ratio of 3.00.
        return String.format(
            Locale.US,
            "%.2f",
            screenWidth * 1.0f / 360 //此处可修改设计图的宽度 如360*640则此处填360
        ).toFloat()
    }
}
