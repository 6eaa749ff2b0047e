// Stand-in for the Baidu ad SDK: a self-rendered feed ad: texts and logos, no images. Registered,
// it reports exposed, and a click on a click view reports the click.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

import standin.AdNetwork;

public class NativeResponse {
    public interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onAdUnionClick();

        void onADStatusChanged();
    }

    private final String adPlaceId;

    NativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public String getTitle() {
        return "百度信息流广告";
    }

    public String getDesc() {
        return "广告位 " + adPlaceId;
    }

    public String getBrandName() {
        return "百度";
    }

    public String getIconUrl() {
        return "";
    }

    /** 1: opens a page. */
    public int getAdActionType() {
        return 1;
    }

    public List<String> getMultiPicUrls() {
        return null;
    }

    public String getImageUrl() {
        return "";
    }

    public int getMainPicWidth() {
        return 0;
    }

    public int getMainPicHeight() {
        return 0;
    }

    public String getVideoUrl() {
        return "";
    }

    public String getAdLogoUrl() {
        return "standin:baidu/ad-logo";
    }

    public String getBaiduLogoUrl() {
        return "standin:baidu/logo";
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClick());
        }
        AdNetwork.post(listener::onADExposed);
    }
}
