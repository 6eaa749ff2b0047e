// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not rebuilt here: loads the feed ads
// of an ad place, self-rendered (NativeResponse) or express (ExpressResponse), on the main
// thread; the loads fail while the "baidu.fail" setting is true (see standin.AdNetwork).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdNetwork;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(FeedAdListener listener) {
        AdNetwork.load("baidu", () -> listener.onNativeLoad(Collections.singletonList(new NativeResponse(adPlaceId))),
                () -> listener.onNativeFail(AdNetwork.ERROR_NO_FILL, "baidu: no ad"));
    }

    public void loadExpressAd(ExpressAdListener listener) {
        AdNetwork.load("baidu", () -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId))),
                () -> listener.onNativeFail(AdNetwork.ERROR_NO_FILL, "baidu: no ad"));
    }
}
