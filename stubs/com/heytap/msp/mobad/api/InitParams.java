// Stand-in for the OPPO ad SDK: its init options.
package com.heytap.msp.mobad.api;

/**
 * The builder stores options that nothing in this stub reads.
 */
public class InitParams {
    private MobCustomController controller;
    private boolean debug;

    public static class Builder {
        private final InitParams params = new InitParams();

        public Builder setMobCustomController(MobCustomController controller) {
            params.controller = controller;
            return this;
        }

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public InitParams build() {
            return params;
        }
    }
}
