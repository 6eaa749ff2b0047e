/*
 * Binds the error page layout: errorText goes into the text view in slot 1, and a click on the
 * reload view in slot 2 calls reloadPage on the current viewModel. Only errorText takes part in
 * the dirty-flag cycle: setErrorText sets 0x1, invalidateAll sets 0x2, and executeBindings writes
 * the text when either bit is set. viewModel is only stored, because the click listener reads the
 * field each time it fires.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.BR;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id lookups are needed, since all three views are found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Shows errorText.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root, slot 1 the error text and slot 2 the reload button, all found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // The reload view gets no field of its own; the listener set on it below is its only use.
    View reload = (View) bindings[2];
    reload.setTag(null);
    // The reload button asks the screen (viewModel) to load its page again.
    reload.setOnClickListener(v -> {
      // The field is read at click time, so a model set after inflation is used, and a click
      // before any model is set does nothing.
      if (mViewModel != null) mViewModel.reloadPage();
    });
    setRootTag(root);
    // Marks a full rebind so the error text is applied on the first pass even if it is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is errorText, 0x2 a full rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.errorText == variableId) {
      setErrorText((java.lang.String) variable);
    }
    else if (BR.viewModel == variableId) {
      // An object that does not implement NetworkViewModel makes this cast throw a
      // ClassCastException.
      setViewModel((com.garrilix.common.network.NetworkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorText(@Nullable java.lang.String ErrorText) {
    this.mErrorText = ErrorText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.errorText);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.common.network.NetworkViewModel ViewModel) {
    // No expression reads viewModel, so storing it sets no dirty bit.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a text set after this point triggers another pass rather
      // than being lost.
      mDirtyFlags = 0;
    }
    java.lang.String errorText = mErrorText;
    // 0x3 covers both bits: a text change (0x1) or a full rebind (0x2) rewrites the text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, errorText);
    }
  }
}
