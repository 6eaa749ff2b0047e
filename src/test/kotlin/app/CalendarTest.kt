/*
 * Tests the withdraw reminders that TestActivity writes to the device calendar once the calendar
 * permission is answered. DeviceCalendar is registered under CalendarContract.AUTHORITY as an
 * in-memory content provider. The helper's inserts and deletes therefore land in SQLite tables
 * that the test reads back column by column. With both permissions granted, a week of events and
 * reminders must appear, and turning reminders off must remove them again. With both denied, the
 * fail tip toast is expected.
 */
package app

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import com.gm.home.activity.TestActivity
import com.home.activity.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.CalendarPermissionHelper
import unnamed.RequestCodes
import java.util.Calendar

/** The withdraw reminders, as TestActivity hands the calendar permission's answer to the helper. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    /**
     * Built once per test instance, so each test gets its own TestActivity.
     */
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    /**
     * Feeds the results straight to onRequestPermissionsResult under the Calendar request code, in
     * the order read then write, with no permission dialog involved.
     */
    private fun answer(vararg results: Int) =
        activity.onRequestPermissionsResult(RequestCodes.Calendar.code, arrayOf(READ_CALENDAR, WRITE_CALENDAR), results)

    @Test
    fun withThePermissionAWeekOfRemindersIsInTheCalendar() {
        val calendar = Robolectric.buildContentProvider(DeviceCalendar::class.java).create(CalendarContract.AUTHORITY).get()
        // The grant is also recorded in the shadow application, so the package really holds the
        // permissions that the answer reports.
        shadowOf(activity.application).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        answer(PERMISSION_GRANTED, PERMISSION_GRANTED)
        // 7 days times 2 times a day gives 14 events, and each one needs its reminder row.
        StandIn.runUntil { calendar.starts().size == 14 && calendar.column("reminders", CalendarContract.Reminders.MINUTES).size == 14 }

        // Today and the six days after it, at 9:30 and at 20:30, each alerting at its start.
        val expected = (0..6).flatMap { day -> listOf(9, 20).map { hour ->
            Calendar.getInstance().apply {
                // For day 0 and hour 9 this is today at 9:30:00.000. The list runs day by day with
                // 9 before 20, so it is already ascending and matches starts(), which sorts.
                add(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 30)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        } }
        assertEquals(expected, calendar.starts())
        // Minutes 0 on every reminder means each alert fires at its event's start.
        assertEquals(List(14) { 0L }, calendar.column("reminders", CalendarContract.Reminders.MINUTES))

        // Turning the reminders off takes both kinds of event out again.
        CalendarPermissionHelper().requestCalendarPermission(RequestCodes.Calendar.code, activity, null, false)
        // The call with false turns the reminders off, and the wait ends once the events table is
        // empty.
        StandIn.runUntil { calendar.starts().isEmpty() }
    }

    @Test
    fun withoutItTheFailTipShows() {
        // With both denied, the fail tip from the app's strings must be the latest toast after 100
        // ms.
        answer(PERMISSION_DENIED, PERMISSION_DENIED)
        StandIn.runFor(100)
        assertEquals(activity.getString(R.string.calendar_fail_tip), ShadowToast.getTextOfLatestToast())
    }
}

/** The device's calendar for the test (Robolectric has no calendar provider): its tables in memory. */
class DeviceCalendar : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) opens a database in memory that lives as long as the provider.
     * The columns are declared without types, which SQLite accepts.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name, account_name, account_type, calendar_displayName, " +
            "ownerAccount, visible, sync_events, calendar_color, calendar_access_level, calendar_timezone)")
        execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id, title, description, dtstart, dtend, hasAlarm, eventTimezone)")
        execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id, minutes, method)")
    }

    /**
     * Event start times in ascending order.
     */
    fun starts() = column("events", CalendarContract.Events.DTSTART).sorted()

    /**
     * Reads one column of every row as Long, and use closes the cursor even if reading throws.
     */
    fun column(table: String, name: String): List<Long> = db.query(table, arrayOf(name), null, null, null, null, null).use {
        List(it.count) { i -> it.moveToPosition(i); it.getLong(0) }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * The table is the URI's first path segment, so Events.CONTENT_URI maps to events and
     * Reminders.CONTENT_URI to reminders. Query parameters on the URI are not read.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        db.query(uri.pathSegments[0], projection, selection, args, null, null, order)
    /**
     * The new row id is appended to the given URI. SQLiteDatabase.insert returns -1 on failure,
     * and that then becomes the appended id.
     */
    override fun insert(uri: Uri, values: ContentValues?) =
        ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[0], null, values))
    /**
     * Returns the number of rows removed, which ContentResolver.delete hands back to its caller.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(uri.pathSegments[0], selection, args)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(uri.pathSegments[0], values, selection, args)
}
