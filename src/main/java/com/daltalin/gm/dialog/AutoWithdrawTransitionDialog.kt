/*
 * Shows a full-screen popup with a payout amount and a progress bar that fills from 0 to 100 over
 * three seconds; the popup then dismisses itself and runs the finish callback. It is created
 * through the companion show, which sets activity, money and finishListener before the popup
 * appears, so onCreate and finishProgress find them set. Back presses and outside taps do not
 * close it. onCreate binds the layout and fills the texts, onShow starts the animator, and
 * onDismiss cancels it.
 */
package com.daltalin.gm.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.text.Html
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import com.daltalin.gm.R
import com.daltalin.gm.databinding.DialogAdTransitionAutoWithdrawBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.ResUtils

/**
 * The constructor is protected, so callers go through show.
 */
class AutoWithdrawTransitionDialog protected constructor(context: Activity) : FullScreenPopupView(context) {
    companion object {
        /** Shows the payout's progress for [money]; [finishListener] runs once it is done. */
        fun show(activity: Activity, money: String, finishListener: Function0<Unit>) {
            val dialog = AutoWithdrawTransitionDialog(activity)
            dialog.activity = activity
            dialog.money = money
            dialog.finishListener = finishListener
            XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(dialog).show()
        }
    }

    /**
     * These fields are null until show assigns them; binding is set in onCreate.
     */
    private var money: String? = null
    private var binding: DialogAdTransitionAutoWithdrawBinding? = null
    private var progressAnimator: ValueAnimator? = null
    private var finishListener: Function0<Unit>? = null
    private var activity: Activity? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ad_transition_auto_withdraw
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind<DialogAdTransitionAutoWithdrawBinding>(contentView)
        binding?.apply {
            // The amount is drawn larger and followed by the unit, both in the same color.
            moneyTv.text = ResUtils.toSpannable("<font color = '#FFDB35'><big>${money}</big></font><font color='#FFDB35'>${ResUtils.getString(R.string.yuan)}</font>")
            descTv.text = "过关" + ResUtils.getString(R.string.jiangli) + "自动" + ResUtils.getString(
                R.string.dakuan
            ) + "中..."
            progressBar.setProgress(0)

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        progressAnimator?.cancel()
    }

    override fun onShow() {
        super.onShow()
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // Cancelling first keeps a repeated onShow from running two animators at once.
        progressAnimator?.cancel()
        // The count goes linearly from 0 to 100 over 3000 ms, about one percent every 30 ms. For
        // example, at 1500 ms the value is 50 and the text reads "50%".
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            repeatCount = 0
            duration = 3000
            interpolator = LinearInterpolator()

            addUpdateListener { animator ->
                val progress = animator.animatedValue as Int
                binding?.progressBar?.setProgress(if (progress >= 100) 100 else progress)
                binding?.progressTv?.text = "$progress%"
                // The final frame reaches 100, which triggers the finish step.
                if (progress >= 100) {
                    finishProgress()
                }
            }

            start()
        }

    }

    private fun finishProgress() {
        // If the activity is already destroyed, the dismiss and the callback are both skipped. The
        // `!!` throws if the popup was not created through show.
        if (activity!!.isDestroyed) {
            return
        }
        binding?.progressBar?.setProgress(100)
        // dismiss comes first, and through onDismiss it cancels the animator before finishListener
        // runs.
        dismiss()
        finishListener!!.invoke()
    }
}
