/*
 * Checks, under Robolectric, how the app's ad helpers and presenters run the custom vivo, OPPO and
 * Baidu loaders. Each test lists a slot's loaders as system properties and sets their eCPM or
 * failure. It then starts an ad and waits for the recorded callbacks. Finally it asserts the
 * events, the rewards, the bidding notices the loaders heard and the ad reports the server got.
 */
package app

import android.view.View
import android.widget.FrameLayout
import apiserver.ApiServer
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.InterstitialAdPresenter
import com.garrilix.common.bean.RewardVideoParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AdNetwork
import unnamed.BannerFeedBean
import unnamed.RewardAdHelper

/** The vivo, OPPO and Baidu loaders, as the mediation SDK's stand-in runs them for the app's slots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class AdNetworksTest {
    /**
     * Each test starts with a fresh StandIn and ApiServer and no ad settings. Three networks are
     * registered by id: ADvivo and ADoppo with their config classes, ADbd with none.
     */
    @Before
    fun server() {
        StandIn.start()
        ApiServer.reset()
        Ads.clearSettings()
        System.setProperty("ads.adn.2543", "ADvivo,com.garrilix.ad.vivo.VivoCustomerConfig,vivo-app")
        System.setProperty("ads.adn.2544", "ADoppo,com.garrilix.ad.oppo.OppoCustomerConfig,oppo-app")
        System.setProperty("ads.adn.1501", "ADbd,,bd-app")
    }

    /**
     * Clearing again after each test keeps one test's settings out of the next.
     */
    @After
    fun settings() = Ads.clearSettings()

    /**
     * Each loader entry reads "networkId:loaderClass:codeId"; the entries are comma-joined under
     * ads.slot.<slot>.
     */
    private fun list(codeId: String, vararg loaders: String) = System.setProperty("ads.slot.$codeId", loaders.joinToString(","))

    /**
     * Asks for a reward video of the given type at position 2; a reward is added to rewards when a
     * list is given, and is dropped otherwise.
     */
    private fun showRewardVideo(type: Int, events: MutableList<String>, rewards: MutableList<Int>? = null) =
        RewardAdHelper.showRewardVideo(Ads.page(), RewardVideoParam().apply { this.type = type; position = 2 },
            Ads.recorder(events), successCallback = { rewards?.add(it) })

    @Test
    fun vivoServesTheRewardVideoAfterWinningTheBidding() {
        val uid = Ads.newUser()
        // Both networks load the reward slot, and the higher eCPM wins, not the listing order: the
        // next test keeps this order and oppo wins.
        list("reward", "2543:com.garrilix.ad.vivo.VivoCustomerReward:v-reward", "2544:com.garrilix.ad.oppo.OppoCustomerReward:o-reward")
        System.setProperty("vivo.ecpm", "300")
        System.setProperty("oppo.ecpm", "200")
        val events = ArrayList<String>()
        val rewards = ArrayList<Int>()
        showRewardVideo(5, events, rewards)
        // Waits in steps of 100 ms until both the show and the close have been recorded.
        StandIn.runUntil(stepMs = 100) { events.size == 2 }
        // The events carry the type 5 and the winning network's name, while the reward callback
        // gets 2, the param's position.
        assertEquals(listOf("show 5", "close 5 ADvivo"), events)
        assertEquals(listOf(2), rewards)
        // The winner hears its eCPM less one (300 gives 299). The losing oppo hears 201, one above
        // its own 200. The notices are sorted, so their order is not asserted.
        assertEquals(listOf("oppo loss 201 1", "vivo win 299"), AdNetwork.notices.sorted())
        // The server's ad report for this user is waited for on its own and holds the winner's
        // eCPM, "300", under "vivo".
        StandIn.runUntil { ApiServer.adReports[uid] != null }
        assertEquals(mapOf("vivo" to listOf("300")), ApiServer.adReports[uid])
    }

    @Test
    fun aLosingVivoRewardVideoHearsTheWinnersPrice() {
        list("reward", "2543:com.garrilix.ad.vivo.VivoCustomerReward:v-reward", "2544:com.garrilix.ad.oppo.OppoCustomerReward:o-reward")
        System.setProperty("vivo.ecpm", "300")
        System.setProperty("oppo.ecpm", "500")
        val events = ArrayList<String>()
        showRewardVideo(5, events)
        StandIn.runUntil(stepMs = 100) { events.size == 2 }
        assertEquals(listOf("show 5", "close 5 ADoppo"), events)
        // Here oppo at 500 wins and hears 499. The losing vivo hears 501, one above the winner's
        // price rather than its own 300.
        assertEquals(listOf("oppo win 499", "vivo loss 501 1"), AdNetwork.notices.sorted())
    }

    @Test
    fun oppoServesTheInterstitialAndTheFullScreenVideo() {
        list("interstitial", "2544:com.garrilix.ad.oppo.OppoCustomerInterstitial:o-inter")
        list("full_screen", "2544:com.garrilix.ad.oppo.OppoCustomerFullVideo:o-full", "2543:com.garrilix.ad.vivo.VivoCustomerFullVideo:v-full")
        System.setProperty("oppo.ecpm", "400")
        System.setProperty("vivo.ecpm", "150")
        val page = Ads.page()
        val shown = ArrayList<String>()
        InterstitialAdPresenter(page).apply {
            load(object : TTNativeAd.InteractionListener {
                override fun onAdShow() { shown += "shown" }
                override fun onAdClose() { shown += "closed" }
            })
            show(page, 0)
        }
        StandIn.runUntil(stepMs = 100) { shown.size == 2 }
        val events = ArrayList<String>()
        // In the full-screen slot oppo at 400 beats vivo at 150; the close names no network and
        // the events carry 6.
        RewardAdHelper.loadInteractionAd(page, 6, Ads.recorder(events))
        StandIn.runUntil(stepMs = 100) { events.size == 2 }
        assertEquals(listOf("shown", "closed"), shown)
        assertEquals(listOf("show 6", "close 6 null"), events)
        // There is one oppo win at 399 for each of the two ads, and one vivo loss at 401, one
        // above oppo's 400.
        assertEquals(listOf("oppo win 399", "oppo win 399", "vivo loss 401 1"), AdNetwork.notices.sorted())
    }

    @Test
    fun moduleAdShowsTheBetterPayingOfInterstitialAndFullScreenVideo() {
        list("full_screen", "2544:com.garrilix.ad.oppo.OppoCustomerFullVideo:o-full")
        System.setProperty("ads.ecpm", "100")
        System.setProperty("oppo.ecpm", "300")
        val closed = ArrayList<String>()
        // With ads.ecpm at 100 and oppo's full-screen video at 300, oppo wins. Its 299 is the only
        // notice, and no activity is started.
        RewardAdHelper.showModuleAd(Ads.page(), "测试混竞开屏", object : BestInterFullSplashAdPresenter.Callback {
            override fun onAdClose() { closed += "closed" }
            override fun onAdFail() { closed += "failed" }
        })
        StandIn.runUntil(stepMs = 100) { closed.isNotEmpty() }
        assertEquals(listOf("closed"), closed)
        assertEquals(listOf("oppo win 299"), AdNetwork.notices)
        assertNull(Ads.nextStarted())
    }

    @Test
    fun baiduNativeAdRendersIntoItsViewAndCloses() {
        val uid = Ads.newUser()
        list("feed_small_1", "1501:com.garrilix.ad.bd.BdCustomerNative:b-feed")
        val page = Ads.page()
        val box = FrameLayout(page).also { page.setContentView(it) }
        val events = ArrayList<String>()
        RewardAdHelper.showFeedAd(page, box, BannerFeedBean(moduleType = "主界面底部信息流"), Ads.recorder(events))
        StandIn.runUntil { events.isNotEmpty() }
        assertEquals(listOf("show 0"), events)
        // The loader's views in box carry these four texts, the last being the close mark clicked
        // below; one view carries the logo's content description.
        assertEquals(listOf("百度信息流广告", "广告位 b-feed", "百度", "×"), StandIn.texts(box))
        val logo = ArrayList<View>().also { box.findViewsWithText(it, "standin:baidu/logo", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        assertEquals(1, logo.size)
        StandIn.runUntil { ApiServer.adReports[uid] != null }
        // No eCPM is set for Baidu here, and the server's report holds "0" under its name.
        assertEquals(mapOf("百度" to listOf("0")), ApiServer.adReports[uid])
        // Clicking the single × view records the close and empties box.
        ArrayList<View>().also { box.findViewsWithText(it, "×", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        assertEquals(listOf("show 0", "close 0 null"), events)
        assertEquals(0, box.childCount)
    }

    @Test
    fun baiduExpressAdShowsInThePaymentDialogsContainer() {
        list("pay_feed", "1501:com.garrilix.ad.bd.BdCustomerNative:b-pay")
        val page = Ads.page()
        val box = FrameLayout(page).also { page.setContentView(it) }
        FeedAdPresenter.getInstance(page).apply {
            requestAd(true, uuid = "pay_feed", media = "")
            showAd(page, box)
        }
        StandIn.runUntil { StandIn.texts(box).isNotEmpty() }
        assertEquals(listOf("百度广告 b-pay"), StandIn.texts(box))
    }

    @Test
    fun aFailingNetworksErrorReachesTheFailPath() {
        list("reward", "2543:com.garrilix.ad.vivo.VivoCustomerReward:v-reward")
        list("feed_small_1", "1501:com.garrilix.ad.bd.BdCustomerNative:b-feed")
        System.setProperty("vivo.fail", "true")
        System.setProperty("baidu.fail", "true")
        val events = ArrayList<String>()
        showRewardVideo(4, events)
        val page = Ads.page()
        // A feed with no bean still reports its failure, at position 0.
        RewardAdHelper.showFeedAd(page, FrameLayout(page), null, Ads.recorder(events))
        StandIn.runUntil { events.size == 2 }
        // The reward failure carries type 4; the events are sorted, so which answer came first is
        // not asserted.
        assertEquals(listOf("fail 0", "fail 4"), events.sorted())
    }
}
