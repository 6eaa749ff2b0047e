package unnamed

/**
 * Signs the text of a request with the key of one config slot.
 */
fun interface Signer {
    fun sign(content: String): String
}
