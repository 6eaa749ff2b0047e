/*
 * Gives typed access to the seven views of the dialog_withdraw_bind_pay layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps a tree that
 * already exists. Either way the concrete subclass receives the views and passes them to the
 * protected constructor. There they are held in final public fields for the life of the binding,
 * so callers reach the views without looking them up.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindTipTv;

  @NonNull
  public final ShapeTextView bindTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final ShapeConstraintLayout shapeBg;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Only stores the views; which tree index each one comes from is fixed by the subclass.
   */
  protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindTipTv, ShapeTextView bindTv, ImageView closeIv, ImageView payTypeIv,
      TextView payTypeTv, ShapeConstraintLayout shapeBg, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindTipTv = bindTipTv;
    this.bindTv = bindTv;
    this.closeIv = closeIv;
    this.payTypeIv = payTypeIv;
    this.payTypeTv = payTypeTv;
    this.shapeBg = shapeBg;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so callers pass only the inflater, parent and
    // attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id here decides which views are found, so it must stay the same as the layout the
    // fields were declared for.
    return ViewDataBinding.<DialogWithdrawBindPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, parent, attachToParent, component);
  }

  @NonNull
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawBindPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of dialog_withdraw_bind_pay.
   */
  public static DialogWithdrawBindPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawBindPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns a general ViewDataBinding, which is cast to this type.
    return (DialogWithdrawBindPayBinding)bind(component, view, R.layout.dialog_withdraw_bind_pay);
  }
}
