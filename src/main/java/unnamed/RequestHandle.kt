package unnamed

/** A request in flight that its owner can call off. */
interface RequestHandle {
    fun cancel()
}
