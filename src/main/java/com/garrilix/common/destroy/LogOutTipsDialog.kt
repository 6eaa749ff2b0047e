/*
 * Shows the deletion warning popup. It builds an XPopup confirm dialog with a visible cancel
 * button. Only confirm dismisses the popup and then invokes the callback; cancel just closes it.
 */
package com.garrilix.common.destroy

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 注销确认弹窗
 */
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // isHideCancel=false keeps the cancel button, and its null listener means cancelling runs
        // nothing else.
        return XPopup.Builder(context)
            .asConfirm(
                "注销账号",
                "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
                "", "",
                { onConfirm(this) }, null,
                false, R.layout.dialog_log_out_tips
            )
            .show()
    }

    private fun onConfirm(dialog: LogOutTipsDialog) {
        dialog.dismiss()
        confirmCallback.invoke()
    }
}
