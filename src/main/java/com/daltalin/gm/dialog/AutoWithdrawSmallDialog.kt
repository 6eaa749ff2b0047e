/*
 * Shows a full-screen popup that confirms a payout of the given amount. It binds the layout, fills
 * the labels with the amount and with the user's name and avatar from AppConfigModel, and then
 * starts three animations. The tip bar slides in and later slides back out, the confirm button
 * pulses without end, and the flag image zooms in once Glide has delivered its bitmap. Tapping the
 * confirm button runs finishListener and then dismisses the popup. The scale animations are kept
 * in fields so that onDestroy can cancel them.
 */
package com.daltalin.gm.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garrilix.common.model.AppConfigModel
import com.daltalin.gm.R
import com.daltalin.gm.databinding.DialogWithdrawAutoSmallBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.DensityUtil
import unnamed.ImageLoader
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import unnamed.ResUtils

/**
 * money is shown exactly as given, with a unit text added after it; finishListener runs when the
 * user confirms.
 */
class AutoWithdrawSmallDialog(
    private val activity: Activity,
    private val money: String,
    private val finishListener: Function0<Unit>
) : FullScreenPopupView(activity) {

    /**
     * These fields stay null until the matching start method runs, so onDestroy only cancels
     * animations that were actually created.
     */
    private var shrinkAnimation: ScaleAnimation? =
        null
    private var growAnimation: ScaleAnimation? = null
    private var introAnimation: ScaleAnimation? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_auto_small
    }

    /**
     * The popup content scales and fades in from its center over the popup's animationDuration.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(
            popupContentView,
            animationDuration,
            PopupAnimation.ScaleAlphaFromCenter
        )
    }

    override fun onCreate() {
        super.onCreate()

        // 背景变暗
        dialog?.run {
            // The `!!` throws if the dialog has no window. The changed attributes are written back
            // so the window applies them, and FLAG_DIM_BEHIND is what makes the 0.5 dimAmount take
            // effect.
            val params = window!!.attributes
            params.dimAmount = 0.5f
            window?.attributes = params
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // bind returns null if contentView is not the root of a data-binding layout; in that case
        // no text is set and no animation starts.
        DataBindingUtil.bind<DialogWithdrawAutoSmallBinding>(contentView)?.apply {

            titleText.text = ResUtils.getString(R.string.tixian) + "成功"

            accountText.text = ResUtils.getString(R.string.shoukuan) + "账号:"
            channelText.text = ResUtils.getString(R.string.dakuan) + "渠道:"
            wxTv.text = "微信零" + ResUtils.getString(R.string.qian)
            ensureTv.text = "继续" + ResUtils.getString(R.string.zuanqian)

            moneyTv.text = "${money}元"
            // If there is no user data, the name is empty and an empty image path is passed to the
            // loader.
            nickNameTv.text = AppConfigModel.config.userData?.uname ?: ""
            ImageLoader.loadCircleImage(getContext(), AppConfigModel.config.userData?.pic ?: "", avatarIv)
            ensureTv.setOnClickListener(this@AutoWithdrawSmallDialog::onConfirmClick)

            val fromHtml =
                "<font color ='#FD313D'>${money}${ResUtils.getString(com.garrilix.common.R.string.yuan)}</font><font color='#4D4C4C'>已经发放至“微信零${ResUtils.getString(R.string.qian)}”，请查收</font>"
            // The description is made of two colored spans: the amount plus its unit in the first
            // color, and the rest of the sentence in the second.
            successLayout?.descTv?.text = Html.fromHtml(fromHtml)
            successLayout.root.visibility = View.VISIBLE
            startFloatAnimation(successLayout.tipView)

            flagIv.visibility = View.VISIBLE

            // Gray is used while loading, on error and for a null model. The listener only reacts
            // to a successful load.
            Glide.with(getContext())
                .asBitmap()
                .load("https://cdn.example/app/withdraw/withdrawn.png")
                .apply(
                    RequestOptions()
                        .placeholder(R.color.gray)
                        .error(R.color.gray)
                        .fallback(R.color.gray)
                )
                .listener(object : RequestListener<Bitmap?> {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The entry zoom waits for the bitmap. Returning false still lets Glide
                        // put the bitmap into flagIv.
                        startEntryAnimation(this@apply)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure there is no entry zoom. Returning false lets Glide show the
                        // error color.
                        return false
                    }
                }).into(flagIv)

            // The pulse starts at once and does not wait for the image.
            startPulseAnimation(this)

        }


    }

    /**
     * The listener runs before the dismiss, while the popup is still attached.
     */
    private fun onConfirmClick(view: View) {
        finishListener.invoke()
        dismiss()
    }

    private fun startEntryAnimation(binding: DialogWithdrawAutoSmallBinding) {
        // The view scales from 2x down to 1x in 500 ms. No pivot is given, so the scaling is
        // anchored at the view's top-left corner.
        introAnimation = ScaleAnimation(2f, 1f, 2f, 1f)
        introAnimation?.duration = 500
        introAnimation?.interpolator = AccelerateDecelerateInterpolator()
        binding.flagIv.visibility = View.VISIBLE
        binding.flagIv.startAnimation(introAnimation)
    }

    private fun startPulseAnimation(binding: DialogWithdrawAutoSmallBinding) {
        // Both scales are added to one AnimationSet with a shared interpolator, so they run at the
        // same time rather than one after the other, each repeating every 1000 ms.
        shrinkAnimation = ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f)
        growAnimation = ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f)

        val pulseAnimation = AnimationSet(true)
        pulseAnimation.addAnimation(shrinkAnimation)
        pulseAnimation.addAnimation(growAnimation)

        shrinkAnimation?.duration = 1000
        shrinkAnimation?.repeatCount = Animation.INFINITE
        growAnimation?.duration = 1000
        growAnimation?.repeatCount = Animation.INFINITE

        binding.ensureTv.animation = pulseAnimation
        pulseAnimation.start()
    }

    /**
     * 提示条先向下滑入，3 秒后再向上滑出
     */
    private fun startFloatAnimation(view: View?) {
        // slideIn moves the view from -74dp to +30dp, and slideOut moves it from +30dp to -120dp,
        // each in 500 ms.
        val animatorSet = AnimatorSet()
        val slideIn = ObjectAnimator.ofFloat(
            view, "translationY", -DensityUtil.dp2px(
                this.context, 74f
            ).toFloat(), DensityUtil.dp2px(this.context, 30f).toFloat()
        )
        val slideOut = ObjectAnimator.ofFloat(
            view, "translationY", DensityUtil.dp2px(
                this.context, 30f
            ).toFloat(), -DensityUtil.dp2px(this.context!!, 120f).toFloat()
        )

        slideIn.duration = 500
        slideOut.duration = 500
        // 添加动画
        animatorSet.play(slideOut).after(3000).after(slideIn)
        animatorSet.start()
    }

    /**
     * A field that is still null means that animation was never started, so it is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (introAnimation != null) {
            introAnimation?.cancel()
        }

        if (shrinkAnimation != null) {
            shrinkAnimation?.cancel()
        }

        if (growAnimation != null) {
            growAnimation?.cancel()
        }

    }
}
