/*
 * Follows a returning user with toolSwitch set from the splash to ToolWebActivity, then checks the
 * page it loads from the app's assets. The activity is built with the splash's intent, and its
 * WebView's last load is read through its shadow. A market download is then passed in while
 * Robolectric refuses unresolvable intents, and the activity must still be open.
 */
package app

import android.webkit.WebView
import apiserver.ApiServer
import com.daltalin.tool_gm.activity.ToolWebActivity
import com.gm.home.activity.HomeSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class ToolHomeTest {

    @Test
    fun modeOneLandsOnTheToolPageFromTheAsset() {
        StandIn.freshProcess()
        ApiServer.config["toolSwitch"] = 1
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        // peek leaves the intent queued, so the next line can take it.
        StandIn.runUntil(stepMs = 100) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ToolWebActivity::class.java.name, next.component!!.className)

        // Built with the splash's own intent, so its extras reach the tool page.
        val tool = Robolectric.buildActivity(ToolWebActivity::class.java, next).setup().get()
        val url = shadowOf(StandIn.view<WebView>(tool.window.decorView)!!).lastLoadedUrl
        assertEquals("file:///android_asset/h5/index.html", url)
        // Dropping the scheme leaves the asset path, h5/index.html.
        val page = tool.assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText()
        assertTrue(page.contains("<title>数字智慧树</title>"))

        // A download that no installed app opens is dropped, and the page stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // The arguments follow DownloadListener: URL, user agent, content disposition, MIME type
        // and content length.
        tool.onDownloadStart("market://details?id=" + tool.packageName, "", "", "application/vnd.android.package-archive", 1)
        assertFalse(tool.isFinishing)
    }
}
