/*
 * Walks a minor through the real-name and anti-addiction flow with the server's is_show_real and
 * toolSwitch switches on. The path runs from real-name entry in the splash, through the minor tip
 * and the splash finishing into the home screen, to use-time reports and the limit tip that ends
 * the app. ApiServer is both where the switches and minorLimit are set and where the reported use
 * time is read.
 */
package app

import android.app.Activity
import android.os.SystemClock
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.gm.home.activity.HomeSplashActivity
import com.home.activity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class AntiAddictionTest {

    @Test
    fun minorGetsTipsUseTimeIsReportedAndTheLimitEndsTheApp() {
        StandIn.freshProcess()
        ApiServer.config["is_show_real"] = 1
        ApiServer.config["toolSwitch"] = 1
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
        // The real-name dialog is recognised by its name field. The test fills in the name and ID
        // card and confirms.
        StandIn.runUntil { StandIn.dialog()?.findViewById<EditText>(R.id.name_edt) != null }
        val realName = StandIn.dialog()!!
        realName.requireViewById<EditText>(R.id.name_edt).setText("李四")
        realName.requireViewById<EditText>(R.id.id_card_edt).setText("110101201501011234")
        realName.requireViewById<TextView>(R.id.ensure_btn).performClick()

        // The minor's tip; its confirm asks for the limit, which lets the minor in. Tapped twice,
        // the splash's progress still ticks at its own pace, one tick at a time.
        StandIn.runUntil { StandIn.dialog()?.findViewById<TextView>(R.id.prevent_confirm_tv) != null }
        assertEquals("我知道了", StandIn.dialog()!!.requireViewById<TextView>(R.id.prevent_confirm_tv).text.toString())
        val ticks = ArrayList<Long>()
        // Every progress update is timestamped on the uptime clock. Two taps on the confirm must
        // not speed the progress up, so consecutive ticks must be at least 80 ms apart, and the
        // timestamps serve as the failure message.
        splash.mViewModel.progressLiveData.observeForever { ticks.add(SystemClock.uptimeMillis()) }
        repeat(2) { StandIn.dialog()!!.requireViewById<TextView>(R.id.prevent_confirm_tv).performClick() }
        // peekNextStartedActivity leaves the intent in place, so the home screen's class can then
        // be taken from nextStartedActivity and built.
        StandIn.runUntil(timeoutMs = 20_000, stepMs = 100) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(ticks.toString(), ticks.zipWithNext { a, b -> b - a }.all { it >= 80 })
        val home: Activity = Robolectric.buildActivity(
            Class.forName(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className).asSubclass(Activity::class.java)
        ).setup().get()

        // 120 s of use in front reach the server.
        StandIn.runFor(121_000, stepMs = 500)
        // After 121 s in front, the one user on the server must show 120 s of use. single() also
        // fails if the flow created a second user.
        StandIn.runUntil { ApiServer.users.values.single().useTime > 0 }
        assertEquals(120, ApiServer.users.values.single().useTime)

        // Over the limit, the next report brings the blocking tip, whose confirm ends the app.
        ApiServer.minorLimit = 100
        StandIn.runFor(120_000, stepMs = 500)
        StandIn.runUntil { StandIn.dialog()?.findViewById<TextView>(R.id.prevent_confirm_tv) != null }
        val tipTexts = StandIn.texts(StandIn.dialog()!!.window!!.decorView)
        assertTrue(tipTexts.toString(), tipTexts.any { it.contains("今日可用时长已用完") })
        StandIn.dialog()!!.requireViewById<TextView>(R.id.prevent_confirm_tv).performClick()
        StandIn.runUntil { home.isFinishing }
    }
}
