package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData

/**
 * App-wide state that one screen sets and another observes.
 */
class AppStateManager private constructor() {
    /** True once the splash has the config and the main page may load its game. */
    val preLoadFinishLive = MutableLiveData<Boolean>()

    /**
     * All state here is LiveData, which hands its last value to late observers, so a screen that
     * opens after a set still sees it.
     */
    private val splashExit = MutableLiveData<Boolean>()

    /** True when set before a web screen's finish: it closes instead of going back in its history. */
    val finishState = MutableLiveData<Boolean>()

    /** True once the account was deleted. */
    val logoutState = MutableLiveData<Boolean>()

    /** True once the splash screen has closed. */
    fun exitData(): MutableLiveData<Boolean> = splashExit

    companion object {
        /**
         * One instance per process, made when the class loads.
         */
        private val INSTANCE = AppStateManager()

        @JvmStatic
        fun getInstance(): AppStateManager = INSTANCE
    }
}
