package unnamed

/** The settings of the calendar reminders. */
object CalendarConstants {
    /** The stored switch of the withdraw reminders (off once the calendar permission is refused). */
    fun getReminderSwitchKey(): String = "KEY_CALENDAR_REMINDER"

    /**
     * The permission result comes back with this code, so it has to match the code the request was
     * made with.
     */
    fun getRequestCode(): Int = RequestCodes.Calendar.code
}
