/*
 * Base DialogFragment for withdrawal screens that inflates a data-binding layout into a
 * transparent, full-screen, non-cancelable window and turns view-model LiveData events into popups
 * and verification steps. onCreateView sets up the window and the binding. onViewCreated then
 * creates the view model before calling initData and createObserver, because both read it. For
 * large withdrawals, captcha and phone-verification events first show a one-time explanation
 * dialog. Ads are requested through loadAd, an EventBus ContinueEvent resumes the withdrawal, and
 * each resume may schedule a delayed, one-time network-state subscription.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.model.AppConfigModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.aspectj.lang.JoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.ContinueEvent
import unnamed.OnDialogDismissListener
import unnamed.Permission

/**
 * createViewModel resolves VM reflectively from this class's type arguments, so a subclass must
 * supply concrete VM and DB types.
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    /**
     * Assigned in onViewCreated before initData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    /**
     * Assigned in onCreateView from layoutId(), so the layout must be a data-binding layout
     * matching DB.
     */
    lateinit var mDatabind: DB

    private var isShowing = false
    /**
     * Read through isDismissing(); while true, onDismiss skips the superclass dismissal handling.
     */
    private var dismissing = false
    private var showTag: String? = ""
    /**
     * Registered in initData, which runs from onViewCreated, before the fragment is STARTED, as
     * registerForActivityResult requires.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; it
     * only carries the delayed network check and is cleared in onDestroy.
     */
    private val handler = Handler()
    /**
     * Reset to true on every onViewCreated and cleared once the network observer is registered, so
     * one subscription is made per view.
     */
    private var shouldCheckNetwork = true

    abstract fun layoutId(): Int
    open fun onPostViewCreated() {}

    /**
     * Fetched lazily on the first loadAd call and reused after that.
     */
    private var adPresenter: AdPresenter? = null

    // 用于设置窗口显示位置，默认居中
    private var gravity: Int = Gravity.CENTER
    /**
     * Invoked by notifyDismiss before the superclass dismissal runs.
     */
    private var dismissListener: OnDialogDismissListener? = null

    // 初始化数据（如有需要可覆写）
    open fun initData(savedInstanceState: Bundle?) {
        // 未注册时注册到EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs before the permission launcher is registered and before createObserver, so the view
        // model has its activity before any event is handled.
        mViewModel.attachActivity(requireActivity())
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { mViewModel.verifyPhone() }
    }

    open fun createObserver() {
        Log.e("weilan", "base-createObserver")
        mViewModel.payTypeLiveData.observe(this) {
            //提现绑定支付宝微信界面
            Log.e("weilan", "base-收到事件")
            showPayBindDialog(it)
        }

        // The first emission for a large withdrawal shows the explanation dialog in mode 0, and
        // showVerifyDialog marks the view model as verifying. A later emission skips the dialog
        // and goes straight to showCaptcha. A null bigVerifyContent throws here.
        mViewModel.verifyCaptchaLiveData.observe(this) {
            //提现验证验证码
            val withdrawBean = mViewModel.withdrawInfo
            if (withdrawBean?.isBig == true && !mViewModel.isVerifying()) {
                showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!,0)
            } else {
                mViewModel.showCaptcha()
            }
        }

        // This follows the same rule as the captcha path, but in mode 1, so the dialog's button
        // leads to authPermission instead of the captcha.
        mViewModel.verifyPhoneLiveData.observe(this) {
            //大额提现
            val withdrawBean = mViewModel.withdrawInfo
            if (withdrawBean?.isBig == true && !mViewModel.isVerifying()) {
                showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!,1)
            }else {
                authPermission()
            }
        }
        mViewModel.withdrawFailLiveData.observe(this) {

        }

        mViewModel.showDialogLiveData.observe(this) {
            val activity = requireActivity()

            // 999 is also the code that onContinueEvent matches on.
            loadAd(activity,999)
        }

        //提现成功
        mViewModel.withdrawResultLiveData.observe(this) {
            Log.e("weilan","successDialogType:"+mViewModel.withdrawMode)
            // Only mode 0 shows the success popup here; in any other mode this base class shows
            // nothing.
            if (mViewModel.withdrawMode == 0) {
                showWithdrawSuccessDialog(it)
            }
        }
    }

    /**
     * tabIndex 2 selects the Zfb binding; every other index selects the Wx binding.
     */
    private fun showPayBindDialog(fromScene: Int) {
        activity?.let {
            XPopup.Builder(it)
                .asCustom(
                    PayBindDialog(
                            it,
                            fromScene,
                            callback = { tabIndex ->
                                //切换绑定支付宝/微信Tab
                                if (tabIndex == 2) {
                                    mViewModel.showZfbBind()
                                } else {
                                    mViewModel.showWxBind()
                                }
                            }
                        )
                )
                .show()
        }
    }

    /**
     * The popup is kept after dismissal and ignores outside touches, so only its own controls can
     * close it.
     */
    open fun showWithdrawSuccessDialog(infoBean: WithdrawResult) {
        activity?.let { act ->
            XPopup.Builder(act)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    WithdrawSuccessNewDialog(
                        act,
                        infoBean.money.toString(),
                        infoBean.isIs_big,
                        bigBtnText = infoBean.big_success_btn,
                        waiterUrl = infoBean.waiter_url,

                        callback = {
                        }
                    )
                )
                .show()
        }
    }

    /**
     * Mode 0 leads to the captcha and any other mode leads to the phone-permission flow. Either
     * way, the verifying flag is set as soon as the dialog is shown.
     */
    open fun showVerifyDialog(verifyContent:String,mode: Int) {

        var dialog : VerifyDialog = VerifyDialog(activity, true)
        dialog.setCanceledOnTouchOutside(true)
        // 加载布局
        var view : View = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        var tv_msg : TextView = view.findViewById<TextView>(R.id.tv_msg)!!
        var verify_btn : TextView = view.findViewById<TextView>(R.id.verify_btn)!!
        var iv_close : ImageView = view.findViewById<ImageView>(R.id.closeIv)!!

        // When verifyContent is empty, the configured yzsm text is rendered as HTML if it is
        // non-empty; otherwise it is set as it is.
        if(TextUtils.isEmpty(verifyContent)) {
            if(!TextUtils.isEmpty(AppConfigModel.config.yzsm)) {
                tv_msg.setText(Html.fromHtml(AppConfigModel.config.yzsm))
            }else {
                tv_msg.setText(AppConfigModel.config.yzsm)
            }
        }else {
            tv_msg.setText(Html.fromHtml(verifyContent))
        }

        verify_btn.setOnClickListener{
                dialog.dismiss()
            if(mode == 0) {
                mViewModel.showCaptcha()
            }else {
                authPermission()
            }
        }

        iv_close.setOnClickListener{
                dialog.dismiss()
        }

        dialog.setCustomView(view)
        if (!dialog.isShowing) {
            dialog.show()
        }
        // This is set whether the user later taps verify or close, so later LiveData emissions
        // bypass this dialog.
        mViewModel.setVerifying(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // A null event or any code other than 999 is ignored. Within 999, a verifyMode other than
        // 0 or 1 also does nothing.
        when(event?.code) {
            999 -> {
                when(mViewModel.verifyMode) {
                    0 -> { //走验证码流程
                        mViewModel.verifyAndWithdraw(mViewModel.withdrawInfo, mViewModel.withdrawMode)
                    }
                    1 -> { //走大额提现流程
                        mViewModel.verifyAndWithdrawBySelectType(mViewModel.withdrawInfo, mViewModel.withdrawMode)
                    }
                }
            }
        }
    }

    fun loadAd(activity: Activity,showPosition : Int) {
        if(adPresenter == null){
            adPresenter = AdPresenter.getInstance(activity)
        }

        // A fresh AdRequest is built on every call, while the presenter is shared across calls.
        var adHelper = AdRequest(activity,5000)
        adHelper.setup(showPosition,"","")
        adPresenter?.load(activity,adHelper.adSlot,AdCallback(adHelper))
    }

    override fun dismiss() {
        // The listener is told first, so it runs even if the superclass dismissal later fails.
        notifyDismiss()
        super.dismiss()
    }

    open fun isDismissing(): Boolean {
        return dismissing
    }

    /**
     * Any existing instance of this fragment is removed in its own transaction before showing. A
     * failure, such as committing after the state was saved, is only logged instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showTag = tag
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissing()) {
            super.onDismiss(dialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isShowing = true
        // This runs before inflation because DialogFragment has already created the dialog at this
        // point, and requestFeature must come before the dialog's content is set.
        configureWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // This lets LiveData bound in the layout update the views for as long as this fragment is
        // alive.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shouldCheckNetwork = true
        // The order matters: initData and createObserver both dereference mViewModel, and
        // subclasses see a fully wired fragment in onPostViewCreated.
        mViewModel = createViewModel()
        initData(savedInstanceState)
        createObserver()
        onPostViewCreated()
    }

    // 由权限切面申请读取手机状态权限后执行
    @Permission("android.permission.READ_PHONE_STATE")
    private fun authPermission() {
        mViewModel.verifyPhone()
    }

    private fun createViewModel(): VM {
        // The view model is scoped to this fragment, so it is not shared with the activity or with
        // sibling dialogs.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun notifyDismiss() {
        dismissListener?.onDialogDismiss()
        isShowing = false
    }

    private fun configureWindow() {
        val window = dialog?.window
        if (activity != null && window != null) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            // setLayout writes to this same attributes object, so width and height are set again
            // here and the final assignment applies the size and gravity together.
            val attrs = window.attributes
            attrs.gravity = gravity

            // Remove dialog title
            window.requestFeature(Window.FEATURE_NO_TITLE)

            // Remove dim behind
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // Make background transparent
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.setDimAmount(0.82f) //设置灰黑背景

            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.MATCH_PARENT

            window.attributes = attrs
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate so that it applies before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 从EventBus注销
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        scheduleNetworkCheck()
    }

    private fun scheduleNetworkCheck() {
        // Inside onResume the fragment's lifecycle still reports STARTED, because ON_RESUME is
        // dispatched after onResume returns, so a normal resume passes this check.
        if (lifecycle.currentState == Lifecycle.State.STARTED && shouldCheckNetwork) {
            handler?.postDelayed({
                // When it returns early, shouldCheckNetwork stays true, so the next resume tries
                // again.
                if (isUnavailable()) return@postDelayed

                NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) { netState ->
                    if (!shouldCheckNetwork) {
                        onNetStateChanged(netState)
                    }
                }

                shouldCheckNetwork = false
            }, getCheckDelay())
        }
    }

    open fun onNetStateChanged(netState: NetState) {}

    open fun getCheckDelay(): Long {
        // With the default, the subscription happens 300 ms after resume.
        return 300L
    }

    open fun isUnavailable(): Boolean {
        return activity == null ||
                activity!!.isFinishing || activity!!.isDestroyed ||
                !isAdded || isDetached
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            // This drops any pending network check, so it cannot touch the fragment after
            // destruction.
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    companion object {
        /** The body of [authPermission] that its permission advice runs once the permission is there. */
        @JvmStatic
        fun onAuthPermissionGranted(fragment: BaseWithdrawDialogFragment<*, *>, joinPoint: JoinPoint) = fragment.authPermission()
    }
}
