// Stand-in for the ad mediation SDK: its constants.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    /** Whether a custom network's loaded ad can be shown. */
    public enum AdIsReadyStatus {
        ADN_READY
    }
}
