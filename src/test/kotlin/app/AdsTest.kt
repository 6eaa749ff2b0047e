/*
 * Drives the app's ads end to end under Robolectric. The Ads helpers make a registered user, a
 * host page and the ad screen the app launches, and they record what a RewardAdListener hears.
 * AdsTest and PageRewardVideoTest use them to check the splash, reward video, interstitial
 * cooldown, preload and withdraw flows. Tests steer the ad side through system properties such as
 * ads.fail and ads.ecpm, and the server through ApiServer.config. They read the outcome from
 * started intents, recorded events and ApiServer's reports. Ads.nextStarted consumes the intent it
 * returns, so each flow reads a start only once.
 */
package app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.daltalin.gm.widget.SplashView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.widget.CustomProgressdialog
import com.gm.home.activity.HomeSplashActivity
import com.home.activity.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import standin.AdNetwork
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.ConfigCallback
import unnamed.ContinueEvent
import unnamed.RewardAdHelper
import unnamed.RewardAdListener
import unnamed.SessionManager
import unnamed.SpUtils

/** Ads as the app shows them, over the ad SDK's stand-in and the server stand-in. */
object Ads {
    /** A user the server knows, with the config loaded; returns the uid. */
    fun newUser(): String {
        // Only onSuccess sets the flag, so a failed config load leaves runUntil's condition false.
        // The uid is read from SessionManager only once the load has reported success.
        var loaded = false
        AppConfigModel(object : ConfigCallback {
            override fun onSuccess(code: Int, msg: String?) { loaded = true }
            override fun onFailure(code: Int, msg: String?) {}
        }).loadAppConfig()
        StandIn.runUntil { loaded }
        return SessionManager.getInstance().uid
    }

    /**
     * A bare FragmentActivity taken through create, start and resume, used as the host the ad
     * calls need. Each call builds a new one, and interstitialWaitsOutTheCooldown counts every new
     * page as a fresh chance for an interstitial.
     */
    fun page(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns from the queue, so a second
     * call sees the next start or null.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The ad screen the app starts, not yet created. */
    fun adScreen(): ActivityController<Stub_Standard_Portrait_Activity> {
        var next: Intent? = null
        // The intent is kept inside the condition because nextStarted consumes it. Calling it
        // again after the wait would return null, and the screen would be built without the app's
        // extras.
        StandIn.runUntil { nextStarted()?.also { next = it } != null }
        return Robolectric.buildActivity(Stub_Standard_Portrait_Activity::class.java, next)
    }

    /** Opens the ad screen the app started and lets it run until it has closed. */
    fun playAdScreen() {
        // setup runs create, start, resume and visible, so the ad plays as shown. The wait then
        // polls every 100 ms until the screen finishes itself, which is when the close event is
        // expected.
        val screen = adScreen().setup().get()
        StandIn.runUntil(stepMs = 100) { screen.isFinishing }
    }

    /** A listener that writes what it hears into [events]. */
    fun recorder(events: MutableList<String>) = object : RewardAdListener {
        // Each event becomes one string of its kind and position, plus the ad type for a close, so
        // a test can compare the whole sequence at once, e.g. "show 1004" then "close 1004
        // pangle".
        override fun onAdShow(pos: Int) { events += "show $pos" }
        override fun onAdClose(pos: Int, adType: String?) { events += "close $pos $adType" }
        override fun onAdSkip(pos: Int) { events += "skip $pos" }
        override fun onAdFail(pos: Int) { events += "fail $pos" }
    }

    /** Clears the ad settings, the notices, and the config a test loaded (a static the splash reads). */
    fun clearSettings() {
        // A fresh AppConfigBean replaces whatever config an earlier test loaded, because the
        // static survives from one test to the next.
        AppConfigModel.config = AppConfigBean()
        // System properties belong to the JVM, not the app, so a switch such as ads.fail or
        // ads.ecpm set by one test stays set until removed. Every key under the ads, vivo, oppo or
        // baidu prefixes is cleared.
        System.getProperties().stringPropertyNames().filter { it.matches(Regex("(ads|vivo|oppo|baidu)\\..*")) }
            .forEach { System.clearProperty(it) }
        // AdNetwork's notices are emptied as well, so no test sees entries from an earlier one.
        AdNetwork.notices.clear()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class AdsTest {
    /**
     * Runs before every test, in this order: StandIn.start, then ApiServer.reset, then
     * Ads.clearSettings. Each test therefore sees a reset server, no ad switches and an empty
     * config.
     */
    @Before
    fun server() {
        StandIn.start()
        ApiServer.reset()
        Ads.clearSettings()
    }

    /**
     * Clearing again after each test keeps properties set here out of later test classes, for
     * example ads.fail, which the splash loop leaves true.
     */
    @After
    fun settings() = Ads.clearSettings()

    /**
     * Every reward video here uses position 7 with the caller's type. rewards may be null when a
     * test only checks events, and then the reward callback's value is dropped.
     */
    private fun showRewardVideo(type: Int, events: MutableList<String>, rewards: MutableList<Int>? = null) =
        RewardAdHelper.showRewardVideo(Ads.page(), RewardVideoParam().apply { this.type = type; position = 7 },
            Ads.recorder(events), successCallback = { rewards?.add(it) })

    @Test
    fun splashShowsTheAdAndGoesOnWhenItIsDismissed() {
        // With toolSwitch set to 1 in the server config, the splash is expected to show its ad in
        // the container.
        ApiServer.config["toolSwitch"] = 1
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
        val container: android.view.View = splash.findViewById(R.id.ad_splash_content)!!
        // The ad may take a while to appear, so the wait allows up to 30 s, in 100 ms steps, for
        // the container's texts to contain the asserted label.
        StandIn.runUntil(timeoutMs = 30_000, stepMs = 100) { "广告" in StandIn.texts(container) }
        // While the ad is on screen no activity may have been started. The next start comes only
        // once the ad is dismissed, and by then the container holds no text.
        assertNull(Ads.nextStarted())
        StandIn.runUntil(stepMs = 100) { Ads.nextStarted() != null }
        assertTrue(StandIn.texts(container).isEmpty())
    }

    @Test
    fun splashViewLetsGoOfItsLoadingWhenTheAdClosesOrFails() {
        // The same check runs once with the ad closing normally and once with ads.fail true. In
        // both cases the progress dialog, shown at once, must be gone afterwards.
        for (fail in listOf(false, true)) {
            System.setProperty("ads.fail", fail.toString())
            SplashView(Ads.page()).showSplash()
            assertTrue(StandIn.dialog() is CustomProgressdialog)
            StandIn.runUntil(stepMs = 100) { StandIn.dialog() == null }
        }
    }

    @Test
    fun rewardVideoEndsInCloseWithTheRewardAndReportsItsPrice() {
        val uid = Ads.newUser()
        // The ecpm set here is what the report must carry: after the close, ApiServer.adReports
        // for this uid maps the network's name to the single price "250".
        System.setProperty("ads.ecpm", "250")
        val events = ArrayList<String>()
        val rewards = ArrayList<Int>()
        // The listener's pos carries the type, 1004, while the reward callback is expected to get
        // the param's position, 7.
        showRewardVideo(1004, events, rewards)
        Ads.playAdScreen()
        assertEquals(listOf("show 1004", "close 1004 pangle"), events)
        assertEquals(listOf(7), rewards)
        // The report arrives after the close, so the test waits for an entry under the uid before
        // comparing it.
        StandIn.runUntil { ApiServer.adReports[uid] != null }
        assertEquals(mapOf("穿山甲" to listOf("250")), ApiServer.adReports[uid])
    }

    @Test
    fun rewardVideoLeftBeforeItsEndIsSkippedWithoutReward() {
        val events = ArrayList<String>()
        val rewards = ArrayList<Int>()
        showRewardVideo(3, events, rewards)
        // The screen is torn down without waiting for its end, which must produce a skip instead
        // of a close and no reward.
        Ads.adScreen().setup().pause().stop().destroy()
        assertEquals(listOf("show 3", "skip 3"), events)
        assertTrue(rewards.isEmpty())
    }

    @Test
    fun rewardTipShowsOverTheRewardScreen() {
        Ads.newUser()
        showRewardVideo(3, ArrayList())
        // Only create runs here, so the listener on the content view is in place before start and
        // resume add the tip. Views added before the listener is set would not be reported.
        val screen = Ads.adScreen().create()
        val tips = ArrayList<String>()
        screen.get().findViewById<ViewGroup>(android.R.id.content)!!.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                // Only direct children of the content view are seen, and each one contributes all
                // of its texts in order.
                tips += StandIn.texts(child)
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        screen.start().resume().visible()
        StandIn.runFor(100)
        assertEquals(listOf("观看完整视频", "即可获得奖励"), tips)
    }

    @Test
    fun interstitialWaitsOutTheCooldown() {
        // The server sets a 1 s cooldown. The first page right after the config load gets no
        // interstitial, and after 1.1 s of real time the second page starts the ad screen. A third
        // page at once after that is inside the cooldown again and starts nothing.
        ApiServer.config["app_cp_cd_time"] = 1
        Ads.newUser()
        Ads.page()
        StandIn.runFor(1500)
        assertNull(Ads.nextStarted())
        Thread.sleep(1100) // the cooldown runs on the wall clock
        Ads.page()
        StandIn.runFor(1500)
        assertEquals(Stub_Standard_Portrait_Activity::class.java.name, Ads.nextStarted()?.component?.className)
        Ads.page()
        StandIn.runFor(1500)
        assertNull(Ads.nextStarted())
    }

    @Test
    fun preloadKeepsTheAdAndItsPriceForTheNextShow() {
        // The preload must store its price under reward_cache_ecpm before the show. ads.fail is
        // then set so that a fresh load would fail, and a normal close afterwards means the show
        // used what the preload kept.
        System.setProperty("ads.ecpm", "320")
        val page = Ads.page()
        AdPresenter.preload(page)
        StandIn.runUntil { SpUtils.getString("reward_cache_ecpm") == "320" }
        System.setProperty("ads.fail", "true")
        val events = ArrayList<String>()
        showRewardVideo(3, events)
        Ads.playAdScreen()
        assertEquals(listOf("show 3", "close 3 pangle"), events)
    }

    @Test
    fun withdrawVideoLetsTheWithdrawalGoOnAfterItsReward() {
        val page = Ads.page()
        val codes = ArrayList<Int>()
        // An anonymous object with a @Subscribe method collects the ContinueEvent codes. It is
        // unregistered before the asserts, so a failed assert does not leave it on the default
        // bus.
        val subscriber = object {
            @Subscribe
            fun onContinue(event: ContinueEvent) {
                codes += event.code
            }
        }
        EventBus.getDefault().register(subscriber)
        // Request code 999 is both the slot's setup value and the code the ContinueEvent must
        // carry.
        val request = AdRequest(page, 999).apply { setup(999, "", "") }
        val events = ArrayList<Int>()
        // super.onAdEvent keeps AdCallback's own handling in place. The override only records each
        // event type, which must arrive as show, reward, close in that order.
        AdPresenter.getInstance(page).load(page, request.adSlot, object : AdCallback(request) {
            override fun onAdEvent(eventType: Int) {
                super.onAdEvent(eventType)
                events += eventType
            }
        })
        Ads.playAdScreen()
        EventBus.getDefault().unregister(subscriber)
        assertEquals(listOf(AdCallback.EVENT_SHOW, AdCallback.EVENT_REWARD, AdCallback.EVENT_CLOSE), events)
        assertEquals(listOf(999), codes)
    }
}

@RunWith(RobolectricTestRunner::class)
class PageRewardVideoTest {
    @Test
    fun thePagesRewardVideoEndsInOnAdCloseOrWithoutAnAdInOnAdFail() {
        StandIn.freshProcess()
        val main = StandIn.mainScreen()
        val bridge = main.mViewModel.jsInteraction!!
        // The page passes the type as a string. A played ad answers the page with onAdClose for
        // that type and the ad type, while a failing load answers with onAdFail and shows nothing.
        bridge.showRewardVideo("3")
        Ads.playAdScreen()
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:onAdClose('3','pangle')" }

        System.setProperty("ads.fail", "true")
        bridge.showRewardVideo("4")
        StandIn.runUntil { StandIn.lastJs(main) == "javascript:onAdFail('4')" }
        System.clearProperty("ads.fail")
    }
}
