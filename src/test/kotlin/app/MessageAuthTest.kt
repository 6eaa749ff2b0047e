package app

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.garrilix.common.R
import com.garrilix.common.auth.MessageAuthActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager
import unnamed.UserVerifyEvent

@RunWith(RobolectricTestRunner::class)
class MessageAuthTest {
    private val events = ArrayList<UserVerifyEvent>()

    @Subscribe
    fun onUserVerify(event: UserVerifyEvent) {
        events.add(event)
    }

    private fun waitForToast(text: String) = StandIn.runUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun theSmsCodeSentToThePhoneVerifiesTheUserAndAWrongOneIsRefused() {
        StandIn.freshProcess()
        ApiServer.user("50001")
        SessionManager.getInstance().setUid("50001")
        EventBus.getDefault().register(this)
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageAuthActivity::class.java).putExtra("position", 0)
        val screen = Robolectric.buildActivity(MessageAuthActivity::class.java, intent).setup().get()
        StandIn.runFor(100)
        val phone = screen.requireViewById<EditText>(R.id.inputNumberEt)
        val code = screen.requireViewById<EditText>(R.id.inputCodeEt)
        val getCode = screen.requireViewById<TextView>(R.id.getCaptchaTv)
        val login = screen.requireViewById<TextView>(R.id.btn_auth)

        phone.setText("12345")
        getCode.performClick()
        waitForToast("请输入正确的手机号")
        phone.setText("13912345678")
        getCode.performClick()
        StandIn.runUntil { getCode.text.startsWith("重新获取") }
        val sent = ApiServer.smsCodes.getValue("13912345678")

        code.setText(sent)
        login.performClick()
        waitForToast("请先阅读并同意用户协议和隐私政策")
        screen.requireViewById<android.view.View>(R.id.btn_agree).performClick()
        code.setText("0" + sent.drop(1))
        login.performClick()
        waitForToast("验证码错误")
        assertFalse(screen.isFinishing)
        assertTrue(events.isEmpty())

        code.setText(sent)
        login.performClick()
        StandIn.runUntil { screen.isFinishing }
        assertEquals(listOf(true to "0"), events.map { it.isSuccess to it.position })
        assertEquals("13912345678", ApiServer.user("50001").phone)
        EventBus.getDefault().unregister(this)
    }
}
