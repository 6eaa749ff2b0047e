/*
 * Drives the withdrawal screens by observing the view model's LiveData streams and answering each
 * with a dialog or a view-model call. On the withdraw-info event it shows an ATM ad dialog. When
 * that dialog closes, an ad is loaded at position 999, and the ContinueEvent that later arrives on
 * EventBus with code 999 calls withDraw. Big withdrawals first pass through a VerifyDialog, which
 * opens at most once because of the view model's verifying flag, and then go on to captcha or
 * phone verification. initView registers with EventBus and onDestroy unregisters it.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.common.withdraw.R
import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.dialog.AtmWithDrawADDialogFragment
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.VerifyDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.model.AppConfigModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import org.aspectj.lang.JoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.ClickUtils
import unnamed.ContinueEvent
import unnamed.Logger
import unnamed.Permission

open class WithdrawBaseFragment<VM:WithdrawBaseViewModel,DB:ViewDataBinding>: BaseVmDbFragment<VM, DB>() {
    private var atmAdDialog: AtmWithDrawADDialogFragment? = null
    private var adPresenter: AdPresenter? = null
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    override fun layoutId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.attachActivity(requireActivity())
        // EventBus throws when the same subscriber registers twice, so this guard lets initView
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this@WithdrawBaseFragment)) {
            EventBus.getDefault().register(this@WithdrawBaseFragment)
        }
        // AndroidX only allows registerForActivityResult before the fragment is started, which is
        // why it is called during initView.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }
    }

    /**
     * The grant map is not read, so verifyPhone runs after every permission answer.
     */
    private fun onPermissionResult(grants: Map<String, Boolean>) {
            mViewModel.verifyPhone()
    }

    override fun lazyLoadData() {
    }

    override fun initData() {
    }

    override fun createObserver() {

        Log.e("dev_tag","base-createObserver")
        mViewModel.payTypeLiveData.observe(this) {
            onPayTypeEvent(it)
        }
        mViewModel.verifyCaptchaLiveData.observe(this) {
            onBigVerifyEvent(it)
        }
        mViewModel.verifyPhoneLiveData.observe(this) {
            onVerifyEvent(it)
        }
        mViewModel.withdrawFailLiveData.observe(this) {
            ignoreBoolean(it)
        }
        mViewModel.showDialogLiveData.observe(this) {
            onWithdrawInfoEvent(it)
        }
        mViewModel.withdrawResultLiveData.observe(this) {
            onWithdrawResultEvent(it)
        }
    }

    private fun onPayTypeEvent(payType: Int) {
        showPayBindDialog(payType)
    }

    private fun onBigVerifyEvent(aBoolean: Boolean) {
        // Example: a big withdrawal that is not yet verifying shows the dialog with type 0, whose
        // OK button leads to showCaptcha. showVerifyDialog sets verifying to true, so the next
        // captcha event goes straight to showCaptcha.
        if (mViewModel.withdrawInfo != null && mViewModel.withdrawInfo!!.isBig && !mViewModel.isVerifying()) {
            showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!, 0)
        } else {
            mViewModel.showCaptcha()
        }
    }

    private fun onVerifyEvent(aBoolean: Boolean) {
        // Same gate as onBigVerifyEvent, except type 1 makes the dialog's OK button call
        // authPermission instead of showCaptcha.
        if (mViewModel.withdrawInfo != null && mViewModel.withdrawInfo!!.isBig && !mViewModel.isVerifying()) {
            showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!, 1)
        } else {
            authPermission()
        }
    }

    private fun onWithdrawInfoEvent(event: Boolean) {
        // payType is passed through, and showAtmAdDialog turns a value of 2 into the flag it hands
        // to the dialog.
        showAtmAdDialog(mViewModel.withdrawInfo?.money.toString(), mViewModel.withdrawInfo?.pay_type!!)
    }

    private fun onWithdrawResultEvent(event: WithdrawResult) {

        Logger.i(
            "JetpackMvvm",
            "lottery_withdraw_close_type33:" + "successDialogType=" + mViewModel.withdrawMode + " "
        )
        // The success dialog opens only for withdrawMode 0, and every other mode ends here with
        // nothing shown.
        if (mViewModel.withdrawMode == 0) {
            showWithdrawSuccessDialog(event)
        }
    }

    private fun ignoreBoolean(aBoolean: Boolean) {

    }


    open fun showVerifyDialog(verifyContent: String, type: Int) {
        val mDialog = VerifyDialog(activity, true)
        mDialog.setCanceledOnTouchOutside(true)
        val view: View =
            View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val contentTv =
            view.findViewById<TextView>(R.id.tv_msg)!!
        val okTv =
            view.findViewById<TextView>(R.id.verify_btn)!!
        val closeIv =
            view.findViewById<ImageView>(R.id.closeIv)!!
        // An empty verifyContent falls back to the config text yzsm. Html.fromHtml is applied only
        // when that text is non-empty; otherwise the raw value is set as it is.
        if (TextUtils.isEmpty(verifyContent)) {
            if (!TextUtils.isEmpty(AppConfigModel.config.yzsm)) {
                contentTv.text = Html.fromHtml(AppConfigModel.config.yzsm)
            } else {
                contentTv.text = AppConfigModel.config.yzsm
            }
        } else {
            contentTv.text = (Html.fromHtml(verifyContent))
        }
        okTv.setOnClickListener { _: View ->
            mDialog.dismiss()
            // type 0 comes from the captcha path and any other value comes from the phone-verify
            // path.
            if (type == 0) {
                mViewModel.showCaptcha()
            } else {
                authPermission()
            }
        }
        closeIv.setOnClickListener { _: View ->
            mDialog.dismiss()
        }
        mDialog.setCustomView(view)
        if (!mDialog.isShowing()) {
            mDialog.show()
        }
        // This is set even if the dialog was already showing, and it makes the callers skip the
        // dialog from now on.
        mViewModel.setVerifying(true)
    }

    /**
     * The body only calls verifyPhone; the annotation links it to the permission advice that calls
     * onAdvice.
     */
    @Permission(Manifest.permission.READ_PHONE_STATE)
    private fun authPermission() {
            mViewModel.verifyPhone()
    }

    fun showPayBindDialog(bindType: Int) {
        val activity = activity
        if (activity != null) {
            // The callback routes payType 2 to showZfbBind and every other value to showWxBind.
            XPopup.Builder(activity).asCustom(PayBindDialog(activity, bindType, { payType ->
                //打开绑定的页面
                if (payType == 2) {
                    mViewModel.showZfbBind()
                } else {
                    mViewModel.showWxBind()
                }
            })).show()
        }
    }


    open fun showWithdrawSuccessDialog(infoBean: WithdrawResult) {
        // The dialog cannot be closed by touching outside or pressing back, and its callback does
        // nothing.
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                WithdrawSuccessNewDialog(
                    activity = requireActivity(),
                    infoBean.money.toString(),
                    isReviewing = infoBean.isIs_big,
                    bigBtnText = infoBean.big_success_btn,
                    waiterUrl = infoBean.waiter_url,
                    callback = {  }
                )
            ).show()

    }



    private fun showAtmAdDialog(money: String,payType: Int) {
        // Returns without doing anything when ClickUtils refuses the call.
        if (!ClickUtils.isClickAllowed())
            return
        // One dialog instance is created lazily and reused on later calls.
        if (atmAdDialog == null) {
            atmAdDialog = AtmWithDrawADDialogFragment.newInstance()
        }
        atmAdDialog?.let { dialog ->
            if (!dialog.isViewReady()) {
                dialog.showWithAmount(
                    childFragmentManager,
                    javaClass.simpleName,
                    money,
                    payType == 2
                )
            }
        }
        // The listener is set again on every call, including calls where the dialog was not shown.
        atmAdDialog?.setListener{onAtmAdClosed()}
    }


    private fun onAtmAdClosed(){
        val activity = requireActivity()
        // 999 is the ad's position, which the ContinueEvent after the ad carries back.
        loadAd(activity, 999)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // A null event or any code other than 999 is ignored.
        when (event?.code) {
            999 -> {
                // withDraw is called again with the same withdrawInfo that was used to open the ad
                // dialog.
                mViewModel.withDraw(mViewModel.withdrawInfo)
            }

            else -> {

            }
        }

    }



    fun loadAd(activity: Activity, showPosition: Int) {
        // The presenter is fetched once and cached for later loads.
        if (adPresenter == null) {
            adPresenter = AdPresenter.getInstance(activity)
        }
        val request = AdRequest(activity, 5000)
        // The last two setup arguments are passed as empty strings.
        request.setup(showPosition, "", "")
        adPresenter?.load(activity, request.adSlot, AdCallback(request))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister pairs with the registration in initView.
        EventBus.getDefault().unregister(this@WithdrawBaseFragment)
        mViewModel.clear()
    }

    /**
     * This override and dismissLoading are left empty, so no loading indicator appears from this
     * base class.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    companion object {
        /** The body of [authPermission] that its permission advice runs once the permission is there. */
        @JvmStatic
        fun onAdvice(fragment: WithdrawBaseFragment<*, *>, joinPoint: JoinPoint) = fragment.authPermission()
    }
}
