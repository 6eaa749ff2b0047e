// Stand-in for the ad mediation SDK: a native ad of a network, self-rendered (the app lays out its
// texts and registers its views) or express (the network draws it). Its calls reach the listener
// of the app's feed ad. The stand-in takes the image fields but keeps and draws no image.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

public class MediationCustomNativeAd {
    private String title = "";
    private String description = "";
    private String source = "";
    private boolean expressAd;
    private TTFeedAd.FeedAdListener listener = new TTFeedAd.FeedAdListener() {
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIconUrl(String iconUrl) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImageList(List<String> imageList) {
    }

    public void setImageWidth(int imageWidth) {
    }

    public void setImageHeight(int imageHeight) {
    }

    public void setAdImageMode(int adImageMode) {
    }

    public void setInteractionType(int interactionType) {
    }

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    /** The app has laid the ad out in the container: the ad watches these views. */
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) {
    }

    /** Draws an express ad; it reports callRenderSuccess or callRenderFail. */
    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    public void onDestroy() {
    }

    public void callAdShow() {
        listener.onAdShow();
    }

    public void callAdClick() {
        listener.onAdClick();
    }

    public void callRenderSuccess(float width, float height) {
        listener.onRenderSuccess(getExpressView(), width, height);
    }

    public void callRenderFail(View view, int code, String message) {
        listener.onRenderFail(code, message);
    }

    /** Host side: who hears what the ad does. */
    public void setFeedAdListener(TTFeedAd.FeedAdListener listener) {
        this.listener = listener;
    }
}
