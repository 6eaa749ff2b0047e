/*
 * A closed float range in which every empty range equals every other and hashes to -1, which keeps
 * equals and hashCode consistent.
 */
package unnamed

internal class ClosedFloatRange(private val startInclusive: Float, private val endValue: Float) : ClosedRange<Float>
{
    override val start: Float get() = startInclusive
    override val endInclusive: Float get() = endValue
    /**
     * Written as a negation so a NaN bound also counts as empty: 2.0..1.0 and NaN..1.0 are both
     * empty.
     */
    override fun isEmpty(): Boolean = !(startInclusive <= endValue)

    override fun equals(other: Any?): Boolean {
        if (other is ClosedFloatRange) {
            return (isEmpty() && other.isEmpty()) ||
                    (startInclusive == other.startInclusive && endValue == other.endValue)
        }
        return false
    }

    override fun hashCode(): Int {
        if (isEmpty()) return -1
        return 31 * startInclusive.hashCode() + endValue.hashCode()
    }

    override fun toString(): String = "$startInclusive..$endValue"
}
