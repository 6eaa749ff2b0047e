/*
 * Tells whether this app's process is the foreground process in the system's list of running
 * processes.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object AppUtils {
    /** Whether this app's process is the one in front. */
    @JvmStatic
    fun isAppForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null. The safe call then gives null, and comparing with true
        // turns that into false.
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true
    }
}
