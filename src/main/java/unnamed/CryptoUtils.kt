package unnamed

/**
 * The config's ad ids arrive encrypted, and this build carries no key for them: decrypting gives
 * an empty text, and the config keeps the path it has for ids that are missing.
 */
object CryptoUtils {
    /**
     * All arguments are ignored, and the result is always empty.
     */
    @JvmStatic
    fun decrypt(adId: String, cNm: String, bNm: String): String = ""
}
