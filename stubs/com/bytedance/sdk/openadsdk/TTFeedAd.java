// Stand-in for the ad mediation SDK: a feed (native) ad as the app gets it, over the native ad of
// the network that served it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.List;

public class TTFeedAd {
    /** What a feed ad reports. */
    public interface FeedAdListener {
        default void onAdShow() {
        }

        default void onAdClick() {
        }

        /** An express ad is drawn: its view is ready to be added. */
        default void onRenderSuccess(View view, float width, float height) {
        }

        default void onRenderFail(int code, String message) {
        }
    }

    private final MediationCustomNativeAd ad;
    private final MediationAdEcpmInfo ecpm;

    TTFeedAd(MediationCustomNativeAd ad, MediationAdEcpmInfo ecpm) {
        this.ad = ad;
        this.ecpm = ecpm;
    }

    public String getTitle() {
        return ad.getTitle();
    }

    public String getDescription() {
        return ad.getDescription();
    }

    public String getSource() {
        return ad.getSource();
    }

    /** True when the network draws the ad: render it and add its view. */
    public boolean isExpressAd() {
        return ad.isExpressAd();
    }

    public void setFeedAdListener(FeedAdListener listener) {
        ad.setFeedAdListener(listener);
    }

    /** The app has laid out a self-rendered ad in the container. */
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, MediationViewBinder viewBinder) {
        ad.registerView(activity, container, clickViews, creativeViews, null, viewBinder);
    }

    public void render() {
        ad.render();
    }

    public View getExpressView() {
        return ad.getExpressView();
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void destroy() {
        ad.onDestroy();
    }
}
