package unnamed

import android.os.SystemClock

/**
 * Drops a repeat tap that comes within half a second of the last one.
 */
object ClickUtils {
    private const val MIN_INTERVAL = 500L
    /**
     * This is shared by every view: a tap on one button blocks a tap on another within 500 ms. 0
     * means no tap yet.
     */
    private var lastClick = 0L

    /** True when this tap may go on, false for a fast repeat. */
    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL) return false
        lastClick = now
        return true
    }
}
