/*
 * Custom native-ad loader for the mediation SDK that fetches ads from the Baidu SDK for the
 * network slot id in the service config. load creates a BaiduNativeManager and chooses express or
 * feed loading from isExpressRender(). Each Baidu response is wrapped in its own mediation ad
 * object, and the list goes back through callLoadSuccess. Otherwise, Baidu's code and message go
 * back through callLoadFail. The listeners capture the context so that every wrapper is built with
 * it.
 */
package com.garrilix.ad.bd;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu native loader the mediation layer creates by class name: loads Baidu feed ads for the
 * slot, express (BdNativeExpressAdLoader) when the slot asks for express ads, else self-rendered
 * (BdNativeAdLoader).
 */
public class BdCustomerNative extends MediationCustomNativeLoader {
    private static final String TAG = "TMediationSDK_JL_" + BdCustomerNative.class.getSimpleName();

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        Log.i(TAG, "load native :" + serviceConfig.getADNNetworkSlotId());
        // A new manager is made on every load; nothing from an earlier load is reused.
        BaiduNativeManager manager = new BaiduNativeManager(context, serviceConfig.getADNNetworkSlotId());
        if (isExpressRender()) {
            manager.loadExpressAd(new BaiduNativeManager.ExpressAdListener() {
                @Override
                public void onNativeLoad(List<ExpressResponse> responses) {
                    List<MediationCustomNativeAd> ads = new ArrayList<>();
                    // Responses are wrapped in the order received; an empty list still reaches
                    // callLoadSuccess, just with no ads.
                    for (ExpressResponse response : responses) {
                        ads.add(new BdNativeExpressAdLoader(response, context));
                    }
                    callLoadSuccess(ads);
                }

                @Override
                public void onNativeFail(int code, String message) {
                    // Baidu's code and message are passed on as they are, so the mediation layer
                    // sees the network's own error.
                    callLoadFail(code, message);
                }
            });
        } else {
            manager.loadFeedAd(new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> responses) {
                    List<MediationCustomNativeAd> ads = new ArrayList<>();
                    for (NativeResponse response : responses) {
                        // Each self-rendered response becomes one ad object holding the load's
                        // context.
                        ads.add(new BdNativeAdLoader(response, context));
                    }
                    callLoadSuccess(ads);
                }

                @Override
                public void onNativeFail(int code, String message) {
                    callLoadFail(code, message);
                }
            });
        }
    }
}
