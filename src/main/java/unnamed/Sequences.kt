/*
 * Helpers that copy a sequence into a collection or wrap it. map stays lazy through
 * TransformingSequence, while toList and toMutableList walk the whole sequence at once.
 */
package unnamed

public fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

/**
 * Each iterator call asks the sequence for a fresh iterator, so a single-use sequence can be
 * walked only once.
 */
public fun <T> Sequence<T>.asIterable(): Iterable<T> {
    return object : Iterable<T> {
        override fun iterator(): Iterator<T> = this@asIterable.iterator()
    }
}

public fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> {
    return TransformingSequence(this, transform)
}

public fun <T> Sequence<T>.toList(): List<T> {
    // Collects into an ArrayList first, then turns it into a read-only list.
    return this.toMutableList().toList()
}

public fun <T> Sequence<T>.toMutableList(): MutableList<T> {
    return toCollection(ArrayList<T>())
}
