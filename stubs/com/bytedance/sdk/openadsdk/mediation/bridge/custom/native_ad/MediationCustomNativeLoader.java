// Stand-in for the ad mediation SDK: the base of a custom network's native (feed) loader, which
// answers a load with its native ads.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

import java.util.Collections;
import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomLoader {
    private List<? extends MediationCustomNativeAd> ads = Collections.emptyList();

    /** True when the slot asks for express ads (drawn by the network) instead of self-rendered ones. */
    public boolean isExpressRender() {
        return getAdSlot() != null && getAdSlot().isExpressAd();
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> loaded) {
        ads = loaded;
        callLoadSuccess();
    }

    /** Host side: the ads of the load. */
    public List<? extends MediationCustomNativeAd> getAds() {
        return ads;
    }
}
