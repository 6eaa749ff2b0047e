package unnamed

/**
 * Posted when a reward video of a payout type (1004, 1007) gave its reward.
 */
class RewardEvent(val callBackType: Int, val position: Int)
