// Stand-in for the ZK ad engine (com.zk.adengine), which no registry serves: it renders an ad
// scene from a URL into a view. Here a load gives an empty view for the scene and reports it
// ready, shown and at the end of its animation ("anim_end"); the scene's numbers (ad_width,
// ad_x ...) are the settings `adengine.<name>` (0 when unset). No real ad.
package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.AdViewListener;

public class AdEngine {
    private final Context context;
    private final Config config = new Config();
    private FrameLayout view;

    public AdEngine(Context context, int mode, int width, int height) {
        this.context = context;
    }

    public Object loadView(String url, AdViewListener listener) {
        view = new FrameLayout(context);
        listener.onAdReady();
        listener.onViewShown(view, new HashMap<String, Object>());
        listener.onAdEvent("anim_end", 0, "");
        return view;
    }

    public Config getConfig() {
        return config;
    }

    public void release() {
        if (view != null) view.removeAllViews();
        view = null;
    }

    /** The numbers of the loaded scene. */
    public static class Config {
        public double getNumber(String name) {
            return Double.parseDouble(System.getProperty("adengine." + name, "0"));
        }
    }
}
