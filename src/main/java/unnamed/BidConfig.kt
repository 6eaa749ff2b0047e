package unnamed

/**
 * The offsets of the custom networks' bidding notices: a win is told to the network at the
 * winner's price less the win offset, a loss at the price plus the loss offset.
 */
object BidConfig {
    /**
     * Taken off the winner's price in a win notice: a win at 100 is told as 99.
     */
    private const val WIN_PRICE_OFFSET = 1
    /**
     * Added to the winner's price in a loss notice: a winner at 100 is told to a loser as 101.
     */
    private const val LOSS_PRICE_OFFSET = 1

    @JvmStatic
    fun getWinPriceOffset(): Int = WIN_PRICE_OFFSET

    @JvmStatic
    fun getLossPriceOffset(): Int = LOSS_PRICE_OFFSET
}
