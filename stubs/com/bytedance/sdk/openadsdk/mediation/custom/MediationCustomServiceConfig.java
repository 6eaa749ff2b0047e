// Stand-in for the ad mediation SDK: what the host hands a custom network's loader for one slot.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String networkSlotId;

    public MediationCustomServiceConfig(String networkSlotId) {
        this.networkSlotId = networkSlotId;
    }

    /** The network's own id of the slot. */
    public String getADNNetworkSlotId() {
        return networkSlotId;
    }
}
