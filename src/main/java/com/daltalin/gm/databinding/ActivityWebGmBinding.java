/*
 * Holds typed references to the views of the activity_web_gm layout, plus its two included
 * sub-bindings, as final fields. It also declares setters for three bindable inputs, errorText,
 * viewModel and transparentBg, which a concrete subclass implements to turn values into view
 * updates. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.daltalin.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.NetworkViewModel;
import com.garrilix.common.webview.JLWebView;
import com.daltalin.gm.R;

public abstract class ActivityWebGmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Child binding for an included page layout rather than a plain view; the subclass forwards
   * viewModel and errorText into it during a rebind.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  /**
   * Child binding for the included titlebar; the subclass passes transparentBg on to it.
   */
  @NonNull
  public final LayoutBaseTitlebarBinding includeTitleBar;

  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootRelative;

  /**
   * Written through the abstract setters below, so the subclass can mark the value dirty and
   * schedule a rebind instead of touching views at once.
   */
  @Bindable
  protected String errorText;

  @Bindable
  protected NetworkViewModel viewModel;

  @Bindable
  protected Boolean transparentBg;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the view
   * arguments come from slots of the subclass's mapped bindings array, in this exact order.
   */
  protected ActivityWebGmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverIv, FrameLayout adContainer, FrameLayout contentFrame,
      LayoutDefaultPageBinding defaultPage, LayoutBaseTitlebarBinding includeTitleBar, JLWebView jlWebView,
      ProgressBar progressBar, RelativeLayout rootRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
    this.adContainer = adContainer;
    this.contentFrame = contentFrame;
    this.defaultPage = defaultPage;
    this.includeTitleBar = includeTitleBar;
    this.jlWebView = jlWebView;
    this.progressBar = progressBar;
    this.rootRelative = rootRelative;
  }

  public abstract void setErrorText(@Nullable String errorText);

  public abstract void setViewModel(@Nullable NetworkViewModel viewModel);

  public abstract void setTransparentBg(@Nullable Boolean transparentBg);

  @NonNull
  public static ActivityWebGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot follows
    // LayoutInflater rules, so with a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityWebGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityWebGmBinding>inflateInternal(inflater, R.layout.activity_web_gm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWebGmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  @NonNull
  public static ActivityWebGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the inflated root comes back detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<ActivityWebGmBinding>inflateInternal(inflater, R.layout.activity_web_gm, null, false, bindingComponent);
  }

  public static ActivityWebGmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static ActivityWebGmBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding class is created for the view, so the cast relies on the
    // view having been inflated from activity_web_gm.
    return (ActivityWebGmBinding)bind(bindingComponent, view, R.layout.activity_web_gm);
  }
}
