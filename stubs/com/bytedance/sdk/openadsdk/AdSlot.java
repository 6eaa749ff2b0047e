// Stand-in for the ad mediation SDK: what is asked for in one ad load.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId = "";
    private boolean expressAd;

    public String getCodeId() {
        return codeId;
    }

    /** True when the slot asks for express native ads (drawn by the network). */
    public boolean isExpressAd() {
        return expressAd;
    }

    /** The reward the app names for a reward video: none is named here. */
    public int getRewardAmount() {
        return 0;
    }

    public String getRewardName() {
        return "";
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId == null ? "" : codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Asks for express native ads of this size (dp). */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressAd = true;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
