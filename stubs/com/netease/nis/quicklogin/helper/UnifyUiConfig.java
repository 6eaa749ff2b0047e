// Stand-in for NetEase's one-tap login SDK (YiDun QuickLogin): the look of the login page. The
// stand-in's page uses the nav title and its colour, the masked number's colour, size and offset,
// the login button's text, text colour and offset, and the custom views; the other settings are
// taken and change nothing.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifyUiConfig {
    /** A view the app adds to the page, and what its tap calls (or null). */
    public static class CustomView {
        public final View view;
        public final LoginUiHelper.CustomViewListener listener;

        CustomView(View view, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }

    public final String navigationTitle;
    public final int navigationTitleColor;
    public final int maskNumberColor;
    public final int maskNumberSize;
    public final int maskNumberTopYOffset;
    public final String loginBtnText;
    public final int loginBtnTextColor;
    public final int loginBtnTopYOffset;
    public final List<CustomView> customViews;

    private UnifyUiConfig(Builder b) {
        navigationTitle = b.navigationTitle;
        navigationTitleColor = b.navigationTitleColor;
        maskNumberColor = b.maskNumberColor;
        maskNumberSize = b.maskNumberSize;
        maskNumberTopYOffset = b.maskNumberTopYOffset;
        loginBtnText = b.loginBtnText;
        loginBtnTextColor = b.loginBtnTextColor;
        loginBtnTopYOffset = b.loginBtnTopYOffset;
        customViews = b.customViews;
    }

    public static class Builder {
        private String navigationTitle = "";
        private int navigationTitleColor = Color.BLACK;
        private int maskNumberColor = Color.BLACK;
        private int maskNumberSize = 18;
        private int maskNumberTopYOffset;
        private String loginBtnText = "";
        private int loginBtnTextColor = Color.BLACK;
        private int loginBtnTopYOffset;
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setNavigationTitle(String title) { navigationTitle = title; return this; }
        public Builder setNavigationTitleColor(int color) { navigationTitleColor = color; return this; }
        public Builder setMaskNumberColor(int color) { maskNumberColor = color; return this; }
        public Builder setMaskNumberSize(int sizeSp) { maskNumberSize = sizeSp; return this; }
        public Builder setMaskNumberTopYOffset(int offsetDp) { maskNumberTopYOffset = offsetDp; return this; }
        public Builder setLoginBtnText(String text) { loginBtnText = text; return this; }
        public Builder setLoginBtnTextColor(int color) { loginBtnTextColor = color; return this; }
        public Builder setLoginBtnTopYOffset(int offsetDp) { loginBtnTopYOffset = offsetDp; return this; }

        /**
         * The viewId and positionType are dropped, so every custom view is added to the page body;
         * the SDK uses the position type to place the view.
         */
        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomView(view, listener));
            return this;
        }

        /**
         * From here on each setter only returns the builder and stores nothing. The status bar,
         * logo, slogan, privacy, protocol, dialog mode, background and animation settings
         * therefore have no effect on the login page here, while the SDK applies them.
         */
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarDarkColor(boolean dark) { return this; }
        public Builder setNavigationHeight(int heightDp) { return this; }
        public Builder setNavTitleSize(int sizeSp) { return this; }
        public Builder setNavigationIcon(String drawableName) { return this; }
        public Builder setNavigationIconGravity(int gravity) { return this; }
        public Builder setNavTitleBold(boolean bold) { return this; }
        public Builder setNavigationIconMargin(int marginPx) { return this; }
        public Builder setHideLogo(boolean hide) { return this; }
        public Builder setMaskNumberTypeface(Typeface typeface) { return this; }
        public Builder setSloganSize(int sizeSp) { return this; }
        public Builder setSloganColor(int color) { return this; }
        public Builder setSloganTopYOffset(int offsetDp) { return this; }
        public Builder setLoginBtnBackgroundRes(String drawableName) { return this; }
        public Builder setLoginBtnWidth(int widthDp) { return this; }
        public Builder setLoginBtnHeight(int heightDp) { return this; }
        public Builder setLoginBtnTextSize(int sizeSp) { return this; }
        public Builder setPrivacyTextStart(String text) { return this; }
        public Builder setProtocolText(String text) { return this; }
        public Builder setProtocolLink(String url) { return this; }
        public Builder setProtocol2Text(String text) { return this; }
        public Builder setProtocol2Link(String url) { return this; }
        public Builder setPrivacyTextEnd(String text) { return this; }
        public Builder setPrivacyTextColor(int color) { return this; }
        public Builder setPrivacyProtocolColor(int color) { return this; }
        public Builder setPrivacySize(int sizeSp) { return this; }
        public Builder setPrivacyBottomYOffset(int offsetDp) { return this; }
        public Builder setPrivacyMarginLeft(int marginDp) { return this; }
        public Builder setPrivacyMarginRight(int marginDp) { return this; }
        public Builder setPrivacyTextMarginLeft(int marginDp) { return this; }
        public Builder setPrivacyTextGravityCenter(boolean center) { return this; }
        public Builder setPrivacyTextLayoutGravity(int gravity) { return this; }
        public Builder setPrivacyCheckBoxWidth(int widthDp) { return this; }
        public Builder setPrivacyCheckBoxHeight(int heightDp) { return this; }
        public Builder setCheckBoxGravity(int gravity) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setHidePrivacySmh(boolean hide) { return this; }
        public Builder setCheckedImageName(String drawableName) { return this; }
        public Builder setUnCheckedImageName(String drawableName) { return this; }
        public Builder setProtocolPageNavTitle(String cmcc, String cucc, String ctcc) { return this; }
        public Builder setProtocolPageNavColor(int color) { return this; }
        public Builder setDialogMode(boolean dialog, int widthDp, int heightDp, int xOffset, int yOffset, boolean bottom) { return this; }
        public Builder setProtocolDialogMode(boolean dialog) { return this; }
        public Builder setBackgroundImage(String drawableName) { return this; }
        public Builder setProtocolBackgroundImage(String drawableName) { return this; }
        public Builder setActivityTranslateAnimation(String enterAnim, String exitAnim) { return this; }

        /**
         * The context is not used.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
