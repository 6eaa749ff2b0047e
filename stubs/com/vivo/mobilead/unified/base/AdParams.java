// Stand-in for the vivo ad SDK: what is asked for in one load.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        /**
         * The position id is dropped here, unlike the vivo SDK, which loads ads for it.
         */
        public Builder(String positionId) {
        }

        public Builder setWxAppid(String wxAppid) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
