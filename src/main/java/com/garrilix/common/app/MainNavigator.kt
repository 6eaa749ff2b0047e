package com.garrilix.common.app

import android.app.Activity
import android.content.Intent

/**
 * The stack of live activities, and the moves across it: back to the main screen, out of the
 * app, or back to the first start.
 */
class MainNavigator private constructor() {
    /**
     * Kept in register order, so the last live entry is the top.
     */
    private val activities = ArrayList<Activity>()

    fun register(activity: Activity) {
        activities.add(activity)
    }

    fun unregister(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishing activities are skipped; if all are finishing, the last one is still returned.
     */
    fun getTopActivity(): Activity? = activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull()

    /** Closes every screen above the bottom one, the main screen. */
    fun navigateToMain() {
        // drop returns a new list, so the stack may change while the screens finish.
        activities.drop(1).forEach { it.finish() }
    }

    /** Closes every screen, which ends the app. */
    fun exitApp() {
        // Copied for the same reason: finishing may unregister entries.
        ArrayList(activities).forEach { it.finish() }
    }

    /** Backing out of the splash leaves the app. */
    fun handleBack() {
        exitApp()
    }

    /** Closes every screen and starts the app anew from its launcher screen. */
    fun toLogin() {
        val top = getTopActivity() ?: return
        val intent = top.packageManager.getLaunchIntentForPackage(top.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Started before exitApp, while the top activity is still there to start it.
        top.startActivity(intent)
        exitApp()
    }

    companion object {
        private val INSTANCE = MainNavigator()

        @JvmStatic
        fun getInstance(): MainNavigator = INSTANCE
    }
}
