/*
 * Caches whether any network has VPN transport. isVpnActive reuses the stored answer until more
 * than five minutes (300,000 ms) have passed, then rescans every network through
 * ConnectivityManager. lastCheckTime starts at 0, so the first call always scans. hasVpnTransport
 * never uses the cache.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStateCache {

    private var cachedResult: Boolean = false
    private var lastCheckTime: Long = 0L

    private fun updateCache(isAvailable: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        cachedResult = isAvailable
    }

    @JvmStatic
    fun isVpnActive(context: Context): Boolean {
        val now = System.currentTimeMillis()
        val elapsed = now - lastCheckTime
        if (elapsed > 300_000) { // 5分钟
            updateCache(hasVpnTransport(context))
        }
        return cachedResult
    }

    fun hasVpnTransport(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        for (network in cm.allNetworks) {
            val caps = cm.getNetworkCapabilities(network)
            // Networks whose capabilities are null are skipped.
            if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                return true
            }
        }
        return false
    }
}
