package com.garrilix.common.bean

/**
 * What the page asks of a reward video: its type (the scene the module name comes from), and the
 * position, task and did the reward is for.
 */
class RewardVideoParam {
    /**
     * type and position read as 0 when the page leaves them out.
     */
    var type = 0
    var position = 0
    var taskId: String? = null
    var did: String? = null
}
