/*
 * Full-screen DialogFragment that the user cannot dismiss with Back or an outside touch. It
 * renders an AgreementBean's description with clickable titles that open web pages, an optional
 * consent checkbox, and agree/cancel buttons that report through AgreementCallback. The bean must
 * be supplied through showWithAgreement before the view is created; without it bindViews returns
 * early and inflated stays false, which the host reads when deciding whether to show the dialog
 * again. Agree is refused until checked is true, and checked starts true when the checkbox row is
 * hidden. show removes any earlier instance first and falls back to a reflective
 * state-loss-tolerant add if that throws.
 */
package com.gm.home.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.home.activity.R;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.AgreementBean;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.StrokeTextView;

import java.lang.reflect.Field;

import unnamed.AgreementCallback;
import unnamed.EventReporter;
import unnamed.Logger;
import unnamed.SpUtils;
import unnamed.ToastUtil;

public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Receives onAgree or onCancel from onClick; when null, the buttons only dismiss.
     */
    private AgreementCallback callback;
    /**
     * Consent state that onClick checks; set in bindViews from whether the checkbox row is
     * visible, then kept in sync by the checkbox listener.
     */
    private boolean checked;
    private TextView contentView;
    private CheckBox agreeCheckBox;
    private LinearLayout agreementLayout;
    /**
     * True once bindViews has bound the views; reset on dismiss so the host can show the dialog
     * again.
     */
    private boolean inflated ;
    /**
     * Assigned only by showWithAgreement and not written to saved state, so it is null after the
     * fragment is recreated.
     */
    private AgreementBean agreement;
    /**
     * Captured in onCreateView and used by isHostGone and as the context for the web page intents.
     */
    private Activity hostActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a full-screen, no-action-bar theme so the window can cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
        // Restored after a recreation, the dialog has lost its agreement; the activity shows a new
        // one.
        if (savedInstanceState != null && agreement == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Makes the window match the parent with a transparent background and disables both cancel
        // paths, so only the buttons close it.
        Dialog dialog = getDialog();
        hostActivity = getActivity();
        Logger.d("666666", "mActivity：" + hostActivity);
        if (dialog != null && hostActivity!=null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            final Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(attr.width, attr.height);
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
            Logger.d("666666", "mActivity：" + hostActivity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = inflater.inflate(R.layout.dialog_user_greement, container, false);
        bindViews(view);
        // Consuming KEYCODE_BACK stops the dialog closing on Back; every other key is passed on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }

    /**
     * Returns before marking the dialog inflated when no agreement is set, leaving the inflated
     * views unbound.
     */
    private void bindViews(View contentView) {
        if (agreement==null){
            return;
        }
        inflated =true;
        // Records "0" when the dialog binds; opening the user agreement or privacy page later
        // records "1".
        App.instance.setAgreementFlag("0");
        TextView okTv = contentView.findViewById(R.id.btn_agree);
        StrokeTextView noTv = contentView.findViewById(R.id.btn_cancel);
        this.contentView = contentView.findViewById(R.id.contentTv);
        agreeCheckBox = contentView.findViewById(R.id.agreement_ck_btn);
        agreementLayout = contentView.findViewById(R.id.agreementLay);
        // With the checkbox row visible the user must tick it; with it hidden, consent is assumed.
        if (App.instance.isAgreementVisible()) {
            checked = false;
            agreementLayout.setVisibility(View.VISIBLE);

        } else {
            checked = true;
            agreementLayout.setVisibility(View.GONE);
        }

        agreeCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
                Logger.d("UserAgreementDialog", "isChecked = " + checked);
            }
        });
        TextView agreementLinkTv = contentView.findViewById(R.id.agreementLinkTv);
        TextView titleTv2 = contentView.findViewById(R.id.titleTv2);
        titleTv2.setText("感谢您的信任并使用数字智慧树!");
        // The link row's text comes from the bean's getInfo_guice field.
        agreementLinkTv.setText(agreement.getInfo_guice());
        okTv.setOnClickListener(this);
        noTv.setOnClickListener(this);
        setupLinks();
    }

    /**
     * Only the first occurrence of each bracketed title inside the description becomes clickable.
     * The stroke privacy span and the third-party SDK span are built but never applied.
     */
    private void setupLinks() {
        String userAgreement = "《用户协议》";
        String privacyStatement = "《隐私政策》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Spans are attached by searching this text, so titles must appear in the description
        // exactly as written above.
        spannableString.append(agreement.getDescribe());
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (AppKT.isToolVersion()) {
                    ds.setColor(getResources().getColor(R.color.colorToolSecondAccent, null));

                } else {
                    ds.setColor(getResources().getColor(R.color.colorSecondaryAccent, null));
                }
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (AppKT.isToolVersion()) {
                    ds.setColor(getResources().getColor(R.color.colorToolSecondAccent, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.colorSecondaryAccent, null));
                }
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicyStrokeSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setColor(Color.parseColor("#41AC8F"));
                ds.setStyle(Paint.Style.STROKE);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan thirdPartySdkSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openThirdPartySdkPage();
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setColor(Color.parseColor("#282828"));
                ds.setStyle(Paint.Style.STROKE);
                ds.setUnderlineText(false);
            }
        };
        applySpan(userAgreement, spannableString, userAgreementSpan);
        applySpan(privacyStatement, spannableString, privacyPolicySpan);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // would render but not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableString);
    }

    /**
     * Finds the first occurrence of the title and spans exactly its characters. For example, in
     * "Read 《用户协议》 now" start is 5 and the span covers 5 to 11. If the title is absent, no span is
     * added.
     */
    private void applySpan(String text, SpannableStringBuilder spannableString, ClickableSpan clickableSpan) {
        int start = spannableString.toString().indexOf(text);
        if (start != -1) {
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
            spannableString.setSpan(clickableSpan, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * Clearing inflated here lets the host's delayed task show the dialog again after any
     * dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        inflated =false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the fragment with an empty arguments bundle; the agreement is supplied later through
     * showWithAgreement.
     */
    public static UserAgreementDialog newInstance() {
        UserAgreementDialog fragment = new UserAgreementDialog();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    public boolean isInflated() {
        return inflated;
    }

    /**
     * An unchecked agree shakes the checkbox, shows a toast and keeps the dialog open. Otherwise
     * it stores KEY_SHOW_GUIDE as false, calls onAgree and reports the event. Agree and cancel
     * both call their callback before the dialog is dismissed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_agree) {
            if (!checked) {
                shakeView(agreeCheckBox, 0.7f, 1f, 10f, 1000);
                ToastUtil.show("请先勾选同意用户协议和隐私政策");
                return;
            }
            SpUtils.putBoolean("KEY_SHOW_GUIDE", false);
            if (callback != null) {
                callback.onAgree();
            }
            EventReporter.getInstance().report(App.instance.getApplicationContext(),"count_xieyi_agree");
        } else if (id == R.id.btn_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
        }
        dismissSafely();
    }

    /**
     * Scale dips to scaleSmall at a quarter of the run, holds at scaleBig from half to three
     * quarters, then returns to 1. Rotation alternates sign every tenth. With 0.7, 1, 10 and 1000
     * ms, the view shrinks to 70% at 250 ms, is full size at 500 ms, and swings between -10 and 10
     * degrees every 100 ms before ending at 0.
     */
    private void shakeView(View view, float scaleSmall, float scaleBig, float angle, long duration) {
        if (view == null) {
            return;
        }
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleBig),
                Keyframe.ofFloat(0.75f, scaleBig),
                Keyframe.ofFloat(1f, 1.0f)
        );
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleBig),
                Keyframe.ofFloat(0.75f, scaleBig),
                Keyframe.ofFloat(1f, 1.0f)
        );
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -angle),
                Keyframe.ofFloat(0.2f, angle),
                Keyframe.ofFloat(0.3f, -angle),
                Keyframe.ofFloat(0.4f, angle),
                Keyframe.ofFloat(0.5f, -angle),
                Keyframe.ofFloat(0.6f, angle),
                Keyframe.ofFloat(0.7f, -angle),
                Keyframe.ofFloat(0.8f, angle),
                Keyframe.ofFloat(0.9f, -angle),
                Keyframe.ofFloat(1f, 0f)
        );
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    /**
     * Opens the third-party SDK page in WebViewActivity, passing the URL, title, task and
     * close-button flag as extras; it returns without doing anything once the host is gone.
     */
    private void openThirdPartySdkPage() {
        if (isHostGone()) {
            return;
        }
        String url="https://docs.example/xieyi/sdk/index.html?id=924";
        if (!TextUtils.isEmpty("")){
            url="";
        }
        // Unlike the other two pages, this one does not update the agreement flag.
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "第三方SDK");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the privacy policy in WebViewActivity with the same extras, then records "1" as the
     * agreement flag.
     */
    private void openPrivacyPolicy() {
        if (isHostGone()) {
            return;
        }
        String url="https://docs.example/xieyi/yinsi/index.html?id=924";
        if (!TextUtils.isEmpty("")){
           url="";

        }
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
        App.instance.setAgreementFlag("1");
    }

    /**
     * Opens the user agreement in WebViewActivity and records "1" as the agreement flag, as the
     * privacy page does.
     */
    private void openUserAgreement() {
        if (isHostGone()) {
            return;
        }
        String url="https://docs.example/xieyi/sdyonghu/index.html?id=924";
        if (!TextUtils.isEmpty("")){
           url="";
        }
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
        App.instance.setAgreementFlag("1");
    }

    /**
     * Dismissing with state loss allowed works even after the host saved its state. Any exception
     * is printed, and inflated is cleared either way.
     */
    private void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        inflated = false;
    }

    /**
     * True when the host activity is missing, destroyed or finishing, or this fragment is not
     * attached; link handlers then skip starting activities.
     */
    private boolean isHostGone() {
        return hostActivity == null || hostActivity.isDestroyed() || hostActivity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * The bean must be assigned before show, because bindViews reads it when the view is created.
     */
    public void showWithAgreement(FragmentManager manager, String simpleName, AgreementBean agreementBean) {
        agreement=agreementBean;
        show(manager,simpleName);
    }

    /**
     * Removes this instance from the manager before showing it again. If either commit throws, for
     * example after state is saved, it falls back to showAllowingStateLoss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(UserAgreementDialog.this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Sets by reflection the same two DialogFragment flags that show() sets, then adds the
     * fragment with state loss allowed. If a field cannot be found or set, the error is printed
     * and the add still happens.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Replaces any previous callback; the host sets a new one each time its delayed task runs.
     */
    public void setCallback(AgreementCallback callback) {
        this.callback = callback;
    }
}
