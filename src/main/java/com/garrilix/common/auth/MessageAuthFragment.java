/*
 * Phone-number verification screen: the user enters a number, requests an SMS code, enters it and
 * submits. Taps on the code and submit buttons pass the trimmed inputs to an AuthPresenter built
 * with this fragment, and the public showLoading, startCountdown, onAuthSuccess, onAuthError and
 * showToast methods update the screen, each returning early once isActivityInvalid reports the
 * host gone. The countdown field is shared by startCountdown, tickCountdown and the code button,
 * which ignores taps while it is positive. Success posts a UserVerifyEvent carrying the launch
 * position and closes the activity.
 */
package com.garrilix.common.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.CustomProgressdialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.AuthPresenter;
import unnamed.TaskExecutor;
import unnamed.UserVerifyEvent;
import unnamed.NetworkUtils;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.WxLoginType;

public class MessageAuthFragment extends BaseFragment implements TextWatcher, View.OnClickListener {

    private Activity activity;

    private ImageView agreeButton;
    private TextView authButton;
    private EditText phoneInput;
    private TextView captchaButton;
    private EditText codeInput;
    private TextView protocolText;

    /**
     * Seconds left before another code may be requested; 0 or below lets the code button send a
     * request.
     */
    private int countdown = 0;
    private AuthPresenter presenter;
    private CustomProgressdialog progressDialog;
    private String TAG = "MessageAuthFragment";
    /**
     * Launch position, sent back as a string in the success event.
     */
    private int position;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        activity = getActivity();

        Bundle arguments = getArguments();
        // Without arguments, position keeps the int default 0 rather than WxLoginType.DEFAULT.
        if (arguments != null) {
            // Position falls back to WxLoginType.DEFAULT when absent and is echoed back in the
            // UserVerifyEvent on success.
            position = arguments.getInt("position", WxLoginType.DEFAULT);
        }

        View rootView = inflater.inflate(R.layout.message_auth, viewGroup, false);
        initImmersionBar();
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        agreeButton = rootView.findViewById(R.id.btn_agree);
        authButton = rootView.findViewById(R.id.btn_auth);
        phoneInput = rootView.findViewById(R.id.inputNumberEt);
        captchaButton = rootView.findViewById(R.id.getCaptchaTv);
        codeInput = rootView.findViewById(R.id.inputCodeEt);
        protocolText = rootView.findViewById(R.id.protocolTv);

        rootView.findViewById(R.id.rl_back).setOnClickListener(this);

        agreeButton.setOnClickListener(this);
        authButton.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);

        presenter = new AuthPresenter(activity, this);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已阅读并同意用户协议和隐私政策");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Both links are drawn in the app's main color without an underline.
                ds.setColor(activity.getColor(R.color.mainColor));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(activity.getColor(R.color.mainColor));
                ds.setUnderlineText(false);
            }
        };

        // The offsets index the 15-character agreement text: characters 6 to 9 are the
        // user-agreement words and 11 to 14 the privacy-policy words, with the character at 10
        // between them left plain; end indices are exclusive, hence 10 and 15.
        builder.setSpan(userAgreementSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setMovementMethod(LinkMovementMethod.getInstance()); // 必须设置此方法，否则点击事件无效
        protocolText.setText(builder);
        // A fully transparent highlight hides the tap background on the linked words.
        protocolText.setHighlightColor(Color.parseColor("#00000000"));

    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.getCaptchaTv) {
            // A new code is requested only after the countdown has run out, so repeat taps during
            // the wait are ignored.
            if (presenter != null && countdown <= 0) {
                presenter.sendCode(phoneInput.getText().toString().trim());
            }
        } else if (viewId == R.id.btn_auth) {
            if (presenter != null) {
                // afterTextChanged keeps this button disabled while either field is empty.
                presenter.login(phoneInput.getText().toString().trim(), codeInput.getText().toString().trim());
            }
        } else if (viewId == R.id.btn_agree) {
            // The agreement choice persists in SpUtils; each tap flips both the stored flag and
            // the checkbox icon.
            boolean agree = SpUtils.getBoolean("KEY_MOBILE_AUTH_AGREE", false);
            if (agree) {
                agreeButton.setBackgroundResource(R.mipmap.icon_unselect);
                SpUtils.putBoolean("KEY_MOBILE_AUTH_AGREE", false);
            } else {
                agreeButton.setBackgroundResource(R.mipmap.icon_select);
                SpUtils.putBoolean("KEY_MOBILE_AUTH_AGREE", true);
            }
        } else if (viewId == R.id.rl_back) {
            if (activity != null) {
                activity.finish();
            }
        }
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor("#ffffff")
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor("#ffffff")
                .barColor("#ffffff")
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    private boolean isActivityInvalid() {
        // A missing, finishing or destroyed activity, or a fragment that is not added or is
        // detached, counts as invalid, so late callbacks touch no views and start no activities.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached()) {
            return true;
        }
        return false;
    }


    private void showPrivacyPolicy() {
        if (isActivityInvalid()) {
            return;
        }
        String url = "https://app.example/xieyi/yinsi/index.html?id=924";
        TextUtils.isEmpty(url);
        // Both policy pages open in WebViewActivity with a title, the Login task tag and the close
        // button hidden.
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "隐私协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void showUserAgreement() {
        if (isActivityInvalid()) {
            return;
        }
        String url = "https://app.example/xieyi/sdyonghu/index.html?id=924";
        TextUtils.isEmpty(url);

        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void showToast(String message) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtil.show(message);
    }

    public void onAuthSuccess() {
        if (isActivityInvalid()) {
            return;
        }
        // Loading is dismissed first, then the event carries position as a string, e.g. 2 becomes
        // "2", before the activity finishes.
        dismissLoading();
        showToast("认证成功！");
        EventBus.getDefault().post(new UserVerifyEvent(true, String.valueOf(position)));
        activity.finish();
    }

    public void startCountdown() {
        if (isActivityInvalid()) {
            return;
        }
        dismissLoading();
        showToast("获取验证码成功！");
        // The label shows 60 at once and countdown drops to 59 before the first tick, so each
        // later tick shows the current value and then decrements it.
        countdown = 60;
        captchaButton.setTextColor(Color.parseColor("#999999"));
        captchaButton.setText("重新获取" + countdown + "s");
        countdown--;
        tickCountdown();
    }

    public void onAuthError(String message) {
        if (isActivityInvalid()) {
            return;
        }
        dismissLoading();
        // A null or empty message falls back to a generic retry toast.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            showToast("请稍后再试！");
        }
    }

    /**
     * Traced from 59: ticks one second apart show 59 down to 0; the tick that shows 0 leaves
     * countdown at -1 and at once restores the initial label and text color, about 60 seconds
     * after the start. During the final second countdown is already 0, so the code button accepts
     * taps while the label still reads 1s.
     */
    private void tickCountdown() {
        if (countdown >= 0) {
            TaskExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentInvalid()) {
                        return;
                    }
                    captchaButton.setText("重新获取" + countdown + "s");
                    countdown--;
                    tickCountdown();
                }
            }, 1000);
        } else {
            captchaButton.setTextColor(Color.parseColor("#2B8DFB"));
            captchaButton.setText("获取验证码");
        }
    }

    public void showLoading(String message, boolean isOutside) {
        if (isActivityInvalid()) {
            return;
        }
        // Without a network only a toast appears and no dialog opens.
        boolean connected = NetworkUtils.isNetworkConnected(activity);
        if (!connected) {
            ToastUtil.show("请检查您的网络连接");
            return;
        }
        // The dialog is built once and reused, so isOutside takes effect only on the first call;
        // later calls just update the message.
        if (progressDialog == null) {
            progressDialog = new CustomProgressdialog(activity, "加载中...", true, true);
            progressDialog.setCanceledOnTouchOutside(isOutside);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        }

        if (message != null) {
            progressDialog.setMessage(message);
        }

        // Rechecked just before show, after the dialog setup above.
        if (isActivityInvalid()) {
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * These lifecycle overrides add nothing beyond the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Show and hide hooks do nothing here.
     */
    @Override
    public void onFragmentShow() {

    }

    @Override
    public void onFragmentHide() {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // Both inputs share this watcher; submit is enabled only when neither field is empty,
        // judged by raw length including spaces.
        authButton.setEnabled(phoneInput.length() > 0 && codeInput.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }





}
