/*
 * Abstract data binding for the video_tips_view layout, exposing its root RelativeLayout and two
 * TextViews as final, non-null fields. The inflate overloads load R.layout.video_tips_view through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout.
 * Methods without a component argument use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass resolves the views and passes them to the constructor.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

public abstract class VideoTipsViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView toptTitleTv;

  /**
   * Stores the three resolved views; nothing else is set up here.
   */
  protected VideoTipsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView tipsTv, TextView toptTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipsTv = tipsTv;
    this.toptTitleTv = toptTitleTv;
  }

  @NonNull
  public static VideoTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoTipsViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<VideoTipsViewBinding>inflateInternal(inflater, R.layout.video_tips_view, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoTipsViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the view comes back detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<VideoTipsViewBinding>inflateInternal(inflater, R.layout.video_tips_view, null, false, component);
  }

  public static VideoTipsViewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTipsViewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by bind to this type for the given view.
    return (VideoTipsViewBinding)bind(component, view, R.layout.video_tips_view);
  }
}
