/*
 * Turns one native ad response into the mediation layer's custom native ad. The constructor copies
 * the title, description, icon, source, interaction type and image fields into the base class, and
 * picks one image mode from what the response carries. registerView then hands the container and
 * click views to the response, and the listener field forwards the response's exposure and click
 * events as callAdShow and callAdClick. When the response has an ad logo URL, a logo image is
 * loaded into the binder's logo view. onDestroy drops the response, so a later registerView
 * registers nothing.
 */
package com.garrilix.ad.bd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.adapter.baidu.DownloadImageTask;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

import java.util.ArrayList;
import java.util.List;

public class BdNativeAdLoader extends MediationCustomNativeAd {
    private static final String TAG = "TMediationSDK_JL_" + BdNativeAdLoader.class.getSimpleName();

    private NativeResponse mBdNativeAd;
    private Context mContext;

    /**
     * Only click and exposure reach the mediation base; exposure failure, union click and status
     * changes are received and ignored.
     */
    NativeResponse.AdInteractionListener mAdInteractionListener = new NativeResponse.AdInteractionListener() {

        @Override
        public void onAdClick() {
            Log.e("BdNativeAdLoader", "onADClicked:");
            callAdClick();
        }

        @Override
        public void onADExposed() {
            Log.e("BdNativeAdLoader", "onADExposed:");
            callAdShow();
        }

        @Override
        public void onADExposureFailed(int reason) {

        }

        @Override
        public void onAdUnionClick() {

        }

        @Override
        public void onADStatusChanged() {

        }
    };

    public BdNativeAdLoader(NativeResponse nativeResponse, Context context) {
        this.mBdNativeAd = nativeResponse;
        Log.e("BdNativeAdLoader", "mBdNativeAd:" + mBdNativeAd);
        this.mContext = context;
        setTitle(nativeResponse.getTitle());
        setDescription(nativeResponse.getDesc());
        setIconUrl(nativeResponse.getIconUrl());

        // TextUtils.isEmpty is true for both null and "", so setSource is given "" rather than
        // null when there is no brand.
        String brandName = !TextUtils.isEmpty(nativeResponse.getBrandName()) ? nativeResponse.getBrandName() : "";
        setSource(brandName);
        setExpressAd(false);
        // Action types 2 and 1 pass through unchanged; any other value, such as 0 or 3, becomes
        // -1.
        if (nativeResponse.getAdActionType() == 2) {
            setInteractionType(2);
        } else if (nativeResponse.getAdActionType() == 1) {
            setInteractionType(1);
        } else {
            setInteractionType(-1);
        }

        // A null multi-picture list is replaced with an empty list so that the size check and the
        // fallback branch below can use it.
        List<String> imgeUrls = nativeResponse.getMultiPicUrls();
        if (imgeUrls == null) {
            imgeUrls = new ArrayList<>();
        }
        // The first matching case sets the mode, in this order: more than two multi-picture URLs,
        // a main image URL, a video URL, or the fallback. For example, two multi-picture URLs plus
        // a main image URL gives mode 3 with the main image and its size, and the list is not
        // passed on.
        if (imgeUrls.size() > 2) {
            setAdImageMode(4);
            setImageList(imgeUrls);
        } else if (!TextUtils.isEmpty(nativeResponse.getImageUrl())) {
            setAdImageMode(3);
            setImageUrl(nativeResponse.getImageUrl());
            setImageWidth(nativeResponse.getMainPicWidth());
            setImageHeight(nativeResponse.getMainPicHeight());
        } else if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
            setAdImageMode(5);
            setImageUrl(nativeResponse.getImageUrl());
        } else {
            // In the fallback the multi-picture list, which holds at most two URLs at this point,
            // is passed as the image list.
            setAdImageMode(2);
            if (!TextUtils.isEmpty(nativeResponse.getImageUrl())) {
                imgeUrls.add(nativeResponse.getImageUrl());
            }
            setImageList(imgeUrls);
        }
        Log.e("BdNativeAdLoader", "mBdNativeAd:---end");

    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder gmViewBinder) {
        // The base registration runs before the response is registered, and it also runs when the
        // response has already been cleared.
        super.registerView(activity, container, clickViews, creativeViews, directDownloadViews, gmViewBinder);
        Log.e("BdNativeAdLoader", "registerViewForInteraction:---container:" + container);

        // The creative views are appended to the caller's clickViews list, so the response
        // receives them in both lists.
        if (clickViews != null && creativeViews != null) {
            clickViews.addAll(creativeViews);
        }

        // After onDestroy this reference is null, so nothing is registered and no logo is loaded.
        if (BdNativeAdLoader.this.mBdNativeAd != null) {
            BdNativeAdLoader.this.mBdNativeAd.registerViewForInteraction(container, clickViews, creativeViews, mAdInteractionListener);

            if (BdNativeAdLoader.this.mBdNativeAd != null && BdNativeAdLoader.this.mBdNativeAd.getAdLogoUrl() != null) {

                // The logo slot is looked up by the binder's logoLayoutId inside the container; if
                // the container has no such view, the logo step is skipped.
                View bdLogView = container.findViewById(gmViewBinder.logoLayoutId);
                if (bdLogView != null) {
                    bdLogView.setVisibility(View.VISIBLE);
                    // A ViewGroup slot is emptied and given a new ImageView that fills it, and an
                    // ImageView slot is reused directly. Any other kind of view is made visible
                    // but gets no image.
                    if (bdLogView instanceof ViewGroup) {
                        ViewGroup bdLogViewGroup = (ViewGroup) bdLogView;
                        bdLogViewGroup.removeAllViews();
                        ImageView bdlog = new ImageView(mContext);
                        // The download task is bound to this ImageView and started with the
                        // response's logo URL.
                        DownloadImageTask task = new DownloadImageTask(bdlog);
                        task.execute(BdNativeAdLoader.this.mBdNativeAd.getBaiduLogoUrl());
                        bdlog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        bdLogViewGroup.addView(bdlog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else if (bdLogView instanceof ImageView) {
                        ImageView bdlog = (ImageView) bdLogView;
                        DownloadImageTask task = new DownloadImageTask(bdlog);
                        task.execute(BdNativeAdLoader.this.mBdNativeAd.getBaiduLogoUrl());
                        bdlog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    }
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        if (this.mBdNativeAd != null) {
            this.mBdNativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * Detaches v only when its parent is a ViewGroup; a null view or a view with no parent is left
     * alone, and any exception is printed rather than thrown.
     */
    public void removeSelfFromParent(View v) {
        try {
            if (v != null) {
                ViewParent vParant = v.getParent();
                if (vParant != null && vParant instanceof ViewGroup) {
                    ViewGroup vgParent = (ViewGroup) v.getParent();
                    vgParent.removeView(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
