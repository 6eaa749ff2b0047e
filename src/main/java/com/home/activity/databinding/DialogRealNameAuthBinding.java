/*
 * Declares the view fields and static factories for the dialog_real_name_auth layout, which has no
 * bindable variables. The inflate overloads without a component supply DataBindingUtil's default
 * one and inflate R.layout.dialog_real_name_auth through ViewDataBinding.inflateInternal; bind
 * hands an existing view to the module mapper, which checks its root tag and builds
 * DialogRealNameAuthBindingImpl. The binding sets no values on these views, so text and listeners
 * must be applied through the public fields.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.home.activity.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  /**
   * Holds the view with id content_bg, which the implementation finds in slot 1.
   */
  @NonNull
  public final ShapeConstraintLayout contentBg;

  @NonNull
  public final StrokeTextView ensureBtn;

  @NonNull
  public final ShapeEditText idCardEdt;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final ShapeEditText nameEdt;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final TextView topText1;

  @NonNull
  public final TextView topText2;

  @NonNull
  public final TextView topText3;

  /**
   * The implementation fills every view parameter from its 13-slot bindings array; this parameter
   * order differs from the slot order, so each slot is cast to the parameter it is passed as.
   */
  protected DialogRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeConstraintLayout contentBg, StrokeTextView ensureBtn,
      ShapeEditText idCardEdt, TextView idCardText, ShapeEditText nameEdt, TextView nameText,
      TextView tipTv, StrokeTextView titleTv, TextView topText1, TextView topText2,
      TextView topText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentBg = contentBg;
    this.ensureBtn = ensureBtn;
    this.idCardEdt = idCardEdt;
    this.idCardText = idCardText;
    this.nameEdt = nameEdt;
    this.nameText = nameText;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.topText1 = topText1;
    this.topText2 = topText2;
    this.topText3 = topText3;
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the three-argument form but with an explicit component; attachToRoot decides
    // whether the result is added to root.
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root layout params are not resolved against any
    // container.
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, null, false, component);
  }

  @NonNull
  public static DialogRealNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds because the mapper maps this layout id to DialogRealNameAuthBindingImpl; a
    // root view tagged for another layout makes the mapper throw.
    return (DialogRealNameAuthBinding)bind(component, view, R.layout.dialog_real_name_auth);
  }
}
