/*
 * Converts one response to JSON and, on the main thread, sets the model's jsCallbackArgs to the
 * tag "getJxHbContent" paired with that JSON.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils

internal class GameViewModelGetJxHbContentClosure(
    private val response: Any?,
    private val model: GameViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Serialization runs on the caller's dispatcher, before the switch to Main.
        val result = JsonUtils.toJson(response)
        // LiveData.setValue must run on the main thread
        withContext(Dispatchers.Main) {
            model.jsCallbackArgs.value = arrayOf("getJxHbContent", result)
        }
    }
}
