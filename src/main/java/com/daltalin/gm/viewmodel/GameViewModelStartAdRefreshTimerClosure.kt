/*
 * When invoked, switches to the main dispatcher and sets the model's smallFeedEnabled flag to
 * true; it captures no other state.
 */
package com.daltalin.gm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameViewModelStartAdRefreshTimerClosure(private val model: GameViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { model.smallFeedEnabled.value = true }
    }
}
