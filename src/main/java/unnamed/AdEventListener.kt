package unnamed

/**
 * What a presenter's ad does: shown, failed, or done ([onAdReward]: played to its end or closed).
 */
interface AdEventListener {
    fun onAdShow()

    fun onAdError(msg: String)

    /**
     * Also called on close, so it means the ad is done, not that it paid out.
     */
    fun onAdReward()
}
