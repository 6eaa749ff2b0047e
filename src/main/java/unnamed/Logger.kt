package unnamed

import android.util.Log

/**
 * The app's log, at debug, info and error level.
 */
object Logger {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        // Log rejects a null message, so null is logged as the text "null".
        Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
