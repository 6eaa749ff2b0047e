/*
 * Shows a payout result popup over an Activity: the amount counts up in a flip view, and colours,
 * icons and labels switch on payType (2 gives the blue 支付宝 look, any other value the green 微信
 * look). An optional feed ad fills the bottom container. Callers go through show(), which sets
 * every lateinit field before XPopup builds the view, so onCreate can read them. The caller's
 * callback gets 0 from the close icon and 2 from onDismiss after every dismissal, including the
 * one the confirm button makes before it opens the support web page.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogMakePaymentBinding
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityUtil
import unnamed.EventReporter
import unnamed.ResUtils

/**
 * The protected constructor on this final class leaves show() as the way to build it from outside
 * the class; built any other way, the lateinit fields stay unset and onCreate throws.
 */
class MakePaymentDialog protected constructor(context: Activity) : CenterPopupView(context) {

    private lateinit var callback: Function1<Int, Unit>
    private lateinit var money: String
    private lateinit var descText: String
    private lateinit var btnText: String
    private var showAd: Boolean = false
    private var payType: Int = 0
    private lateinit var serviceUrl: String
    private lateinit var adId: String

    override fun onCreate() {
        super.onCreate()
        // This runs only when the popup is hosted in a dialog window: it sets dimAmount to 0.7 and
        // adds FLAG_DIM_BEHIND, which darkens the screen behind the popup.
        if (dialog != null) {
            val layoutParams = dialog?.window?.attributes
            layoutParams!!.dimAmount = 0.7f
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val cv = DataBindingUtil.bind<DialogMakePaymentBinding>(contentView)
        cv?.let {
            it.topLayout.shapeDrawableBuilder.setSolidColor(Color.parseColor(if (payType == 2) "#1576FB" else "#1CBB20")).intoBackground()
            // The ad needs both the caller's showAd flag and the remote config switch; if either
            // is off, the ad container stays as laid out.
            if (showAd && AppConfigModel.config.isDialog_bottom_ad_switch) {
                showBottomAd(it.ttAdContainer)

            }
            it.alipayTv.text = if (payType == 2) "支付宝" + ResUtils.getString(R.string.tixian) else "微信" + ResUtils.getString(R.string.tixian)
            it.alipayTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0
            )
            it.ensureTv.strokeColor =
                context.resources.getColor(if (payType == 2) R.color.color_0D3881 else R.color.color_0A4B0E)
            it.ensureTv.setBackgroundResource(if (payType == 2) R.mipmap.icon_withdraw_success_blue else R.mipmap.icon_withdraw_success_green)
            it.bottomTv.text = descText
            it.ensureTv.text = btnText

            it.moneyTv.text = money + ResUtils.getString(R.string.yuan)
            // The close icon shows only for amounts of 1 or less. An amount that does not parse
            // counts as 0, so the icon shows then too.
            it.closeIv.visibility =
                if ((money.toFloatOrNull() ?: 0f) > 1) View.GONE else View.VISIBLE
            it.flipMoneyTv.charDefaultBackground =
                if (payType == 2) R.drawable.bg_ff55adff_radius_6 else R.drawable.bg_ff17aa33_radius_6
            val moneyFloat = money.toFloatOrNull() ?: 0f
            // Step starts at 0.05 and grows by 1 until moneyFloat / step falls below 30. For 50:
            // 50/0.05=1000, then 50/1.05≈47.6, then 50/2.05≈24.4, so step ends at 2.05. For 1.2,
            // 1.2/0.05=24, so step stays 0.05. A zero or negative amount also leaves it at 0.05 at
            // once.
            var step = 0.05f
            while (true) {
                if (moneyFloat / step < 30) break
                step += 1f
            }

            // Only whole amounts of 100 or more drop the decimals. 200 uses %.0f, while 150.5 (150
            // − 150.5 ≠ 0) and 80 use %.2f.
            val format: String = if (moneyFloat < 100 || moneyFloat.toInt() - moneyFloat != 0f) {
                "%.2f"
            } else {
                "%.0f"
            }

            val moneySplit = money.split(".")
            if (moneySplit.size >= 2) {
                it.flipMoneyTv.setText(
                    0f,
                    moneyFloat, 1000, step,
                    format
                )
            } else {
                it.flipMoneyTv.setText(
                    0f,
                    moneyFloat, 1000, step,
                    format
                )
            }
            // This reports 0 first; the dismiss() that follows then reports 2 through onDismiss.
            it.closeIv.setOnClickListener {

                callback.invoke(0)
                dismiss()

            }
            it.ensureTv.setOnClickListener {
                dismiss()
                // The support page opens only for amounts above 1, the same cases that hide the
                // close icon. At 1 or less this button only dismisses.
                if ((money.toFloatOrNull()
                        ?: 0f) > 1
                ) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", serviceUrl)
                    bundle.putString("Task", "Login")
                    bundle.putString("Title", "客服反馈")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    EventReporter.getInstance().report(context, "count_into_kefu")
                }
            }
            Log.e("zhangsan", "isShowAd:$showAd")
            Log.e(
                "zhangsan",
                "isDialog_bottom_ad_switch:${AppConfigModel.config.isDialog_bottom_ad_switch}"
            )
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_make_payment

    override fun getPopupWidth(): Int {
        return DensityUtil.getScreenWidth(context)
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return DensityUtil.getScreenWidth(context)
    }

    /**
     * If ads are turned off app-wide, the container is hidden. Otherwise, when the context is an
     * Activity, a feed ad is requested for adId and then shown in the container; with any other
     * context nothing is requested.
     */
    private fun showBottomAd(bottomView: FrameLayout) {
        if (App.instance.isAdDisabled()) {
            bottomView.visibility = View.GONE
            return
        }
        Log.e("zhangsan", "context:${context}")

        if (context is Activity) {
            Log.e("zhangsan", "展示信息流")
            FeedAdPresenter.getInstance(context as Activity).let {
                it.requestAd(
                    true,
                    uuid = adId,
                    media = ""
                )
                it.showAd(context as Activity, bottomView)
            }
        }
    }

    /**
     * This runs after every dismissal, whichever button caused it, so callback always receives 2
     * last.
     */
    override fun onDismiss() {
        super.onDismiss()
        callback.invoke(2)
    }

    companion object {
        /** Shows the payout of [money]; [callback] gets 0 on close and 2 on every dismissal. */
        fun show(activity: Activity, money: String, descText: String, btnText: String, showAd: Boolean, payType: Int,
                 serviceUrl: String, adId: String, callback: Function1<Int, Unit>) {
            val dialog = MakePaymentDialog(activity)
            dialog.money = money
            dialog.descText = descText
            dialog.btnText = btnText
            dialog.showAd = showAd
            dialog.payType = payType
            dialog.serviceUrl = serviceUrl
            dialog.adId = adId
            dialog.callback = callback
            XPopup.Builder(activity).asCustom(dialog).show()
        }
    }
}
