/*
 * Full-screen success popup for a payout: it shows the amount as +money, scales and fades in from
 * the center, and, when hosted in a dialog window, dims the screen behind it to 0.8. Its single
 * button reports 2 to callback and dismisses. When openService is true, it then opens the support
 * web page at waiter_url and records a count_into_kefu event. Callback is called only from this
 * button.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessBigBinding
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import unnamed.EventReporter
import unnamed.ResUtils

class WithdrawSuccessBigDialog(
    private val activity: Activity,
    private val money: String,
    private val openService: Boolean,
    private val big_desc_text: String,
    private val big_btn_text: String,
    private val waiter_url: String,
    private val callback: Function1<Int, Unit>
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_success_big

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView,getAnimationDuration(),com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
    }

    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val layoutParams = dialog?.window?.attributes
            layoutParams!!.dimAmount = 0.8f
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding: DialogWithdrawSuccessBigBinding? = DataBindingUtil.bind(contentView)
        binding?.apply {
            moneyTv.text = "+$money"
            // With openService, the button shows the caller's big_btn_text. Otherwise it shows a
            // fixed 继续 label followed by the hongbao string from the ad module's resources.
            ensureTv.text =
                if (openService) big_btn_text else "继续${ResUtils.getString(com.garrilix.ad.msdk.R.string.hongbao)}"
            descTv.text = big_desc_text
            // Callback runs before dismiss(), so the caller gets 2 while the popup is still
            // showing, and the web page starts last.
            ensureTv.setOnClickListener {
                callback.invoke(2)
                dismiss()
                if (openService) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", waiter_url)
                    bundle.putString("Task", "Login")
                    bundle.putString("Title", "客服反馈")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    EventReporter.getInstance().report(context, "count_into_kefu")
                }
            }
        }
    }
}
