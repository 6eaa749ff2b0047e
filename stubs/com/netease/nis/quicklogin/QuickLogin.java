// Stand-in for NetEase's one-tap login SDK (YiDun QuickLogin), which is not rebuilt here and
// reaches no carrier: a prefetch reports the masked number of the device's SIM (the
// "quicklogin.number" setting) with a new YDToken; onePass shows a plain login page, in a dialog
// over the app's screen, with the config's nav title, the masked number, the login button and the
// app's custom views; the button's tap reports the YDToken and a new access code, closing the page
// reports a cancel. The "quicklogin.fail" setting makes the "prefetch" or the "token" step fail.
package com.netease.nis.quicklogin;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {
    private static QuickLogin instance;

    private Context context;
    private UnifyUiConfig uiConfig = new UnifyUiConfig.Builder().build(null);
    private String ydToken = "";
    /** The masked number of the last prefetch; null when it failed or none was made. */
    private String maskedNumber;
    private Dialog page;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) instance = new QuickLogin();
        return instance;
    }

    public void init(Context context, String businessId) {
        this.context = context;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        ydToken = newToken();
        String number = System.getProperty("quicklogin.number", "13912345678");
        post(() -> {
            if (fails("prefetch")) {
                maskedNumber = null;
                listener.onGetMobileNumberError(ydToken, "预取号失败");
            } else {
                maskedNumber = number.substring(0, 3) + "****" + number.substring(number.length() - 4);
                listener.onGetMobileNumberSuccess(ydToken, maskedNumber);
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        post(() -> {
            if (maskedNumber == null) {
                listener.onGetTokenError(ydToken, "未预取号");
                return;
            }
            quitActivity();
            page = loginPage(v -> {
                if (fails("token")) listener.onGetTokenError(ydToken, "获取token失败");
                else listener.onGetTokenSuccess(ydToken, newToken());
            });
            page.setOnCancelListener(d -> listener.onCancelGetToken());
            page.show();
        });
    }

    /** Closes the login page. */
    public void quitActivity() {
        if (page != null && page.isShowing()) page.dismiss();
        page = null;
    }

    private Dialog loginPage(View.OnClickListener onLogin) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = text(uiConfig.navigationTitle, uiConfig.navigationTitleColor, 18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title);

        RelativeLayout body = new RelativeLayout(context);
        TextView number = text(maskedNumber, uiConfig.maskNumberColor, uiConfig.maskNumberSize);
        body.addView(number, below(uiConfig.maskNumberTopYOffset));
        Button login = new Button(context);
        login.setText(uiConfig.loginBtnText);
        login.setTextColor(uiConfig.loginBtnTextColor);
        login.setOnClickListener(onLogin);
        body.addView(login, below(uiConfig.loginBtnTopYOffset));
        for (UnifyUiConfig.CustomView custom : uiConfig.customViews) {
            if (custom.view.getParent() != null) ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            if (custom.listener != null) custom.view.setOnClickListener(v -> custom.listener.onClick(context, v));
            body.addView(custom.view);
        }
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(480)));
        dialog.setContentView(root);
        return dialog;
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        return view;
    }

    private RelativeLayout.LayoutParams below(int topDp) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(topDp);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    private int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static boolean fails(String step) {
        return step.equals(System.getProperty("quicklogin.fail"));
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
