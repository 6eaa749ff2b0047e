/*
 * Converts the captured value to JSON and publishes it through jsCallbackArgs as a two-element
 * array tagged chipsTxIndex.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils

class GameViewModelGetChipTxIndexClosure(private val value: Any?, private val model: GameViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = JsonUtils.toJson(value)
        // The tag goes first and the JSON second, matching the other callback closures.
        withContext(Dispatchers.Main) { model.jsCallbackArgs.value = arrayOf("chipsTxIndex", s) }
    }
}
