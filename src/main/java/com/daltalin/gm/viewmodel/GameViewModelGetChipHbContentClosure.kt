/*
 * Serializes the captured value with JsonUtils and posts the JSON to the model's jsCallbackArgs,
 * tagged getChipHbContent.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils

class GameViewModelGetChipHbContentClosure(private val value: Any?, private val model: GameViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = JsonUtils.toJson(value)
        // Only this assignment switches to Main; serialization runs on the caller's dispatcher.
        withContext(Dispatchers.Main) { model.jsCallbackArgs.value = arrayOf("getChipHbContent", s) }
    }
}
