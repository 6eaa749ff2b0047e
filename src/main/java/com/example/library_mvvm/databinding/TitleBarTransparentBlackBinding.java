/*
 * Typed entry points for the title_bar_transparent_black layout. The inflate overloads create the
 * tree from R.layout.title_bar_transparent_black and return its binding, and bind attaches a
 * binding to a root that already exists. Forms without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that call into ViewDataBinding.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

/**
 * Binding for title_bar_transparent_black: a title bar with no ids and no variables, so only the root is held.
 */
public abstract class TitleBarTransparentBlackBinding extends ViewDataBinding {
  /**
   * The field count is only handed to ViewDataBinding; the Impl passes 0.
   */
  protected TitleBarTransparentBlackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated Toolbar joins root; when false, root only lends
    // layout params.
    return ViewDataBinding.<TitleBarTransparentBlackBinding>inflateInternal(inflater, R.layout.title_bar_transparent_black, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither parent nor attach is given, so the tree is returned with no parent layout params.
    return ViewDataBinding.<TitleBarTransparentBlackBinding>inflateInternal(inflater, R.layout.title_bar_transparent_black, null, false, component);
  }

  @NonNull
  public static TitleBarTransparentBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of title_bar_transparent_black: its tag has to be "layout/title_bar_transparent_black_0", or the mapper
   * throws.
   */
  @Deprecated
  public static TitleBarTransparentBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which validates the root tag before the cast is reached.
    return (TitleBarTransparentBlackBinding) bind(component, view, R.layout.title_bar_transparent_black);
  }
}
