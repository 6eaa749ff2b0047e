/*
 * Serializes the given data to JSON and, on the main thread, posts it to the view model's
 * jsCallbackArgs tagged "usersTxFlow", so observers can forward it to a JavaScript callback.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils.toJson

/**
 * 提现记录回调数据
 */
internal class GameViewModelGetUserTxFlowsClosure(
    private val data: Any,
    private val viewModel: GameViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Serialization runs on the caller's dispatcher; only the LiveData assignment moves to
        // Main.
        val dataString = toJson(data)
        withContext(Dispatchers.Main) { // 确保在主线程执行
            viewModel.jsCallbackArgs.value = arrayOf("usersTxFlow", dataString)
        }
    }
}
