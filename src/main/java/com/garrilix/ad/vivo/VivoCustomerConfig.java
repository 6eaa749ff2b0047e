/*
 * Initializes the ad network for the mediation layer and lets a failed attempt be retried.
 * initializeADN sets a flag, then on a TaskExecutor thread builds an ad config from the mediation
 * app id and a privacy controller and calls the SDK init with App.instance as its context. Success
 * is reported through callInitSuccess, and failure only clears the flag, so a later initializeADN
 * call starts again. getNetworkSdkVersion reports a fixed string.
 */
package com.garrilix.ad.vivo;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.garrilix.common.app.App;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Map;

import unnamed.TaskExecutor;

public class VivoCustomerConfig extends MediationCustomInitLoader {
    /**
     * This field is volatile so that the failure callback's reset, which can run on another
     * thread, is seen by later initializeADN calls.
     */
    private volatile boolean isCallInit; //是否已调用过初始化

    private static final String TAG = "TMediationSDK_JL_" + VivoCustomerConfig.class.getSimpleName();

    public VivoCustomerConfig() {
        this.isCallInit = false;
    }


    @Override
    public void initializeADN(final Context context, final MediationCustomInitConfig gmCustomConfig, Map<String, Object> extra) {
        if (!isCallInit) {
            // Set before init runs, so init is not started twice; a failure clears it again.
            isCallInit = true;
            Log.i(TAG, "initializeADN");
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "start--init--:" + gmCustomConfig.getAppId());
                    // The media id is the mediation config's app id; debug mode is off and the
                    // controller below limits what data the SDK may use.
                    VAdConfig adConfig = new VAdConfig.Builder()
                            .setMediaId(gmCustomConfig.getAppId())
                            .setCustomController(getVCustomController())
                            .setDebug(false)
                            .build();
                    VivoAdManager.getInstance().init(App.instance, adConfig, new VInitCallback() {
                        @Override
                        public void suceess() {
                            callInitSuccess();
                        }

                        // A failed init clears the flag, so the next initializeADN call tries
                        // again.
                        @Override
                        public void failed(VivoAdError error) {
                            isCallInit = false;
                        }
                    });
                }

            });
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return "1.0.0";
    }

    /**
     * Each call builds a new controller. It denies phone state, Wi-Fi state, location, IMSI,
     * personalized recommendation and app list access, allows external storage writes, and
     * supplies a null location and an empty IMEI.
     */
    private VCustomController getVCustomController() {
        return new VCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public VLocation getLocation() {
                return null;
            }

            @Override
            public String getImei() {
                return "";
            }

            @Override
            public boolean isCanUseImsi() {
                return false;
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return false;
            }

            @Override
            public boolean isCanUseApplist() {
                return false;
            }
        };
    }
}
