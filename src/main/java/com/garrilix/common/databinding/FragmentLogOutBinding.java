package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.destroy.LogOutFragment;
import com.garrilix.common.destroy.LogOutViewModel;
import com.garrilix.common.webview.JLWebView;
import com.hjq.bar.TitleBar;

/**
 * Binding for fragment_log_out, the account-deletion page: a status-bar spacer, a title bar, the
 * deletion notice in a web view, an agree toggle and the delete button. The toggle and the button
 * follow vm.agreeChecked and call the click proxy.
 */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final View flStatusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final JLWebView webView;

  /**
   * Read only in executeBindings. While null, the toggle shows unchecked and the delete button is
   * disabled.
   */
  @Bindable
  protected LogOutViewModel mVm;

  /**
   * Read when a click happens, not at bind time. While null, both clicks are dropped.
   */
  @Bindable
  protected LogOutFragment.ProxyClick mClick;

  /**
   * _localFieldCount is 1: the Impl observes vm.agreeChecked.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flStatusBar, TitleBar titleBar, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  /**
   * Setting vm rebinds the toggle and the button, and moves the agreeChecked observer to the new
   * vm.
   */
  public abstract void setVm(@Nullable LogOutViewModel vm);

  @Nullable
  public LogOutViewModel getVm() {
    return mVm;
  }

  /**
   * Takes effect on the next click without waiting for a rebind.
   */
  public abstract void setClick(@Nullable LogOutFragment.ProxyClick click);

  @Nullable
  public LogOutFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the root
   * itself.
   */
  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  @NonNull
  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_log_out: its tag has to be "layout/fragment_log_out_0", or the mapper
   * throws.
   */
  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogOutBinding) bind(component, view, R.layout.fragment_log_out);
  }
}
