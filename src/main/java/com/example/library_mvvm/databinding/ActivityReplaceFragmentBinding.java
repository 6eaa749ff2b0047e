/*
 * Typed entry points for the activity_replace_fragment layout. The inflate overloads build the
 * view tree from R.layout.activity_replace_fragment and return its binding, while bind wraps a
 * root that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the work; the object
 * returned is built by ActivityReplaceFragmentBindingImpl.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

/**
 * Binding for activity_replace_fragment: one FrameLayout (id fl_container, the root) that the host
 * activity puts a single fragment into.
 */
public abstract class ActivityReplaceFragmentBinding extends ViewDataBinding {
  /**
   * This is the same view as the binding's root, set once in the constructor.
   */
  @NonNull
  public final FrameLayout flContainer;

  protected ActivityReplaceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.activity_replace_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned FrameLayout gets no layout params from a parent.
    return ViewDataBinding.<ActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.activity_replace_fragment, null, false, component);
  }

  @NonNull
  public static ActivityReplaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_replace_fragment: its tag has to be "layout/activity_replace_fragment_0", or the mapper
   * throws.
   */
  @Deprecated
  public static ActivityReplaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper answering this layout id with a subclass of this type.
    return (ActivityReplaceFragmentBinding) bind(component, view, R.layout.activity_replace_fragment);
  }
}
