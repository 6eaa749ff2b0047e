package unnamed

/*
 * What the range and progression copies in this package (CharProgression, LongRange) build on:
 * kotlin-stdlib keeps these members internal.
 */

/** The last value that a progression from [start] in steps of [step] reaches without passing [end]. */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Counts back from end by the remainder: start 1, end 10, step 4 gives 10 - 1 = 9, so the
    // values are 1, 5, 9.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // The same for a falling progression: start 10, end 1, step -4 gives 1 + 1 = 2, so the values
    // are 10, 6, 2.
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/** (a - b) mod c, never negative. */
private fun differenceModulo(a: Int, b: Int, c: Int): Int = ((a % c - b % c) % c + c) % c

/**
 * Each operand is reduced by c first, so a - b cannot overflow.
 */
private fun differenceModulo(a: Long, b: Long, c: Long): Long = ((a % c - b % c) % c + c) % c

/** Iterates the chars of a progression, through the int iterator over their codes. */
class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    private val codes = IntRangeIterator(first.code, last.code, step)

    override fun hasNext() = codes.hasNext()

    override fun nextChar() = codes.nextInt().toChar()
}

/** A progression of Long values from [first] to [last] in steps of [step]. */
open class LongProgression(start: Long, endInclusive: Long, val step: Long) {
    val first: Long = start
    /**
     * A step of 0 throws here when the progression is built.
     */
    val last: Long = getProgressionLastElement(start, endInclusive, step)
}
