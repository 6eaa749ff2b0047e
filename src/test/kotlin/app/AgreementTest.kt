/*
 * Checks the first-start agreement flow. The agreement screen's UserAgreementDialog must refuse
 * agreement until its box is checked. After that it must store the choice, fetch the OAID and app
 * config from ApiServer and start the splash, which preloads the game in the main screen.
 * agreementWithText builds the screen and fills its dialog, and AgreementCancelTest reuses it.
 * Other tests check the OAID callback on a certificate reply that is not JSON, and that recreating
 * the screen drops the old activity from EventBus.
 */
package app

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import apiserver.ApiServer
import com.garrilix.common.bean.AgreementBean
import com.garrilix.common.oaid.OaidProxy
import com.daltalin.gm.activity.GMWebActivity
import com.gm.home.activity.AgreementActivity
import com.gm.home.activity.HomeSplashActivity
import com.gm.home.dialog.UserAgreementDialog
import com.home.activity.R
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class AgreementTest {

    @Before
    fun fresh() = StandIn.freshProcess()

    /** The agreement screen with its dialog given a bean through the dialog's own public call. */
    fun agreementWithText(): Pair<AgreementActivity, UserAgreementDialog> {
        // The 300 ms let the screen add its dialog, and single() then requires exactly one
        // UserAgreementDialog. The dialog is filled through showWithAgreement and given 100 ms to
        // bind. AgreementCancelTest calls this on an AgreementTest it builds itself, where the
        // @Before does not run.
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        StandIn.runFor(300)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UserAgreementDialog>().single()
        dialog.showWithAgreement(activity.supportFragmentManager, "UserAgreementDialog",
            AgreementBean().apply { info_guice = "我已阅读并同意"; describe = "请阅读《用户协议》和《隐私政策》" })
        StandIn.runFor(100)
        return activity to dialog
    }

    @Test
    fun agreeLoadsOaidAndConfigThenGoesThroughTheSplashToTheGame() {
        // The first start: the main screen is the launcher, and the agreement comes over it.
        val main = Robolectric.buildActivity(GMWebActivity::class.java).setup().get()
        // The main screen's own start at setup is discarded, so the next started intent read below
        // is the one the agreement starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val (activity, dialog) = agreementWithText()
        val view = dialog.requireView()
        assertEquals("请阅读《用户协议》和《隐私政策》", view.requireViewById<TextView>(R.id.contentTv).text.toString())

        // Without the box checked, agree only shows the toast and KEY_SHOW_GUIDE stays true. Since
        // true is also the default, an unset flag passes this check too.
        view.requireViewById<TextView>(R.id.btn_agree).performClick()
        StandIn.runFor(10)
        assertEquals("请先勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertTrue(SpUtils.get("KEY_SHOW_GUIDE", true))

        // Once the box is checked, agree finishes the screen, clears the guide flag and stores a
        // non-empty OAID. The OAID request must be the first the server saw, and an app config
        // request must follow somewhere after it.
        view.requireViewById<CheckBox>(R.id.agreement_ck_btn).isChecked = true
        view.requireViewById<TextView>(R.id.btn_agree).performClick()
        StandIn.runUntil { activity.isFinishing }
        assertFalse(SpUtils.get("KEY_SHOW_GUIDE", true))
        assertTrue(SpUtils.getString("KEY_OAID").isNotEmpty())
        assertTrue(ApiServer.requests.first().startsWith("AppParam/getOaid"))
        assertTrue(ApiServer.requests.any { it.startsWith("Index/appConfig") })
        val splashIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeSplashActivity::class.java.name, splashIntent.component!!.className)

        // The splash is built from the agreement's own intent and runs until it finishes. After
        // that, the main screen's last JavaScript must be preLoadGame and the configured game URL
        // must have been logged.
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java, splashIntent).setup().get()
        StandIn.runUntil { splash.isFinishing }
        assertEquals("javascript:preLoadGame()", StandIn.lastJs(main))
        assertTrue(ShadowLog.getLogsForTag("GMWebLog").any { it.msg == "url：" + ApiServer.config["game_web_url"] })
    }

    @Test
    fun aCertReplyThatIsNoJsonGivesNoOaidOnTheMainThread() {
        // With the cert cache removed, the OAID API is pointed at an HTML page, so the reply
        // cannot be parsed as JSON. The callback must still run exactly once, on the main looper.
        // The finally sets oaid.api back to StandIn.start()'s address for later tests.
        SpUtils.remove(OaidProxy.certCacheKey)
        System.setProperty("oaid.api", StandIn.start() + "pages/cert.html?")
        try {
            OaidProxy.init(RuntimeEnvironment.getApplication(), "app", null)
            val onMain = ArrayList<Boolean>()
            OaidProxy.getOaid { onMain.add(Looper.myLooper() == Looper.getMainLooper()) }
            StandIn.runUntil { onMain.isNotEmpty() }
            assertEquals(listOf(true), onMain)
        } finally {
            System.setProperty("oaid.api", StandIn.start())
        }
    }
}

/** Its own process: the agreement's show is held back for a tap's interval after the last one. */
@RunWith(RobolectricTestRunner::class)
class AgreementRecreateTest {
    @Test
    fun aRecreatedScreenShowsOneAgreementAndLetsGoOfTheOld() {
        val controller = Robolectric.buildActivity(AgreementActivity::class.java).setup()
        StandIn.runFor(600)
        val old = controller.get()
        // recreate destroys the first activity and builds a new one. After the 600 ms wait, the
        // old one must be off EventBus and the new screen must hold exactly one dialog.
        controller.recreate()
        StandIn.runFor(600)
        assertFalse(EventBus.getDefault().isRegistered(old))
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<UserAgreementDialog>().size)
    }
}
