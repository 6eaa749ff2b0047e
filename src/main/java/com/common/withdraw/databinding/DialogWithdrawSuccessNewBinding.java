/*
 * Declares the nineteen view fields of the new-style success dialog layout and the static
 * factories that inflate R.layout.dialog_withdraw_success_new or bind an already inflated view.
 * The non-deprecated inflate and bind overloads only add DataBindingUtil's default component and
 * delegate to the overloads that take a component. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The protected constructor is the one place the fields are assigned, and
 * the concrete subclass calls it with the views it has found.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * 提现成功--新
 */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {

    public final TextView accountTextTv;
    public final TextView accountTv;
    public final TextView titleTv;
    public final TextView centerDescTv;
    public final ImageView centerDotIv;
    public final ImageView closeIv;
    public final TextView wechatTv;
    public final ShapeTextView continueBtn;
    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references.
     */
    public final Group grayGroup;
    /**
     * greenDotView, greyDotView and lineView are typed as plain View, so callers must cast to
     * reach any subtype methods.
     */
    public final View greenDotView;
    public final ShapeView greenLineView;
    public final View greyDotView;
    public final ShapeView greyLineView;
    public final View lineView;
    public final TextView moneyTv;
    public final ShapeConstraintLayout shapeBgLayout;
    public final ShapeView shapeView;
    public final TextView wechatReceiveTv;
    public final TextView unitTv;

    /**
     * Takes the views in a fixed order that the subclass must follow exactly. Swapping two
     * arguments of the same type, such as two TextViews, would still compile but would store the
     * wrong view in each field.
     */
    protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView accountTextTv,
            TextView accountTv,
            TextView titleTv,
            TextView centerDescTv,
            ImageView centerDotIv,
            ImageView closeIv,
            TextView wechatTv,
            ShapeTextView continueBtn, Group grayGroup,
            View greenDotView,
            ShapeView greenLineView, View greyDotView,
            ShapeView greyLineView, View lineView, TextView moneyTv,
            ShapeConstraintLayout shapeBgLayout,
            ShapeView shapeView,
            TextView wechatReceiveTv, TextView unitTv) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTextTv = accountTextTv;
        this.accountTv = accountTv;
        this.titleTv = titleTv;
        this.centerDescTv = centerDescTv;
        this.centerDotIv = centerDotIv;
        this.closeIv = closeIv;
        this.wechatTv = wechatTv;
        this.continueBtn = continueBtn;
        this.grayGroup = grayGroup;
        this.greenDotView = greenDotView;
        this.greenLineView = greenLineView;
        this.greyDotView = greyDotView;
        this.greyLineView = greyLineView;
        this.lineView = lineView;
        this.moneyTv = moneyTv;
        this.shapeBgLayout = shapeBgLayout;
        this.shapeView = shapeView;
        this.wechatReceiveTv = wechatReceiveTv;
        this.unitTv = unitTv;
    }

    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // also added to it.
        return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater,
                R.layout.dialog_withdraw_success_new, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // parameters and must be added by the caller.
        return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater,
                R.layout.dialog_withdraw_success_new, null, false, component);
    }

    @NonNull
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from
        // R.layout.dialog_withdraw_success_new.
        return (DialogWithdrawSuccessNewBinding) bind(component, view,
                R.layout.dialog_withdraw_success_new);
    }
}
