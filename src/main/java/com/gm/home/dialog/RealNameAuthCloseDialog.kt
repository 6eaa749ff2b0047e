/*
 * A centered popup asks the user to confirm closing a real-name step. onCreate dims the window
 * behind to 0.7 and underlines the close-confirm text. It wires three clicks: the close icon and
 * the ensure button only dismiss, while ensureCloseTv dismisses and then passes 0 to callback. The
 * content height is set above the screen height, and getMaxWidth allows the full screen width.
 */
package com.gm.home.dialog

import android.app.Activity
import android.graphics.Paint
import android.view.WindowManager
import com.home.activity.R
import com.home.activity.databinding.DialogRealNameAuthCloseBinding
import com.garrilix.common.app.App
import com.garrilix.common.base.BaseCenterPopupView
import unnamed.DensityUtil

class RealNameAuthCloseDialog(private val mActivity: Activity, private val callback: (Int) -> Unit) :
    BaseCenterPopupView(mActivity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name_auth_close
    }

    override fun initPopupContent() {
        super.initPopupContent()
        //手动修改弹窗大小
        val layoutParams = popupContentView.layoutParams
        // The height is the screen height plus 100px, e.g. 2340px on a 2240px screen.
        layoutParams.height = DensityUtil.getScreenHeight(App.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onCreate() {
        super.onCreate()
        // The dim settings are applied only when a dialog window exists.
        if (dialog != null) {
            val attributes: WindowManager.LayoutParams = dialog.window!!.attributes
            attributes.dimAmount = 0.7f
            dialog.window?.attributes = attributes
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val bind = mDataBind as DialogRealNameAuthCloseBinding
        // The underline flag is added to the paint's existing flags, such as anti-aliasing.
        bind.ensureCloseTv.paint.flags = bind.ensureCloseTv.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        bind.closeIv.setOnClickListener { dismiss() }
        bind.ensureBtn.setOnClickListener { dismiss() }
        // This is the only path that reports to callback, and it does so after dismiss.
        bind.ensureCloseTv.setOnClickListener {
            dismiss()
            callback.invoke(0)
        }
    }

    override fun getMaxWidth(): Int {
        return DensityUtil.getScreenWidth(App.instance)
    }

}
