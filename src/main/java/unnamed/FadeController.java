/*
 * Fades a popup's target view in and out by animating its alpha between 0 and 1 over the animation
 * duration inherited from PopupAnimator.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.animator.PopupAnimator;

public class FadeController extends PopupAnimator {

    public FadeController(View target, int animationDuration) {
        super(target, animationDuration);
    }

    @Override
    public void hideInstantly() {
        // Sets transparency at once, so a later show starts from fully transparent.
        targetView.setAlpha(0f);
    }

    @Override
    public void show() {
        // withLayer keeps a hardware layer on the view only while the fade runs.
        targetView.animate().alpha(1f).setDuration(animationDuration).withLayer().start();
    }

    @Override
    public void hide() {
        // A view that is already hidden is not faded again.
        if (isHidden) {
            return;
        }
        ViewPropertyAnimator animator = targetView.animate().alpha(0f).setDuration(animationDuration).withLayer();
        withListener(animator).start();
    }
}
