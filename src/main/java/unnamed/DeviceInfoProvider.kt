/*
 * App and device details sent with requests. Version details come from the package info of
 * App.instance, and device details come from Build. A null is turned into an empty string wherever
 * the code uses an elvis.
 */
package unnamed

import android.os.Build
import com.garrilix.common.app.App

/**
 * The app and device facts sent with each request.
 */
object DeviceInfoProvider {
    @JvmStatic
    fun getAppVersion(): String =
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: ""

    /**
     * The package info is read again on every call, and nothing is cached.
     */
    @JvmStatic
    fun versionCode(): Int =
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionCode

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getPhoneModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getRomVersion(): String = Build.DISPLAY ?: ""
}
