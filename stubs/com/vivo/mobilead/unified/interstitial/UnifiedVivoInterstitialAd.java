// Stand-in for the vivo ad SDK: an interstitial. A load reports ready at the "vivo.ecpm" price, or
// fails while "vivo.fail" is true; a show reports shown, then close. Bidding notices are kept in
// standin.AdNetwork.notices.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.AdNetwork;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;

    /**
     * The activity and params go unused here; loads answer from the vivo settings.
     */
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.load("vivo", listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(AdNetwork.ERROR_NO_FILL, "vivo: no ad")));
    }

    public int getPrice() {
        return AdNetwork.price("vivo");
    }

    public void showAd() {
        AdNetwork.play(listener::onAdShow, listener::onAdClose);
    }

    public void sendWinNotification(int price) {
        AdNetwork.notice("vivo", "win " + price);
    }

    public void sendLossNotification(int price, int reason) {
        AdNetwork.notice("vivo", "loss " + price + " " + reason);
    }
}
