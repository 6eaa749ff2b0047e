// Stand-in for the OPPO ad SDK: what the app lets the SDK read from the device.
package com.heytap.msp.mobad.api;

public abstract class MobCustomController {
    /** A location the app may hand the SDK. */
    public interface LocationProvider {
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return "";
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public LocationProvider getLocation() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return "";
    }

    public String getMacAddress() {
        return "";
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }
}
