package unnamed

import java.net.NetworkInterface

/**
 * Ids of the device the ad networks may ask for.
 */
object DeviceIdHelper {
    /** The Wi-Fi MAC address, or "" where the system does not tell it. */
    @JvmStatic
    fun getMacAddress(): String = try {
        // Each byte is written as two hex digits, so 0x0a becomes 0a. With no wlan0 interface the
        // result is empty.
        NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02x".format(it) } ?: ""
    } catch (e: Exception) {
        ""
    }
}
