// Stand-in for the ad mediation SDK: the views of the app's layout a self-rendered native ad is
// bound to.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    /** The id of the view that holds the network's logo. */
    public final int logoLayoutId;

    public MediationViewBinder(int logoLayoutId) {
        this.logoLayoutId = logoLayoutId;
    }
}
