/*
 * Connects a WebView game's JavaScript calls to native Android work and sends the results back to
 * observers through LiveData. initJsInteraction installs a listener on GameJsBridge, and each
 * method name the game sends is routed to an API request, an ad, a withdraw or a WeChat login. An
 * API success is handed to a closure on the IO dispatcher, and an API failure posts the game's
 * method name and the error to requestFailEvent. Ad calls turn the scene string into an int,
 * falling back to 0, and report their outcome as dash-joined strings. Ads run only while
 * activityRef still returns an activity.
 */
package com.daltalin.gm.viewmodel

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.AdPresenterB
import com.garrilix.common.app.AppStateManager
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.model.AppConfigModel
import com.daltalin.gm.GameJsBridge
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiRequest
import unnamed.AudioManager
import unnamed.RequestCallback
import unnamed.RewardAdHelper
import unnamed.RewardAdListener
import unnamed.WxAuthEvent
import unnamed.WxLoginType

class GameViewModel : WithdrawBaseViewModel() {
    // <editor-fold desc="live event">
    val jsCallbackArgs: MutableLiveData<Array<String>> = MutableLiveData()
    /**
     * Holds a two-element array of the method name the game used (for example "personalCenter" or
     * "usersTxFlow") and the error from RequestCallback, so observers can tell which call failed.
     */
    val requestFailEvent: MutableLiveData<Array<Any>> = MutableLiveData()
    val rawEvent: MutableLiveData<Any> = MutableLiveData()
    /**
     * Carries strings such as "onAdFail-3". The scene part is the raw string passed to
     * showRewardVideo, not the parsed int.
     */
    val videoAdEvent: MutableLiveData<String> = MutableLiveData()
    val adEvent: MutableLiveData<String> = MutableLiveData()
    val audioResumeEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true only after WebGL loss, once audio has already been released.
     */
    val refreshEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only onShowSmallFeedAd sets this, and it is never reset to false here.
     */
    val smallFeedEnabled: MutableLiveData<Boolean> = MutableLiveData()
    // </editor-fold>
    var jsInteraction: GameJsBridge? = null
        /**
         * Only initJsInteraction assigns the bridge, so jsBridge returns null until that method
         * has run.
         */
        private set
    /**
     * Created by startAdRefreshTimer and cancelled in onCleared.
     */
    private var refreshTimer: Timer? = null

    // Set once the game reports that it has finished loading
    var jsReady = false
    var pendingAd = false

    fun jsBridge() : GameJsBridge? {
        return jsInteraction
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxEvent(event: WxAuthEvent?) {
        // Ignores null events, empty codes, and any state that does not match the current
        // WxLoginType.loginType string. ThreadMode.MAIN delivers the event on the main thread.
        if (event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals(WxLoginType.loginType.toString(), event.state)) {
            val code: String = event.getCode()
            submitBindCode(code)
        }
    }

    fun initJsInteraction(activity: Activity) {
        // Each call builds a new bridge and listener, replacing the previous one. The listener
        // keeps the activity it was given for preloading.
        jsInteraction = GameJsBridge(activity)
        jsInteraction?.listener = object : GameJsBridge.GameActionListener {
            override fun onInvokeAndroid(method: String?, arg: String?) {
                if (method == null) { return }
                // Unknown names fall through to the empty else. Only updateGameInfo,
                // getNumberReward, getJxHbContent and getChipHbContent receive arg.
                when (method) {
                    "updateGameInfo" -> updateGameInfo(arg)
                    "usersTxFlow" -> getUserTxFlows()
                    "getNumberReward" -> getNumberReward(arg)
                    "getNextTxInfo" -> getNextTxInfo()
                    "txIndex" -> getTxIndex()
                    "personalCenter" -> getUserCenterInfo()
                    "getJxHbContent" -> getJxHbContent(arg)
                    "getChipHbContent" -> getChipHbContent(arg)
                    "chipsTxIndex" -> getChipTxIndex()
                    "guanqiaConf" -> getGuanqiaConf()
                    else -> {}
                }
            }

            override fun onStartWithdraw(scene: String?, extra: String?, autoTxSwitch: String?) {
                // An empty or null payload is dropped before any coroutine starts, so no withdraw
                // attempt is made; scene and autoTxSwitch are not checked here.
                if (TextUtils.isEmpty(extra)) {
                    return
                }
                // The closure gets the payload, this view model and the scene, and runs on the IO
                // dispatcher.
                viewModelScope.launch(Dispatchers.IO, block = GameViewModelStartWithdrawClosure(extra, this@GameViewModel, scene))
            }

            override fun onLoginWx() {
                handleLoginWx()
            }

            override fun onShowRewardVideo(scene: String?) {
                // A null scene becomes "", which showRewardVideo then parses to type 0.
                showRewardVideo(scene ?: "")
            }

            override fun onShowInterFullAd(scene: String?) {
                showAd(scene ?: "")
            }

            override fun onLoadGameFinished() {
                jsReady = true
                // If exitData is already true when the game finishes loading, observers are asked
                // to resume sound. The log text says the launch page closed before the game
                // loaded.
                if (AppStateManager.getInstance().exitData().value == true) {
                    Log.e("GameJsInteraction", "android启动页先关闭，yx后加载完，等待yx恢复声音")
                    audioResumeEvent.value = true
                }
            }

            override fun onReloadGameWhenWebglLoss() {
                // Audio is released before refreshEvent fires, so the reload starts with no old
                // audio playing.
                AudioManager.get().release()
                refreshEvent.value = true
            }

            override fun onShowSmallFeedAd() {
                smallFeedEnabled.value = true
            }

            override fun onPreloadRewardVideo() {
                // Both presenters preload with the activity captured in initJsInteraction, not
                // with activityRef.
                AdPresenter.preload(activity)
                AdPresenterB.preload(activity)
            }
        }
    }

    fun checkVerifications(bean: WithdrawInfoBean?) {
        // Clears the verifying flag first, then calls verifyAndWithdraw with 0.
        setVerifying(false)
        verifyAndWithdraw(bean, 0)
    }

    fun handleLoginWx() {
        viewModelScope.launch {
            // Launches on viewModelScope and then switches explicitly to Main for the login
            // closure.
            withContext(Dispatchers.Main, GameViewModelHandleLoginWxClosure(this@GameViewModel))
        }
    }

    fun showRewardVideo(videoScene: String) {
        // For example, "5" gives 5, while "" or "abc" gives 0. The value is copied into adType so
        // the apply block can assign it to the param's own type field.
        val type = videoScene.toIntOrNull() ?: 0
        val adType = type
        activityRef?.get()?.let {
            val param = RewardVideoParam().apply {
                this.type = adType
            }
            RewardAdHelper.showRewardVideo(it, param, object: RewardAdListener {
                override fun onAdClose(isSuccess: Int, adType: String?) {
                    // Inside this callback, adType is the listener's String parameter, which
                    // shadows the local Int of the same name.
                    videoAdEvent.value = "onAdClose-$videoScene-$adType"
                }

                override fun onAdFail(adType: Int) {
                    videoAdEvent.value = "onAdFail-$videoScene"
                }

                override fun onAdSkip(adType: Int) {
                    videoAdEvent.value = "onAdSkip-$videoScene"
                }

                // Reward video shows send no event. Close, fail and skip each post once to
                // videoAdEvent.
                override fun onAdShow(adType: Int) {}
            })
        }
    }

    fun showAd(adScene: String) {
        val type = adScene.toIntOrNull() ?: 0
        activityRef?.get()?.let {
            // The interstitial path reports only close and fail to adEvent. Show and skip are
            // ignored.
            RewardAdHelper.loadInteractionAd(it, type, object: RewardAdListener {
                override fun onAdClose(isSuccess: Int, adType: String?) {
                    adEvent.value = "onAdClose-$adScene-$adType"
                }

                override fun onAdFail(adType: Int) {
                    adEvent.value = "onAdFail-$adScene"
                }

                override fun onAdShow(adType: Int) {}
                override fun onAdSkip(adType: Int) {}
            })
        }
    }

    fun startAdRefreshTimer() {
        // The value is treated as seconds, and 0 disables refreshing. For example, 30 gives a
        // first run at once (delay 0) and then a run every 30000 ms.
        if (AppConfigModel.config.ad_refresh_time == 0) {
            return
        }
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the work is moved into
                // viewModelScope, which is cancelled when the view model is cleared.
                viewModelScope.launch(block = GameViewModelStartAdRefreshTimerClosure(this@GameViewModel))
            }
        }, 0, AppConfigModel.config.ad_refresh_time * 1000L)
    }

    // <editor-fold desc="apis">
    fun getUserCenterInfo() {
        // Every API method below follows this shape: success goes to its own closure on the IO
        // dispatcher, and failure sets requestFailEvent with the name the game used for that call.
        ApiRequest.create(this).getUserCenterInfo(RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetUserCenterInfoClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("personalCenter", error)
        }))
    }

    fun getNextTxInfo() {
        ApiRequest.create(this).getNextTxInfo(RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetNextTxInfoClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("getNextTxInfo", error)
        }))
    }

    fun getNumberReward(appid: String?) {
        // appid is passed through unchanged, including null.
        ApiRequest.create(this).getNumberReward(appid, RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetNumberRewardClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("getNumberReward", error)
        }))
    }

    fun getTxIndex() {
        ApiRequest.create(this).getTxIndex(RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetTxIndexClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("txIndex", error)
        }))
    }

    fun getChipTxIndex() {
        ApiRequest.create(this).getChipTxIndex(RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetChipTxIndexClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("chipsTxIndex", error)
        }))
    }

    fun getUserTxFlows() {
        ApiRequest.create(this).getUserTxFlows(RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetUserTxFlowsClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("usersTxFlow", error)
        }))
    }

    fun getGuanqiaConf() {
        ApiRequest.create(this).getGuanqiaConf(RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetGuanqiaConfClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("guanqiaConf", error)
        }))
    }

    fun updateGameInfo(info: String?) {
        // info is the raw argument from the game's updateGameInfo call, passed through unchecked.
        ApiRequest.create(this).updateGameInfo(info, RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelUpdateGameInfoClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("updateGameInfo", error)
        }))
    }

    fun getJxHbContent(txId: String?) {
        // txId comes straight from the game's getJxHbContent argument.
        ApiRequest.create(this).getJxHbContent(txId, RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetJxHbContentClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("getJxHbContent", error)
        }))
    }

    fun getChipHbContent(txId: String?) {
        ApiRequest.create(this).getChipHbContent(txId, RequestCallback({ data ->
            viewModelScope.launch(Dispatchers.IO, block = GameViewModelGetChipHbContentClosure(data, this@GameViewModel))
        }, { error ->
            requestFailEvent.value = arrayOf("getChipHbContent", error)
        }))
    }
    // </editor-fold>

    override fun onCleared() {
        super.onCleared()
        // Cancelling the Timer stops any further ticks from launching refresh closures after the
        // view model is cleared.
        refreshTimer?.cancel()
    }
}
