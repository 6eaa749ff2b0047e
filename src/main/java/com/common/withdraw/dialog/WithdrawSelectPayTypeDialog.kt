/*
 * Lets the user choose between 支付宝 (payType 2) and 微信 (payType 1) and reports the choice. Tapping
 * either row sets payType and moves the selected state and check icon to that row. Confirm
 * dismisses and passes the choice to callback, and the close icon dismisses and passes 0. Each
 * button dismisses before it calls callback.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 普通用户-支付宝/微信选择弹窗
 */
class WithdrawSelectPayTypeDialog(
    private val activity: Activity, private val amount: Double = 0.0,
    private val callback: Function1<Int, Unit>
) : CenterPopupView(activity) {
    //默认选中支付宝
    var payType = 2
    private var checked = false

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type_common
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeCommonBinding>(contentView)
        val dialog=this
        binding?.apply {
            closeIv.setOnClickListener {
                dialog.dismiss()
                callback.invoke(0)
            }
            // The popup opens with the 支付宝 row selected and its check icon visible, matching
            // payType's default of 2; the 微信 check icon keeps whatever visibility the layout gives
            // it.
            wxSelectLayout.isSelected = true
            zfbSelectLayout.isSelected = true
            wxSelectLayout.isSelected = false
            zfbSelectIv.visibility=View.VISIBLE

            wxSelectLayout.setOnClickListener {
                payType = 1
                wxSelectLayout.isSelected = true
                zfbSelectLayout.isSelected = false
                wxSelectIv.visibility=View.VISIBLE
                zfbSelectIv.visibility=View.GONE

            }
            zfbSelectLayout.setOnClickListener {
                payType = 2
                zfbSelectLayout.isSelected = true
                wxSelectLayout.isSelected = false
                zfbSelectIv.visibility=View.VISIBLE
                wxSelectIv.visibility=View.GONE
            }
            // Any payType other than 2 is reported as 1.
            confirmBtn.setOnClickListener {
                if (payType == 2) {
                    dialog.dismiss()
                    callback.invoke(2)

                } else {
                    dialog.dismiss()
                    callback.invoke(1)
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("zhangsan", "onDismiss---")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("zhangsan", "onDestroy---")
    }
}
