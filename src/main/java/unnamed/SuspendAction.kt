package unnamed

/**
 * A suspending action performed with a value of type [T].
 */
public abstract class SuspendAction<T> {
    /**
     * Performs this action with the given [value].
     */
    public abstract suspend fun perform(value: T)
}
