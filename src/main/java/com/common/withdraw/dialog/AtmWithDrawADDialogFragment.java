/*
 * Top-anchored dialog fragment that cannot be cancelled; it shows an amount and fills a progress
 * bar over 1.5 seconds, then dismisses itself. showWithAmount stores the amount and then show adds
 * the fragment, falling back to a commit that allows state loss. onCreateView styles the window
 * and inflates dialog_tx_guide_ad, and bindViews starts the timer. The timer's onFinish and
 * onDismiss both stop the timer, and on the onFinish path dismissSafely also notifies the listener
 * before dismissing. timerRunning keeps a second startTimer call from restarting the countdown.
 */
package com.common.withdraw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.withdraw.R;

import java.lang.reflect.Field;

import unnamed.OnDialogDismissListener;
import unnamed.Logger;
import unnamed.ResUtils;

public class AtmWithDrawADDialogFragment extends DialogFragment {
    private CountDownTimer timer;
    private ProgressBar progressBar;
    private Dialog dialog;
    private boolean viewReady;
    private boolean timerRunning;
    private String TAG = "AtmWithDrawADDialogFragment";
    private Activity activity;

    private String amount;
    private boolean highlight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // Window styling is skipped when the dialog or the activity is missing, but getDialog is
        // still called below to set the key listener.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;

            window.setDimAmount(0.8f);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tx_guide_ad, container, false);
        View root = binding.getRoot();
        bindViews(root);
        // Consumes the back key so the dialog stays until the timer closes it; any other key
        // returns false and passes on.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return root;
    }

    private void bindViews(View root) {
        viewReady = true;
        TextView moneyTv = root.findViewById(R.id.moneyTv);
        progressBar = root.findViewById(R.id.progress);
        // Appends the yuan string resource to the amount stored by showWithAmount.
        moneyTv.setText(amount + ResUtils.getString(R.string.yuan));
        startTimer();
    }

    private void startTimer() {
        // A countdown that is already running is left alone, so creating the view again does not
        // restart the progress.
        if (timerRunning) {
            return;
        }
        cancelTimer();
        timerRunning = true;

        // Runs for 1500 ms with a tick every 100 ms, so each tick moves the bar by about 7
        // percent.
        timer = new CountDownTimer(1500L, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityGone()) {
                    return;
                }
                if (progressBar != null) {
                    // Turns the remaining time into a percent and inverts it: with 900 ms left,
                    // 900/1500*100 is 60, so the bar shows 40.
                    int progress = (int) (millisUntilFinished / 1500f * 100);
                    progressBar.setProgress(100 - progress);
                }
            }

            @Override
            public void onFinish() {
                if (isActivityGone()) {
                    return;
                }
                if (progressBar != null) {
                    // The ticks may stop short of the last interval, so the bar is set to full
                    // here before the dialog closes.
                    progressBar.setProgress(100);
                }
                AtmWithDrawADDialogFragment.this.cancelTimer();
                AtmWithDrawADDialogFragment.this.dismissSafely();
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        Logger.d(TAG, "cancelTimerOut");
        // Cleared first so startTimer can run again after any cancel, even when no timer exists.
        timerRunning = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isViewReady() {
        return viewReady;
    }

    private void dismissSafely() {
        // Marks the view not ready before the listener runs, so isViewReady reads false inside the
        // callback.
        viewReady = false;
        cancelTimer();
        if (listener != null) {
            listener.onDialogDismiss();
        }
        try {
            // dismissAllowingStateLoss lets the countdown close the dialog even after the host
            // state has been saved; any exception is printed instead of thrown.
            this.dismissAllowingStateLoss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewReady = false;
        // Covers dismissals that do not go through dismissSafely, so the timer cannot fire on a
        // closed dialog; the listener is not called on this path.
        cancelTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static AtmWithDrawADDialogFragment newInstance() {
        AtmWithDrawADDialogFragment fragment = new AtmWithDrawADDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    protected boolean isActivityGone() {
        // True when the activity captured in onCreateView is missing or ending, or when the
        // fragment is no longer added or is detached; in those cases the timer callbacks do
        // nothing.
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    private OnDialogDismissListener listener;

    public void setListener(OnDialogDismissListener listener) {
        this.listener = listener;
    }

    public void showWithAmount(FragmentManager manager, String tag, String amount, boolean highlight) {
        this.amount = amount;
        this.highlight = highlight;
        show(manager, tag);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier instance of this fragment before showing it again; if either
            // step throws, the path that allows state loss is used.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {

            showAllowingStateLoss(manager, tag);
        }
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // Sets the private DialogFragment flags that show would normally set, because this
            // path adds the fragment itself; if a field is missing, the error is printed and the
            // add still goes ahead.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Commits even when the manager's state is already saved, so the dialog may be lost when
        // that state is restored.
        ft.commitAllowingStateLoss();
    }
}
