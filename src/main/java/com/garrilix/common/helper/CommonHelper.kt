package com.garrilix.common.helper

import com.garrilix.common.app.App

/**
 * Hooks of the common module for the app's visits: a visit that leaves the app asks for a splash
 * ad when the user comes back.
 */
object CommonHelper {
    /** A cold start shows its splash already, so no return splash is pending. */
    fun init() {
        // Overwrites any request already made, so it belongs before the first visit away.
        App.instance.needSplash = false
    }

    /** The app left the front (to the background or to an ad screen): ask for a splash on return. */
    fun onEnterBackground() {
        App.instance.needSplash = true
    }
}
