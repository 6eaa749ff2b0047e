// Stand-in for XPopup (com.lxj.xpopup): shows a popup's content by scaling and fading it in from
// the point its PopupAnimation names, and hides it the other way.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Sets the content to alpha 0 and scale 0.85, pivots it after layout on the named corner or the
 * center, then animates it to full size; hide is skipped once isHidden is set.
 */
public class ScaleAlphaAnimator extends PopupAnimator {
    private final PopupAnimation popupAnimation;

    public ScaleAlphaAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration);
        this.popupAnimation = popupAnimation;
    }

    @Override
    public void hideInstantly() {
        targetView.setAlpha(0f);
        targetView.setScaleX(0.85f);
        targetView.setScaleY(0.85f);
        targetView.post(() -> {
            boolean left = popupAnimation == PopupAnimation.ScaleAlphaFromLeftTop || popupAnimation == PopupAnimation.ScaleAlphaFromLeftBottom;
            boolean top = popupAnimation == PopupAnimation.ScaleAlphaFromLeftTop || popupAnimation == PopupAnimation.ScaleAlphaFromRightTop;
            boolean center = popupAnimation == PopupAnimation.ScaleAlphaFromCenter;
            targetView.setPivotX(center ? targetView.getWidth() / 2f : left ? 0 : targetView.getWidth());
            targetView.setPivotY(center ? targetView.getHeight() / 2f : top ? 0 : targetView.getHeight());
        });
    }

    @Override
    public void show() {
        targetView.post(() -> targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start());
    }

    @Override
    public void hide() {
        if (isHidden) return;
        withListener(targetView.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(animationDuration)).start();
    }
}
