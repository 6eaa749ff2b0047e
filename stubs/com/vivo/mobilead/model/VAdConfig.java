// Stand-in for the vivo ad SDK: its init options.
package com.vivo.mobilead.model;

/**
 * Each build returns the same config object the builder keeps filling.
 */
public class VAdConfig {
    private String mediaId;
    private VCustomController customController;
    private boolean debug;

    public static class Builder {
        private final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public VAdConfig build() {
            return config;
        }
    }
}
