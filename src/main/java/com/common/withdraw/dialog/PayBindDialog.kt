/*
 * Tells the user a payout failed because no account of the chosen kind is bound, with the icon and
 * text picked by payType (2 for 支付宝, otherwise 微信). The bind button passes payType to callback and
 * then dismisses. The close icon runs onRetry, when one was given, and dismisses without calling
 * callback.
 */
package com.common.withdraw.dialog

import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityUtil
import unnamed.ResUtils

class PayBindDialog(private val activity: Activity, private val payType: Int, private val callback: Function1<Int, Unit>, private val onRetry: Function0<Unit>?=null ) :
    CenterPopupView(activity) {


    override fun onCreate() {
        super.onCreate()
        val binding: DialogWithdrawBindPayBinding? =
            DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView)
        val dialog=this
        binding?.apply{
            payTypeIv.setImageResource(if(payType==2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            payTypeTv.text="${if(payType==2) "支付宝" else "微信"}${ResUtils.getString(R.string.dakuan)}失败"
            bindTipTv.text="你的账号当前还未绑定${if(payType==2) "支付宝" else "微信"} \n绑定成功后方可${
                ResUtils.getString(R.string.tixian)}～"

            closeIv.setOnClickListener {
                onRetry?.invoke()
                dialog.dismiss()

            }
            bindTv.setOnClickListener {
                callback.invoke(payType)
                dialog.dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    override fun getMaxWidth(): Int {
        // Caps the width at the screen width, measured through the application instance rather
        // than the activity.
        return DensityUtil.getScreenWidth(App.instance)
    }
}
