/*
 * Holds the position and task a reward ad belongs to and maps numeric callback types to labels.
 * When a reward completes, handleReward clears the app's ad-showing flag, then posts a RewardEvent
 * for types 1004 and 1007. It next reports a play-complete event tagged old or new user, and last
 * calls the registered callback. moduleType combines the constructor type with the current
 * position, so it changes after setPositionAndTask runs.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.garrilix.ad.msdk.R
import com.garrilix.common.app.App
import org.greenrobot.eventbus.EventBus

open class RewardTaskHandler(val activity: Activity, val type: Int) {
    private val tag: String = javaClass.simpleName
    var position = 0
        private set
    var taskId: String = ""
        private set
    private var taskName: String = ""
    private var listener: RewardCallback? = null

    val moduleType: String
        get() = moduleNameFor(type, position)

    /**
     * Codes 999 through 1007 give labels built from fixed text and string resources, and any other
     * code gives an empty string. mPosition is only logged and does not affect the label.
     */
    fun moduleNameFor(callBackType: Int, mPosition: Int): String {
        Log.e("wenjie", "callBackType:$callBackType")
        Log.e("wenjie", "mPosition:$mPosition")

        val moduleType: String = when (callBackType) {
            999 -> "${ResUtils.getString(R.string.tixian)}前视频"
            1000 -> "自动排序"
            1001 -> "解锁临时槽位"
            1002 -> "删除道具"
            1003 -> "惊喜礼包"
            1004 -> ResUtils.getString(R.string.hongbao) + ResUtils.getString(R.string.tixian) + "打款"
            1005 -> ResUtils.getString(R.string.lingqu) + ResUtils.getString(R.string.hongbao) + ResUtils.getString(R.string.chouma)
            1006 -> "不" + ResUtils.getString(R.string.lingqu) + ResUtils.getString(R.string.hongbao) + ResUtils.getString(R.string.chouma)
            1007 -> ResUtils.getString(R.string.chouma) + ResUtils.getString(R.string.tixian) + "打款"
            else -> ""
        }
        Log.d(tag, "setModuleType  module_type = $moduleType callBackType = $callBackType")
        return moduleType
    }

    fun handleReward(callBackType: Int, mPosition: Int, mTaskId: String, mTaskName: String?) {
        // Cleared first, for every callback type, before any event or listener runs.
        App.instance.isAdShowing = false
        Logger.i(tag, "setCallback type = $callBackType mPosition = $mPosition")
        // Only types 1004 and 1007 post to the default EventBus, and mPosition reaches nothing
        // else here.
        if (callBackType == 1004 || callBackType == 1007) {
            EventBus.getDefault().post(RewardEvent(callBackType, mPosition))
        }
        EventReporter.getInstance().report(App.instance, "count_reward_video_play_complete", if (UserUtils.isOldUser()) "old" else "new")
        Logger.i(tag, "rewardVideoAd Callback")
        // With no listener set, nothing more happens after the report.
        listener?.onReward()
    }

    /**
     * A null task id or name is stored as an empty string, so taskId is never null.
     */
    fun setPositionAndTask(position: Int, taskId: String?, taskName: String?) {
        this.position = position
        this.taskId = taskId ?: ""
        this.taskName = taskName ?: ""
        Logger.d(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }

    fun setListener(listener: RewardCallback?) {
        this.listener = listener
    }
}
