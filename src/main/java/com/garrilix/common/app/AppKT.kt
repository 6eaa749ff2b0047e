package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import unnamed.DensityUtil
import unnamed.SpUtils

/**
 * Kotlin base of the Application: the bookkeeping fields the app's own Application reads, and the
 * start of the core and ad modules once the user agreement is accepted.
 */
open class AppKT : App() {
    @JvmField
    protected var logTag = "AppLog"

    @JvmField
    protected var isDebug = false

    /** Activities started and not yet stopped: 0 means the app is in the background. */
    @JvmField
    protected var activityCount = 0

    @JvmField
    protected var foregroundTime = 0L

    @JvmField
    protected var backgroundTime = 0L

    @JvmField
    protected var trimmedToBackground = false

    /** Whether the reward tip may be laid over the ad SDK's reward screens. */
    @JvmField
    protected var showTips = true

    override fun onCreate() {
        super.onCreate()
        // Read after super.onCreate has set instance; before that it would always be false.
        isDebug = isDebug()
        // A returning user accepted the agreement before, so the SDKs start at once.
        if (!isFirstLaunch()) {
            initSdk()
        }
    }

    override fun initSdk() {
        // Checked before super, which sets the flag, so the modules below start only once.
        if (isInitialized) return
        super.initSdk()
        // The modules start after the OAID start in super.
        initCoreModules()
        initMSdkModule()
    }

    open fun initCoreModules() {
        DensityUtil.init(this)
    }

    open fun initMSdkModule() {
    }

    /** Interstitials show only while ads are on and no popup covers the page. */
    fun canShowInterstitial(): Boolean = !isAdDisabled && !isPopupShowing()

    companion object {
        /** True in tool mode (KEY_TO_MAIN_ACTIVITY 1), where the app shows its tool page. */
        @JvmStatic
        val isToolVersion: Boolean
            get() = instance?.isToolEnabled ?: (SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1)

        /** Set once the agreement screen has loaded the config: the splash's preLoadFinishLive. */
        val appConfigLoaded: MutableLiveData<Boolean>
            get() = AppStateManager.getInstance().preLoadFinishLive
    }
}
