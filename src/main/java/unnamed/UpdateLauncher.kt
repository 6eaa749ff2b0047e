package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.garrilix.common.bean.UpdateInfoBean

/**
 * Offers a new version: its name and notes, and its download link opened in the browser.
 */
class UpdateLauncher {
    fun launch(activity: Activity?, info: UpdateInfoBean) {
        // A finishing activity may have no window left to host the dialog.
        if (activity == null || activity.isFinishing) return
        // Falls back to the numeric version when version_name is null.
        AlertDialog.Builder(activity)
            .setTitle("发现新版本 " + (info.version_name ?: info.version.toString()))
            .setMessage(info.content)
            .setPositiveButton("立即更新") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
            }
            .setNegativeButton("以后再说", null)
            .show()
    }
}
