/*
 * Abstract data-binding class for the splash layout, exposing an ad container and a skip text view
 * as final fields. It has no bindable variables, so its job is to give typed access to those
 * views. The non-deprecated inflate and bind overloads pass DataBindingUtil's default component to
 * the deprecated ones, which resolve R.layout.splash_view_layout through ViewDataBinding.
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.R;

public abstract class SplashViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final TextView skipText;

  /**
   * The subclass passes views already pulled from its mapped binding array, so the fields are
   * fixed for the binding's lifetime.
   */
  protected SplashViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.skipText = skipText;
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, null, false, component);
  }

  public static SplashViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the generic bind returns a ViewDataBinding for the layout id.
    return (SplashViewLayoutBinding)bind(component, view, R.layout.splash_view_layout);
  }
}
