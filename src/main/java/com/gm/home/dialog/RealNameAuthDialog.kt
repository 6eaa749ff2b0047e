/*
 * A full-screen form for real-name registration reports through callback. The close icon sends
 * code 0 with empty strings, and submit sends code 1 with the trimmed name and ID when a tap
 * passes the click throttle. initPopupContent stretches the content over the screen and navigation
 * bar. onCreate dims the window, sets pan mode for the keyboard, and fills the title, tip and
 * required-field labels. One second later it sets pan mode again.
 */
package com.gm.home.dialog

import android.app.Activity
import android.text.Html
import android.view.WindowManager
import com.home.activity.R
import com.home.activity.databinding.DialogRealNameAuthBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.impl.FullScreenPopupView
import androidx.databinding.DataBindingUtil
import unnamed.ClickUtils
import unnamed.DensityUtil
import unnamed.NavBarUtils
import unnamed.ResUtils

class RealNameAuthDialog(private val mActivity: Activity, private val callback: (Int, String, String) -> Unit) :
    FullScreenPopupView(mActivity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name_auth
    }

    override fun initPopupContent() {
        super.initPopupContent()
        //手动修改弹窗大小
        val layoutParams = popupContentView.layoutParams
        // The content fills the display, the navigation bar included.
        layoutParams.height = DensityUtil.getScreenHeight(App.instance) + NavBarUtils.getNavBarHeight(App.instance)
        popupContentView.layoutParams = layoutParams
    }

    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val attributes: WindowManager.LayoutParams = dialog.window!!.attributes
            attributes.dimAmount = 0.7f
            // Pan mode moves the window so the focused field stays above the keyboard, instead of
            // resizing the window.
            attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            dialog.window?.attributes = attributes
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // When bind is null, no text or click listener is set and the form stays inert.
        val bind = DataBindingUtil.bind<DialogRealNameAuthBinding>(contentView)
        if (bind != null) {
            // The title and tip join the youxi string with fixed text: once in the title and four
            // times in the tip.
            bind.titleTv.text = ResUtils.getString(R.string.youxi) + "实名登记"
            bind.tipTv.text = "抵制不良" + ResUtils.getString(R.string.youxi) + "，拒绝盗版" + ResUtils.getString(R.string.youxi) + "。注意自我保护，谨防受骗上当。\n适度" + ResUtils.getString(
                    R.string.youxi
                ) + "益脑，沉迷" + ResUtils.getString(R.string.youxi) + "伤身。合理安排时间，享受健康生活。"
            // HTML font tags give the asterisk and the label text different colors.
            bind.nameText.text = Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8C4E28'>姓名：</font>")
            bind.idCardText.text = Html.fromHtml("<font color='#F76C6C'>*</font><font color='#8C4E28'>证件号：</font>")
            // Close reports 0 with two empty strings and does not dismiss the popup.
            bind.closeIv.setOnClickListener { callback.invoke(0, "", "") }
            bind.ensureBtn.setOnClickListener {
                // Submit is dropped when ClickUtils.isClickAllowed is false, which filters out rapid
                // repeat taps.
                if (!ClickUtils.isClickAllowed()) return@setOnClickListener
                // Both values are only trimmed, so blank fields reach callback as empty strings
                // with code 1.
                val realName = bind.nameEdt.text.toString().trim()
                val idNumber = bind.idCardEdt.text.toString().trim()
                callback.invoke(1, realName, idNumber)
            }
        }
        //延迟后再次设置软键盘模式
        handler.postDelayed({
            // This runs one second after onCreate and sets pan mode again on the dialog window.
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }, 1000)
    }

    override fun getMaxWidth(): Int {
        return DensityUtil.getScreenWidth(App.instance)
    }

    override fun getPopupWidth(): Int {
        // The width comes from context, while getMaxWidth measures from App.instance.
        return DensityUtil.getScreenWidth(context)
    }

}
