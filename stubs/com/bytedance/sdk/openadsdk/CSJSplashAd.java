// Stand-in for the ad mediation SDK: a splash ad. Shown, it puts a plain "广告" view with a skip
// button into the container and closes itself after its countdown.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a fixed label and skip button rather than a served creative; a skip click or the 3000 ms
 * timer closes it, and only the first of those reaches onSplashAdClose.
 */
public class CSJSplashAd {
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    public static final long COUNT_DOWN_MS = 3000;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private FrameLayout view;
    private boolean closed;

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        view = new FrameLayout(container.getContext());
        view.setBackgroundColor(Color.parseColor("#3F51B5"));
        TextView label = new TextView(container.getContext());
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(container.getContext());
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(24, 12, 24, 12);
        skip.setBackgroundColor(Color.parseColor("#66000000"));
        skip.setOnClickListener(v -> close(CLOSE_TYPE_CLICK_SKIP));
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onSplashAdShow(this);
        handler.postDelayed(() -> close(CLOSE_TYPE_COUNT_DOWN_OVER), COUNT_DOWN_MS);
    }

    private void close(int type) {
        if (closed) return;
        closed = true;
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        if (listener != null) listener.onSplashAdClose(this, type);
    }
}
