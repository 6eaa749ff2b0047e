/*
 * Runs the account-deletion screen: it loads a stored web page, tracks an agreement toggle and
 * drives a two-step confirmation. Tapping through ProxyClick.showTipsDialog opens
 * LogOutTipsDialog. Confirming it calls requestClearUser. The result arrives through
 * clearUserResult, which opens LogOutSuccessDialog. Confirming that dialog tears down the session
 * and goes to login.
 */
package com.garrilix.common.destroy

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.R
import com.garrilix.common.app.AppStateManager
import com.garrilix.common.app.MainNavigator
import com.garrilix.common.databinding.FragmentLogOutBinding
import com.garrilix.common.model.AppConfigModel
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import unnamed.SpUtils
import unnamed.SessionManager
import unnamed.StatusBarHelper
import unnamed.ViewUtils
import unnamed.WebLoadingListener
import com.garrilix.common.bean.BaseRequestModel

/**
 * 注销登录页面
 */
class LogOutFragment : BaseVmDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {

    override fun layoutId(): Int = R.layout.fragment_log_out

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the view model and the click proxy to the binding, so the layout can read
        // agreeChecked and webLoaded and call the ProxyClick handlers.
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        // 设置沉浸式状态栏
        StatusBarHelper.setTranslucent(activity)
        StatusBarHelper.setLightStatusBar(activity)
        // The status bar is translucent, so content would draw under it; padding the placeholder
        // by the bar height pushes the title bar below it.
        ViewUtils.setTopPadding(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))

        // 设置标题
        mDatabind.titleBar.setTitle("注销提醒")
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Back finishes the whole host activity instead of popping this fragment.
            override fun onLeftClick(v: View?) { activity?.finish() }
            override fun onTitleClick(v: View?) {}
            override fun onRightClick(v: View?) {}
        })
    }

    override fun initData() {
        super.initData()
        // 加载H5页面
        val webView = mDatabind.webView
        // The link is read from preferences under KEY_DESTROY_ACCOUNT_LINK, with an empty default
        // when the key is missing; the loading listener is attached only after loadUrl is called.
        webView.loadUrl(SpUtils.getString("KEY_DESTROY_ACCOUNT_LINK", ""))
        webView.setWebLoadingListener(this)
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        mViewModel.clearUserResult.observe(viewLifecycleOwner) { onClearUserResult(it) }
    }

    /**
     * Any emitted result opens the success dialog, whatever its content; the teardown below runs
     * only after the user confirms it.
     */
    private fun onClearUserResult(logOutVO: BaseRequestModel?) {
        activity?.let {
            LogOutSuccessDialog(it) {
                // Order: publish the logout state, clear the uid, re-enable the guide, reset the
                // config flag, and only then navigate to login.
                AppStateManager.getInstance().logoutState.value = true
                SessionManager.getInstance().clearUid()
                SpUtils.put("KEY_SHOW_GUIDE", true)
                AppConfigModel.config.isNewConfig = false
                MainNavigator.getInstance().toLogin()
            }.show()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        // webLoaded only ever becomes true here and is never reset.
        mViewModel.webLoaded.value = true
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so dark status-bar icons return when this screen comes back to
        // the foreground.
        StatusBarHelper.setLightStatusBar(activity)
    }

    /**
     * The other loading callbacks do nothing, so a failed load leaves webLoaded unset.
     */
    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {}
    override fun onReceivedTitle(view: WebView?, title: String?) {}
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}
    override fun onProgressChanged(view: WebView?, newProgress: Int) {}

    /**
     * 点击事件代理
     */
    inner class ProxyClick {
        fun toggleAgreement() {
            // A null value counts as unchecked: null becomes true, true becomes false, and false
            // becomes true.
            mViewModel.agreeChecked.value = mViewModel.agreeChecked.value != true
        }

        fun showTipsDialog() {
            activity?.let {
                // Only the dialog's confirm button sends the clear-user request.
                LogOutTipsDialog(it) {
                    mViewModel.requestClearUser()
                }.show()
            }
        }
    }
}
