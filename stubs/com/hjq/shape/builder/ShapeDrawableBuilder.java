// Stand-in for ShapeView (com.hjq.shape), which no registry serves: builds a view's solid
// background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Makes the built shape the view's background. */
    public void intoBackground() {
        // Only a solid colour; ShapeView also builds strokes, corners and gradients.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
