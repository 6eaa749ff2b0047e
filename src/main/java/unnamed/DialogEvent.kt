package unnamed

/** Posted when a dialog fragment goes: its tag and the data it leaves. */
class DialogEvent(val tag: String?, val data: Any?)
