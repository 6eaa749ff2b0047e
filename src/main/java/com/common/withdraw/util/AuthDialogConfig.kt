/*
 * Builds the UnifyUiConfig that shows the one-tap verification page as a dialog sized from the
 * screen in dp, and adds a tips text and an "other phone" link as custom views. The vertical
 * offsets of the masked number, slogan, login button and link all derive from one step value,
 * dp10, so they scale together with the dialog height. The caller's listener is attached only to
 * the link view. QuickLoginHelper passes the returned config to setUnifyUiConfig before
 * prefetching.
 */
package com.common.withdraw.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

object AuthDialogConfig {
    /**
     * The context supplies screen metrics and dp-to-px density, and is used to create both custom
     * views; listener receives clicks on the other-phone link only.
     */
    fun buildConfig(
        context: Context,
        listener: LoginUiHelper.CustomViewListener
    ): UnifyUiConfig {

        // The dialog is 80% of the screen width and 60% of its height, both in dp and truncated to
        // Int; for example, a 360x640 dp screen gives 288 x 384.
        val dialogWidthDp = (getScreenWidth(context) * 0.8).toInt()
        val dialogHeightDp = (getScreenHeight(context) * 0.6).toInt()
        // dp10 is one tenth of the dialog height left after subtracting 48, which equals the
        // navigation height set below; with a height of 384, (384 - 48) / 10 gives 33 by integer
        // division, and later offsets are multiples of it.
        val dp10 = (dialogHeightDp - 48) / 10

        //添加自定义view到空白布局
        //1. 手机认证提示
        val tipsTv = TextView(context)
        tipsTv.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        // 设置行间距 第一个参数Add为增加的像素，dpToPx为dp转像素，第二个参数mult为倍数,一般不更改即可。
        tipsTv.setLineSpacing(dpToPx(3f, context).toFloat(), 1f)
        tipsTv.setTextColor(Color.parseColor("#666666"))
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // These are RelativeLayout params, so the rule and margins below take effect only inside a
        // RelativeLayout parent; wrap-content width is limited by the 15 dp side margins.
        val rlp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rlp.setMargins(
            dpToPx(15f, context),
            dpToPx(5f, context),
            dpToPx(15f, context),
            0
        )
        // Centers the tips horizontally, and the equal left and right margins keep the wrapped
        // text symmetric.
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tipsTv.layoutParams = rlp

        // 2. 其他手机号认证按钮
        val otherBtn = TextView(context)
        otherBtn.text = "其他手机认证"
        otherBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherBtn.setTextColor(Color.parseColor("#3882FF"))
        val rlp2 = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The top margin puts the link below the login button: six steps plus 25 dp, converted to
        // px. With dp10 = 33 that is 223 dp, while the button offset passed below is 35 + 4*33 =
        // 167 and its height is 42.
        rlp2.setMargins(0, dpToPx(dp10 * 6 + 25f, context), 0, 0)
        rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherBtn.layoutParams = rlp2

        //设置UI配置信息，这里只是部分基础配置
        val config = UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff")) //状态栏颜色
            .setStatusBarDarkColor(true) //顶部导航栏颜色深浅
            //导航相关
            .setNavigationHeight(48)        //导航栏高度 建议48以上
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示") //标题
            .setNavigationIcon("yidun_dialog_close") //返回图标
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333")) //标题颜色
            .setNavTitleBold(false)
            .setNavigationIconMargin(dpToPx(16f, context))
            .setHideLogo(true) // 隐藏logo

            // 中间手机号
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(25 + dp10 * 2)

            // 免密登录按钮设置
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(35 + dp10 * 3)
            .setLoginBtnText("一键认证") //登录按钮
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(35 + dp10 * 4)
            //协议相关

            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://agreement.example/xieyi/sdyonghu/index.html?id=924")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://agreement.example/xieyi/yinsi/index.html?id=924")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30)
            .setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(20)
            .setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus")
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")
            // 授权页协议文字内部导航栏的设置
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            // 授权页Dialog模式
            .setDialogMode(
                true,
                dialogWidthDp,
                dialogHeightDp,
                0,
                0,
                false
            )
            .setProtocolDialogMode(true)
            // background
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            // 自定义控件的添加
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(otherBtn, "other_btn", 0, listener)
            .build(context)
        // The chain places the masked number, slogan and button at 25+2*dp10, 35+3*dp10 and
        // 35+4*dp10 (91, 134 and 167 when dp10 = 33). It shows the page as a dialog of the
        // computed size and starts with the privacy box unchecked; build(context) produces the
        // config returned here.
        return config
    }
}
