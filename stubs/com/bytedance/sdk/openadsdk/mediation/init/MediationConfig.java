// Stand-in for the ad mediation SDK: the mediation options of the SDK's start.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {
    MediationConfigUserInfoForSegment userInfo;

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            config.userInfo = info;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
