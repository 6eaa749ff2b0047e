/*
 * Plays WeChat's side of the app's auth requests. sentState waits for the intent the app starts
 * toward WeChat and reads the request's state from its extras. answer builds a response with that
 * state and sends it with the SDK's MMessageActV2 from a context that reports WeChat's package
 * name and keeps the intent instead of starting it. It then starts WXEntryActivity with that
 * intent. The two tests cover binding during a withdraw and the page's WeChat login.
 */
package app

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import apiserver.ApiServer
import com.telberio.szzhs.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager

/** WeChat as the app meets it: the auth request it sends, and the answer WeChat starts WXEntryActivity with. */
object WeChat {
    /**
     * A getter, so each call reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The state of the auth request the app sent to WeChat. */
    fun sentState(): String {
        var sent: Intent? = null
        // Keeps the first intent Ads.nextStarted() gives.
        StandIn.runUntil { Ads.nextStarted()?.also { sent = it } != null }
        assertEquals("com.tencent.mm", sent!!.component!!.packageName)
        // The state is read back so the answer carries the same one.
        return SendAuth.Req(sent!!.extras).state
    }

    /** WeChat's answer to the request with [state], delivered as WeChat delivers it. */
    fun answer(state: String, errCode: Int, code: String) {
        val bundle = Bundle()
        // errCode, state and code are written into the bundle that the SDK sends.
        SendAuth.Resp().also { it.errCode = errCode; it.state = state; it.code = code }.toBundle(bundle)
        var intent: Intent? = null
        // getPackageName makes the send come from WeChat; startActivity keeps the intent, which
        // WXEntryActivity is built with below.
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
            override fun startActivity(sent: Intent) { intent = sent }
        }
        MMessageActV2.send(weChat, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName
            it.content = "weixin://sendresp?appid=wx"
            it.bundle = bundle
            it.launchMode = 0
        })
        Robolectric.buildActivity(WXEntryActivity::class.java, intent!!.putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup()
    }
}

@RunWith(RobolectricTestRunner::class)
class WeChatBindTest {
    @Before
    fun fresh() = StandIn.freshProcess()

    @Test
    fun anUnboundUserIsSentToWeChatAndItsAnswerBindsAndGoesOn() {
        val main = StandIn.mainScreen()
        val bridge = main.mViewModel.jsInteraction!!
        // bind_wx false makes the withdraw send a WeChat auth request first.
        bridge.startWithdraw("3", StandIn.withdrawInfo("bind_wx" to false))
        // A denied auth must interrupt the withdraw with a toast and leave no dialog showing.
        WeChat.answer(WeChat.sentState(), BaseResp.ErrCode.ERR_AUTH_DENIED, "")
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:withdrawInterrupt()" }
        assertTrue(ShadowToast.showedToast("授权失败"))
        assertNull(StandIn.dialog())

        bridge.startWithdraw("3", StandIn.withdrawInfo("bind_wx" to false))
        WeChat.answer(WeChat.sentState(), BaseResp.ErrCode.ERR_OK, "c7")
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:withdrawSuccess()" }
        val user = ApiServer.user(SessionManager.getInstance().uid)
        assertEquals("o_c7", user.wxOpenId)
        // One withdrawal, made after the bind; the denied attempt added none.
        assertEquals(1, user.withdrawals.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginWxTest {
    @Test
    fun thePagesWeChatLoginEndsWithTheUser() {
        StandIn.freshProcess()
        val main = StandIn.mainScreen()
        val bridge = main.mViewModel.jsInteraction!!
        // No WeChat login at the start.
        assertTrue(!bridge.getIsLoginWx())

        // WeChat's token host out of reach, then answering with an error: the login fails and
        // its loading popup goes.
        val wxApi = System.getProperty("wx.api")
        for ((host, code) in listOf("http://127.0.0.1:1/" to "c1", wxApi + "nothing/" to "c2")) {
            System.setProperty("wx.api", host)
            bridge.loginWx()
            WeChat.answer(WeChat.sentState(), BaseResp.ErrCode.ERR_OK, code)
            // Waits for the failure toast and for the loading popup to close.
            StandIn.runUntil { ShadowToast.getTextOfLatestToast() == "获取微信授权access_token失败！" && StandIn.dialog() == null }
            // Clears toasts so the next pass cannot match the previous one.
            ShadowToast.reset()
        }
        System.setProperty("wx.api", wxApi)

        bridge.loginWx()
        WeChat.answer(WeChat.sentState(), BaseResp.ErrCode.ERR_OK, "c9")
        StandIn.runUntil { StandIn.lastJs(main).startsWith("javascript:loginWxSuccess(") }
        // "o_c9".takeLast(4) is the whole id, so the nickname checked ends in o_c9.
        assertTrue(StandIn.lastJs(main).contains("微信用户" + "o_c9".takeLast(4)))
        assertTrue(bridge.getIsLoginWx())
    }
}
