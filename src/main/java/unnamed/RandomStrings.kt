package unnamed

import java.security.SecureRandom

object RandomStrings {
    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    /**
     * SecureRandom makes the strings hard to guess. A length of 0 or less gives an empty string.
     */
    private val random = SecureRandom()

    /** A random string of [length] letters and digits. */
    @JvmStatic
    fun generate(length: Int): String = (1..length).map { LETTERS[random.nextInt(LETTERS.length)] }.joinToString("")
}
