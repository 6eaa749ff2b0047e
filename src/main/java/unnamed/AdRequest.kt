package unnamed

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.garrilix.ad.msdk.presenter.AdPresenter

/**
 * A reward video a withdraw screen asks for: the task handler of its type and position, and the
 * reward slot it loads under.
 */
class AdRequest(activity: Activity, type: Int) : RewardTaskHandler(activity, type) {
    /**
     * Sets the position and task the reward is counted against.
     */
    fun setup(position: Int, taskId: String?, did: String?) = setPositionAndTask(position, taskId, did)

    /**
     * Read through AdPresenter on every access. Nothing is cached here.
     */
    val adSlot: AdSlot
        get() = AdPresenter.rewardSlot()
}
