package unnamed

/**
 * Extends Function<R> so that instances count as function types with no argument.
 */
fun interface Callback2<out R> : Function<R> {
    fun invoke(): R
}
