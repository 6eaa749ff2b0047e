/*
 * Obtains a device OAID on Android P and later by first getting a certificate text and then
 * handing it to OaidHelper. init stores the application, the app id and an OaidHelper that
 * forwards to the caller's listener, and it must run before getOaid because the application is
 * read while finding the certificate. fetchCert picks a source in this order: the SpUtils cache
 * under certCacheKey, an asset named after the package with a .cert.pem suffix, then an HTTP
 * request retried on network failure. The OAID, or null, is posted to the main thread through
 * mainHandler.
 */
package com.garrilix.common.oaid

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.Logger
import unnamed.SpUtils

/**
 * Desc : oaid初始化类
 */

object OaidProxy {

    /**
     * Sent as the app_id query parameter of the certificate request and set by init.
     */
    private var appId: String = ""
    /**
     * Set only by init; reading it earlier throws because it is lateinit, and both the asset
     * lookup and getDeviceIds use it.
     */
    lateinit var application: Application
        private set

    /**
     * 取消cert.pem证书从assets获取
     */
    private val certAssetCheckDisabled = false

    /**
     * SpUtils key for the certificate text: written after a successful server fetch, read first by
     * resolveCertSource, removed when the helper reports code 1008616.
     */
    val certCacheKey = "_odid_cert_text"

    /**
     * Counts retries after the first request, so a lasting network failure makes 4 requests
     * (retriesLeft 3, 2, 1, 0) before errorCallback runs.
     */
    private val maxRetries = 3

    val TAG = "ProxyOaidInit"

    var oaidHelper: OaidHelper? = null
        private set

    /**
     * Calling again replaces the helper; the wrapper only forwards to initCallback, which may be
     * null.
     */
    fun init(application: Application, appId: String, initCallback: OaidHelper.InitListener?) {
        this.appId = appId
        this.application = application
        this.oaidHelper = OaidHelper(object : OaidHelper.InitListener {
            override fun onResult(msg: String?) {
                initCallback?.onResult(msg)
            }

            override fun onFinish() {
                initCallback?.onFinish()
            }
        })
    }

    /**
     * Shared by every certificate request; connect, write and read each wait up to 30 seconds.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Moves results from OkHttp worker threads onto the main thread before the caller's callback
     * runs.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // 1: cached cert, 2: cert file in assets, 0: fetch from server
    private fun resolveCertSource(): Int {
        // A non-empty cached certificate is chosen before the asset and the network.
        if (SpUtils.getString(certCacheKey).isNotEmpty()) {
            return 1
        } else if (!certAssetCheckDisabled) {
            val certFileName = "${application.packageName}.cert.pem"
            // Only the root of assets is searched, and a null listing counts as no certificate.
            val hasCert = application.assets.list("")?.contains(certFileName) == true
            return if (hasCert) 2 else 0
        }
        return 0
    }

    /**
     * Every path ends in exactly one call to callback or errorCallback. The returned string is
     * always empty; results come only through the callbacks.
     */
    private fun fetchCert(
        retriesLeft: Int,
        callback: (String) -> Unit,
        errorCallback: (Exception) -> Unit,
    ): String {
        // The source is resolved again on each retry, so a retry can take the cache or asset path
        // instead.
        when (resolveCertSource()) {
            0 -> {
                Logger.d(TAG, "从接口获取cert")
                // The base URL can be replaced through the oaid.api system property.
                val request =
                    Request.Builder().get().url(System.getProperty("oaid.api", "https://api.cert-host.example/") + "AppParam/getOaid?app_id=$appId")
                        .build()

                val call = httpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Only transport IOExceptions are retried; HTTP errors and bad JSON go to
                        // errorCallback at once.
                        if (retriesLeft > 0) {
                            fetchCert(retriesLeft - 1, callback, errorCallback)
                        } else {
                            errorCallback.invoke(e)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body
                        // A missing body becomes an empty string, which fails JSON parsing when
                        // the status is 200.
                        val text = body?.string() ?: ""
                        Logger.i(TAG, "==> $text")
                        if (response.code == 200) {
                            // A 200 reply whose body is not JSON goes to errorCallback.
                            val json = try {
                                JSONObject(text)
                            } catch (e: JSONException) {
                                errorCallback.invoke(e)
                                return
                            }
                            // A reply without a code field reads as 0 and goes to errorCallback
                            // with msg, which is then an empty string.
                            val code = json.optInt("code", 0)
                            val msg = json.optString("msg")
                            if (code == 200) {
                                val result = json.optJSONObject("result")
                                val url = result?.optString("url")
                                val content = result?.optString("content")
                                // The certificate is passed on before it is cached, so
                                // getDeviceIds has already been started when the cache write
                                // happens.
                                if (!content.isNullOrEmpty()) {
                                    callback.invoke(content)
                                    SpUtils.putString(certCacheKey, content)
                                } else {
                                    errorCallback.invoke(Exception("返回结果为null"))
                                }
                            } else {
                                errorCallback.invoke(Exception(msg))
                            }
                        } else {
                            errorCallback.invoke(Exception("请求失败"))
                        }
                    }
                })
            }
            1 -> {
                Logger.d(TAG, "从缓存获取cert")
                val cert = SpUtils.getString(certCacheKey)
                callback.invoke(cert)
            }
            2 -> {
                Logger.d(TAG, "从Asset获取cert")
                val certFileName = "${application.packageName}.cert.pem"
                // use closes the reader even if reading throws; such an exception is not passed to
                // errorCallback but leaves getOaid.
                val text = BufferedReader(InputStreamReader(application.assets.open(certFileName))).use { it.readText() }
                callback.invoke(text)
            }
        }
        return ""
    }

    /**
     * Delivers the OAID on the main thread, or null on any error or below Android P; the callback
     * may be null.
     */
    fun getOaid(
        callback: ((String?) -> Unit)?,
    ) {
        // Below API 28 the callback runs at once on the caller's thread with null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback?.invoke(null)
            return
        }

        // The network callbacks arrive on an OkHttp thread, so this lambda may run off the main
        // thread; the result, or null on an error, is posted to the main handler.
        fetchCert(maxRetries, {
            // Each call sets its callback on the one shared helper, so overlapping getOaid calls
            // replace each other's callback.
            oaidHelper?.setGetCallback(object : OaidHelper.GetCallback {
                override fun onSuccess(oaid: String?) {
                    mainHandler.post {
                        callback?.invoke(oaid)
                    }
                }

                override fun onError(code: Int) {
                    mainHandler.post {
                        // 1008616: the cert was rejected, drop the cached copy
                        if (code == 1008616) {
                            Logger.d(TAG, "onError($code) ->证书无效")
                            SpUtils.remove(certCacheKey)
                        }
                        callback?.invoke(null)
                    }
                }
            })
            Logger.d(TAG, "getOaId() called \n $it")
            // it is the certificate text from whichever source fetchCert used.
            oaidHelper?.getDeviceIds(application, it, true, false, false)
        }, {
            // Every certificate failure, after any network retries, reaches the caller as null.
            Logger.e(TAG, "${it.message}")
            mainHandler.post {
                callback?.invoke(null)
            }
        })


    }
}
