/*
 * A centered popup shows an anti-addiction tip from a PreventAddictionTipBean, and its confirm
 * button text and line spacing depend on mType. The companion show first dismisses a popup that is
 * still showing. It then builds a new one through PopupHelper and keeps it in currentPopup until
 * onDismiss clears it. onCreate binds the bean and a ClickHandler to the layout, then styles the
 * text. The handler runs the listener passed to show.
 */
package com.gm.home.dialog

import android.app.Activity
import com.home.activity.R
import com.home.activity.databinding.DialogPreventAddictionBinding
import com.garrilix.common.base.BaseCenterPopupView
import com.garrilix.common.bean.PreventAddictionTipBean
import com.lxj.xpopup.core.BasePopupView
import unnamed.DensityUtil
import unnamed.PopupHelper
import unnamed.ResUtils

/**
 * 防沉迷提示弹窗
 */
class PreventAddictionDialog private constructor(
    private val mActivity: Activity,
    private val mType: Int,
    private val tipBean: PreventAddictionTipBean?,
    private val confirmListener: () -> Unit
) : BaseCenterPopupView(mActivity) {

    /**
     * Set in onCreate from mDataBind, so it is null before then and the apply blocks do nothing if
     * they run earlier.
     */
    private var binding: DialogPreventAddictionBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_prevent_addiction
    }

    override fun onCreate() {
        super.onCreate()
        // The cast assumes mDataBind came from dialog_prevent_addiction, the layout that
        // getImplLayoutId names.
        binding = mDataBind as DialogPreventAddictionBinding
        binding?.apply {
            setTipBean(this@PreventAddictionDialog.tipBean)
            setHandler(ClickHandler())
            // updateText runs last, once binding holds the object it edits.
            updateText()
        }
    }

    private fun updateText() {
        binding?.apply {
            // Type 1 gets a 1.4 line spacing multiplier, and any other type keeps 1.0, which adds
            // no spacing.
            contentTv.setLineSpacing(0f, if (mType == 1) 1.4f else 1.0f)
            // Type 1 shows the i_know string as plain text, and every other value shows
            // prevent_addiction_exit_gm passed through ResUtils.toSpannable.
            confirmBtn.text = when (mType) {
                1 -> mActivity.getString(R.string.i_know)
                else -> ResUtils.toSpannable(mActivity.getString(R.string.prevent_addiction_exit_gm))
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The closed popup is let go, so it does not keep its activity alive.
        if (currentPopup === this) currentPopup = null
    }

    /**
     * The max height and popup height both equal the screen height.
     */
    override fun getMaxHeight(): Int {
        return DensityUtil.getScreenHeight(mActivity)
    }

    override fun getPopupHeight(): Int {
        return DensityUtil.getScreenHeight(mActivity)
    }

    companion object {
        private val TAG = this::class.simpleName
        /**
         * Holds the last popup that was shown until it is dismissed, so a later call can dismiss it
         * before showing a new one.
         */
        private var currentPopup: BasePopupView? = null
        fun show(
            activity: Activity?,
            type: Int,
            tipBean: PreventAddictionTipBean?,
            mConfirmListener: () -> Unit
        ): BasePopupView? {
            if (activity == null) return null
            // Only a popup that is still showing is dismissed; a stored popup that is already
            // closed is just replaced.
            if (currentPopup != null && currentPopup!!.isShow) {
                if (currentPopup != null) {
                    currentPopup!!.dismiss()
                }
            }
            // The width limit is the screen width less 32dp; for example, if dp2px turns 32dp into
            // 96px, a 1080px screen gives 984px.
            currentPopup = PopupHelper.createBuilder(activity)
                .maxWidth(DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 32f))
                .maxHeight(DensityUtil.getScreenHeight(activity))
                .asCustom(PreventAddictionDialog(activity, type, tipBean) {
                    // Forwards to mConfirmListener, which ClickHandler.onConfirmClick reaches
                    // through confirmListener.
                    mConfirmListener.invoke()
                })
                .show()
            return currentPopup
        }
    }

    inner class ClickHandler {
        /**
         * Only runs the confirm listener; it does not dismiss the popup.
         */
        fun onConfirmClick() {
            confirmListener.invoke()
        }
    }

}
