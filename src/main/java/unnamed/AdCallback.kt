package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * What a withdraw screen's reward video tells the screen, as one event code each: shown, rewarded,
 * closed, failed. A close after the reward posts a [ContinueEvent] with the request's position.
 */
open class AdCallback(request: AdRequest) : DefaultRewardAdCallback(request) {
    open fun onAdEvent(eventType: Int) {
        // Only a close after the reward continues the task. Closing early posts nothing.
        if (eventType == EVENT_CLOSE && isRewarded) {
            EventBus.getDefault().post(ContinueEvent(handler.position))
        }
    }

    override fun onAdShow(position: Int) = onAdEvent(EVENT_SHOW)

    override fun onAdReward(position: Int) {
        // The base class handles the reward before the screen hears of it.
        super.onAdReward(position)
        onAdEvent(EVENT_REWARD)
    }

    override fun onAdClose(position: Int) = onAdEvent(EVENT_CLOSE)

    /**
     * The message is dropped. The screen gets only the failure code.
     */
    override fun onAdError(position: Int, message: String) = onAdEvent(EVENT_FAIL)

    companion object {
        // The screen tells events apart by these numbers, so renumbering changes what every
        // onAdEvent override sees.
        const val EVENT_SHOW = 1
        const val EVENT_REWARD = 2
        const val EVENT_CLOSE = 3
        const val EVENT_FAIL = 4
    }
}
