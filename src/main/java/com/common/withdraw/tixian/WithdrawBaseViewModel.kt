/*
 * Drives a withdrawal through a chain of gates before the request is sent. First the chosen payout
 * account must be bound: pay_type 1 uses the WeChat helper and 2 the Alipay helper. Then, unless
 * prepay is 1, a YiDun captcha and a phone check may be required. Each gate that passes clears its
 * flag on the shared withdrawInfo and re-enters verifyAndWithdraw or
 * verifyAndWithdrawBySelectType, chosen by verifyMode, so the chain resumes at the next unmet gate
 * until withDraw runs. attachActivity must run first, because it holds the activity weakly,
 * registers for EventBus events and builds both auth helpers; clear undoes this.
 */
package com.common.withdraw.tixian

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.R
import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.bean.YiDunVerifyErrorBean
import com.common.withdraw.bean.YiDunVerifyModel
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.util.QuickLoginHelper
import com.garrilix.common.app.App
import com.garrilix.common.bean.WechatBean
import unnamed.ToastUtil
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.isActivityAlive
import unnamed.Logger
import unnamed.RequestProvider
import unnamed.ResUtils
import unnamed.RequestCallback
import unnamed.SessionManager
import unnamed.TaskExecutor
import unnamed.UserVerifyEvent
import unnamed.WxAuthErrorEvent
import unnamed.WxAuthEvent
import unnamed.WxAuthHelper
import unnamed.WxAuthListener
import unnamed.ZfbAuthHelper
import unnamed.ZfbAuthListener

/**
 * 提现相关的viewmodel基类
 */
open class WithdrawBaseViewModel : BaseViewModel(), ZfbAuthListener, WxAuthListener {

    /**
     * Receives the pay type when that account is unbound but no auth is started here: from the
     * verify entries while bindDialogShown is true, and from the select dialog when the picked
     * type is unbound.
     */
    val payTypeLiveData = MutableLiveData<Int>()
    /**
     * Set to true when the captcha gate is reached; this class does not open the captcha itself,
     * so showCaptcha has to be called to run it.
     */
    val verifyCaptchaLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true only after the phone number prefetch completes; verifyPhone then runs the
     * one-pass login that performs the check.
     */
    val verifyPhoneLiveData = MutableLiveData<Boolean>()
    val withdrawResultLiveData = MutableLiveData<WithdrawResult>()
    /**
     * Receives withdrawInfo's pay_type after either account bind succeeds, just before the flow
     * re-enters verification.
     */
    val bindPayTypeLiveData = MutableLiveData<Int>()
    val withdrawFailLiveData = MutableLiveData<Boolean>()
    val showDialogLiveData = MutableLiveData<Boolean>()
    val pageStateLiveData = MutableLiveData<Int>()
    // The same event as withdrawFailLiveData, which the screens observe.
    val retryLiveData = withdrawFailLiveData
    val adEventLiveData = MutableLiveData<Boolean>()

    /**
     * Built in attachActivity; while it is null, WeChat binding and code submission do nothing. It
     * is open, so subclasses may supply their own.
     */
    open var authHelper: WxAuthHelper? = null
    /**
     * Shared state of the current flow: gate callbacks flip its bind_wx, bind_zfb,
     * is_verify_captcha and is_verify_phone flags in place and pass the same object back into
     * verification.
     */
    var withdrawInfo: WithdrawInfoBean? = null


    /**
     * While true, an unbound account only reports its pay type through payTypeLiveData instead of
     * starting auth.
     */
    private var bindDialogShown: Boolean = false //绑定弹窗是否已经弹出了
    /**
     * Invoked with a code and null: 0 after bind, captcha or phone failures, 5 after the Alipay
     * bind, 6 after the WeChat bind, 7 after the captcha passes and 8 after phone verification.
     */
    var callback: (Int, Any?) -> Unit = WithdrawBaseViewModelCallbackClosure
    /**
     * When true, verifyAndWithdrawBySelectType opens the pay type dialog before any other gate;
     * the dialog resets it once a type is chosen, so re-entry does not open it again.
     */
    var selectPayType = false // 是否需要选择提现方式
    /**
     * Stored so that each re-entry after a passed gate hands the same withDrawType back.
     */
    var withdrawMode = 0
    // 0：普通验证流程，1：选择提现方式的验证流程
    var verifyMode = 0

    var withdrawFlag = false

    /**
     * Set to this instance's hashCode when the fallback auth activity is launched;
     * onUserVerityEvent accepts a success only while it matches.
     */
    private var authPosition = ""
    /**
     * Set to true on every entry, even when info is null, and cleared by the failure paths.
     */
    var withdrawPending = false //是否正在进行提现流程
    private var verifying = false // the big-amount notice was confirmed; its checks run without showing it again
    var requestCode = 999

    fun isVerifying() = verifying

    fun setVerifying(verifying: Boolean) {
        this.verifying = verifying
    }

    //正常流程验证，仅验证
    fun verifyAndWithdraw(info: WithdrawInfoBean?, withDrawType: Int = 0) {
        // The mode and pending flag are set before the null check, so a null info still marks a
        // flow as pending.
        verifyMode = 0
        withdrawMode = withDrawType
        withdrawPending = true //标识正在提现流程
        if (info == null) {
            return
        }
        this.withdrawInfo = info
        // Example: pay_type 2 with bind_zfb false and bindDialogShown false starts Alipay auth and
        // returns; onZfbBindSuccess then sets bind_zfb and re-enters here, this time falling
        // through to startWithdraw. Pay types other than 1 and 2 skip the bind check.
        when (info.pay_type) {
            1 -> {
                if (!info.bind_wx) {
                    //绑定了不显示，没绑定，再显示
                    if (bindDialogShown.not()){
                        showWxBind()
                    }else{
                        payTypeLiveData.value = info.pay_type
                    }
                    return
                }
            }
            2 -> {
                if (!info.bind_zfb) {
                    //绑定了不显示，没绑定，再显示
                    if (bindDialogShown.not()){
                        showZfbBind()
                    }else{
                        payTypeLiveData.value = info.pay_type
                    }
                    return
                }
            }
        }
        // Reached only when the chosen account is bound or pay_type is neither 1 nor 2.
        startWithdraw(info)
    }

    /**
     * Same gate chain as verifyAndWithdraw, but it sets verifyMode to 1 so callbacks come back
     * here, and while selectPayType is true it goes through the pay type dialog first.
     */
    fun verifyAndWithdrawBySelectType(info: WithdrawInfoBean?, withDrawType: Int = 0) {
        verifyMode = 1
        withdrawMode = withDrawType
        withdrawPending = true //标识正在提现流程
        Log.e("gaohua","verifyAndWithdrawBySelectType:---${info?.pay_type}")
        if (info == null) {
            return
        }
        this.withdrawInfo = info

        // 需要选择提现方式时弹出选择框
        if (selectPayType) {
            // This pass ends here; the dialog's own callback continues the flow once a type is
            // picked.
            showPayTypeSelectDialog(info.money.toDouble())
            return
        }

        when (info.pay_type) {
            1 -> {
                if (!info.bind_wx) {

                    //绑定了不显示，没绑定，再显示
                    if (bindDialogShown.not()){
                        showWxBind()
                    }else{
                        payTypeLiveData.value = info.pay_type
                    }
                    return
                }
            }
            2 -> {
                if (!info.bind_zfb) {

                    //绑定了不显示，没绑定，再显示
                    if (bindDialogShown.not()){
                        showZfbBind()
                    }else{
                        payTypeLiveData.value = info.pay_type
                    }
                    return
                }
            }
        }
        startWithdraw(info)
    }

    /**
     * Runs the remaining gates in a fixed order and stops at the first unmet one. Prepay 1 sends
     * the request at once and skips captcha and phone; otherwise the order is captcha, then phone,
     * then the request. Example: with prepay 0, captcha flag false and phone flag true, it waits
     * for the number prefetch and emits verifyPhoneLiveData; after onVerifyPhoneSuccess clears the
     * flag, re-entry reaches withDraw.
     */
    private fun startWithdraw(info: WithdrawInfoBean) {
        //预支
        if (info.prepay == 1) {
            withDraw(info)
            return
        } else {
            //易盾验证码
            Log.e("gaohua","is_verify_captcha:${info.is_verify_captcha}")
            if (info.is_verify_captcha) {
                verifyCaptchaLiveData.value = true
                return
            }
            //一键登录拿号码，并进行验证
            Log.e("gaohua","is_verify_phone:${info.is_verify_phone}")
            if (info.is_verify_phone) {
                // Without an attached activity nothing is prefetched or emitted, yet the method
                // still returns here, so the flow stays pending.
                activityRef?.get()?.let {
                    QuickLoginHelper.getInstance().prefetchMobileNumber(
                        it,
                        WithdrawBaseViewModelStartWithdrawClosure, object : QuickLoginHelper.PreFetchListener {
                            override fun onComplete() {
                                verifyPhoneLiveData.value = true
                            }

                        }
                    )
                }
                return
            }
            withDraw(info)
        }
    }

    //region ---------------------------------------- 弹窗 ----------------------------------
    fun showZfbBind() {
        App.setGlobalActivityStarted(true)
        // zfbAuthHelper exists only after attachActivity; the outcome arrives through
        // onZfbBindSuccess or onZfbBindFail.
        zfbAuthHelper?.startAuth()
    }

    fun showWxBind() {
        App.setGlobalActivityStarted(true)
        // The state passed is this instance's hashCode, which onBindWxEvent compares with the
        // event's state, so only the instance that started auth submits the code.
        authHelper?.startAuth(this@WithdrawBaseViewModel.hashCode().toString())
    }
    //endregion
    //region --------------------------------- 绑定微信，支付宝 ---------------------------
    fun startBindWithType(type: Int) {
        App.setGlobalActivityStarted(true)
        // Passes the type number as the auth state, where showWxBind passes the hashCode.
        authHelper?.startAuth(type.toString())
    }

    //region 微信绑定回调
    override fun onWxBindSuccess(weChatBean: WechatBean?) {
        // Runs on the calling thread, unlike the Alipay success callback, which is posted to main.
        // Re-entry happens only when the helper's loginType is 0; otherwise the bind is recorded
        // and the flow waits.
        callback.invoke(6, null)
        withdrawInfo?.let {
            it.bind_wx = true
            bindPayTypeLiveData.value = withdrawInfo?.pay_type
            if (authHelper?.loginType==0) {
                if (verifyMode == 0){
                    verifyAndWithdraw(withdrawInfo,withdrawMode)
                } else {
                    verifyAndWithdrawBySelectType(withdrawInfo,withdrawMode)
                }
            }

        }
    }

    override fun onWxBindFail(msg: String?) {
        TaskExecutor.postToMain {
            // UI work is posted, and dropped when the activity is gone or finishing.
            if (activityRef?.get() == null || activityRef?.get()?.isFinishing == true) return@postToMain
            withdrawPending = false
            retryLiveData.value = true
            ToastUtil.show("绑定失败，请稍后再试！")
            callback.invoke(0, null)
        }
    }
    //endregion

    //region 支付宝绑定回调
    override fun onZfbBindSuccess() {
        // Posted to the main thread because it sets LiveData values and may re-enter verification;
        // it is dropped if the activity is gone or finishing.
        TaskExecutor.postToMain {
            if (activityRef?.get() == null) return@postToMain
            if (activityRef?.get()?.isFinishing == true) return@postToMain
            callback.invoke(5, null)
            // Unlike the WeChat path, re-entry here does not depend on a loginType check.
            withdrawInfo?.let {
                it.bind_zfb = true
                bindPayTypeLiveData.value = withdrawInfo?.pay_type
                if (verifyMode == 0){
                    verifyAndWithdraw(withdrawInfo,withdrawMode)
                } else {
                    verifyAndWithdrawBySelectType(withdrawInfo,withdrawMode)
                }
            }
        }
    }


    override fun onZfbBindFail(msg: String?) {
        TaskExecutor.postToMain {
            if (activityRef?.get() == null || activityRef?.get()?.isFinishing == true) return@postToMain
            withdrawPending = false
            retryLiveData.value = true
            ToastUtil.show("绑定失败，请稍后再试！")
            callback.invoke(0, null)
        }
    }

    //endregion
//endregion


    //易盾验证码回调
    private var captchaListener: CaptchaListener? = null

    //region ---------------------------------- 易盾验证码-------------------------------------
    // 显示易盾验证码
    fun showCaptcha() {
        App.setGlobalActivityStarted(true)
        //创建验证码回调监听
        if (captchaListener == null) {
            // Built once and reused by later showCaptcha calls. It reads withdrawInfo and
            // verifyMode when each callback fires, so it always follows the current flow.
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        // Only a user close reports code 0 to callback. A TIP_CLOSE resets the
                        // flow the same way but skips that call, and a success close does nothing
                        // because onValidate drives what follows.
                        Captcha.CloseType.USER_CLOSE -> {
                            // 用户手动关闭
                            withdrawPending = false
                            retryLiveData.value = true
                            getCloseCallback()?.onCancel()
                            Logger.d(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                            callback.invoke(0, null)
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            // 验证成功自动关闭
                            Logger.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            // loading 关闭
                            withdrawPending = false
                            retryLiveData.value = true
                            getCloseCallback()?.onCancel()
                            Logger.d(logTag, "YiDunVerify onClose loading关闭")
                        }

                        else -> {

                        }
                    }
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    //回调返回验证结果
                    Logger.d(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // With an empty validate value the attempt is reported through
                    // reportYiDunVerifyError instead of being sent to the server for checking.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(logTag, "YiDunVerify 验证成功 ")

                        val captchaId = withdrawInfo?.captcha_id ?: ""
                        yiDunVerify(validate, captchaId)
                    } else {
                        Logger.d(logTag, "YiDunVerify 验证失败 ")
                        reportYiDunVerifyError()
                    }
                }

                // Errors are only logged; the pending flag and the retry signal stay unchanged.
                override fun onError(code: Int, msg: String) {
                    Logger.d(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.d(logTag, "YiDunVerify onReady")
                }
            }
        }

        // Without a captcha_id no captcha is shown and no listener callback fires, so this call
        // produces no result.
        if (!TextUtils.isEmpty(withdrawInfo?.captcha_id)) {
            val captchaId = withdrawInfo?.captcha_id ?: ""
            // Any verify_mode other than the string form of MODE_CAPTCHA, including null, selects
            // the intelligent no-sense mode.
            val isModeCaptcha =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawInfo?.verify_mode
            Logger.d(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            //创建配置
            val config: CaptchaConfiguration =
                CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    //验证码的样式
                    .mode(
                        if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    //回调监听
                    .listener(captchaListener)
                    //网络请求超时时间，毫秒
                    .timeout(10000)
                    //debug模式
                    .debug(App.isDebug())
                    .build(
                        activityRef?.get()
                    )
            // init applies the configuration and validate opens the check; results come back
            // through captchaListener.
            Captcha.getInstance().init(config).validate()
        }
    }



    /**
     * Asks the server to confirm the captcha token. When the result is true and withdrawInfo is
     * present, it clears is_verify_captcha, reports code 7 and re-enters the flow, so the phone
     * gate or the request comes next. A false or null result, or a failed request, ends the flow
     * with a toast and code 0.
     */
    fun yiDunVerify(vc: String, captcha_id: String) {
        RequestProvider.getRequest(this@WithdrawBaseViewModel).verifyCaptchaLogin(vc, captcha_id, RequestCallback<YiDunVerifyModel.Result>({
            if (it?.result == true) {
                if (withdrawInfo != null) {
                    withdrawInfo?.is_verify_captcha = false
                    callback.invoke(7, null)
                    if (verifyMode == 0){
                        verifyAndWithdraw(withdrawInfo,withdrawMode)
                    } else {
                        verifyAndWithdrawBySelectType(withdrawInfo,withdrawMode)
                    }

                }
            } else {
                withdrawPending = false
                retryLiveData.value = true

                ToastUtil.show("验证失败，请重新验证!")
                callback.invoke(0, null)
            }
        }, {
            withdrawPending = false
            retryLiveData.value = true

            ToastUtil.show("验证失败，请重新验证!")
            callback.invoke(0, null)
        }))
    }

    /**
     * Reports a failed captcha attempt. When the server answers captcha_verify_out true, the flow
     * gets code 0 and the captcha instance is destroyed; any exception from destroy is only
     * printed. Any non-empty server text is toasted in either case, and withdrawPending is not
     * reset here.
     */
    fun reportYiDunVerifyError() {
        RequestProvider.getRequest(this@WithdrawBaseViewModel).reportYiDunVerifyError(
            RequestCallback<YiDunVerifyErrorBean.Result>({
                if (it != null) {
                    if (it.captcha_verify_out == true) {
                        callback.invoke(0, null)
                        //销毁验证码
                        try {
                            Captcha.getInstance().destroy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val captcha_verify_out_text = it.captcha_verify_out_text ?: ""
                    if (captcha_verify_out_text.isNotEmpty()) {
                        ToastUtil.show(captcha_verify_out_text)
                    }
                }
            }, WithdrawBaseViewModelReportYiDunVerifyErrorFailClosure)
        )
    }


    //endregion ---------------------------------- 易盾验证码-------------------------------------

    //region ---------------------------------- 一键登录验证身份证-----------------------------

    fun verifyPhone(){
        // Only when both tokens are non-empty does the result go to the server check; if either is
        // empty, the flow falls back to the separate auth activity.
        QuickLoginHelper.getInstance().startOnePassLogin { token, accessToken ->
            if (token.isNotEmpty() && accessToken.isNotEmpty()) {
                startPhoneVerify(token, accessToken)
            } else {
                //失败跳转，认证页面
                onVerifyPhoneFail("", "")
            }
        }
    }
    /**
     * Sends the user id and both one-pass tokens for server verification. Success continues
     * through onVerifyPhoneSuccess; failure ends the flow with a toast and code 0.
     */
    private fun yiDunPhoneAuth(token: String, accessToken: String) {
        RequestProvider.getRequest(this@WithdrawBaseViewModel).verifyPhoneOneKey(
            SessionManager.getInstance().getUid(),
            token,
            accessToken,
            RequestCallback<Any>({
                Log.e("gaohua", "验证成功---")
                onVerifyPhoneSuccess()
            }, {
                withdrawPending = false
                retryLiveData.value = true
                ToastUtil.show("验证失败，请重新验证!")
                callback.invoke(0, null)
            })
        )
    }

    /**
     * Shared finish of both phone paths, the server one-pass check and the auth-activity event. It
     * clears is_verify_phone, reports code 8 and re-enters the flow, and does nothing if
     * withdrawInfo is null.
     */
    private fun onVerifyPhoneSuccess(){
        withdrawInfo?.let {
            it.is_verify_phone = false
            callback.invoke(8, null)
            if(verifyMode == 0){
                verifyAndWithdraw(withdrawInfo,withdrawMode)
            }else{
                verifyAndWithdrawBySelectType(withdrawInfo,withdrawMode)
            }
        }
    }

    //endregion ---------------------------------- 一键登录-----------------------------------

    //-------------------------------------------- 微信认证，绑定code提交 ---------------------------
    /**
     * @param code：微信绑定时返回的
     */
    fun submitBindCode(code: String) {
        // Does nothing until attachActivity has set authHelper.
        authHelper?.submitCode(code)
    }

    //region -----------------------------------------一键登录拿到手机号回调----------------------------------------------------------------

    /**
     * @param token 不为空
     * @param accessToken 不为空
     */
    private fun startPhoneVerify(token: String, accessToken: String) {
        yiDunPhoneAuth(token, accessToken)
    }

    /**
     * @param token 可能为空字符串
     * @param accessToken 可能为空字符串
     */
    private fun onVerifyPhoneFail(token: String, accessToken: String) {
        Log.e("gaohua","onVerifyPhoneFail---")
        // Both arguments go unused. The hashCode stored in authPosition lets onUserVerityEvent
        // accept only the event that answers this launch; with no live activity nothing is
        // launched.
        activityRef?.get()?.takeIf { it.isActivityAlive }?.let { activity ->
            //重新启动认证
            val intent = android.content.Intent(activity, com.garrilix.common.auth.MessageAuthActivity::class.java)
            intent.putExtra("position", 0)
            authPosition = hashCode().toString()
            activity.startActivity(intent)
        }
    }
    //endregion -----------------------------------------一键登录拿到手机号回调----------------------------------------------------------------


    fun withDraw(txInfoBean: WithdrawInfoBean?) {
            // Old-mode withdrawals go to a separate endpoint with their own result handlers.
            if (txInfoBean?.is_old_withdraw == true){
                withDrawForOld(txInfoBean)
                return
            }

            Log.e("gaohua", "withDraw--txInfoBean?.txType-:${txInfoBean?.pay_type}")
            // Nullable values become text through toString, so a null field or bean is sent as the
            // text null, while type falls back to an empty string.
            RequestProvider.getRequest(this@WithdrawBaseViewModel).withdraw(
                txInfoBean?.withdraw_id,
                txInfoBean?.money.toString(),
                txInfoBean?.prepay.toString(),
                txInfoBean?.type.orEmpty(),
                txInfoBean?.pay_type.toString(),
                RequestCallback(WithdrawBaseViewModelWithDrawClosure(txInfoBean,this@WithdrawBaseViewModel), {
                    //错误
                    withdrawPending = false
                    // A failed request clears the pending flag and signals retry, but shows no
                    // toast and does not invoke callback.
                    retryLiveData.value = true
                    Log.e("gaohua", "onFailedCallback:${it.errMsg}")
                })
            )
    }

    /**
     * Takes the same parameters as withDraw but calls the old endpoint; both success and failure
     * are handled by outside closures.
     */
    private fun withDrawForOld(txInfoBean: WithdrawInfoBean?){
      RequestProvider.getRequest(this@WithdrawBaseViewModel).withdrawOldMode(
            txInfoBean?.withdraw_id,
            txInfoBean?.money.toString(),
            txInfoBean?.prepay.toString(),
            txInfoBean?.type.orEmpty(),
            txInfoBean?.pay_type.toString(),
            RequestCallback(WithdrawBaseViewModelWithDrawForOldClosure(txInfoBean,this@WithdrawBaseViewModel), WithdrawBaseViewModelWithDrawForOldFailClosure)
        )
    }

    //region --------------------------------- 选择提现方式，点击模拟转圈的时候 -----------------
    private fun showPayTypeSelectDialog(money: Double?) {
        // Needs an attached activity; without one no dialog shows and this pass ends with nothing
        // emitted.
        activityRef?.get()?.let {
            XPopup.Builder(it)
                .asCustom(WithdrawSelectPayTypeDialog(it, money!!) { type ->
                    if (type == 0) return@WithdrawSelectPayTypeDialog
                    // A type of 0 from the dialog is ignored and leaves selectPayType set. Any
                    // other type is written into withdrawInfo and selectPayType is cleared, so
                    // re-entry skips the dialog. An unbound choice is only reported through
                    // payTypeLiveData, while a bound one re-enters verification and reaches the
                    // remaining gates.
                    withdrawInfo?.pay_type = type
                    selectPayType = false
                    //以type 看是否绑定
                    if (type == 2) {
                        withdrawInfo?.let {
                            //未绑定
                            if (!it.bind_zfb) {
                                payTypeLiveData.value = type
                                return@WithdrawSelectPayTypeDialog
                            }
                        }
                    }

                    if (type == 1) {
                        withdrawInfo?.let {
                            //未绑定
                            if (!it.bind_wx) {
                                payTypeLiveData.value = type
                                return@WithdrawSelectPayTypeDialog
                            }
                        }
                    }
                    if (verifyMode == 0){
                        verifyAndWithdraw(withdrawInfo,withdrawMode)
                    } else {
                        verifyAndWithdrawBySelectType(withdrawInfo,withdrawMode)
                    }

                })
                .show()
        }
    }
    //endregion --------------------------------- 选择提现方式，点击模拟转圈的时候 -----------------

    interface CloseCallback {
        /**
         * 取消
         */
        fun onCancel()
    }

    private val logTag = "gaohua"

    private var closeCallback: CloseCallback? = null

    /**
     * Callback when the captcha closes
     */
    fun getCloseCallback(): CloseCallback? {
        return closeCallback
    }

    private var zfbAuthHelper: ZfbAuthHelper? = null
    /**
     * Held weakly so the ViewModel does not keep the activity alive; each UI step checks get()
     * before use.
     */
    var activityRef: WeakReference<FragmentActivity>? = null
        private set

    // Attach activity for dialogs
    fun attachActivity(activity: FragmentActivity) {
        this.activityRef = WeakReference(activity)
        // The isRegistered check keeps repeated attach calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this@WithdrawBaseViewModel)) {
            EventBus.getDefault().register(this@WithdrawBaseViewModel)
        }
        activityRef?.get()?.let {
            // Each attach builds new helpers tied to the current activity, with this instance as
            // their listener.
            authHelper = WxAuthHelper(it, this)
            zfbAuthHelper = ZfbAuthHelper(it, this)
            retryLiveData.observe(it) { status ->
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerifyEvent?) {
        Log.e(logTag, "认证成功--authPosition:$authPosition")
        // Any other event, whether a failure or a success meant for a different instance, signals
        // retry; authPosition is left unchanged.
        if (event != null && authPosition == hashCode().toString() && event.isSuccess) {
            onVerifyPhoneSuccess()
        } else {
            retryLiveData.value = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: WxAuthEvent?) {
        Log.e(logTag, "绑定微信成功--simpleName:${javaClass.simpleName}" )
        if (event != null && !TextUtils.isEmpty(event.code)) {
            // Only the instance whose hashCode was sent as the state in showWxBind submits the
            // code.
            if (TextUtils.equals(this@WithdrawBaseViewModel.hashCode().toString(), event.state)) {
                submitBindCode(event.code)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxFailEvent(event: WxAuthErrorEvent?) {
        Log.e(logTag, "微信绑定取消-${ResUtils.getString(R.string.tixian)}流程中断--")
        // Any WeChat bind failure event triggers retry, whichever instance started the bind, and
        // hides the loading popup the auth request showed.
        App.instance.showLoading(false)
        retryLiveData.value = true
    }

    open fun clear() {
        // Reverses the EventBus registration from attachActivity and drops the activity reference.
        EventBus.getDefault().unregister(this@WithdrawBaseViewModel)
        activityRef?.clear()
    }

}
