package unnamed

/** Posted when the withdraw reminders were put into the calendar ([added]) or taken out of it. */
class CalendarReminderEvent(val added: Boolean)
