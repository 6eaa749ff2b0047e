/*
 * Declares the view fields of the large success dialog layout and the static entry points that
 * create a binding for it. The inflate overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts. Those counterparts inflate
 * R.layout.dialog_withdraw_success_big through ViewDataBinding.inflateInternal, and bind does the
 * same for an already inflated view. The concrete subclass supplies every field through the
 * protected constructor once it has found the views.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * 提现成功--大
 */
public abstract class DialogWithdrawSuccessBigBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never reassigned. Callers read views from
     * these fields instead of looking them up by id.
     */
    public final TextView descTv;
    public final ShapeTextView ensureTv;
    public final TextView moneyTv;
    public final ShapeConstraintLayout shapeBgLayout;
    public final ImageView titleIv;
    public final TextView statusTv;

    /**
     * The parameter order is the contract with the subclass, which must pass its found views in
     * exactly this order.
     */
    protected DialogWithdrawSuccessBigBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descTv,
            ShapeTextView ensureTv,
            TextView moneyTv,
            ShapeConstraintLayout shapeBgLayout,
            ImageView titleIv, TextView statusTv) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it is
        // handed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.descTv = descTv;
        this.ensureTv = ensureTv;
        this.moneyTv = moneyTv;
        this.shapeBgLayout = shapeBgLayout;
        this.titleIv = titleIv;
        this.statusTv = statusTv;
    }

    @NonNull
    public static DialogWithdrawSuccessBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawSuccessBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters, if root is given.
        return ViewDataBinding.<DialogWithdrawSuccessBigBinding>inflateInternal(inflater,
                R.layout.dialog_withdraw_success_big, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWithdrawSuccessBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component on to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawSuccessBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<DialogWithdrawSuccessBigBinding>inflateInternal(inflater,
                R.layout.dialog_withdraw_success_big, null, false, component);
    }

    @NonNull
    public static DialogWithdrawSuccessBigBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSuccessBigBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.dialog_withdraw_success_big,
        // because that layout id decides which binding is created.
        return (DialogWithdrawSuccessBigBinding) bind(component, view,
                R.layout.dialog_withdraw_success_big);
    }
}
