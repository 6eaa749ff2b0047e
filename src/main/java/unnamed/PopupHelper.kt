/*
 * Builds and shows XPopup dialogs that ignore outside touches and back presses and are destroyed
 * on dismiss. showMessage keeps one loading popup in currentPopup and closes a still-shown one
 * before showing the next; dismiss closes whichever one is stored. createBuilder returns the same
 * settings with a centered scale-alpha animation, for callers to finish.
 */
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
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(false)
            .isRequestFocus(false)
            .dismissOnTouchOutside(false)
    }

    /**
     * 显示带提示文字的弹窗
     */
    @JvmStatic
    fun showMessage(context: Context, msg: String) {
        // 如果之前的 popup 还在显示，先关闭
        currentPopup?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }

        currentPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(false)
            .isRequestFocus(false)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false)
            .asLoading(msg)
            .show()
    }

    /**
     * 关闭当前弹窗
     */
    @JvmStatic
    fun dismiss() {
        // Does nothing if no popup has been shown yet.
        currentPopup?.dismiss()
    }
}
