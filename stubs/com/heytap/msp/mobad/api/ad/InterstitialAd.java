// Stand-in for the OPPO ad SDK: an interstitial. A load reports ready at the "oppo.ecpm" price, or
// fails while "oppo.fail" is true; a show reports shown, then close. Bidding notices are kept in
// standin.AdNetwork.notices.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

import standin.AdNetwork;

public class InterstitialAd {
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.load("oppo", listener::onAdReady, () -> listener.onAdFailed(AdNetwork.ERROR_NO_FILL, "oppo: no ad"));
    }

    public int getECPM() {
        return AdNetwork.price("oppo");
    }

    /** The price the ad was won at: the stand-in keeps the notices instead. */
    public void setBidECPM(int price) {
    }

    public void showAd() {
        AdNetwork.play(listener::onAdShow, listener::onAdClose);
    }

    public void notifyRankWin(int price) {
        AdNetwork.notice("oppo", "win " + price);
    }

    public void notifyRankLoss(int reason, String winner, int price) {
        AdNetwork.notice("oppo", "loss " + price + " " + reason);
    }
}
