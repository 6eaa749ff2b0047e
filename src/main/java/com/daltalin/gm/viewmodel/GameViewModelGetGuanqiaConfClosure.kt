/*
 * Turns the captured value into JSON, then, on the main dispatcher, sets jsCallbackArgs to the tag
 * guanqiaConf followed by that JSON.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.JsonUtils

class GameViewModelGetGuanqiaConfClosure(private val value: Any?, private val model: GameViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = JsonUtils.toJson(value)
        withContext(Dispatchers.Main) { model.jsCallbackArgs.value = arrayOf("guanqiaConf", s) }
    }
}
