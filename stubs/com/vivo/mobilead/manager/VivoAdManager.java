// Stand-in for the vivo ad SDK (com.vivo.mobilead), which is not rebuilt here: init reports success
// on the main thread; its ads answer from the "vivo.*" settings (see standin.AdNetwork).
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.mobilead.model.VAdConfig;

import standin.AdNetwork;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        AdNetwork.post(callback::suceess);
    }
}
