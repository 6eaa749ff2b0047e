/*
 * Checks that GMAboutUsWebActivity, started from another activity with a URL and a title, loads
 * that URL in its WebView and shows the title.
 */
package app

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.daltalin.gm.activity.GMAboutUsWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsTest {

    @Test
    fun opensTheGivenUrlWithItsTitle() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GMAboutUsWebActivity.start(host, "https://about.example/us.html", "关于我们", false)
        // The about page is built from the intent that start recorded on the application's shadow,
        // so it gets the same extras.
        val about = Robolectric.buildActivity(GMAboutUsWebActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // The URL that the WebView last loaded must be the one passed to start.
        assertEquals("https://about.example/us.html", shadowOf(StandIn.view<WebView>(about.window.decorView)!!).lastLoadedUrl)
        // The title is searched for among all texts under the toolbar's parent, not only in the
        // toolbar itself.
        assertTrue(StandIn.texts(StandIn.view<Toolbar>(about.window.decorView)!!.parent as android.view.View).contains("关于我们"))
    }
}
