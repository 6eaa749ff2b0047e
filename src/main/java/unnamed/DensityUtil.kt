package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Screen sizes, dp conversion and the device ids sent with requests.
 */
object DensityUtil {
    /**
     * This stays null until init is called, and getAndroidId gives an empty id until then.
     */
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String =
        appContext?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    /** A random id made on first use and kept in the store. */
    @JvmStatic
    fun getUuid(): String {
        // Empty means no id has been made yet. Once it is stored, the same id comes back on every
        // call.
        var uuid = SpUtils.getString("KEY_UUID")
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SpUtils.putString("KEY_UUID", uuid)
        }
        return uuid
    }
}
