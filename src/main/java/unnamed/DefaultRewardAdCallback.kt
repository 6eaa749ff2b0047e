package unnamed

/**
 * What a reward video tells whoever showed it: shown, rewarded, closed or failed. By default the
 * reward goes to the task handler, and the callback keeps whether it came and the network of the
 * ad shown.
 */
open class DefaultRewardAdCallback(val handler: RewardTaskHandler) {
    /**
     * Only onAdReward sets this and nothing resets it, so a reused callback stays rewarded.
     */
    var isRewarded = false
        private set

    /** The network of the ad shown, or null before it shows. */
    var adType: String? = null

    open fun onAdShow(position: Int) {}

    /**
     * An override has to call super to keep isRewarded and hand the reward to the handler.
     */
    open fun onAdReward(position: Int) {
        isRewarded = true
        handler.handleReward(handler.type, position, handler.taskId, null)
    }

    open fun onAdClose(position: Int) {}

    open fun onAdError(position: Int, message: String) {}
}
