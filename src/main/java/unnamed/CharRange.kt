/*
 * Models a Char range whose step is fixed at 1, and exposes the progression's first and last as
 * the ClosedRange bounds.
 */
package unnamed

/**
 * A range of values of type `Char`.
 */
public class CharRange
internal constructor (start: Char, endInclusive: Char) :
    CharProgression(start, endInclusive, 1),
    ClosedRange<Char> {
    
    
    public override val start: Char get() = first
    public override val endInclusive: Char get() = last
    
    // Because the step is always 1, the range is empty only when first is past last.
    public override fun isEmpty(): Boolean = first > last
    
    public override fun equals(other: Any?): Boolean =
        other is CharRange &&
        (isEmpty() && other.isEmpty()
                ||
                first == other.first &&
                last == other.last)
    
    // Every empty range hashes to -1, which matches equals treating all empty ranges as equal.
    public override fun hashCode(): Int = if (isEmpty()) -1 else
        (31 * first.code + last.code)
    
    public override fun toString(): String = "" + first + ".." + last
    
    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
