// Stand-in for NetEase's one-tap login SDK (YiDun QuickLogin): the tap listener of a custom view
// on the login page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
