/*
 * A three-argument function type, contravariant in its arguments and covariant in its result.
 */
package unnamed

interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
