/*
 * Parses a withdraw payload into WithdrawInfoBean and marks whether a video is needed, then on
 * Main stores the request code and passes the bean to checkVerifications.
 */
package com.daltalin.gm.viewmodel

import com.common.withdraw.tixian.WithdrawInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils

class GameViewModelStartWithdrawClosure(private val tixian: String?, private val model: GameViewModel, private val scene: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null tixian throws at the !! and, like a parse failure, is swallowed by the catch.
            val bean = JsonUtils.fromJson(tixian!!, WithdrawInfoBean::class.java)
            if (bean != null) {
                // Only the exact string "1" turns the video on.
                bean.isNeedWithdrawVideo = bean.tx_ad_status == "1"
                withContext(Dispatchers.Main) {
                    // A null or non-numeric scene, such as "abc", falls back to 999.
                    model.requestCode = scene?.toIntOrNull() ?: 999
                    model.checkVerifications(bean)
                }
            }
        } catch (e: Exception) {
            // a missing or unparsable withdraw payload is ignored
        }
    }
}
