// Stand-in for the ad mediation SDK's full-screen ad activity: shows a plain "广告" screen, reports
// shown, then after its countdown reports the video complete (and the reward for a reward ad),
// reports close and finishes. Left earlier, it reports close without the reward.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import standin.AdNetwork;

public class Stub_Standard_Portrait_Activity extends Activity {
    /** The ad this activity shows. */
    public static TTNativeAd showing;

    private TTNativeAd ad;
    private boolean closed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = showing;
        showing = null;
        TextView text = new TextView(this);
        text.setText("广告");
        text.setTextSize(32);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.parseColor("#3F51B5"));
        setContentView(text);
        if (ad == null) {
            finish();
            return;
        }
        TTNativeAd.InteractionListener listener = ad.getListener();
        if (listener != null) listener.onAdShow();
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onVideoComplete();
                if (ad.isRewarded()) listener.onRewardArrived(true, 0, new Bundle());
            }
            close();
        }, AdNetwork.PLAY_MS);
    }

    private void close() {
        if (!closed && ad.getListener() != null) ad.getListener().onAdClose();
        closed = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (ad != null && !closed) close();
        super.onDestroy();
    }
}
