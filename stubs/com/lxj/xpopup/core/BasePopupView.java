// Stand-in for XPopup (com.lxj.xpopup), which no registry serves. A popup is a full-window view
// shown in its own dialog window over the activity; dismiss removes it again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Shows the popup as a full-screen view in a translucent Dialog over the Activity found by
 * unwrapping the context, and show does nothing when there is no such Activity or it is finishing.
 * The first show inflates the content, caps its size, then runs initPopupContent and onCreate.
 * Later shows reuse that content unless isDestroyOnDismiss cleared it on dismiss. Back and taps on
 * the popup's own area dismiss only while their flags are TRUE, and back is always consumed. After
 * the dialog shows, any animator hides the content and animates it in, an EditText gets focus, and
 * onShow runs.
 */
public abstract class BasePopupView extends FrameLayout {
    /** The dialog window that hosts the popup while it shows. */
    public Dialog dialog;
    protected Handler handler = new Handler(Looper.getMainLooper());

    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isDestroyOnDismiss = false;
    /** False keeps the focus (and the keyboard) with the window under the popup. */
    public boolean isRequestFocus = true;
    public int shadowBgColor = Color.parseColor("#7F000000");
    public int maxWidth;
    public int maxHeight;
    public PopupAnimation popupAnimation;

    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates the content into the popup; subclasses put it into their own container. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    /** Runs once the content is in place, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Runs when a popup that is destroyed on dismiss goes. */
    protected void onDestroy() {
    }

    protected int getMaxWidth() {
        return maxWidth;
    }

    protected int getMaxHeight() {
        return maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getAnimationDuration() {
        return 300;
    }

    /** The animator that shows and hides the content; null shows it at once. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The popup's content view: the first child of the popup. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && Boolean.TRUE.equals(dismissOnBackPressed)) {
                dismiss();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        if (!created) {
            created = true;
            addInnerContent();
            applySize();
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(hasShadowBg) ? shadowBgColor : Color.TRANSPARENT);
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(dismissOnTouchOutside)) dismiss();
        });
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!isRequestFocus) window.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialog.show();
        showing = true;
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.hideInstantly();
            animator.show();
        }
        focusInput();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        onDismiss();
        if (dialog != null) dialog.dismiss();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (isDestroyOnDismiss) {
            onDestroy();
            removeAllViews();
            created = false;
        }
    }

    /** Caps the content at the max and popup sizes the popup asks for. */
    private void applySize() {
        View content = getPopupContentView();
        if (content == null) return;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params == null) return;
        int width = getPopupWidth() > 0 ? getPopupWidth() : getMaxWidth();
        int height = getPopupHeight() > 0 ? getPopupHeight() : getMaxHeight();
        if (width > 0 && (params.width < 0 || params.width > width)) params.width = width;
        if (height > 0 && params.height > height) params.height = height;
        content.setLayoutParams(params);
    }

    private void focusInput() {
        if (!autoFocusEditText) return;
        EditText edit = findEditText(this);
        if (edit == null) return;
        edit.requestFocus();
        if (Boolean.TRUE.equals(autoOpenSoftInput) && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
