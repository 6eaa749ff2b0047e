package unnamed

/**
 * Extends Function<R> so that instances count as function types with one argument.
 */
fun interface Callback1<in P, out R> : Function<R> {
    fun invoke(arg: P): R
}
