/*
 * Runs the shared part of a withdrawal screen: it connects a WithdrawBaseViewModel to dialogs, an
 * ad dialog and a success banner drawn inside the page. onCreate gives the view model this
 * activity and registers with EventBus, and createObserver queues observeViewModel so the LiveData
 * observers are attached on the main thread. Each LiveData leads to one step: choosing a payment
 * binding, showing a verify dialog before the captcha or phone check, or opening the ATM ad
 * dialog. A ContinueEvent resumes a pending withdrawal, and closing the ad dialog loads an ad
 * whose events are fed back through adEventLiveData.
 */
package com.daltalin.gm.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding
import com.common.withdraw.dialog.AtmWithDrawADDialogFragment
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.common.withdraw.dialog.VerifyDialog
import com.garrilix.common.model.AppConfigModel
import com.daltalin.gm.R
import com.lxj.xpopup.XPopup
import com.umeng.analytics.MobclickAgent

import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.ClickUtils
import unnamed.ContinueEvent
import unnamed.DensityUtil
import unnamed.Permission
import unnamed.StatusBarHelper
import unnamed.TaskExecutor
import unnamed.ResUtils

abstract class WithdrawBaseDbActivity<VM : WithdrawBaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>() {
    /**
     * Banner view for the success message, either set from outside through setView or inflated the
     * first time showWithdrawSuccessDialog runs, then reused on later calls.
     */
    private var view: View? = null
    /**
     * Created on the first showAtmAd call and kept for every later call.
     */
    private var atmDialogFragment: AtmWithDrawADDialogFragment? = null
    /**
     * Fetched the first time loadAd runs and reused after that.
     */
    private var adPresenter: AdPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.attachActivity(this)
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        StatusBarHelper.setTranslucent(this)
        window.statusBarColor = this.getColor(R.color.white)
    }

    override fun onResume() {
        // super.onResume sits inside the try too, so an exception from it is logged in the same
        // way as one from MobclickAgent.
        try {
            super.onResume()
            MobclickAgent.onResume(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng", "" + e.message.toString())
        }
    }

    override fun onPause() {
        try {
            super.onPause()
            MobclickAgent.onPause(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng", "" + e.message.toString())
        }
    }

    /**
     * On API 25 and lower, any font scale is set back to 1 every time resources are fetched, so a
     * system scale of 1.3 lays text out at 1.0. The fontScale != 0 test passes for any real scale.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            if (configuration.fontScale != 0F) {
                configuration.fontScale = 1F
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    override fun attachBaseContext(newBase: Context) {
        // Above API 24 the scale is reset by wrapping the base context in a configuration context.
        // API 25 therefore goes through this path and through getResources as well.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val resource = newBase.resources
            val configuration = resource.configuration
            if (configuration.fontScale != 1f) {
                configuration.fontScale = 1f
            }
            val configurationContext = newBase.createConfigurationContext(configuration)
            super.attachBaseContext(configurationContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun finish() {
        super.finish()
        // Unregistering happens in finish as well as onDestroy, so after finish this screen no
        // longer receives a ContinueEvent even if it stays alive a while longer.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen destroyed without finish (a configuration change) is unregistered here.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * The base class loading hooks are left empty, so these calls show nothing.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
        // Posting puts the observer setup on a later main-thread turn instead of running it inside
        // createObserver.
        TaskExecutor.postToMain(object : Runnable {
            override fun run() {
                observeViewModel()
            }
        })

    }

    private fun observeViewModel() {
        mViewModel.payTypeLiveData.observe(this) {
            // The emitted int becomes the dialog's selectType.
            postPayBindDialog(it)
        }
        mViewModel.verifyCaptchaLiveData.observe(this) {
            handleBigWithdrawVerify(it)
        }
        mViewModel.verifyPhoneLiveData.observe(this) {
            handleBigWithdrawPhoneVerify(it)
        }
        mViewModel.withdrawFailLiveData.observe(this) {
        }
        mViewModel.showDialogLiveData.observe(this) {
            showWithdrawAdDialog(it)
        }

        mViewModel.withdrawResultLiveData.observe(this) {
            onWithdrawResult(it)
        }
    }

    private fun postPayBindDialog(type: Int) {
        TaskExecutor.postToMain(object : Runnable {
            override fun run() {
                dispatchPayBindDialog(type)
            }
        })
    }

    private fun dispatchPayBindDialog(type: Int) {
        showPayBindDialog(type)
    }

    /**
     * A big withdrawal that is not yet verifying first shows the verify dialog in mode 0, and its
     * button later calls showCaptcha. Every other case goes straight to the captcha.
     */
    private fun handleBigWithdrawVerify(boolean: Boolean) {
        val info = mViewModel.withdrawInfo
        if (info != null && info.isBig && !mViewModel.isVerifying()) {
            TaskExecutor.postToMain(object : Runnable {
                override fun run() {
                    val message = mViewModel.withdrawInfo?.bigVerifyContent.orEmpty()
                    showVerifyDialog(message, 0)
                }
            })
        } else {
            mViewModel.showCaptcha()
        }
    }

    /**
     * Same flow as the captcha path, but mode 1 sends the dialog's button to authPermission and
     * the phone check.
     */
    private fun handleBigWithdrawPhoneVerify(boolean: Boolean) {
        val info = mViewModel.withdrawInfo
        if (info != null && info.isBig && !mViewModel.isVerifying()) {
            TaskExecutor.postToMain(object : Runnable {
                override fun run() {
                    val message = mViewModel.withdrawInfo?.bigVerifyContent.orEmpty()
                    showVerifyDialog(message, 1)
                }
            })
        } else {
            authPermission()
        }
    }

    private fun showWithdrawAdDialog(boolean: Boolean) {
        val info = mViewModel.withdrawInfo
        // State 2 makes the last argument of showWithAmount true.
        showAtmAd(info?.money.toString(), 2)
    }

    private fun onWithdrawResult(result: WithdrawResult) {
        if (mViewModel.withdrawMode == 0) {
            TaskExecutor.postToMain(object : Runnable {
                override fun run() {
                    result.isIs_big
                }
            })
        }
    }

    fun setView(view: View?) {
        this.view = view
    }

    /**
     * Shows the banner inside the page's content FrameLayout instead of opening a window. The
     * amount is written in red HTML, followed by the rest of the message in grey.
     */
    fun showWithdrawSuccessDialog(money: String) {
        if (view == null) {
            view = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this),
                R.layout.withdraw_success_small_layout,
                null,
                false
            ).root
        }
        val root = findViewById<FrameLayout>(android.R.id.content)
        // The child check stops a second addView, which would throw because the view already has a
        // parent.
        if ((root as ViewGroup).indexOfChild(view!!) == -1) {
            root.addView(view)
        }
        val binding = DataBindingUtil.bind<WithdrawSuccessSmallLayoutBinding>(view!!)
        val text =
            "<font color ='${"#FD313D"}'>$money" + ResUtils.getString(com.garrilix.common.R.string.yuan) + "</font><font color='#4D4C4C'>已经发放至“微信零" + ResUtils.getString(R.string.qian) + "”，请查收</font>"
        binding?.descTv?.text = Html.fromHtml(text)
        startAnimatorSet(binding?.tipView!!)
    }

    /**
     * tipView slides from -74dp to 30dp in 500 ms. The 3000 ms delay counts from the start of the
     * set, so the slide from 30dp to -120dp starts at 3000 ms and the banner stays at 30dp from
     * 500 ms to 3000 ms.
     */
    fun startAnimatorSet(view: View) {
        val animatorSet = AnimatorSet()
        val translateAnimator1 = ObjectAnimator.ofFloat(
            view,
            "translationY",
            -DensityUtil.dp2px(this, 74f).toFloat(),
            DensityUtil.dp2px(this, 30f).toFloat()
        )
        val translateAnimator2 = ObjectAnimator.ofFloat(
            view,
            "translationY",
            DensityUtil.dp2px(this, 30f).toFloat(),
            -DensityUtil.dp2px(this, 120f).toFloat()
        )
        translateAnimator1.duration = 500
        translateAnimator2.duration = 500
        animatorSet.play(translateAnimator2)
            .after(3000).after(translateAnimator1)
        animatorSet.start()
    }

    private fun showPayBindDialog(selectType: Int) {
        XPopup.Builder(this)
            .asCustom(
                PayBindDialog(this, selectType, {
                    // A callback value of 2 calls showZfbBind, and any other value calls
                    // showWxBind.
                    if (it == 2) {
                        mViewModel.showZfbBind()
                    } else {
                        mViewModel.showWxBind()
                    }
                })
            )
            .show()
    }

    fun showVerifyDialog(verifyContent: String, withdrawType: Int) {
        val mContext = this
        val verifyDialog = VerifyDialog(mContext, true)
        verifyDialog.setCanceledOnTouchOutside(true)
        val dialogView: View = View.inflate(mContext, com.common.withdraw.R.layout.dialog_withdraw_verify, null)
        val tvMsg = dialogView.findViewById<TextView>(com.common.withdraw.R.id.tv_msg)!!
        val verifyBtn = dialogView.findViewById<TextView>(com.common.withdraw.R.id.verify_btn)!!
        val closeIv = dialogView.findViewById<ImageView>(com.common.withdraw.R.id.closeIv)!!
        // The message text comes from the yzsm config field as HTML. It is cleared when that field
        // is empty.
        if (!TextUtils.isEmpty(AppConfigModel.config.yzsm)) {
            tvMsg.text =
                Html.fromHtml(AppConfigModel.config.yzsm)
        } else {
            tvMsg.text = ""
        }

        verifyBtn.setOnClickListener {
            verifyDialog.dismiss()
            // The button closes the dialog and then runs the check for the mode: 0 for the
            // captcha, anything else for the phone path.
            if (withdrawType == 0) {
                mViewModel.showCaptcha()
            } else {
                authPermission()
            }
        }
        closeIv.setOnClickListener {
            verifyDialog.dismiss()
        }
        verifyDialog.setCustomView(dialogView)
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
        // Verifying is set as soon as the dialog appears, not when it is confirmed. After that,
        // the next captcha or phone trigger skips the dialog even if this one was closed with the
        // close icon.
        mViewModel.setVerifying(true)
    }

    @Permission(Manifest.permission.READ_PHONE_STATE)
    private fun authPermission() {
        // Both phone paths reach verifyPhone through this method: a direct trigger and the verify
        // dialog in mode 1.
        mViewModel.verifyPhone()
    }

    /**
     * when the [ContinueEvent] is present,the callback will be invoked
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        Log.e("gaohua", "收到回调:" + event?.code)
        Log.e("gaohua", "isStartWithdraw:" + mViewModel.withdrawPending.toString())
        Log.e("gaohua", "withdrawType:" + mViewModel.verifyMode)
        // Events that arrive while no withdrawal is pending are dropped. With a pending one,
        // verifyMode 0 and 1 choose the withdraw call, and any other mode does nothing.
        if (!mViewModel.withdrawPending) {
            return
        }
        when (mViewModel.verifyMode) {
            0 -> {
                mViewModel.verifyAndWithdraw(mViewModel.withdrawInfo)
            }
            1 -> {
                mViewModel.verifyAndWithdrawBySelectType(mViewModel.withdrawInfo)
            }
            else -> {
            }
        }
    }

    private fun showAtmAd(voucherBottom: String, state: Int) {
        // The ad dialog opens only when isClickAllowed returns true; otherwise the call returns
        // before anything is shown.
        if (!ClickUtils.isClickAllowed()) {
            return
        }
        // The fragment is shown only while isViewReady is false, so a dialog that is already up is
        // not shown again. The dismiss listener is replaced on every call.
        if (atmDialogFragment == null) {
            atmDialogFragment = AtmWithDrawADDialogFragment.newInstance()
        }
        if (atmDialogFragment != null && atmDialogFragment?.isViewReady() == false) {
            atmDialogFragment?.showWithAmount(
                supportFragmentManager,
                javaClass.simpleName, voucherBottom, state == 2
            )
        }
        atmDialogFragment?.setListener {
            requestAdAfterDismiss(this)
        }
    }

    private fun requestAdAfterDismiss(activity:Activity) {
        // The view model's requestCode is used as the ad position.
        loadAd(activity, mViewModel.requestCode)
    }

    private fun loadAd(
        activity: Activity,
        position: Int
    ) {

        if (adPresenter == null) {
            adPresenter = AdPresenter.getInstance(activity)
        }

        Log.e("gaohua", "position:$position")

        //广告请求
        val mAdRequest = AdRequest(activity, position)
        mAdRequest.setup(position, "", "")

        adPresenter?.load(activity, mAdRequest.adSlot, object: AdCallback(mAdRequest) {

            override fun onAdEvent(eventType: Int) {
                super.onAdEvent(eventType)
                // Every event type sets the same true value, so observers cannot tell events apart
                // from the value alone.
                mViewModel.adEventLiveData.value = true
            }
        })
    }

}
