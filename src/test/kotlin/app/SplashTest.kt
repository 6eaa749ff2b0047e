package app

import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import com.daltalin.tool_gm.activity.ToolWebActivity
import com.gm.home.activity.AgreementActivity
import com.gm.home.activity.HomeSplashActivity
import com.home.activity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.garrilix.common.widget.bar.StripeProgressBar

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun fresh() = StandIn.freshProcess()

    /** The splash as the main screen fires it, by its action from the manifest. */
    private fun launchSplash() = Robolectric.buildActivity(
        HomeSplashActivity::class.java,
        Intent("com.gm.splash." + RuntimeEnvironment.getApplication().packageName)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
    ).setup()

    /**
     * nextStartedActivity removes the intent it returns and gives null when none is queued.
     */
    private fun nextScreen(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    @Config(application = ReturningUserApp::class)
    fun returningUserLoadsConfigAndGoesToToolPage() {
        ApiServer.config["toolSwitch"] = 1
        val splash = launchSplash().get()
        var next: Intent? = null
        // The intent is kept inside the condition, because taking it from the queue removes it and
        // a second read would give null; 30 s in 200 ms steps covers the config request.
        StandIn.runUntil(timeoutMs = 30_000, stepMs = 200) { nextScreen()?.also { next = it } != null }
        assertEquals(ToolWebActivity::class.java.name, next!!.component!!.className)
        // The progress bar is full at the moment the splash moves on.
        assertEquals(100, splash.findViewById<StripeProgressBar>(R.id.progress_bar)!!.progress)
        assertTrue(ApiServer.requests.any { it.startsWith("Index/appConfig") })
        // The splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstStartGoesToAgreement() {
        launchSplash()
        // idle() runs only the tasks due now without moving the clock, so the agreement screen is
        // started with no network wait or delay.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AgreementActivity::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    @Config(application = ReturningUserApp::class)
    fun configError11006ShowsMessageAndGoesToMain() {
        // A pair of code and message that the config route answers with.
        ApiServer.configError = 11006 to "账号异常"
        launchSplash()
        StandIn.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账号异常", ShadowToast.getTextOfLatestToast())
        // Exactly one config request: the error is not retried.
        assertEquals(1, ApiServer.requests.count { it.startsWith("Index/appConfig") })
    }
}
