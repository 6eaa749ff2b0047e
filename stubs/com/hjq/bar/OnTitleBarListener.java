// Stand-in for TitleBar (com.hjq.bar), which no registry serves: taps on the bar's three parts.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
