/*
 * Gives typed access to the views of the dialog_make_payment layout. The static inflate and bind
 * methods each end in ViewDataBinding, which builds or wraps the view tree for that layout and
 * returns the concrete subclass. That subclass passes every view into the protected constructor.
 * Each public field then refers to one view for the life of the binding, so callers read views
 * from these fields instead of looking them up by id.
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
import com.hjq.shape.view.ShapeView;
import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.common.widget.StrokeTextView;

/**
 * Abstract; the concrete subclass supplies how the view array is mapped and how text is bound.
 */
public abstract class DialogMakePaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final StrokeTextView ensureTv;

  @NonNull
  public final NumberFlipView flipMoneyTv;

  @NonNull
  public final StrokeTextView congratsTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ShapeView payTypeBg;

  @NonNull
  public final ShapeTextView alipayTv;

  @NonNull
  public final ShapeView shapeBg;

  @NonNull
  public final ShapeConstraintLayout topLayout;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Every view argument is stored in a final field, so the view set is fixed once the binding is
   * built; _localFieldCount counts observable fields and is passed straight to the superclass.
   */
  protected DialogMakePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTv, ImageView closeIv, StrokeTextView ensureTv, NumberFlipView flipMoneyTv,
      StrokeTextView congratsTv, TextView moneyTv, ShapeView payTypeBg, ShapeTextView alipayTv,
      ShapeView shapeBg, ShapeConstraintLayout topLayout, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTv = bottomTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.flipMoneyTv = flipMoneyTv;
    this.congratsTv = congratsTv;
    this.moneyTv = moneyTv;
    this.payTypeBg = payTypeBg;
    this.alipayTv = alipayTv;
    this.shapeBg = shapeBg;
    this.topLayout = topLayout;
    this.ttAdContainer = ttAdContainer;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not pass one; attachToParent decides
   * whether the new root is added to parent.
   */
  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here, tied to R.layout.dialog_make_payment, so the views found
    // always match the fields above.
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, parent, attachToParent, component);
  }

  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the view must be the root of
   * dialog_make_payment.
   */
  public static DialogMakePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMakePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns a general ViewDataBinding, which is cast to this type.
    return (DialogMakePaymentBinding)bind(component, view, R.layout.dialog_make_payment);
  }
}
