// Stand-in for the ad mediation SDK: what the host hands a custom network's init loader.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomInitConfig {
    private final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    /** The app's id at the network. */
    public String getAppId() {
        return appId;
    }
}
