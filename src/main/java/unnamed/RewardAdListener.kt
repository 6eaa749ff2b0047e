package unnamed

/**
 * What becomes of an ad asked for by the page, by the position it was asked for.
 */
interface RewardAdListener {
    fun onAdShow(pos: Int)

    /** The ad closed after its reward; [adType] is the network of the ad shown, or null. */
    fun onAdClose(pos: Int, adType: String?)

    /** The ad closed without its reward. */
    fun onAdSkip(pos: Int)

    fun onAdFail(pos: Int)
}
