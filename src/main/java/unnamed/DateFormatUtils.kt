package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new formatter is made on each call because SimpleDateFormat must not be shared across threads.
 */
object DateFormatUtils {
    /** The time [millis] written in [pattern] (as SimpleDateFormat reads it), in the local time zone. */
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
