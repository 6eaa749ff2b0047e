// Stand-in for TitleBar (com.hjq.bar), which no registry serves: a bar with a back arrow on the
// left, a title in the middle and an empty right part.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds three text parts: a "〈" glyph, the title and an empty right part; unlike TitleBar, this
 * stub ignores layout attributes such as the title.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addPart("〈", Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addPart("", Gravity.CENTER);
        rightView = addPart("", Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView addPart(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(17);
        view.setPadding(32, 24, 32, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        leftView.setOnClickListener(listener::onLeftClick);
        titleView.setOnClickListener(listener::onTitleClick);
        rightView.setOnClickListener(listener::onRightClick);
        return this;
    }
}
