package app

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.daltalin.tool_gm.activity.ToolWebActivity
import com.gm.home.activity.HomeSplashActivity
import com.home.activity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class RealNameTest {

    @Before
    fun fresh() {
        StandIn.freshProcess()
        ApiServer.config["is_show_real"] = 1
        ApiServer.config["toolSwitch"] = 1
    }

    @Test
    fun emptyEntryIsRefusedAndAnAdultPasses() {
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        // dialog() is null while no dialog is showing, so the safe call keeps the condition false
        // until the form with its name field is up; the wait is 10 s of wall clock in 10 ms
        // app-time steps.
        StandIn.runUntil { StandIn.dialog()?.findViewById<EditText>(R.id.name_edt) != null }
        // Kept as the form itself, since later clicks on it must not go to whichever dialog is
        // latest.
        val dialog = StandIn.dialog()!!
        // The form fills the screen, so it can be seen.
        StandIn.runFor(100)
        // getGlobalVisibleRect returns false when no part of the view is on screen.
        assertTrue(dialog.requireViewById<View>(R.id.id_card_edt).getGlobalVisibleRect(Rect()))
        // Closing asks whether to leave, also where the decimal separator is a comma; staying
        // goes back to the form.
        val locale = Locale.getDefault()
        // Locale.GERMANY formats decimals with a comma; the finally block restores the old default
        // so no later step or test runs under it.
        Locale.setDefault(Locale.GERMANY)
        try {
            dialog.requireViewById<View>(R.id.close_iv).performClick()
            StandIn.runUntil { StandIn.dialog()?.findViewById<View>(R.id.ensure_close_tv) != null }
            StandIn.runFor(100)
        } finally {
            Locale.setDefault(locale)
        }
        // Both dialogs have an ensure_btn: here StandIn.dialog() is the confirm dialog, while the
        // next click, through dialog, is the form's submit.
        StandIn.dialog()!!.requireViewById<View>(R.id.ensure_btn).performClick()
        StandIn.runFor(100)
        dialog.requireViewById<TextView>(R.id.ensure_btn).performClick()
        // Waits for any toast, then checks which one it is.
        StandIn.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请填写姓名和证件号", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        StandIn.runFor(600)
        dialog.requireViewById<EditText>(R.id.name_edt).setText("张三")
        dialog.requireViewById<EditText>(R.id.id_card_edt).setText("11010119900101123X")
        dialog.requireViewById<TextView>(R.id.ensure_btn).performClick()
        // The submit needs a server round trip before the next screen starts, hence 20 s in 100 ms
        // steps; peek leaves the intent queued so the assertion below can take it.
        StandIn.runUntil(timeoutMs = 20_000, stepMs = 100) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertFalse(dialog.isShowing)
        assertEquals(ToolWebActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertEquals(true, ApiServer.users.values.single().adult)
    }
}
