/*
 * Abstract data-binding class for the withdraw_success_small_layout layout. It exposes the
 * layout's description text, shape tip container and image view as final fields. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind maps a view that
 * is already inflated. The shorter overloads fill in DataBindingUtil's default component.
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

public abstract class WithdrawSuccessSmallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeConstraintLayout tipView;

  @NonNull
  public final ImageView wxIv;

  /**
   * Subclasses pass in the views they found in the inflated hierarchy, and the fields are fixed
   * here so callers can reach them without findViewById.
   */
  protected WithdrawSuccessSmallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descTv, ShapeConstraintLayout tipView, ImageView wxIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.tipView = tipView;
    this.wxIv = wxIv;
  }

  @NonNull
  public static WithdrawSuccessSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSuccessSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSuccessSmallLayoutBinding>inflateInternal(inflater, R.layout.withdraw_success_small_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawSuccessSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSuccessSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<WithdrawSuccessSmallLayoutBinding>inflateInternal(inflater, R.layout.withdraw_success_small_layout, null, false, component);
  }

  public static WithdrawSuccessSmallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawSuccessSmallLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id, so the view is expected to be
    // the root of that layout.
    return (WithdrawSuccessSmallLayoutBinding)bind(component, view, R.layout.withdraw_success_small_layout);
  }
}
