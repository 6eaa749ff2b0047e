/*
 * Registers a custom ad network with the mediation layer and starts its SDK. initializeADN returns
 * early once isInit() reports a prior start; otherwise it builds InitParams around a privacy
 * controller and hands MobAdManager.init to TaskExecutor. Success comes back later through
 * callInitSuccess. getMobCustomController answers the SDK's device-data queries with fixed flags
 * and helper-supplied identifiers, and getNetworkSdkVersion passes the SDK's version name to the
 * mediation layer.
 */
package com.garrilix.ad.oppo

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.heytap.msp.mobad.api.InitParams
import com.heytap.msp.mobad.api.MobAdManager
import com.heytap.msp.mobad.api.MobCustomController
import com.heytap.msp.mobad.api.listener.IInitListener
import unnamed.DensityUtil
import unnamed.DeviceIdHelper
import unnamed.TaskExecutor

class OppoCustomerConfig : MediationCustomInitLoader() {
    companion object {
        /**
         * Log tag for initialization messages from this loader.
         */
        const val baseTAG = "OppoCustom"
    }

    override fun initializeADN(
        context: Context?,
        adnConfig: MediationCustomInitConfig?,
        extraConfig: Map<String, Any>?
    ) {
        Log.d(baseTAG, "initializeADN---")

        // Repeated initializeADN calls stop here, so MobAdManager.init is not run a second time.
        if (isInit()) {
            return
        }
        val initParams = InitParams.Builder()
            .setMobCustomController(getMobCustomController())
            .setDebug(false) //设置sdk是否输出日志
            .build()


        // initializeADN returns before the SDK finishes starting; if adnConfig is null, the app ID
        // passed to init is null.
        TaskExecutor.execute(Runnable {
            MobAdManager.getInstance()
                .init(context, adnConfig?.getAppId(), initParams, object : IInitListener {
                    override fun onSuccess() {
                        callInitSuccess()
                    }
                    override fun onFailed(msg: String?) {
                    }
                })
        })
    }


    /**
     * Builds a new controller object on each call; the SDK queries it for device-data permissions.
     */
    private fun getMobCustomController(): MobCustomController {
        return object : MobCustomController() {

            /**
             * Of the permission flags below, write-external access is the only one that answers
             * true.
             */
            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun getDevImei(): String {
                return ""
            }

            override fun isCanUseLocation(): Boolean {
                return false
            }

            /**
             * No location provider is supplied, which matches the false location flag above.
             */
            override fun getLocation(): MobCustomController.LocationProvider? {
                return null
            }


            override fun isCanUseWriteExternal(): Boolean {
                return true
            }

            override fun isCanUseAndroidId(): Boolean {
                return false
            }

            override fun getAndroidId(): String {
                // The value comes from DensityUtil rather than being read here.
                return DensityUtil.getAndroidId()
            }

            override fun getMacAddress(): String {
                // The MAC address comes from DeviceIdHelper.
                return DeviceIdHelper.getMacAddress()
            }

            override fun alist(): Boolean {
                return false
            }



            override fun isCanUseWifiState(): Boolean {
                return false
            }
        }
    }


    override fun getNetworkSdkVersion(): String {
        // Reports the SDK's own version name string.
        return MobAdManager.getInstance().sdkVerName
    }
}
