package unnamed

/** The values of [sequence] passed through [transformer], one at a time as they are iterated. */
class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    /**
     * Every call starts a new pass over the source; nothing is cached.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val source = sequence.iterator()

        override fun hasNext() = source.hasNext()

        // transformer runs once per next(), never ahead of it.
        override fun next() = transformer(source.next())
    }
}
