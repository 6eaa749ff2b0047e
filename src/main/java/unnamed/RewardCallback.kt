package unnamed

/**
 * Called once a reward video gave its reward.
 */
fun interface RewardCallback {
    fun onReward()
}
