/*
 * Shows a full-screen popup that reports a withdrawn amount, either as a success or, when
 * isReviewing is set, as a review notice that offers contact with support. onCreate dims the
 * window behind the popup and binds the layout. It then uses isReviewing to choose the texts, the
 * icon, the background height and whether the gray group is visible. Both buttons report a code to
 * callback and dismiss the popup. In review mode, the continue button also opens a web page at
 * waiterUrl and sends a refresh event.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.DensityUtil
import unnamed.EventBus
import unnamed.Logger
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import unnamed.ResUtils

/**
 * callback receives 1 when the close icon is tapped and 2 when the continue button is tapped.
 */
class WithdrawSuccessNewDialog(
    private val activity: Activity, private val money: String,
    private val isReviewing: Boolean = false, private val bigDescText: String = "",
    private val bigBtnText: String = "", private val waiterUrl:String = "",
    private val callback: Function1<Int, Unit>) : FullScreenPopupView(
    activity
) {
    /**
     * 子类重写此方法返回你的弹窗布局
     */
    override fun getImplLayoutId(): Int {
        return  R.layout.dialog_withdraw_success_new
    }

    override fun getPopupAnimator(): PopupAnimator {
        // Scales and fades the content in from the center over the popup's animation duration.
        return ScaleAlphaAnimator(this.getPopupContentView(), getAnimationDuration(), PopupAnimation.ScaleAlphaFromCenter)
    }

    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    override fun onCreate() {
        super.onCreate()


        this.dialog?.run {
            val attributes = window?.attributes
            // The !! throws if the dialog has no window; the attributes must be written back
            // before the dim flag takes effect.
            attributes!!.dimAmount = 0.8f
            window?.attributes = attributes
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }


        // With a null binding, the texts and listeners below are left unset.
        val binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)
        binding?.run {
            moneyTv.text = "+" + this@WithdrawSuccessNewDialog.money
            accountTv.text = AppConfigModel.config.userData?.uname

            val layoutParams = binding.shapeBgLayout.layoutParams
            // For example, in review mode the background is 133 dp tall, converted to pixels;
            // otherwise it is 90 dp.
            layoutParams.height = DensityUtil.dp2px(context,if ( this@WithdrawSuccessNewDialog.isReviewing)133f else 90f)
            shapeBgLayout.layoutParams =  layoutParams //提现审核： 133  90
            grayGroup.visibility = if ( this@WithdrawSuccessNewDialog.isReviewing)View.VISIBLE else View.GONE //提现审核：VISIBLE
            centerDotIv.setImageResource( if ( this@WithdrawSuccessNewDialog.isReviewing)R.mipmap.icon_withdraw_dialog_gt else R.mipmap.icon_withdraw_dialog_gou)
            titleTv.text = if ( this@WithdrawSuccessNewDialog.isReviewing) "联系客服进行人工审核" else ResUtils.getString(R.string.tixian) + "成功"
            // In review mode the button shows the caller's bigBtnText, so the empty default leaves
            // it blank.
            continueBtn.text = if ( this@WithdrawSuccessNewDialog.isReviewing) bigBtnText else "继续" + ResUtils.getString(R.string.hongbao)
            closeIv.setOnClickListener(this@WithdrawSuccessNewDialog::onCloseClicked)
            continueBtn.setOnClickListener(this@WithdrawSuccessNewDialog::onContactClicked)
        }
    }
    private fun onCloseClicked(view: View) {
        Logger.d("WithdrawSuccessNewDialog","lottery_withdraw_close_type66")
        callback.invoke(1)
        dismiss()
    }
    private fun onContactClicked(view: View) {
        Logger.d("WithdrawSuccessNewDialog","lottery_withdraw_close_type55")
        callback.invoke(2)
        dismiss()
        // Only review mode opens the support web page, passing waiterUrl with fixed task and title
        // extras, then asks for a refresh.
        if (isReviewing){
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", waiterUrl)
            bundle.putString("Task", "Login")
            bundle.putString("Title", "客服反馈")
            intent.putExtras(bundle)
            context.startActivity(intent)
            EventBus.get().sendRefresh()
        }


    }

    companion object
}
