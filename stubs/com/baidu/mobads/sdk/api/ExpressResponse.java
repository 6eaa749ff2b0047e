// Stand-in for the Baidu ad SDK: an express feed ad, drawn by the SDK as a plain view with its text.
// Rendered, it reports the view ready; on screen, exposed; clicked, the click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.AdNetwork;

public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdUnionClick();
    }

    private final TextView view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, String adPlaceId) {
        view = new TextView(context);
        view.setText("百度广告 " + adPlaceId);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdNetwork.post(() -> listener.onAdRenderSuccess(view, -1, -2));
    }

    public void bindInteractionActivity(Activity activity) {
    }
}
