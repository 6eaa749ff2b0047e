package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device's network state.
 */
object NetworkUtils {

    /** True when the device has a connected network. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
