package unnamed

/**
 * Facts about the user that the app keeps from the server's config.
 */
object UserUtils {
    /** True when the server counts the user as an old (returning) player. */
    @JvmStatic
    fun isOldUser(): Boolean = SpUtils.get("KEY_IS_OLD_USER", false)
}
