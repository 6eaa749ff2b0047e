/*
 * Test screen that wires a click handler on testTv and has View-taking methods that run an app
 * update check or show a module ad. It also passes calendar permission results on to
 * CalendarPermissionHelper.
 */
package com.gm.home.activity

import android.os.Bundle
import android.view.View
import com.azhon.appupdate.helper.AppUpdateChecker
import com.home.activity.R
import com.home.activity.databinding.ActivityTestBinding
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CalendarPermissionHelper
import unnamed.RequestCodes
import unnamed.RewardAdHelper
import unnamed.SpUtils

class TestActivity : BaseDbActivity<BaseViewModel, ActivityTestBinding>() {

    override fun layoutId(): Int = R.layout.activity_test

    override fun initView(savedInstanceState: Bundle?) {
        if (SpUtils.get("KEY_TO_MAIN_ACTIVITY", 1) == 0) {
            AppConfigModel.config.notify_withdraw_status
        }

        // Clicks on testTv go to onTestClick, which does nothing.
        mDatabind.testTv.setOnClickListener { onTestClick(it) }
    }

    private fun onTestClick(view: View) {

    }

    fun goWithdraw(v: View) {
    }

    fun goSignIn(v: View) {
    }

    fun checkAppVersion(v: View) {
        AppUpdateChecker.get().checkUpdate(this, true)
    }

    fun watchMixSplashAD(v: View) {
        RewardAdHelper.showModuleAd(this, "测试混竞开屏")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results with the calendar request code are passed on, with null as the second
        // argument.
        if (requestCode == RequestCodes.Calendar.code) {
            CalendarPermissionHelper.onRequestPermissionsResult(this, null, grantResults)
        }
    }

}
