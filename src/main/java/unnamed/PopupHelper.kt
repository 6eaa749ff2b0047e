package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

object PopupHelper {

    private var currentPopup: BasePopupView? = null

    /**
     * 创建预设好的 XPopup Builder
     */
    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder {
        return XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .ᮙ(false)
            .ᗋ(false as Boolean?)
            .ᗋ(true)
            .ᓟ(false)
            .ᗿ(false)
            .dismissOnTouchOutside(false)
    }

    /**
     * 显示带提示文字的弹窗
     */
    @JvmStatic
    fun showMessage(context: Context, msg: String) {
        // 如果之前的 popup 还在显示，先关闭
        currentPopup?.let {
            // Only a popup that is still showing is closed before the new one replaces the
            // reference.
            if (it.ᣏ()) {
                it.ऑ()
            }
        }

        // The new popup is stored so a later call or dismiss can close it.
        currentPopup = XPopup.Builder(context)
            .ᮙ(false)
            .ᗋ(false as Boolean?)
            .ᗋ(true)
            .ᓟ(false)
            .ᗿ(false)
            .ᓟ(false as Boolean?)
            .dismissOnTouchOutside(false)
            .ᗋ(msg)
            .ᛴ()
    }

    /**
     * 关闭当前弹窗
     */
    @JvmStatic
    fun dismiss() {
        // Does nothing when no popup has been shown yet.
        currentPopup?.ऑ()
    }
}
