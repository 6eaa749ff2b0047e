// Stand-in for XPopup (com.lxj.xpopup): moves a popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.ViewPropertyAnimator;

public abstract class PopupAnimator {
    protected View targetView;
    protected int animationDuration;
    protected boolean isHidden;

    public PopupAnimator(View target, int animationDuration) {
        this.targetView = target;
        this.animationDuration = animationDuration;
    }

    /** Puts the content in its hidden state without animating. */
    public abstract void hideInstantly();

    public abstract void show();

    public abstract void hide();

    protected ViewPropertyAnimator withListener(ViewPropertyAnimator animator) {
        return animator.withEndAction(() -> isHidden = !isHidden);
    }
}
