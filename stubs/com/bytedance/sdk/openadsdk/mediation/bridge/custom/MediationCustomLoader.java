// Stand-in for the ad mediation SDK: what its custom-network loaders (reward video, interstitial,
// native) have in common. The host starts a load with the network's slot and bidding type, hears
// its one result, and tells the bidding result through receiveBidResult.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomLoader {
    /** What the host hears of a load. */
    public interface LoadListener {
        void onLoaded(MediationCustomLoader loader, double ecpm);

        void onFailed(MediationCustomLoader loader, int code, String message);
    }

    private int biddingType;
    private AdSlot adSlot;
    private LoadListener loadListener;
    private boolean loading;
    private TTNativeAd.InteractionListener interactionListener = new TTNativeAd.InteractionListener() {
    };

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    /** Host side: loads the network's slot; bidding type 1 is client bidding. */
    public void startLoad(Context context, AdSlot slot, MediationCustomServiceConfig config, int biddingType, LoadListener listener) {
        this.biddingType = biddingType;
        this.adSlot = slot;
        this.loadListener = listener;
        loading = true;
        load(context, slot, config);
    }

    public int getBiddingType() {
        return biddingType;
    }

    protected AdSlot getAdSlot() {
        return adSlot;
    }

    /** True until the load has reported its result. */
    protected boolean isLoading() {
        return loading;
    }

    public void callLoadSuccess() {
        callLoadSuccess(0);
    }

    /** Loaded, at this price (client bidding). */
    public void callLoadSuccess(double ecpm) {
        if (!loading) return;
        loading = false;
        loadListener.onLoaded(this, ecpm);
    }

    public void callLoadFail(int code, String message) {
        if (!loading) return;
        loading = false;
        loadListener.onFailed(this, code, message);
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.ADN_READY;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /** Host side: who hears what the shown ad does. */
    public void setInteractionListener(TTNativeAd.InteractionListener listener) {
        interactionListener = listener;
    }

    protected TTNativeAd.InteractionListener listener() {
        return interactionListener;
    }
}
