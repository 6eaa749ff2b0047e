/*
 * Wraps an express ad response, whose view comes from the SDK, as a mediation custom native ad
 * flagged as express. The constructor installs a listener that forwards exposure and click as
 * callAdShow and callAdClick, asks the response to render, and tries to bind it to the context as
 * an Activity. When the mediation layer later calls render, success is reported with match-parent
 * width and wrap-content height if the response yields a view, and failure otherwise.
 * getExpressView returns whichever view was fetched last.
 */
package com.garrilix.ad.bd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

public class BdNativeExpressAdLoader extends MediationCustomNativeAd {
    private static final String TAG = "TMediationSDK_JL_" + BdNativeExpressAdLoader.class.getSimpleName();

    private ExpressResponse mBdExpressAd;

    private View mExpressView;
    private Context mContext;


    public BdNativeExpressAdLoader(ExpressResponse expressResponse, Context context) {
        this.mBdExpressAd = expressResponse;

        this.mContext = context;

        // This view is fetched before the response has rendered, and render() fetches it again.
        mExpressView = mBdExpressAd.getExpressAdView();

        setExpressAd(true);
        mBdExpressAd.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

            @Override
            public void onAdExposed() {
                Log.d(TAG, "onADExposed");
                callAdShow();
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onADClicked");
                callAdClick();
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {

            }

            @Override
            public void onAdRenderFail(View view, String message, int code) {

            }

            @Override
            public void onAdUnionClick() {

            }
        });


        // Binding casts the context to Activity; a non-Activity context throws there and the
        // exception is swallowed, so the ad is built without being bound.
        mBdExpressAd.render();
        try {
            mBdExpressAd.bindInteractionActivity((Activity) mContext);
        } catch (Exception e) {

        }

    }


    @Override
    public void render() {
        super.render();

        // After onDestroy the response is null, so render reports failure with code -99999.
        try {
            if (mBdExpressAd != null) {
                mExpressView = mBdExpressAd.getExpressAdView();
                if (mExpressView != null) {
                    callRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    callRenderFail(null, -99999, "渲染失败");
                }

            } else {
                callRenderFail(null, -99999, "渲染失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        if (this.mBdExpressAd != null) {
            this.mBdExpressAd = null;
        }
        super.onDestroy();
    }

    @Override
    public View getExpressView() {
        return mExpressView;

    }
}
