package app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command: runs the app from its launcher activity against the server
 * stand-in, follows every screen it starts, prints what each screen shows and writes a PNG of
 * each under target/screens/. Options (system properties): seconds (app time, default 60),
 * configError (a code the config route answers with), config.KEY=VALUE (a config value the
 * server stand-in sends, e.g. config.toolSwitch=1).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Uses the manifest's application, so the agreement flag is not set.
     */
    @Test
    fun firstStart() = run("first")

    @Test
    @Config(application = ReturningUserApp::class)
    fun returningUser() = run("returning")

    private fun run(name: String) {
        ApiServer.reset()
        // Used only when the value parses as an Int; the message is built from the code.
        System.getProperty("configError")?.toIntOrNull()?.let { ApiServer.configError = it to "配置错误 $it" }
        System.getProperties().stringPropertyNames().filter { it.startsWith("config.") }.forEach {
            val value = System.getProperty(it)
            // A value that parses as an Int is stored as one, so config.toolSwitch=1 gives the
            // same Int 1 the tests set.
            ApiServer.config[it.removePrefix("config.")] = value.toIntOrNull() ?: value
        }
        val app = RuntimeEnvironment.getApplication()
        // The !! fails when the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        var shot = 0
        var current: Activity? = null
        val stack = ArrayList<Activity>()
        var dialog: Dialog? = null
        // Each call increments shot before naming the file, so the first shot of "returning" is
        // returning-1-<what>.png; a view with zero width or height is printed but not drawn, since
        // a bitmap needs a positive size.
        fun show(what: String, root: View) {
            val file = File(dir, "$name-${++shot}-$what.png")
            // Each WebView's current URL and the last URL or script Robolectric saw loaded into
            // it.
            val pages = StandIn.views(root).filterIsInstance<WebView>().map { it.url + " (last: " + shadowOf(it).lastLoadedUrl + ")" }
            println("[$name] screen ${what}: " + StandIn.texts(root) + (if (pages.isEmpty()) "" else " page $pages") + " -> " + file.name)
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // Needs an explicit component; the loop below gives implicit intents one first. Each
        // screen gets 300 ms of app time before its shot so its first frames and requests can
        // settle.
        fun open(intent: Intent) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(type, intent).setup().get()
            stack.add(current!!)
            StandIn.runFor(300)
            show(type.simpleName, current!!.window.decorView)
        }
        println("[$name] start: ${launcher.component?.className}")
        open(launcher)
        val seconds = System.getProperty("seconds", "60").toLong()
        // seconds × 10 steps of 100 ms each: the default 60 gives 600 steps, 60 s of app time.
        for (step in 0 until seconds * 10) {
            StandIn.runFor(100)
            val latest = ShadowDialog.getLatestDialog()
            // An identity check, so a dialog is shot once; only the latest dialog is looked at
            // each step, so of two shown within one step only the second is shot.
            if (latest != null && latest.isShowing && latest !== dialog) {
                dialog = latest
                StandIn.runFor(300)
                show("dialog", latest.window!!.decorView)
            }
            // All finishing activities are dropped and the newest one left becomes current; with
            // none left the loop ends.
            if (current?.isFinishing == true) {
                stack.removeAll { it.isFinishing }
                current = stack.lastOrNull() ?: break
                show("back-" + current!!.javaClass.simpleName, current!!.window.decorView)
            }
            // Taking the intent removes it from the queue, so each intent is handled once.
            val next = shadowOf(app).nextStartedActivity ?: continue
            println("[$name] intent: ${next.component?.className ?: next.action}")
            if (next.component == null) {
                // An implicit intent that no activity resolves is skipped and lost.
                val target = app.packageManager.resolveActivity(next, 0)?.activityInfo ?: continue
                next.setClassName(target.packageName, target.name)
            }
            // The screen being left is shot unless it is already finishing.
            current?.let { if (!it.isFinishing) show("left-" + it.javaClass.simpleName, it.window.decorView) }
            open(next)
        }
        current?.let { println("[$name] end on ${it.javaClass.simpleName}, finishing=${it.isFinishing}: " + StandIn.texts(it)) }
        println("[$name] server requests: " + ApiServer.requests)
    }
}
