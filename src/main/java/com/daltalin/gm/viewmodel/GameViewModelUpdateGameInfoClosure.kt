/*
 * Turns game info into JSON and posts it on the main thread to jsCallbackArgs under the
 * "updateGameInfo" tag, letting observers forward it to a JavaScript callback.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils.toJson

/**
 * 游戏信息回调数据
 */
internal class GameViewModelUpdateGameInfoClosure(
    private val data: Any,
    private val viewModel: GameViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataString = toJson(data)
        withContext(Dispatchers.Main) { // 确保在主线程执行
            viewModel.jsCallbackArgs.value = arrayOf("updateGameInfo", dataString)
        }
    }
}
