// Stand-in for the mediation SDK's Baidu adapter helper that downloads an image into a view. The
// stand-in fetches nothing: it shows a plain grey square and keeps the address as the view's
// description.
package com.bytedance.msdk.adapter.baidu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class DownloadImageTask {
    private final ImageView view;

    public DownloadImageTask(ImageView view) {
        this.view = view;
    }

    public void execute(String... urls) {
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        view.setContentDescription(urls.length > 0 ? urls[0] : null);
    }
}
