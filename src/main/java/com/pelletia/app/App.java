/*
 * Application subclass that ties the activity lifecycle to ad display and to foreground and
 * background tracking. onCreate registers lifecycle callbacks. These callbacks register each
 * activity with MainNavigator, lay a fading reward hint over the listed ad SDK activities, and
 * count started activities to stamp foregroundTime and backgroundTime. One second after each
 * resume, they also try an interstitial ad. initCoreModules adds debug crash reporting on top of
 * the base setup, and initMSdkModule hands ad SDK setup to MsdkInitializer. onTrimMemory sets the
 * inherited trimmedToBackground flag when the UI is hidden with no started activity, and the next
 * onActivityStarted reads that flag.
 */
package com.pelletia.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.gm.home.activity.AgreementActivity;
import com.gm.home.activity.HomeSplashActivity;
import com.garrilix.ad.msdk.MsdkInitializer;
import com.garrilix.ad.msdk.presenter.InterstitialAdPresenter;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.MainNavigator;
import com.garrilix.common.helper.CommonHelper;
import com.garrilix.common.model.AppConfigModel;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.daltalin.gm.R;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;

import unnamed.Logger;
import unnamed.TaskExecutor;
import unnamed.ResUtils;
import unnamed.SpUtils;

public class App extends AppKT {
    /**
     * Created lazily by the first interstitial that passes the cooldown, built with that first
     * activity, and reused for every later activity.
     */
    private InterstitialAdPresenter interstitialPresenter;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here so every activity launched from now on passes through the callbacks
        // below.
        registerActivityCallbacks();
        // Overwrites the stored "reward_cache_ecpm" entry with an empty string on each process
        // start.
        SpUtils.putString("reward_cache_ecpm", "");

    }

    @Override
    public void initCoreModules() {
        super.initCoreModules();
        // Crash reporting is configured after the base core modules and only takes effect in debug
        // builds, as initBugReport shows.
        initBugReport();
    }

    @Override
    public void initMSdkModule() {
        Logger.i(logTag, "App initMSdkModule");
        // The inherited isDebug flag is passed through unchanged to the ad SDK initializer.
        MsdkInitializer.init(this, isDebug);
    }


    //初始化 Bug 监控 拦截，自动重启
    private void initBugReport() {
        Log.i(logTag, "initBugReport isDebug = " + isDebug);
        // Release builds skip this block entirely, so none of the crash settings below apply
        // there.
        if (isDebug) {
            // In debug, a crash opens DefaultErrorActivity with error details and a restart button
            // that relaunches HomeSplashActivity, and minTimeBetweenCrashesMs sets a 3000 ms
            // minimum gap between handled crashes.
            CaocConfig.Builder.create()
                    .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                    .enabled(true)
                    .showErrorDetails(true)
                    .showRestartButton(true)
                    .logErrorOnRestart(true)
                    .trackActivities(true)
                    .minTimeBetweenCrashesMs(3000)
                    .errorDrawable(R.drawable.customactivityoncrash_error_image)
                    .restartActivity(HomeSplashActivity.class)
                    .errorActivity(DefaultErrorActivity.class)
                    .eventListener(null)
                    .apply();
        }
    }

    /**
     * 注册一些 Activity 生命周期回调
     */
    private void registerActivityCallbacks() {
        // Measures only the time spent registering the callbacks, which is logged at the end.
        long initS = System.currentTimeMillis();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity is registered here and unregistered in
                // onActivityDestroyed, so MainNavigator follows activity lifetimes.
                MainNavigator.getInstance().register(activity);
                // Only these ad SDK activity types get the reward hint, and showInterstitial
                // excludes the same types from interstitials.
                if (activity instanceof Stub_Standard_Portrait_Activity
                        || activity instanceof PortraitADActivity || activity instanceof KsRewardVideoActivity
                        || activity instanceof RewardvideoPortraitADActivity || activity instanceof FeedDownloadActivity
                        || activity instanceof MobRewardVideoActivity) {
                    showRewardTips(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Once onTrimMemory has set this flag, every start re-stamps foregroundTime, and
                // nothing here clears the flag.
                if (trimmedToBackground) {
                    foregroundTime = System.currentTimeMillis();
                }
                // activityCount holds started but not yet stopped activities, so going from 0 to 1
                // marks the app coming back to the foreground, for example on launch or on return
                // from the home screen.
                activityCount++;
                if (activityCount == 1) { //说明应用从后台切换到前台
                    foregroundTime = System.currentTimeMillis();
                    Log.d(logTag, " 从后台到前台  ");
                }
                Log.d(logTag, " onActivityStarted  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                Log.d(logTag, " onActivityResumed  activity = " + activity);
                // Waits one second before trying an interstitial, and the check inside drops
                // activities that finished or were destroyed during that wait.
                TaskExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        showInterstitial(activity);
                    }
                }, 1000L);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Balances the increment in onActivityStarted, and reaching 0 means no activity is
                // started, so the background time is stamped and CommonHelper is told.
                activityCount--;
                if (activityCount == 0) { //说明应用从前台切换到后台
                    backgroundTime = System.currentTimeMillis();
                    Log.d(logTag, " 前台回到了后台 ");
                    CommonHelper.INSTANCE.onEnterBackground();
                }
                Log.d(logTag, " onActivityStopped  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                MainNavigator.getInstance().unregister(activity);
            }
        });
        Log.e(logTag, "registerActivity init time  = " + (System.currentTimeMillis() - initS));
    }

    //显示插屏广告
    private void showInterstitial(Activity activity) {
        //配置了冷却时间，且不是广告、开屏或协议页面时才展示
        if (AppConfigModel.config != null && AppConfigModel.config.getApp_cp_cd_time() > 0 && canShowInterstitial()
                && !(activity instanceof Stub_Standard_Portrait_Activity) && !(activity instanceof PortraitADActivity) && !(activity instanceof KsRewardVideoActivity)
                && !(activity instanceof RewardvideoPortraitADActivity) && !(activity instanceof FeedDownloadActivity)
                && !(activity instanceof MobRewardVideoActivity) && !(activity instanceof HomeSplashActivity) && !(activity instanceof AgreementActivity)) {
            // Reached only when the config exists with a positive cooldown, canShowInterstitial()
            // allows it, and the activity is not an ad SDK, splash or agreement screen. A stored
            // time of 0 means nothing has been recorded yet, so the first eligible resume only
            // records the current time, and the check below then fails because almost no time has
            // passed.
            if (SpUtils.getLong("KEY_CP_LAST_SHOW_TIME", 0) == 0) {//第一次安装，第一次进应用时间
                SpUtils.putLong("KEY_CP_LAST_SHOW_TIME", System.currentTimeMillis());
            }
            // The cooldown is in seconds and multiplying by 1000L turns it into milliseconds as a
            // long. For example, with app_cp_cd_time 60 and the last stamp 61 s ago, 61000 >
            // 60000, so an ad is shown, while at 59 s nothing happens. The stamp is written before
            // loading, so the cooldown restarts even if the load fails.
            if ((System.currentTimeMillis() - SpUtils.getLong("KEY_CP_LAST_SHOW_TIME", 0)) > AppConfigModel.config.getApp_cp_cd_time() * 1000L) {
                //距上次展示超过冷却时间，加载插屏广告
                SpUtils.putLong("KEY_CP_LAST_SHOW_TIME", System.currentTimeMillis());
                Log.e(logTag, "显示插屏广告 time==" + System.currentTimeMillis());
                // The presenter keeps the activity it was first built with, and later activities
                // are passed only to show.
                if (interstitialPresenter == null) {
                    interstitialPresenter = new InterstitialAdPresenter(activity);
                }
                interstitialPresenter.load(null);

                interstitialPresenter.show(activity, 0);
            }
        }
    }

    /**
     * Called from onActivityCreated for the listed ad SDK activities, and returns early when the
     * inherited showTips flag is off. The overlay work is posted to the decor view, so it runs
     * later on the UI thread after the activity has set its content.
     */
    public void showRewardTips(Activity activity) {
        if (activity == null)
            return;
        if (!showTips)
            return;
        // Called before the window checks, so it runs for each such activity while showTips is on,
        // even when no hint ends up added.
        CommonHelper.INSTANCE.onEnterBackground();
        Window window = activity.getWindow();
        if (window == null)
            return;
        View decorView = window.getDecorView();
        if (decorView == null)
            return;
        decorView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity == null) {
                        return;
                    }
                    //获取根View
                    FrameLayout container = activity.findViewById(android.R.id.content);
                    if (container == null) {
                        return;
                    }
                    //开关为1时显示
                    if (AppConfigModel.config.getVideoTextTipsSwitch() == 1) {
                        final View view = View.inflate(activity, R.layout.video_tips_view, null);
                        if (view == null || container == null || activity == null) {
                            return;
                        }
                        TextView titleTV = view.findViewById(R.id.titleTv);
                        // Because the fixed prefix is four characters long, length - 2 is never
                        // negative.
                        SpannableString overallRewardsSS = new SpannableString("即可获得" + ResUtils.getString(com.haoying.jllxx.R.string.jiangli));
                        int length = overallRewardsSS.length();
                        // Colors the last two characters: for a text of length 8, the span covers
                        // indices 6 to 8 with the end excluded.
                        overallRewardsSS.setSpan(new ForegroundColorSpan(Color.parseColor("#FDDB6F")), length - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        titleTV.setText(overallRewardsSS);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        view.setLayoutParams(params);
                        // Centered at its wrapped size inside the activity's content root, so it
                        // sits above the ad's own views.
                        container.addView(view);
                        view.setVisibility(View.VISIBLE);
                        try {
                            // Fades from 1 to 0 over 3000 ms and repeats 4 times in REVERSE,
                            // giving 5 passes (out, in, out, in, out) over 15 s that end fully
                            // transparent.
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                            alphaAnimation.setDuration(3000);
                            alphaAnimation.setRepeatCount(4);
                            alphaAnimation.setRepeatMode(Animation.REVERSE);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    try {
                                        // Hides the hint and detaches it, so no leftover view
                                        // remains in the content container after the fade.
                                        if (view != null)
                                            view.setVisibility(View.GONE);
                                        if (container != null && view != null) {
                                            container.removeView(view);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            view.startAnimation(alphaAnimation);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN with no started activity confirms the app is in the background,
        // and the flag set here makes the next onActivityStarted re-stamp foregroundTime.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && activityCount == 0) {
            backgroundTime = System.currentTimeMillis();
            Log.e("devlog", "退到后台--");
            trimmedToBackground = true;
        }
    }

}
