// Stand-in for the vivo ad SDK: a reward video. A load reports ready at the "vivo.ecpm" price, or
// fails while "vivo.fail" is true; a show reports shown, then the video complete, the reward and
// close. Bidding notices are kept in standin.AdNetwork.notices.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import standin.AdNetwork;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    /**
     * The context and params go unused here; loads answer from the vivo settings.
     */
    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdNetwork.load("vivo", listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(AdNetwork.ERROR_NO_FILL, "vivo: no ad")));
    }

    public int getPrice() {
        return AdNetwork.price("vivo");
    }

    public void showAd(Activity activity) {
        AdNetwork.play(listener::onAdShow, () -> {
            if (mediaListener != null) mediaListener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }

    public void sendWinNotification(int price) {
        AdNetwork.notice("vivo", "win " + price);
    }

    public void sendLossNotification(int price, int reason) {
        AdNetwork.notice("vivo", "loss " + price + " " + reason);
    }
}
