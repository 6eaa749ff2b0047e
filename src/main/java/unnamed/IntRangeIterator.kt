/*
 * Iterates from first toward last by step, including last. hasMore starts false when step points
 * away from last; reaching last clears it, and any later nextInt throws.
 */
package unnamed

class IntRangeIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {

    private var hasMore = if (step > 0) first <= last else first >= last
    private var nextValue = if (hasMore) first else last
    override fun hasNext() = hasMore

    override fun nextInt(): Int {
        val value = nextValue
        if (value == last) {
            if (!hasMore) throw kotlin.NoSuchElementException()
            hasMore = false
        } else {
            nextValue += step
        }
        return value
    }
}
