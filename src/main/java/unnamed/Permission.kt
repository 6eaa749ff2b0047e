package unnamed

/**
 * Marks a method that needs the given runtime permissions.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Permission(vararg val value: String)
