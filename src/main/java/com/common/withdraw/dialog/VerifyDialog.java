/*
 * Dialog with a transparent background and no title that shows an optional custom view. When it is
 * built as not cancellable, it ignores key presses. The constructor resolves the given context to
 * its top parent activity.
 */
package com.common.withdraw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.garrilix.common.R;

public class VerifyDialog extends Dialog {

    private View customView = null;
    boolean cancelable;

    public VerifyDialog(Context context, boolean cancelable) {
        super(getRootActivity(context));
        this.cancelable = cancelable;
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
    }

    private static Context getRootActivity(Context context) {
        // The cast needs an Activity, and any other Context type throws ClassCastException.
        Activity activity = (Activity) context;

        // Walks up through child activities recursively until it reaches one that is not a child.
        return (activity.isChild()) ? getRootActivity(activity.getParent()) : activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When not cancellable, every key, back included, returns false without reaching the
        // default handling.
        if (this.cancelable)
            return super.onKeyDown(keyCode, event);
        else {
            return false;
        }
    }

    /**
     * Must be called before the dialog is first shown, because only onCreate reads it.
     */
    public void setCustomView(View customview) {
        this.customView = customview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestWindowFeature must come before setContentView; errors from either call are
            // printed instead of thrown.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (this.customView != null) {
                setContentView(this.customView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
