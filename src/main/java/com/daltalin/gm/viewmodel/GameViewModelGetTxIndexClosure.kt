/*
 * Converts one response to JSON and, on the main thread, sets the model's jsCallbackArgs to the
 * tag "txIndex" plus that JSON.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils

internal class GameViewModelGetTxIndexClosure(
    private val response: Any?,
    private val model: GameViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = JsonUtils.toJson(response)
        // LiveData.setValue must run on the main thread
        withContext(Dispatchers.Main) {
            // The tag here is "txIndex"; it is element 0, and the JSON string is element 1.
            model.jsCallbackArgs.value = arrayOf("txIndex", result)
        }
    }
}
