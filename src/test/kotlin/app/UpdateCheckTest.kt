package app

import android.app.Activity
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.azhon.appupdate.helper.AppUpdateChecker
import com.gm.home.activity.TestActivity
import com.home.activity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @Before
    fun fresh() = StandIn.freshProcess()

    /** The silent check, or the manual one that TestActivity's update-check button runs. */
    private fun check(manual: Boolean) {
        // The manual check goes through TestActivity's button, the silent one through
        // AppUpdateChecker on a plain activity.
        if (manual) {
            Robolectric.buildActivity(TestActivity::class.java).setup().get().requireViewById<View>(R.id.btn_check_app_version).performClick()
        } else {
            AppUpdateChecker.get().checkUpdate(Robolectric.buildActivity(Activity::class.java).setup().get(), false)
        }
        // The request is seen before its answer is handled, hence the fixed 500 ms after it.
        StandIn.runUntil { ApiServer.requests.any { it.startsWith("Index/appUpdate") } }
        StandIn.runFor(500)
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialog() {
        ApiServer.latestVersion = 2
        check(manual = false)
        val dialog = StandIn.dialog()!!
        // The message is the full list of texts, so a failure shows what the dialog did show.
        assertTrue(StandIn.texts(dialog.window!!.decorView).toString(), StandIn.texts(dialog.window!!.decorView).contains("发现新版本 1.2"))
        assertEquals("版本 1.2 更新说明", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun theSameVersionIsReportedOnlyToAManualCheck() {
        check(manual = false)
        // The silent check shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        check(manual = true)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }
}
