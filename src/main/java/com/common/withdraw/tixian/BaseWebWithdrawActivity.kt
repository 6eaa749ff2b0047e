/*
 * Serves as an open base activity for withdrawal screens that shows no layout of its own and turns
 * a view model's LiveData events into popup dialogs, a phone-state permission prompt and ad loads,
 * sending each user choice back to the view model. The view model holds the shared state:
 * withdrawInfo, withdrawMode, verifyMode and a verifying flag. Large withdrawals first pass
 * through a verify dialog, which sets that flag, so the next captcha or phone event goes straight
 * on. An EventBus ContinueEvent with code 999 resumes the withdrawal chosen by verifyMode. The
 * system font scale is pinned to 1.0 on every API level.
 */
package com.common.withdraw.tixian

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.common.withdraw.R
import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.VerifyDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.model.AppConfigModel
import com.lxj.xpopup.XPopup
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import org.aspectj.lang.JoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.ContinueEvent
import unnamed.Permission

open class BaseWebWithdrawActivity<VM : WithdrawBaseViewModel> : BaseVmActivity<VM>() {
    /**
     * Fetched lazily by loadAd and then reused for as long as the activity lives.
     */
    private var adPresenter: AdPresenter? = null
    /**
     * Nullable because it is assigned only in initView.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    override fun layoutId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.attachActivity(this)
        // registerForActivityResult must be called before the activity is started. The callback
        // ignores the grant results, so verifyPhone runs whether the permission was granted or
        // denied.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                mViewModel.verifyPhone()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createObserver() {
        //弹出绑定类型
        mViewModel.payTypeLiveData.observe(this) { type ->
            Log.e("gaohua", "base-收到事件")
            showPayBindDialog(type)
        }
        //弹出可提选择栏
        mViewModel.pageStateLiveData.observe(this) {
            showSelectPayTypeDialog()
        }

        mViewModel.verifyCaptchaLiveData.observe(this) {
            // Example: isBig is true and isVerifying is false, so the verify dialog opens in mode
            // 0. That dialog sets the flag, so the next event here calls showCaptcha directly. A
            // false or null isBig skips the dialog.
            if (mViewModel.withdrawInfo?.isBig == true && !mViewModel.isVerifying()) {
                showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!, 0)
            } else {
                mViewModel.showCaptcha()
            }
        }
        //验证机型
        mViewModel.verifyPhoneLiveData.observe(this) {
            // This is the same gate as the captcha path, but mode 1 leads the dialog's button to
            // authPermission instead of showCaptcha.
            if (mViewModel.withdrawInfo?.isBig == true && !mViewModel.isVerifying()) {
                showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!, 1)
            } else {
                authPermission()
            }
        }
        mViewModel.withdrawFailLiveData.observe(this) {
        }
        mViewModel.showDialogLiveData.observe(this) {
            // The value 999 is passed here as the ad id. It is also the only event code that
            // onContinueEvent acts on.
            loadAd(this, 999)
        }
        mViewModel.withdrawResultLiveData.observe(this) { result ->
            Log.e("gaohua", "successDialogType:${mViewModel.withdrawMode}")
            // Only withdrawMode 0 opens the success dialog from this observer. Every other mode
            // shows nothing here.
            if (mViewModel.withdrawMode == 0) {
                showWithdrawSuccessDialog(result)
            }

        }
    }


    /**
     * 验证权限
     */
    @Permission(value = [android.Manifest.permission.READ_PHONE_STATE])
    private fun authPermission() {
        // The companion's onAdvice calls this same method once the READ_PHONE_STATE advice lets it
        // through.
        mViewModel.verifyPhone()
    }


    private fun showPayBindDialog(type: Int) {
        // The lambda parameter shadows the outer type. A value of 2 opens the Zfb bind screen, and
        // any other value opens the Wx bind screen.
        XPopup.Builder(this).asCustom(PayBindDialog(this, type, { type ->
            //跳转到相应绑定页面
            if (type == 2) {
                mViewModel.showZfbBind()
            } else {
                mViewModel.showWxBind()
            }
        })).show()
    }

    private fun showSelectPayTypeDialog() {
        XPopup.Builder(this).asCustom(WithdrawSelectPayTypeDialog(this) {
            //选择提现页面
            mViewModel.selectPayType = false
            if (it == 2) {
                mViewModel.showZfbBind()
            } else {
                mViewModel.showWxBind()
            }
        }).show()
    }

    open fun showWithdrawSuccessDialog(infoBean: WithdrawResult) {
        val money = infoBean.money.toString()

        // Touching outside does not close this popup, and it is kept rather than destroyed on
        // dismiss. Its click callback is empty, so the button takes no action in this class.
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                WithdrawSuccessNewDialog(
                    this,
                    money,
                    infoBean.isIs_big,
                    bigBtnText = infoBean.big_success_btn,
                    waiterUrl = infoBean.waiter_url
                ){

                }
            )
            .show()
    }

    open fun showVerifyDialog(verifyContent: String, mode: Int) {
        // A new dialog and a newly inflated view are built on every call.
        val dialog = VerifyDialog(this, true)
        dialog.setCanceledOnTouchOutside(true)
        val inflate =
            View.inflate(this, R.layout.dialog_withdraw_verify, null)
        val tvMsg = inflate.findViewById<View>(R.id.tv_msg) as TextView
        val verifyBtn = inflate.findViewById<View>(R.id.verify_btn) as TextView
        val closeIv = inflate.findViewById<View>(R.id.closeIv) as ImageView
        // Non-empty verifyContent is rendered as HTML. Otherwise the configured yzsm text is used,
        // rendered as HTML when it is non-empty.
        if (TextUtils.isEmpty(verifyContent)) {
            if (!TextUtils.isEmpty(AppConfigModel.config.yzsm)) {
                tvMsg.text = Html.fromHtml(AppConfigModel.config.yzsm)
            } else {
                tvMsg.text = AppConfigModel.config.yzsm
            }
        } else {
            tvMsg.text = Html.fromHtml(verifyContent)
        }
        // The dialog is dismissed first, then mode 0 retries the captcha path and any other mode
        // retries the permission path.
        verifyBtn.setOnClickListener {
            dialog.dismiss()
            if (mode == 0) {
                //验证码提现
                mViewModel.showCaptcha()
            } else {
                //手机机型提现
                authPermission()
            }

        }
        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setCustomView(inflate)
        if (!dialog.isShowing) {
            dialog.show()
        }
        // The flag is set even when the dialog was already showing, so the captcha and phone
        // observers bypass this dialog from now on.
        mViewModel.setVerifying(true)
    }

    /**
     * 授权回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // A null event gives null rather than 999 and is ignored. A verifyMode other than 0 or 1
        // also does nothing.
        if (event?.getCode() == 999) {
            when (mViewModel.verifyMode) {
                0 -> {
                    //验证码提现
                    mViewModel.verifyAndWithdraw(
                        mViewModel.withdrawInfo,
                        mViewModel.withdrawMode
                    )
                }
                1 -> {
                    //选择方式提现
                    mViewModel.verifyAndWithdrawBySelectType(
                        mViewModel.withdrawInfo,
                        mViewModel.withdrawMode
                    )
                }
            }
        }
    }

    fun loadAd(activity: Activity, adId: Int) {
        // The presenter is created once per activity and reused; each call asks for the ad id.
        if (adPresenter == null) {
            adPresenter = AdPresenter.getInstance(activity)
        }
        // The ad type is passed to load as 5000.
        val request = AdRequest(activity, 5000)
        request.setup(adId, "", "")
        adPresenter?.load(activity, request.adSlot, AdCallback(request))
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    /**
     * super.onResume sits inside the try as well, so any exception from it or from the analytics
     * call is logged and swallowed.
     */
    override fun onResume() {
        try {
            super.onResume()
            MobclickAgent.onResume(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng", e.message.toString() + "")
        }
    }

    override fun onPause() {
        try {
            super.onPause()
            MobclickAgent.onPause(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng", e.message.toString() + "")
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // On API 25 and below, the shared configuration is changed in place to fontScale 1.0 each
        // time resources are requested.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            val configuration: Configuration = resources.configuration
            if (resources != null && configuration.fontScale != 0.0f) {
                configuration.fontScale = 1.0f
                resources.updateConfiguration(
                    configuration,
                    resources.displayMetrics
                )
            }
        }
        return resources
    }

    override fun attachBaseContext(newBase: Context) {
        // Above API 24, the base context is swapped for one built from a configuration with
        // fontScale 1.0. API 25 is handled by both this method and getResources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val configuration = newBase.resources.configuration
            //1表示 字体以正常大小显示
            if (configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f
            }
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Unregistering happens in finish and again in onDestroy.
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /** The body of [authPermission] that its permission advice runs once the permission is there. */
        @JvmStatic
        fun onAdvice(activity: BaseWebWithdrawActivity<*>, joinPoint: JoinPoint) = activity.authPermission()
    }
}
