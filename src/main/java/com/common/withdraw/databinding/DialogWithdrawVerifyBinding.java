/*
 * Declares the views of the security verification dialog layout and the factories that inflate
 * R.layout.dialog_withdraw_verify or bind an existing view to it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. Unlike the other
 * bindings in this package, the root FrameLayout is exposed as a public field.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * 安全验证。
 */
public abstract class DialogWithdrawVerifyBinding extends ViewDataBinding {

    public final ImageView closeIv;
    public final ImageView imageIv;
    public final TextView titleTv;
    public final TextView instructionTv;
    public final Button verifyBtn;
    /**
     * The layout's root view, which the subclass passes from slot 0.
     */
    public final FrameLayout rootLayout;

    /**
     * The parameter order is what the subclass follows when passing its found views. Arguments of
     * the same type swapped by mistake would still compile.
     */
    protected DialogWithdrawVerifyBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ImageView closeIv,
            ImageView imageIv,
            TextView titleTv,
            TextView instructionTv,
            Button verifyBtn,
            FrameLayout rootLayout) {
        // _localFieldCount is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.imageIv = imageIv;
        this.titleTv = titleTv;
        this.instructionTv = instructionTv;
        this.verifyBtn = verifyBtn;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which may be null, and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the view is also added
        // to it.
        return ViewDataBinding.<DialogWithdrawVerifyBinding>inflateInternal(inflater,
                R.layout.dialog_withdraw_verify, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root itself.
        return ViewDataBinding.<DialogWithdrawVerifyBinding>inflateInternal(inflater,
                R.layout.dialog_withdraw_verify, null, false, component);
    }

    @NonNull
    public static DialogWithdrawVerifyBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawVerifyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.dialog_withdraw_verify.
        return (DialogWithdrawVerifyBinding) bind(component, view, R.layout.dialog_withdraw_verify);
    }
}
