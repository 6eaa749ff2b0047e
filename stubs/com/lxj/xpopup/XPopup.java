// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder that sets a popup's
// options and shows it.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builder collects popup options, and asCustom copies them onto the popup's public fields;
 * shadowBgColor is copied only when it was set. asConfirm and asLoading build their popup and pass
 * it through asCustom. None of these calls shows the popup.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private Boolean dismissOnBackPressed = true;
        private Boolean dismissOnTouchOutside = true;
        private Boolean hasShadowBg = true;
        private Boolean autoOpenSoftInput = false;
        private boolean autoFocusEditText = true;
        private boolean isDestroyOnDismiss;
        private boolean isRequestFocus = true;
        private Integer shadowBgColor;
        private int maxWidth;
        private int maxHeight;
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder hasShadowBg(Boolean value) {
            hasShadowBg = value;
            return this;
        }

        public Builder shadowBgColor(int color) {
            shadowBgColor = color;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean value) {
            autoOpenSoftInput = value;
            return this;
        }

        public Builder autoFocusEditText(boolean value) {
            autoFocusEditText = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            isDestroyOnDismiss = value;
            return this;
        }

        public Builder isRequestFocus(boolean value) {
            isRequestFocus = value;
            return this;
        }

        public Builder maxWidth(int value) {
            maxWidth = value;
            return this;
        }

        public Builder maxHeight(int value) {
            maxHeight = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation value) {
            popupAnimation = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.hasShadowBg = hasShadowBg;
            popup.autoOpenSoftInput = autoOpenSoftInput;
            popup.autoFocusEditText = autoFocusEditText;
            popup.isDestroyOnDismiss = isDestroyOnDismiss;
            popup.isRequestFocus = isRequestFocus;
            if (shadowBgColor != null) popup.shadowBgColor = shadowBgColor;
            popup.maxWidth = maxWidth;
            popup.maxHeight = maxHeight;
            popup.popupAnimation = popupAnimation;
            return popup;
        }

        /** A confirm popup over bindLayoutId, whose views carry the ids tv_title, tv_content, tv_cancel and tv_confirm. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId, title, content, cancelText,
                    confirmText, confirmListener, cancelListener, isHideCancel);
            asCustom(popup);
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context, title);
            asCustom(popup);
            return popup;
        }
    }
}
