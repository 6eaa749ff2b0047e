/*
 * Declares the typed handle for the activity_web_tool layout. The final fields expose the views
 * the layout binds, and the @Bindable fields hold three variables whose setters a subclass
 * supplies. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. Both
 * paths return whatever binding class the data binding runtime maps to that layout resource.
 * Callers set the variables after getting the binding, and the getters return the stored values
 * unchanged.
 */
package com.daltalin.tool_gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.network.NetworkViewModel;
import com.garrilix.common.webview.JLWebView;
import com.daltalin.tool_gm.R;

public abstract class ActivityWebToolBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * This holds the binding of the included title bar layout, not a plain view, so the title bar's
   * own variables and rebinds go through this object.
   */
  @NonNull
  public final LayoutBaseTitlebarBinding includeTitleBar;

  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout webViewLayout;

  /**
   * Only the abstract setters write these fields. The getters below read two of them back
   * unchanged, and no getter is declared for mViewModel.
   */
  @Bindable
  protected NetworkViewModel mViewModel;

  @Bindable
  protected Boolean mTransparent;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate for change
   * tracking. The subclass resolves the view arguments, and they are stored as given.
   */
  protected ActivityWebToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LayoutBaseTitlebarBinding includeTitleBar, JLWebView jlWebView,
      ProgressBar progressBar, RelativeLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.includeTitleBar = includeTitleBar;
    this.jlWebView = jlWebView;
    this.progressBar = progressBar;
    this.webViewLayout = webViewLayout;
  }

  public abstract void setViewModel(@Nullable NetworkViewModel viewModel);

  public abstract void setTransparent(@Nullable Boolean transparent);

  @Nullable
  public Boolean getTransparent() { return mTransparent; }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() { return mTitle; }

  @NonNull
  public static ActivityWebToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This falls back to the global default component, so any DataBindingComponent set through
    // DataBindingUtil applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebToolBinding>inflateInternal(inflater, R.layout.activity_web_tool, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWebToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the returned root has no parent, and no
    // container layout params are applied to it.
    return ViewDataBinding.<ActivityWebToolBinding>inflateInternal(inflater, R.layout.activity_web_tool, null, false, component);
  }

  public static ActivityWebToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebToolBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up the binding for this layout id on the given view. The cast assumes the view
    // was inflated from activity_web_tool.
    return (ActivityWebToolBinding)bind(component, view, R.layout.activity_web_tool);
  }
}
