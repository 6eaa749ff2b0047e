package app

import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.common.withdraw.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @Before
    fun fresh() = StandIn.freshProcess()

    @Test
    fun pageWithdrawWatchesTheAdThenPaysOutOrIsRefused() {
        val main = StandIn.mainScreen()
        val user = ApiServer.user(SessionManager.getInstance().uid)
        user.wxOpenId = "o_bound"
        val bridge = main.mViewModel.jsInteraction!!

        // Within the balance, with the pre-withdraw video: the ad, then the withdraw and its success.
        bridge.startWithdraw("3", StandIn.withdrawInfo("bind_wx" to true, "money" to 2, "tx_ad_status" to "1"))
        Ads.playAdScreen()
        StandIn.runUntil(30_000, 50) { StandIn.lastJs(main) == "javascript:withdrawSuccess()" }
        // 100 balance minus 2 leaves 98.
        assertEquals(98.0, user.balance, 0.001)
        // Money is recorded as the text the app sent, here 2.0.
        assertEquals("2.0", user.withdrawals.single()["money"])
        val banner = StandIn.views(main.window.decorView).first { it.id == R.id.tip_view }
        assertTrue(StandIn.texts(banner).joinToString().contains("2.0"))

        // Over the balance: the server refuses and the page hears that the withdraw stopped.
        main.mDatabind.jlWebView.loadUrl("about:blank")
        // The page was just blanked, so lastJs can match only what this withdraw sends. 500 is
        // over the 98 left, so the server refuses it.
        bridge.startWithdraw("3", StandIn.withdrawInfo("bind_wx" to true, "money" to 500))
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:withdrawInterrupt()" }
        // The refused withdraw adds no record.
        assertEquals(1, user.withdrawals.size)
    }

    @Test
    fun autoWithdrawShowsThePayoutThenTheSmallSuccess() {
        // Frames come only as app time moves on: the dialog's endless pulse animation would else
        // keep drawing frames without end.
        ShadowChoreographer.setPaused(true)
        val main = StandIn.mainScreen()
        ApiServer.user(SessionManager.getInstance().uid).wxOpenId = "o_bound"
        main.mViewModel.jsInteraction!!.startAutoWithdraw("3", StandIn.withdrawInfo("bind_wx" to true), "1")
        StandIn.runUntil { StandIn.dialog()?.findViewById<View>(com.daltalin.gm.R.id.progress_tv) != null }
        val progress = StandIn.dialog()!!.findViewById<TextView>(com.daltalin.gm.R.id.progress_tv)!!
        // Steps of 100 ms of app time, so the progress animation reaches 100%.
        StandIn.runUntil(stepMs = 100) { progress.text == "100%" }
        StandIn.runUntil { StandIn.dialog()?.findViewById<View>(com.daltalin.gm.R.id.ensure_tv) != null }
        // The page hears of the success only after the dialog's button is tapped.
        assertTrue(StandIn.lastJs(main) != "javascript:withdrawSuccess()")
        StandIn.dialog()!!.findViewById<View>(com.daltalin.gm.R.id.ensure_tv)!!.performClick()
        assertEquals("javascript:withdrawSuccess()", StandIn.lastJs(main))
        assertEquals(1, ApiServer.user(SessionManager.getInstance().uid).withdrawals.size)

        // A big one shows the big success, whose button tells the page.
        main.mDatabind.jlWebView.loadUrl("about:blank")
        main.mViewModel.jsInteraction!!.startAutoWithdraw("3", StandIn.withdrawInfo("bind_wx" to true, "money" to 10), "1")
        StandIn.runUntil { StandIn.dialog()?.let { StandIn.texts(it.window!!.decorView).contains("大额提现已到账") } == true }
        StandIn.dialog()!!.findViewById<View>(R.id.ensure_tv)!!.performClick()
        assertEquals("javascript:withdrawSuccess()", StandIn.lastJs(main))
    }
}
