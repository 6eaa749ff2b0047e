package unnamed

/**
 * An [Iterable], like object, that provides an operator `iterator` that returns an iterator
 * and is directly iteratable using a [for] loop construct.
 */
interface IterableSource<T> {
    /**
     * Declaring this as an operator lets a for loop iterate the source directly.
     */
    operator fun iterator(): Iterator<T>
}
