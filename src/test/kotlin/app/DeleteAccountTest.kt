/*
 * Follows account deletion from the tool page to a fresh start. A JsBridge message opens the
 * deletion screen, whose delete button stays disabled until its checkbox is ticked. Two
 * confirmations later the server has dropped the user and the app is reset. The state set up
 * front, server user 40001, the same uid in SessionManager and KEY_SHOW_GUIDE false, is what the
 * final checks see reversed.
 */
package app

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import apiserver.ApiServer
import com.daltalin.tool_gm.activity.ToolWebActivity
import com.garrilix.common.webview.JsBridge
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SessionManager
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @Test
    fun deletionNeedsTheToggleThenTheServerForgetsTheUserAndTheAppStartsAnew() {
        StandIn.freshProcess()
        // Sets up a returning user: the server knows uid 40001, the session holds it and the guide
        // has been seen.
        ApiServer.user("40001")
        SessionManager.getInstance().setUid("40001")
        SpUtils.put("KEY_SHOW_GUIDE", false)

        // The tool page's event opens the deletion screen.
        val tool = Robolectric.buildActivity(ToolWebActivity::class.java).setup().get()
        // The bridge is the object registered on the tool page's WebView under the name android.
        // Its message jumpToDestroyAccount starts the deletion screen.
        val web = StandIn.view<WebView>(tool.window.decorView)!!
        (shadowOf(web).getJavascriptInterface("android") as JsBridge).postMessage("jumpToDestroyAccount")
        StandIn.runFor(100)
        // The deletion screen is built from the intent that the message started.
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        StandIn.runFor(200)
        val root = screen.window.decorView
        // The button is found by its text and must start disabled. Ticking the screen's first
        // CheckBox enables it.
        val delete = StandIn.view<TextView>(root, "确认注销")!!
        assertFalse(delete.isEnabled)

        StandIn.view<CheckBox>(root)!!.performClick()
        StandIn.runFor(100)
        assertTrue(delete.isEnabled)
        delete.performClick()
        StandIn.runFor(100)
        // The first confirm sends the deletion. The wait ends when a dialog shows the success
        // text, and by then the server no longer has the user.
        StandIn.dialog()!!.requireViewById<View>(com.garrilix.common.R.id.tv_confirm).performClick()
        StandIn.runUntil { StandIn.dialog()?.let { StandIn.texts(it.window!!.decorView).contains("注销成功") } == true }
        assertFalse(ApiServer.users.containsKey("40001"))

        // Confirming the success dialog resets the app: the guide flag is true again, the uid is
        // empty and the launcher activity is the next one started.
        StandIn.dialog()!!.requireViewById<View>(com.garrilix.common.R.id.tv_confirm).performClick()
        StandIn.runFor(100)
        assertTrue(SpUtils.get("KEY_SHOW_GUIDE", false))
        assertEquals("", SessionManager.getInstance().uid)
        val launcher = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertEquals(launcher.component, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component)
    }
}
