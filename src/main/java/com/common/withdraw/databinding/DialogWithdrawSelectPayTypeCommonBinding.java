/*
 * Gives typed access to the eleven views of the dialog_withdraw_select_pay_type_common layout. The
 * fields come in two matching sets, wx* and zfb*, each with an icon, a selection marker and a
 * containing ConstraintLayout, plus shared name, description and tip text views, a confirm button
 * and a close icon. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and bind wraps a tree that already exists. The concrete subclass resolves the views and
 * passes them to the protected constructor, which stores them in final public fields. No text
 * binding is declared here, so all content and selection state must be set on the fields by the
 * caller.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSelectPayTypeCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView payTypeNameTv;

  @NonNull
  public final TextView payTypeDescTv;

  @NonNull
  public final TextView payTypeTipTv;

  @NonNull
  public final ShapeTextView confirmBtn;

  @NonNull
  public final ImageView wxIv;

  @NonNull
  public final ImageView wxSelectIv;

  @NonNull
  public final ConstraintLayout wxSelectLayout;

  @NonNull
  public final ImageView zfbIv;

  @NonNull
  public final ImageView zfbSelectIv;

  @NonNull
  public final ConstraintLayout zfbSelectLayout;

  /**
   * Stores the eleven views in the order given; the subclass must pass them in this same parameter
   * order.
   */
  protected DialogWithdrawSelectPayTypeCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, TextView payTypeNameTv, TextView payTypeDescTv,
      TextView payTypeTipTv, ShapeTextView confirmBtn, ImageView wxIv, ImageView wxSelectIv,
      ConstraintLayout wxSelectLayout, ImageView zfbIv, ImageView zfbSelectIv,
      ConstraintLayout zfbSelectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.payTypeNameTv = payTypeNameTv;
    this.payTypeDescTv = payTypeDescTv;
    this.payTypeTipTv = payTypeTipTv;
    this.confirmBtn = confirmBtn;
    this.wxIv = wxIv;
    this.wxSelectIv = wxSelectIv;
    this.wxSelectLayout = wxSelectLayout;
    this.zfbIv = zfbIv;
    this.zfbSelectIv = zfbSelectIv;
    this.zfbSelectLayout = zfbSelectLayout;
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component with the given parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate path ends here with this layout id, which keeps the field types matched to the
    // layout.
    return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, parent, attachToParent, component);
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither given a parent nor attached, so the caller adds it to a window or
    // container.
    return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of this layout.
   */
  public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass returns a general ViewDataBinding, which is cast to this type.
    return (DialogWithdrawSelectPayTypeCommonBinding)bind(component, view, R.layout.dialog_withdraw_select_pay_type_common);
  }
}
