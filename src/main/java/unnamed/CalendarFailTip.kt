package unnamed

import android.content.Context
import com.garrilix.common.R

/** Tells the user that the withdraw reminders could not be put into the calendar. */
object CalendarFailTip {
    /**
     * The context is not used and the text comes from the app's resources, so a null context still
     * shows the tip.
     */
    fun show(context: Context?) {
        ToastUtil.show(ResUtils.getString(R.string.calendar_fail_tip))
    }
}
