/*
 * Declares the typed view fields for the activity_test layout and the static entry points that
 * produce a binding for it. The inflate overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts, which inflate R.layout.activity_test through
 * ViewDataBinding.inflateInternal; bind does the same for an existing view, going through the
 * module mapper, which checks the root tag and builds ActivityTestBindingImpl.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.home.activity.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnCheckAppVersion;

  @NonNull
  public final Button testTools;

  @NonNull
  public final ShapeTextView testTv;

  @NonNull
  public final Button tvCheckAppVersion;

  /**
   * Called only by the implementation class, which passes views taken from its mapped bindings
   * array in this parameter order.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Button btnCheckAppVersion, Button testTools, ShapeTextView testTv,
      Button tvCheckAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnCheckAppVersion = btnCheckAppVersion;
    this.testTools = testTools;
    this.testTv = testTv;
    this.tvCheckAppVersion = tvCheckAppVersion;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and its root's layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityTestBindingImpl for this layout id; a view
    // whose tag is not "layout/activity_test_0" makes the mapper throw instead.
    return (ActivityTestBinding) bind(component, view, R.layout.activity_test);
  }
}
