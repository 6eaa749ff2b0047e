/*
 * Declares the view fields and the two bindable variables of the dialog_prevent_addiction layout,
 * plus static factories for it. The handler and tip bean are stored in the protected fields by the
 * abstract setters that DialogPreventAddictionBindingImpl implements, and setVariable there routes
 * variable ids 3 and 9 to those setters. The inflate and bind overloads follow the same path as
 * the other bindings: default component, then inflateInternal or the module mapper with
 * R.layout.dialog_prevent_addiction.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gm.home.dialog.PreventAddictionDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.home.activity.R;
import com.garrilix.common.bean.PreventAddictionTipBean;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogPreventAddictionBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView confirmBtn;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Read by the implementation only when the confirm button is clicked, so replacing it changes
   * which handler that click reaches without redrawing any view.
   */
  @Bindable
  protected PreventAddictionDialog.ClickHandler mHandler;

  /**
   * Its title and content are rendered as HTML into titleTv and contentTv on the binding pass that
   * follows each change.
   */
  @Bindable
  protected PreventAddictionTipBean mTipBean;

  /**
   * rootLayout receives the view with id content_bg in the implementation, not the layout's
   * outermost view.
   */
  protected DialogPreventAddictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout rootLayout, StrokeTextView confirmBtn,
      AppCompatTextView tvCancel, AppCompatTextView contentTv, StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.confirmBtn = confirmBtn;
    this.tvCancel = tvCancel;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  /**
   * Null is accepted; a confirm click then does nothing.
   */
  public abstract void setHandler(@Nullable PreventAddictionDialog.ClickHandler Handler);

  public abstract void setTipBean(@Nullable PreventAddictionTipBean tipBean);

  @NonNull
  public static DialogPreventAddictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreventAddictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreventAddictionBinding>inflateInternal(inflater, R.layout.dialog_prevent_addiction, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreventAddictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreventAddictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPreventAddictionBinding>inflateInternal(inflater, R.layout.dialog_prevent_addiction, null, false, component);
  }

  @NonNull
  public static DialogPreventAddictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreventAddictionBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper if the view's tag is missing or is not
    // "layout/dialog_prevent_addiction_0".
    return (DialogPreventAddictionBinding)bind(component, view, R.layout.dialog_prevent_addiction);
  }
}
