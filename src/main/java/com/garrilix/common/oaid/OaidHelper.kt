package com.garrilix.common.oaid

import android.app.Application
import com.bun.miitmdid.MdidSdkHelper

/**
 * Asks the OAID SDK for the device's ids with the app's certificate.
 */
class OaidHelper(private val initListener: InitListener) {

    /**
     * Hears whether the certificate was accepted, then that the SDK has answered, either way.
     */
    interface InitListener {
        fun onResult(msg: String?)

        fun onFinish()
    }

    interface GetCallback {
        fun onSuccess(oaid: String?)

        fun onError(code: Int)
    }

    /**
     * Optional. With none set, the OAID or error code is dropped, but the InitListener still
     * finishes.
     */
    private var getCallback: GetCallback? = null

    fun setGetCallback(callback: GetCallback?) {
        getCallback = callback
    }

    /** Starts the SDK with [cert]; the OAID (or the error) reaches the get callback. */
    fun getDeviceIds(application: Application, cert: String, isGetOaid: Boolean, isGetVaid: Boolean, isGetAaid: Boolean) {
        // The certificate goes in before the SDK starts. Its outcome is only reported and does not
        // stop the start.
        val certAccepted = MdidSdkHelper.InitCert(application, cert)
        initListener.onResult(if (certAccepted) "cert accepted" else "cert rejected")
        MdidSdkHelper.InitSdk(application, isGetOaid, object : MdidSdkHelper.IdListener {
            override fun onOaid(oaid: String?) {
                // onFinish follows both the OAID and the error, so a listener waits for exactly
                // one of them.
                getCallback?.onSuccess(oaid)
                initListener.onFinish()
            }

            override fun onError(code: Int) {
                getCallback?.onError(code)
                initListener.onFinish()
            }
        })
    }
}
