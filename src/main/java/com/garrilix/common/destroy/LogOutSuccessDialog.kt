/*
 * Shows the final "deletion succeeded" popup. It builds an XPopup confirm dialog that the user
 * cannot close by touching outside and that has no cancel button. On confirm it dismisses the
 * popup and then runs the caller's callback.
 */
package com.garrilix.common.destroy

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 注销成功弹窗
 */
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // In asConfirm, the null cancel listener plus isHideCancel=true leave the user only the
        // confirm button.
        return XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "注销成功", "",
                "", "",
                { onConfirm(this) }, null,
                true, R.layout.dialog_log_out_success
            )
            .show()
    }

    private fun onConfirm(dialog: LogOutSuccessDialog) {
        // The popup is dismissed before the callback runs, so it closes before the callback
        // navigates away.
        dialog.dismiss()
        confirmCallback.invoke()
    }
}
