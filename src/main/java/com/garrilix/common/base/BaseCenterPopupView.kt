/*
 * Base centered popup that inflates getImplLayoutId() with data binding into the center container,
 * keeps the binding in mDataBind and centers its root. It sets the App-wide popup flag to true on
 * show and false on dismiss, so overrides must keep calling these super methods.
 */
package com.garrilix.common.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    var mDataBind: ViewDataBinding? = null

    override fun addInnerContent() {
        mDataBind = DataBindingUtil.inflate(LayoutInflater.from(context),getImplLayoutId(), centerPopupContainer,true)
        (mDataBind?.root?.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    open fun getDataBinding() : ViewDataBinding? {
        return null
    }

    override fun onShow() {
        super.onShow()
        App.setPopupShowing(true)
    }

    override fun onDismiss() {
        App.setPopupShowing(false)
        super.onDismiss()
    }
}
