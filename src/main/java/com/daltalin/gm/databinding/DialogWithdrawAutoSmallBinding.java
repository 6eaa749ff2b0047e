/*
 * Holds typed references to the dialog_withdraw_auto_small layout as final fields: eleven plain or
 * shape-styled views plus the included WithdrawSuccessSmallLayoutBinding. It declares no bindable
 * variables. Instances come from static inflate and bind overloads that all end in
 * ViewDataBinding.inflateInternal or bind with this layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.daltalin.gm.R;

public abstract class DialogWithdrawAutoSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountText;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView channelText;

  /**
   * ShapeTextView and ShapeConstraintLayout come from the shape library, and the subclass casts
   * the mapped views to exactly these classes.
   */
  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nickNameTv;

  /**
   * Binding of an included layout rather than a view; its own views are reached through this
   * object's fields.
   */
  @NonNull
  public final WithdrawSuccessSmallLayoutBinding successLayout;

  @NonNull
  public final ShapeConstraintLayout shapeBg;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view whose id is title_tv, cast to ImageView, not from an id named after this
   * field.
   */
  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView wxTv;

  /**
   * The count goes straight to the base class; argument order must match the subclass's slot
   * casts.
   */
  protected DialogWithdrawAutoSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountText, ImageView avatarIv, TextView channelText,
      ShapeTextView ensureTv, ImageView flagIv, TextView moneyTv, TextView nickNameTv,
      WithdrawSuccessSmallLayoutBinding successLayout, ShapeConstraintLayout shapeBg,
      TextView titleText, ImageView titleIv, TextView wxTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.avatarIv = avatarIv;
    this.channelText = channelText;
    this.ensureTv = ensureTv;
    this.flagIv = flagIv;
    this.moneyTv = moneyTv;
    this.nickNameTv = nickNameTv;
    this.successLayout = successLayout;
    this.shapeBg = shapeBg;
    this.titleText = titleText;
    this.titleIv = titleIv;
    this.wxTv = wxTv;
  }

  @NonNull
  public static DialogWithdrawAutoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a null root means nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static DialogWithdrawAutoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogWithdrawAutoSmallBinding>inflateInternal(inflater, R.layout.dialog_withdraw_auto_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogWithdrawAutoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static DialogWithdrawAutoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<DialogWithdrawAutoSmallBinding>inflateInternal(inflater, R.layout.dialog_withdraw_auto_small, null, false, bindingComponent);
  }

  public static DialogWithdrawAutoSmallBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static DialogWithdrawAutoSmallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides the binding class created, so the cast relies on the view coming from
    // dialog_withdraw_auto_small.
    return (DialogWithdrawAutoSmallBinding)bind(bindingComponent, view, R.layout.dialog_withdraw_auto_small);
  }
}
