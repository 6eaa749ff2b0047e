// Stand-in for the OPPO (heytap) ad SDK (com.heytap.msp.mobad), which is not rebuilt here: init
// reports success on the main thread; its ads answer from the "oppo.*" settings (see
// standin.AdNetwork).
package com.heytap.msp.mobad.api;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IInitListener;

import standin.AdNetwork;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        AdNetwork.post(listener::onSuccess);
    }

    public String getSdkVerName() {
        return "standin";
    }
}
