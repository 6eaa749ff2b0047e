package unnamed

/**
 * A function that takes 2 arguments.
 */
public interface SuspendFunction2<in P1, in P2, out R> : Function<R> {
    /**
     * As an operator, an instance can be called as f(p1, p2).
     */
    operator fun invoke(p1: P1, p2: P2): R
}
