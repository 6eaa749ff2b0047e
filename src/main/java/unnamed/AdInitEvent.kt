package unnamed

/**
 * Posted (sticky) when the ad SDK's start has finished, successfully or not.
 */
class AdInitEvent(val isSuccess: Boolean)
