/*
 * Covers the checks a withdraw from the page may need before it goes on: an Alipay bind, a captcha
 * followed by the one-tap phone check, and the SMS code used when the one-tap check fails. Each
 * test starts from the main screen and calls the page bridge's startWithdraw with a payload of
 * flags. It then waits until the page is given withdrawSuccess or withdrawInterrupt. The tests
 * steer the outcome through the system properties alipay.result and quicklogin.fail, and these
 * stay set for the rest of the JVM unless cleared.
 */
package app

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.garrilix.common.R
import com.garrilix.common.auth.MessageAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager

/** The one-tap login page, once it shows, and a tap on its button. */
private fun tapOneTapLogin() {
    // Waits for a showing dialog that holds a button with that text and keeps it, so the click
    // goes to that dialog.
    var page: Dialog? = null
    StandIn.runUntil { StandIn.dialog()?.takeIf { StandIn.view<Button>(it.window!!.decorView, "一键认证") != null }?.also { page = it } != null }
    StandIn.view<Button>(page!!.window!!.decorView, "一键认证")!!.performClick()
}

@RunWith(RobolectricTestRunner::class)
class AlipayBindTest {
    @Test
    fun anUnboundUserWhoPicksAlipayBindsThroughItsAuthAndTheWithdrawGoesOn() {
        StandIn.freshProcess()
        val main = StandIn.mainScreen()
        val user = ApiServer.user(SessionManager.getInstance().uid)
        val bridge = main.mViewModel.jsInteraction!!
        // With this result, the bind must fail with the toast checked below.
        System.setProperty("alipay.result", "6001")
        bridge.startWithdraw("3", StandIn.withdrawInfo("pay_type" to 2, "bind_zfb" to false))
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:withdrawInterrupt()" }
        assertEquals("绑定失败，请稍后再试！", ShadowToast.getTextOfLatestToast())
        assertFalse(user.alipayBound)

        // Cleared, so the second attempt binds.
        System.clearProperty("alipay.result")
        bridge.startWithdraw("3", StandIn.withdrawInfo("pay_type" to 2, "bind_zfb" to false))
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:withdrawSuccess()" }
        assertTrue(user.alipayBound)
        // The stored withdrawal has the pay type sent in the payload.
        assertEquals(2, user.withdrawals.single()["pay_type"])
    }
}

@RunWith(RobolectricTestRunner::class)
class CaptchaAndPhoneCheckTest {
    @Test
    fun aBigWithdrawPassesTheCaptchaThenTheOneTapPhoneCheck() {
        StandIn.freshProcess()
        // SmsAuthTest sets this property and leaves it set, so it is cleared here to let the
        // one-tap check pass whatever order the tests run in.
        System.clearProperty("quicklogin.fail")
        val main = StandIn.mainScreen()
        // A bound open id on the server matches bind_wx true in the payload.
        val user = ApiServer.user(SessionManager.getInstance().uid).also { it.wxOpenId = "o_bound" }
        main.mViewModel.jsInteraction!!.startWithdraw("3", StandIn.withdrawInfo("bind_wx" to true, "isBig" to true,
            "is_verify_captcha" to true, "captcha_id" to "cap1", "is_verify_phone" to true))
        // The captcha dialog is shown first; its button passes it, and the one-tap page follows.
        StandIn.runUntil { StandIn.dialog()?.findViewById<View>(com.common.withdraw.R.id.verify_btn) != null }
        StandIn.dialog()!!.findViewById<View>(com.common.withdraw.R.id.verify_btn)!!.performClick()
        tapOneTapLogin()
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:withdrawSuccess()" }
        assertTrue(user.phoneVerified)
        assertEquals(1, user.withdrawals.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class SmsAuthTest {
    /**
     * Waits until the latest toast has exactly this text.
     */
    private fun waitForToast(text: String) = StandIn.runUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun withTheOneTapCheckFailingTheSmsCodeVerifiesTheUserAndTheWithdrawGoesOn() {
        StandIn.freshProcess()
        // Makes the one-tap check fail, so the app turns to the SMS screen.
        System.setProperty("quicklogin.fail", "token")
        val main = StandIn.mainScreen()
        val user = ApiServer.user(SessionManager.getInstance().uid).also { it.wxOpenId = "o_bound" }
        main.mViewModel.jsInteraction!!.startWithdraw("3", StandIn.withdrawInfo("bind_wx" to true, "is_verify_phone" to true))
        tapOneTapLogin()
        var started: android.content.Intent? = null
        StandIn.runUntil { Ads.nextStarted()?.takeIf { it.component?.className == MessageAuthActivity::class.java.name }?.also { started = it } != null }
        // Built with the intent the app started, so its extras reach the screen.
        val screen = Robolectric.buildActivity(MessageAuthActivity::class.java, started).setup().get()
        StandIn.runFor(100)
        val phone = screen.requireViewById<EditText>(R.id.inputNumberEt)
        val code = screen.requireViewById<EditText>(R.id.inputCodeEt)
        val getCode = screen.requireViewById<TextView>(R.id.getCaptchaTv)
        val login = screen.requireViewById<TextView>(R.id.btn_auth)

        // Five digits must be refused before any code is sent.
        phone.setText("12345")
        getCode.performClick()
        waitForToast("请输入正确的手机号")
        phone.setText("13912345678")
        getCode.performClick()
        StandIn.runUntil { getCode.text.startsWith("重新获取") }
        val sent = ApiServer.smsCodes.getValue("13912345678")

        code.setText(sent)
        login.performClick()
        // The right code alone is not enough until the agreement is checked.
        waitForToast("请先阅读并同意用户协议和隐私政策")
        screen.requireViewById<View>(R.id.btn_agree).performClick()
        code.setText("0" + sent.drop(1))
        login.performClick()
        waitForToast("验证码错误")
        // A refused code keeps the screen open and withdraws nothing.
        assertFalse(screen.isFinishing)
        assertTrue(user.withdrawals.isEmpty())

        code.setText(sent)
        login.performClick()
        // The screen closes after a good code, and only then does the withdraw go on.
        StandIn.runUntil { screen.isFinishing }
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:withdrawSuccess()" }
        assertEquals("13912345678", user.phone)
        assertEquals(1, user.withdrawals.size)
    }
}
