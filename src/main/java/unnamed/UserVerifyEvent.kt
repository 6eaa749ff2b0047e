package unnamed

/**
 * The answer of the SMS phone check: [isSuccess], and the [position] it was opened for.
 */
class UserVerifyEvent(val isSuccess: Boolean, val position: String)
