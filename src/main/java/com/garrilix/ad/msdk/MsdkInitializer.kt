package com.garrilix.ad.msdk

import android.app.Application
import com.garrilix.common.app.App
import unnamed.AdManagerHolder
import unnamed.SpUtils

/**
 * Starts the ad mediation SDK and answers the facts it asks about the app.
 */
class MsdkInitializer private constructor() {

    fun getChannel(): String = App.instance.channel

    /** The device's OAID, once the OAID SDK has reported it. */
    fun getOaid(): String = SpUtils.getString("KEY_OAID")

    companion object {
        private val INSTANCE = MsdkInitializer()
        // Set by init and read through isDebug.
        private var debug = false

        @JvmStatic
        fun getInstance(): MsdkInitializer = INSTANCE

        @JvmStatic
        fun init(application: Application, isDebug: Boolean) {
            // Stored before the ad SDK starts, so anything AdManagerHolder.init asks of isDebug
            // already sees it.
            debug = isDebug
            AdManagerHolder.init(application)
        }

        @JvmStatic
        fun isDebug(): Boolean = debug
    }
}
