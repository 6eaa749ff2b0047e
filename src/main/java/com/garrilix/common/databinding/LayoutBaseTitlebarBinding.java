package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Binding for layout_base_titlebar, the title bar included by activity_web_gm and
 * activity_web_tool: a Toolbar (tb_title_bar) holding a centred title (title). The bar's colour
 * follows the transparentBg variable.
 */
public abstract class LayoutBaseTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitleBar;

  @NonNull
  public final TextView title;

  /**
   * true gives a transparent bar; false or null the accent colour.
   */
  @Bindable
  protected Boolean mTransparentBg;

  /**
   * _localFieldCount is 0 here: transparentBg is a plain value, so nothing is observed and a
   * change needs setTransparentBg.
   */
  protected LayoutBaseTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitleBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitleBar = tbTitleBar;
    this.title = title;
  }

  /**
   * Each call rebinds the bar's background, even when the value is unchanged.
   */
  public abstract void setTransparentBg(@Nullable Boolean transparentBg);

  @Nullable
  public Boolean getTransparentBg() {
    return mTransparentBg;
  }

  /**
   * The name ActivityWebToolBindingImpl uses; the same variable as setTransparentBg.
   */
  public void setTransparent(@Nullable Boolean transparent) {
    setTransparentBg(transparent);
  }

  /**
   * attachToRoot true adds the bar to root; false only borrows root's layout params.
   */
  @NonNull
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseTitlebarBinding>inflateInternal(inflater, R.layout.layout_base_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseTitlebarBinding>inflateInternal(inflater, R.layout.layout_base_titlebar, null, false, component);
  }

  @NonNull
  public static LayoutBaseTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_base_titlebar: its tag has to be "layout/layout_base_titlebar_0", or the mapper
   * throws.
   */
  @Deprecated
  public static LayoutBaseTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBaseTitlebarBinding) bind(component, view, R.layout.layout_base_titlebar);
  }
}
