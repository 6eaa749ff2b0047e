/*
 * Abstract data binding for the activity_wb_layout layout, exposing six of its views as final,
 * non-null fields. The static inflate methods load R.layout.activity_wb_layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view already inflated from
 * that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks the views up and hands them
 * to the constructor.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

public abstract class ActivityWbLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout flWebViewLayout;

  @NonNull
  public final RelativeLayout headerLay;

  @NonNull
  public final ProgressBar idProgress;

  @NonNull
  public final TextView jinbiTv;

  /**
   * Only stores the views it is given; the subclass has already found them in the inflated
   * hierarchy, and _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ActivityWbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView closeIv, RelativeLayout flWebViewLayout,
      RelativeLayout headerLay, ProgressBar idProgress, TextView jinbiTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.closeIv = closeIv;
    this.flWebViewLayout = flWebViewLayout;
    this.headerLay = headerLay;
    this.idProgress = idProgress;
    this.jinbiTv = jinbiTv;
  }

  @NonNull
  public static ActivityWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate overloads end in the same
    // inflateInternal path.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root is used only
    // for layout parameters and the caller must add the view itself.
    return ViewDataBinding.<ActivityWbLayoutBinding>inflateInternal(inflater, R.layout.activity_wb_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWbLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so LayoutInflater has no parent to build
    // the root's layout parameters from and the view is returned unattached.
    return ViewDataBinding.<ActivityWbLayoutBinding>inflateInternal(inflater, R.layout.activity_wb_layout, null, false, component);
  }

  public static ActivityWbLayoutBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_wb_layout; the result is cast down from
    // the general ViewDataBinding returned by bind.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWbLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ActivityWbLayoutBinding)bind(component, view, R.layout.activity_wb_layout);
  }
}
