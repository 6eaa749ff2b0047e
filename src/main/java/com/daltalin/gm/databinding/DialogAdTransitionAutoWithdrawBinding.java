/*
 * Holds typed references to the six views of the dialog_ad_transition_auto_withdraw layout, among
 * them a StripeProgressBar, as final fields, with no bindable variables. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.daltalin.gm.R;

public abstract class DialogAdTransitionAutoWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final RelativeLayout dialogLay;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView moneyTv;

  /**
   * Typed as StripeProgressBar, so the subclass casts the mapped view to that class and inflation
   * fails if the layout holds another type there.
   */
  @NonNull
  public final StripeProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  /**
   * The count is passed straight to the base class, and the view arguments must come in this order
   * to match the subclass's casts.
   */
  protected DialogAdTransitionAutoWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descTv, RelativeLayout dialogLay, ImageView iconIv,
      TextView moneyTv, StripeProgressBar progressBar, TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.dialogLay = dialogLay;
    this.iconIv = iconIv;
    this.moneyTv = moneyTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @NonNull
  public static DialogAdTransitionAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; with a null root nothing
    // is attached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static DialogAdTransitionAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAdTransitionAutoWithdrawBinding>inflateInternal(inflater, R.layout.dialog_ad_transition_auto_withdraw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogAdTransitionAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static DialogAdTransitionAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<DialogAdTransitionAutoWithdrawBinding>inflateInternal(inflater, R.layout.dialog_ad_transition_auto_withdraw, null, false, bindingComponent);
  }

  public static DialogAdTransitionAutoWithdrawBinding bind(@NonNull View view) {
    // Looks the binding up for an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static DialogAdTransitionAutoWithdrawBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides the binding class created for the view, so the cast relies on the view
    // coming from this layout.
    return (DialogAdTransitionAutoWithdrawBinding)bind(bindingComponent, view, R.layout.dialog_ad_transition_auto_withdraw);
  }
}
