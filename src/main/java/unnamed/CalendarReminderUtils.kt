package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import java.util.TimeZone

/**
 * The app's reminders in the device calendar: they go into the first calendar there, or into a
 * local calendar of the app's own made when there is none.
 */
object CalendarReminderUtils {
    /** How long a reminder's event lasts. */
    private const val EVENT_MILLIS = 10 * 60 * 1000L

    /** True when there is no calendar to write into and none can be made (or calendar access is refused). */
    fun isCalendarUnavailable(context: Context?): Boolean = try {
        // Looking up the id can make the app's own calendar, so this check may write to the
        // provider. A refused permission throws SecurityException, which counts as unavailable.
        context == null || calendarId(context) < 0
    } catch (e: SecurityException) {
        true
    }

    /** Adds an event at [begin] that alerts [previousDays] days ahead (0: at its start). */
    fun addCalendarEvent(context: Context, title: String, description: String, begin: Long, previousDays: Int) {
        // There is no calendar and none could be made, so no event is added.
        val calendarId = calendarId(context)
        if (calendarId < 0) return
        val event = ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, title)
            put(Events.DESCRIPTION, description)
            put(Events.DTSTART, begin)
            // An event needs an end, and each one lasts ten minutes: a begin at 9:00 ends at 9:10.
            put(Events.DTEND, begin + EVENT_MILLIS)
            put(Events.HAS_ALARM, 1)
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // A failed insert gives no event id, so no reminder is added.
        val uri = context.contentResolver.insert(Events.CONTENT_URI, event) ?: return
        val reminder = ContentValues().apply {
            put(Reminders.EVENT_ID, ContentUris.parseId(uri))
            // The reminder is set in minutes before the start: 1 day gives 1440, and 0 alerts at
            // the start.
            put(Reminders.MINUTES, previousDays * 24 * 60)
            put(Reminders.METHOD, Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(Reminders.CONTENT_URI, reminder)
    }

    /** Deletes the events titled [title]. */
    fun deleteCalendarEvent(context: Context, title: String) {
        // This matches every event with the title in any calendar, not only the app's own.
        context.contentResolver.delete(Events.CONTENT_URI, "${Events.TITLE} = ?", arrayOf(title))
    }

    fun isEventDeleted(context: Context, title: String): Boolean =
        count(context, "${Events.TITLE} = ?", arrayOf(title)) == 0

    /**
     * An event with the same title but a different description counts as missing.
     */
    fun isEventMissing(context: Context, title: String, description: String): Boolean =
        count(context, "${Events.TITLE} = ? AND ${Events.DESCRIPTION} = ?", arrayOf(title, description)) == 0

    /**
     * A failed query gives 0, the same as no match.
     */
    private fun count(context: Context, selection: String, args: Array<String>): Int =
        context.contentResolver.query(Events.CONTENT_URI, arrayOf(Events._ID), selection, args, null)?.use { it.count } ?: 0

    /** The first calendar's id, after making the app's own when there is none; -1 when that fails. */
    private fun calendarId(context: Context): Long {
        // Any calendar on the device is used, not only a local one.
        context.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        val name = context.packageName
        val calendar = ContentValues().apply {
            put(Calendars.NAME, name)
            put(Calendars.ACCOUNT_NAME, name)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.CALENDAR_DISPLAY_NAME, context.applicationInfo.loadLabel(context.packageManager).toString())
            put(Calendars.OWNER_ACCOUNT, name)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
            put(Calendars.CALENDAR_COLOR, Color.RED)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // A local calendar is made as its account's sync adapter.
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, name)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // -1 when the provider refuses the insert; callers read that as no calendar.
        return context.contentResolver.insert(uri, calendar)?.let { ContentUris.parseId(it) } ?: -1
    }
}
