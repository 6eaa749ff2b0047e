/*
 * Tests GMWebActivity, the main screen that hosts the game in a WebView. It covers a returning
 * user's launch through the splash into the configured game, pausing and recreating the screen,
 * the error page, and the bridge calls that answer the page. Every test starts from
 * StandIn.freshProcess. Results are read from the WebView's last loaded URL, where the bridge's
 * answers appear as javascript: URLs, and from ApiServer's requests and config.
 */
package app

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import apiserver.ApiServer
import com.daltalin.gm.R
import com.daltalin.gm.activity.GMWebActivity
import com.garrilix.common.webview.WebViewActivity
import com.gm.home.activity.HomeSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun fresh() = StandIn.freshProcess()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A null URL before any load becomes an empty string, so checks such as contains can run while
     * nothing has loaded.
     */
    private fun lastUrl(web: WebView): String = shadowOf(web).lastLoadedUrl.orEmpty()

    @Test
    @Config(application = ReturningUserApp::class)
    fun launcherShowsTheConfiguredGameBehindTheSplash() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(GMWebActivity::class.java.name, launcher.component!!.className)
        val main = Robolectric.buildActivity(GMWebActivity::class.java, launcher).setup().get()
        // The main screen starts the splash at once, through an action built from the package
        // name. The splash is then set up so the game's preload can reach the WebView.
        val splash = shadowOf(app).nextStartedActivity
        assertEquals("com.gm.splash." + app.packageName, splash.action)
        Robolectric.buildActivity(HomeSplashActivity::class.java, splash).setup()
        val web = main.findViewById<WebView>(R.id.jl_web_view)!!
        // Waits up to 30 s, in 200 ms steps, for the page to get preLoadGame. By then the game URL
        // from the config must be stored in SpUtils.
        StandIn.runUntil(30_000, 200) { lastUrl(web) == "javascript:preLoadGame()" }
        val gameUrl = ApiServer.config["game_web_url"]
        assertEquals(gameUrl, SpUtils.get("game_web_url", ""))
        // The page lost WebGL: the game is loaded again from the config.
        main.mViewModel.jsInteraction!!.reloadGameWhenWebglLoss()
        StandIn.runUntil { lastUrl(web) == gameUrl }

        // Back twice within 2 s leaves the app.
        main.onBackPressed()
        // The first back press only shows the asserted toast, and the second, right after it,
        // finishes the screen.
        StandIn.runFor(50)
        assertEquals("再按一次，退出到桌面", ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun leavingPausesThePageAndARecreatedScreenLetsGoOfTheOld() {
        val controller = Robolectric.buildActivity(GMWebActivity::class.java).setup()
        val old = controller.get()
        // Pausing the screen must pause its WebView. recreate then leaves only the new activity
        // registered on EventBus.
        controller.pause()
        assertTrue(shadowOf(old.mDatabind.jlWebView).wasOnPauseCalled())
        controller.resume().recreate()
        assertFalse(EventBus.getDefault().isRegistered(old))
        assertTrue(EventBus.getDefault().isRegistered(controller.get()))
    }

    @Test
    fun errorPageReloadsAndBridgeDataCallsAnswerThePage() {
        val main = Robolectric.buildActivity(GMWebActivity::class.java).setup().get()
        val web = main.findViewById<WebView>(R.id.jl_web_view)!!
        // Without a config, a failed load shows the error page, whose button loads the config and the game.
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("http://127.0.0.1/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        web.webViewClient.onReceivedError(web, request, object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
        })
        val errorPage = main.mDatabind.defaultPage.root
        // After 100 ms the error page must be visible, with the error's description among its
        // texts.
        StandIn.runFor(100)
        assertEquals(View.VISIBLE, errorPage.visibility)
        assertTrue(StandIn.texts(errorPage).contains("net::ERR_INTERNET_DISCONNECTED"))
        // Its button loads the config once, as the single appConfig request shows, and then loads
        // the game URL.
        StandIn.view<Button>(errorPage)!!.performClick()
        StandIn.runUntil { lastUrl(web) == ApiServer.config["game_web_url"] }
        assertEquals(1, ApiServer.requests.count { it.startsWith("Index/appConfig") })

        val bridge = main.mViewModel.jsInteraction!!
        // Each call first loads about:blank so the URL read afterwards is this call's answer and
        // not a previous one. The wait ends when the URL holds the action as the first argument of
        // a JavaScript call.
        fun call(action: String, extra: String? = null): String {
            web.loadUrl("about:blank")
            if (extra == null) bridge.invokeAndroid(action) else bridge.invokeAndroid(action, extra)
            StandIn.runUntil { lastUrl(web).contains("('$action'") }
            return lastUrl(web)
        }
        // Answers are JSON passed as a quoted JavaScript string with escaped quotes. The level 3
        // sent with updateGameInfo comes back under info, and the later calls are asserted to
        // carry it, a next_level of 4 and a balance of 100.1.
        assertTrue(call("updateGameInfo", """{"level":3}""").startsWith("javascript:receiveData('updateGameInfo','{\\\"info\\\":{\\\"level\\\":3}}"))
        assertTrue(call("personalCenter").contains("\\\"info\\\":{\\\"level\\\":3}"))
        assertTrue(call("guanqiaConf").contains("\\\"next_level\\\":4"))
        assertTrue(call("getNumberReward", "a1").contains("\\\"balance\\\":100.1"))
        // The id 99 is answered with receiveError, carrying the server's code 40041 and its
        // message instead of data.
        assertEquals("javascript:receiveError('getJxHbContent','40041','红包不存在')", call("getJxHbContent", "99"))

        // Earlier starts are discarded so the next started intent is go2Kefu's. It must open
        // WebViewActivity with the given address in its Url extra.
        shadowOf(app).clearNextStartedActivities()
        bridge.go2Kefu("http://127.0.0.1/kefu.html")
        StandIn.runFor(100)
        val kefu = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, kefu.component!!.className)
        assertEquals("http://127.0.0.1/kefu.html", kefu.getStringExtra("Url"))
    }
}
