/*
 * Creates a value on the first get and caches it for later calls, sharing it across threads under
 * a lock.
 */
package unnamed

open class SafeLazy<T>(creator: Function0<out T>) {

    /**
     * Volatile so the unlocked read in get sees a value fully written by another thread.
     */
    @Volatile
    private var value: T? = null

    private var initializer: Function0<out T>? = creator

    // Double-checked locking: the creator runs at most once and is released afterwards.
    fun get(): T {
        val current = value
        if (current != null) {
            return current
        }
        // Checked again under the lock because another thread may have stored a value between the
        // first read and taking the lock.
        val result = synchronized(this) {
            var created = value
            if (created == null) {
                created = initializer!!.invoke()
                value = created
                initializer = null
            }
            created
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
