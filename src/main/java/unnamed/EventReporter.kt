/*
 * Each analytics event is written to the debug log and then counted by MobclickAgent, with or
 * without a value, through one shared instance.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Counts the app's events in the analytics SDK.
 */
class EventReporter private constructor() {

    fun report(context: Context, event: String) {
        Logger.d("EventReporter", event)
        MobclickAgent.onEvent(context, event)
    }

    /**
     * The log line joins the event and its value with a space.
     */
    fun report(context: Context, event: String, value: String) {
        Logger.d("EventReporter", "$event $value")
        MobclickAgent.onEvent(context, event, value)
    }

    companion object {
        private val INSTANCE = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = INSTANCE
    }
}
