/*
 * Calls the listener on every call whose progress is at or below threshold while enabled; it is
 * disabled by default.
 */
package unnamed

open class ProgressNotifier {
    var enabled = false
    var threshold = 0
    var listener: ProgressListener? = null
    private var finished = false

    fun notifyIfReached(progress: Int) {
        if (enabled && !finished) {
            if (progress <= threshold) {
                listener?.onReached()
            }
        }
    }
}
