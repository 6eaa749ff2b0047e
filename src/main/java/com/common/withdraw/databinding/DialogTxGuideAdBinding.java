/*
 * Gives typed access to the five views of the dialog_tx_guide_ad layout. The static inflate and
 * bind methods hand that layout id to ViewDataBinding, which creates or wraps the view tree and
 * returns the concrete subclass. That subclass supplies the views to the protected constructor,
 * which stores them in final public fields.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public abstract class DialogTxGuideAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RelativeLayout dialogLay;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only stores its arguments; the index of each view in the tree is decided by the subclass.
   */
  protected DialogTxGuideAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipTv, RelativeLayout dialogLay, ImageView iconIv, TextView moneyTv,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipTv = tipTv;
    this.dialogLay = dialogLay;
    this.iconIv = iconIv;
    this.moneyTv = moneyTv;
    this.progress = progress;
  }

  @NonNull
  public static DialogTxGuideAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, with the given parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxGuideAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads end here with R.layout.dialog_tx_guide_ad, so the field types match
    // that layout.
    return ViewDataBinding.<DialogTxGuideAdBinding>inflateInternal(inflater, R.layout.dialog_tx_guide_ad, parent, attachToParent, component);
  }

  @NonNull
  public static DialogTxGuideAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxGuideAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is used, so the caller must place the root view itself.
    return ViewDataBinding.<DialogTxGuideAdBinding>inflateInternal(inflater, R.layout.dialog_tx_guide_ad, null, false, component);
  }

  /**
   * The view passed in must already be the root of dialog_tx_guide_ad.
   */
  public static DialogTxGuideAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTxGuideAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general ViewDataBinding returned by the superclass.
    return (DialogTxGuideAdBinding)bind(component, view, R.layout.dialog_tx_guide_ad);
  }
}
