package unnamed

import android.text.TextUtils
import android.widget.Toast
import com.garrilix.common.app.App

/**
 * Short toasts, shown on the main thread; empty text shows none.
 */
object ToastUtil {
    @JvmStatic
    fun show(msg: String?) {
        // Catches null as well as the empty string.
        if (TextUtils.isEmpty(msg)) return
        // Posted to main, so any thread may call this.
        TaskExecutor.postToMain { Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show() }
    }
}
