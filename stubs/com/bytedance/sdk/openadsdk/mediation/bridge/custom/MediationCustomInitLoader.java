// Stand-in for the ad mediation SDK: the base of a custom network's init loader. The host calls
// initializeADN once, and loads the network's slots after the loader reports callInitSuccess.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MediationCustomInitLoader {
    private volatile boolean init;
    private final List<Runnable> waiting = new ArrayList<>();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public boolean isInit() {
        return init;
    }

    /** The network is ready; the host goes on on the main thread. */
    public void callInitSuccess() {
        new Handler(Looper.getMainLooper()).post(() -> {
            init = true;
            for (Runnable load : waiting) load.run();
            waiting.clear();
        });
    }

    /** Host side: runs the load once the network is ready. */
    public void whenInit(Runnable load) {
        if (init) load.run();
        else waiting.add(load);
    }
}
