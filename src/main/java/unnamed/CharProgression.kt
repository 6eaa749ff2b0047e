package unnamed

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression
internal constructor (
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {
    init {
        // A zero step would never advance the iterator.
        if (step == 0) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        // toString negates the step, and negating Int.MIN_VALUE overflows back to itself.
        if (step == Int.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }
    
    /**
     * The first element in the progression.
     */
    public val first: Char = start
    
    /**
     * The last element in the progression.
     */
    public val last: Char = getProgressionLastElement(start.code, endInclusive.code, step).toChar()
    
    /**
     * The step of the progression.
     */
    public val step: Int = step
    
    public override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)
    
    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last
    
    // All empty progressions are equal, whatever their bounds and step.
    public override fun equals(other: Any?): Boolean =
        other is CharProgression && 
        (isEmpty() && other.isEmpty()
          ||
          first == other.first &&
          last == other.last &&
          step == other.step)
    
    
    // Empty progressions all hash to -1 to agree with equals. For example, 'a'..'c' step 1 gives
    // 31 * (31 * 97 + 99) + 1 = 96287.
    public override fun hashCode(): Int = if (isEmpty()) -1 else
        (31 * (31 * first.code + last.code) + step)
    
    // A negative step is printed with downTo and its magnitude, for example "e downTo a step 2".
    public override fun toString(): String = if (step > 0) "" + first + ".." + last + " step $step"
        else "" + first + " downTo " + last + " step ${-step}"
        
        public companion object {
        }
}
