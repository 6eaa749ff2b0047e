package app

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.AppConfigModel
import org.greenrobot.eventbus.EventBus
import com.daltalin.gm.activity.GMWebActivity
import com.pelletia.app.App
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.JsonUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Points the app at the server stand-in, and moves app time on while the stand-in answers.
 */
object StandIn {
    /** Starts the stand-in server (once) and points the app's server settings at it. */
    fun start(): String {
        // ApiServer.start starts the server only on its first call and gives the same address
        // after that.
        val url = ApiServer.start()
        System.setProperty("app.api", url)
        System.setProperty("wx.api", url)
        System.setProperty("oaid.api", url)
        return url
    }

    /**
     * The app's process-wide state as a new process has it: the test JVM keeps the app's
     * singletons from one test method to the next.
     */
    fun freshProcess() {
        ApiServer.reset()
        // A new AppConfigBean drops the config that the previous test loaded.
        AppConfigModel.config = AppConfigBean()
        // Sticky events left by an earlier test would otherwise reach this test's subscribers.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** Runs the main looper in steps of [stepMs] of app time until [done], waiting for the network. */
    fun runUntil(timeoutMs: Long = 10_000, stepMs: Long = 10, done: () -> Boolean) {
        // The timeout is wall-clock time, not app time. Each step moves app time by stepMs and
        // sleeps 5 ms so the server threads can answer.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // done is checked before the time limit, so a condition that already holds returns
            // even with a zero timeout. Running out of time throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(5)
        }
    }

    /** Runs [ms] of app time, letting the network answer as it goes. */
    fun runFor(ms: Long, stepMs: Long = 50) {
        var left = ms
        while (left > 0) {
            // The last step idles only what is left. For example, 125 ms in steps of 50 idles 50,
            // 50, then 25, and left ends below zero.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(stepMs, left)))
            Thread.sleep(2)
            left -= stepMs
        }
    }

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> = when {
        // A view that is INVISIBLE or GONE hides its whole subtree, children included.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The first view under [root] of type [T] whose text is [text] (any text when null). */
    inline fun <reified T : View> view(root: View, text: String? = null): T? =
        views(root).filterIsInstance<T>().firstOrNull { text == null || (it as? TextView)?.text?.toString() == text }

    /** [root] and every view under it. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * The main screen, after the config has loaded as the splash loads it (the user is known); the
     * splash it fires is left unstarted.
     */
    fun mainScreen(): GMWebActivity {
        Ads.newUser()
        // Clears the splash that the main screen fires, so a test's next started activity is one
        // it caused itself.
        return Robolectric.buildActivity(GMWebActivity::class.java).setup().get()
            .also { shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() }
    }

    /** The last URL or script the main screen's page was given. */
    fun lastJs(main: GMWebActivity): String = shadowOf(main.mDatabind.jlWebView).lastLoadedUrl.orEmpty()

    /** The page's withdraw payload (WithdrawInfoBean's fields). */
    fun withdrawInfo(vararg fields: Pair<String, Any>): String =
        JsonUtils.toJson(mapOf("withdraw_id" to "1", "money" to 1, "pay_type" to 1, "tx_ad_status" to "0") + fields)

    /** The dialog window showing now, if any (popups show in their own dialog window). */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}

/** The app with its server settings pointed at the stand-in before it starts. */
open class TestApp : App() {
    override fun onCreate() {
        // Runs before App.onCreate, so the server properties are already set when the app starts.
        StandIn.start()
        super.onCreate()
    }
}

/** The app as a returning user starts it: the agreement was accepted in an earlier run. */
class ReturningUserApp : TestApp() {
    override fun onCreate() {
        // commit writes at once, so the flag is stored before App.onCreate runs.
        getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean("KEY_SHOW_GUIDE", false).commit()
        super.onCreate()
    }
}
