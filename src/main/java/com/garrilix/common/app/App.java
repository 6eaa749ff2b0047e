package com.garrilix.common.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garrilix.common.oaid.OaidProxy;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import android.app.Activity;

import unnamed.OaidEvent;
import unnamed.PopupHelper;
import unnamed.SpUtils;

/**
 * The common module's Application: the process-wide instance, the switches the config sets, and
 * the SDK start that waits for the user agreement.
 */
public class App extends Application {
    /**
     * Set in onCreate; null before it, which isDebug allows for.
     */
    public static App instance;

    private static boolean popupShowing;
    private static boolean globalActivityStarted;

    private boolean initialized;
    private boolean firstLaunch;
    private boolean adEnabled = true;
    private boolean toolEnabled;
    private boolean splashLoading;
    private boolean needSplash;
    private boolean adShowing;
    private int rewardState;
    private String agreementFlag = "0";
    private WeakReference<Activity> cachedActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // KEY_SHOW_GUIDE stays true until the agreement is accepted; read once here, so
        // firstLaunch holds for the whole process.
        firstLaunch = SpUtils.get("KEY_SHOW_GUIDE", true);
        // Tool mode unless a stored value other than 1 says otherwise; a missing value counts as
        // 1.
        toolEnabled = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1;
    }

    public static boolean isDebug() {
        // FLAG_DEBUGGABLE comes from the built manifest, so a release build gives false.
        return instance != null && (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isPopupShowing() {
        return popupShowing;
    }

    public static void setPopupShowing(boolean showing) {
        popupShowing = showing;
    }

    /** Set when a withdraw flow sends the user to another app (WeChat, Alipay, the SMS screen). */
    public static void setGlobalActivityStarted(boolean started) {
        globalActivityStarted = started;
    }

    /**
     * Starts the SDKs; runs once, after the user agreement has been accepted. The OAID SDK's
     * answer is kept for the ad SDK and posted (sticky) as an OaidEvent.
     */
    public void initSdk() {
        // Set before any SDK call, so every later call returns at once.
        if (initialized) return;
        initialized = true;
        OaidProxy.INSTANCE.init(this, getPackageName(), null);
        OaidProxy.INSTANCE.getOaid(oaid -> {
            // A null OAID is stored as an empty string but posted as null.
            SpUtils.putString("KEY_OAID", oaid == null ? "" : oaid);
            // Sticky, so a subscriber that registers after the answer still gets it.
            EventBus.getDefault().postSticky(new OaidEvent(oaid));
            // The callback is a Kotlin function type and must return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** True while this process started before the agreement was ever accepted. */
    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    /** True when the agreement was accepted in this process, so the config is already loaded. */
    public boolean isAgreed() {
        // firstLaunch limits this to a process that started without the agreement; the stored flag
        // alone is also cleared for every returning user.
        return firstLaunch && !SpUtils.get("KEY_SHOW_GUIDE", true);
    }

    /** "0" while the agreement dialog is bound, "1" once one of its pages was opened. */
    public void setAgreementFlag(String flag) {
        agreementFlag = flag;
    }

    public boolean isAgreementVisible() {
        return "0".equals(agreementFlag);
    }

    /** No push service is built in, so there is no registration id to send. */
    public String getRegistrationId() {
        return "";
    }

    private String channel;

    /** The channel from the manifest's CHANNEL meta-data, read once (every signed request asks for it). */
    public String getChannel() {
        // An empty channel is cached too, so a missing entry is looked up only once.
        if (channel == null) {
            try {
                Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                channel = meta == null ? "" : meta.getString("CHANNEL", "");
            } catch (PackageManager.NameNotFoundException e) {
                channel = "";
            }
        }
        return channel;
    }

    /** This build is no store-review build. */
    public boolean isReviewMode() {
        return false;
    }

    public boolean isAuditMode() {
        return isReviewMode();
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public boolean isAdDisabled() {
        return !adEnabled;
    }

    public void setToolEnabled(boolean enabled) {
        toolEnabled = enabled;
    }

    public boolean isToolEnabled() {
        return toolEnabled;
    }

    /** No splash ad runs while ads are switched off. */
    public boolean isSplashSkipped() {
        return isAdDisabled();
    }

    /** Keeps the top activity for a splash ad that is shown once the ad SDK is ready. */
    public void cacheActivity() {
        // Weak, so a cached activity that closes can still be collected; hasCachedSplash then
        // gives false.
        cachedActivity = new WeakReference<>(MainNavigator.getInstance().getTopActivity());
    }

    public boolean hasCachedSplash() {
        Activity activity = cachedActivity == null ? null : cachedActivity.get();
        // A finishing activity counts as none.
        return activity != null && !activity.isFinishing();
    }

    public void setSplashLoading(boolean loading) {
        splashLoading = loading;
    }

    public boolean isSplashLoading() {
        return splashLoading;
    }

    public boolean getNeedSplash() {
        return needSplash;
    }

    public void setNeedSplash(boolean need) {
        needSplash = need;
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    public void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public int getRewardState() {
        return rewardState;
    }

    public void setRewardState(int state) {
        rewardState = state;
    }

    /** Shows or hides the loading popup over the top activity. */
    public void showLoading(boolean show) {
        Activity activity = MainNavigator.getInstance().getTopActivity();
        // With no top activity, a show request hides the popup instead.
        if (show && activity != null) {
            PopupHelper.showMessage(activity, "加载中...");
        } else {
            PopupHelper.dismiss();
        }
    }
}
