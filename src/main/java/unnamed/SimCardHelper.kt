/*
 * Reports whether the device has a ready SIM card, as 1 or 0.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

object SimCardHelper {
    /** 1 when a SIM card is ready, 0 otherwise. */
    @JvmStatic
    fun getSimType(context: Context): Int {
        // With no telephony service the state is null, never SIM_STATE_READY, so the result is 0.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return if (manager?.simState == TelephonyManager.SIM_STATE_READY) 1 else 0
    }
}
