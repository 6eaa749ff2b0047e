// Stand-in for the ad mediation SDK: loads ads for a screen. Every load answers on the main
// thread: failed while the "ads.fail" setting is true; else from the custom networks listed for
// the slot (see CustomNetworks), or, when none is listed, with an ad of the SDK's own network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_NO_FILL = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** The load of a full-screen ad (interstitial, full-screen video or reward video). */
    public interface FullScreenAdListener {
        void onError(int code, String message);

        void onAdLoad(TTNativeAd ad);
    }

    /** The load of feed (native) ads. */
    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored here; the SDK itself fails the load once it passes.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (TTAdSdk.loadsFail()) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_FILL, "no ad"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenAdListener listener) {
        loadFullScreen(slot, false, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, FullScreenAdListener listener) {
        loadFullScreen(slot, true, listener);
    }

    private void loadFullScreen(AdSlot slot, boolean rewarded, FullScreenAdListener listener) {
        load(slot, rewarded ? MediationCustomRewardVideoLoader.class : MediationCustomInterstitialLoader.class,
                new CustomNetworks.Result() {
                    @Override
                    public void loaded(MediationCustomLoader winner, MediationAdEcpmInfo ecpm) {
                        listener.onAdLoad(new TTNativeAd(rewarded, winner, ecpm));
                    }

                    @Override
                    public void failed(int code, String message) {
                        listener.onError(code, message);
                    }
                });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        load(slot, MediationCustomNativeLoader.class, new CustomNetworks.Result() {
            @Override
            public void loaded(MediationCustomLoader winner, MediationAdEcpmInfo ecpm) {
                List<TTFeedAd> ads = new ArrayList<>();
                if (winner == null) ads.add(new TTFeedAd(ownNativeAd(slot), ecpm));
                else for (MediationCustomNativeAd ad : ((MediationCustomNativeLoader) winner).getAds()) ads.add(new TTFeedAd(ad, ecpm));
                if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no ad");
                else listener.onFeedAdLoad(ads);
            }

            @Override
            public void failed(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    /** Loads on the main thread: an ad of the own network (winner null), or from the listed networks. */
    private void load(AdSlot slot, Class<? extends MediationCustomLoader> kind, CustomNetworks.Result result) {
        handler.post(() -> {
            if (TTAdSdk.loadsFail()) {
                result.failed(ERROR_NO_FILL, "no ad");
            } else {
                CustomNetworks.load(context, slot, kind, result);
            }
        });
    }

    /** A native ad of the own network: texts only, shown once the app has laid it out. */
    private MediationCustomNativeAd ownNativeAd(AdSlot slot) {
        MediationCustomNativeAd ad = new MediationCustomNativeAd() {
            @Override
            public void registerView(android.app.Activity activity, android.view.ViewGroup container,
                                     List<android.view.View> clickViews, List<android.view.View> creativeViews,
                                     List<android.view.View> directDownloadViews,
                                     com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder viewBinder) {
                handler.post(this::callAdShow);
            }
        };
        ad.setTitle("穿山甲信息流广告");
        ad.setDescription("广告位 " + slot.getCodeId());
        ad.setSource("穿山甲");
        return ad;
    }
}
