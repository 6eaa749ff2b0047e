package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garrilix.common.app.App

/**
 * True means a request is still needed. The check uses the app context, not an activity.
 */
object PermissionUtil {
    /** True while the phone-state or storage permission is still to be granted. */
    @JvmStatic
    fun checkPermission(): Boolean = listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .any { ContextCompat.checkSelfPermission(App.instance, it) != PackageManager.PERMISSION_GRANTED }
}
