/*
 * Concrete binding for title_bar_transparent_white. It keeps the root Toolbar, binds no data, and
 * tracks one dirty bit only so that pending passes can be reported and cleared.
 */
package com.example.library_mvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBarTransparentWhiteBindingImpl extends TitleBarTransparentWhiteBinding {

  /**
   * Both tables are null because there are no includes and no views by id, leaving mapBindings to
   * fill slot 0 with the tagged root alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.appcompat.widget.Toolbar mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TitleBarTransparentWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root, found by its "layout/title_bar_transparent_white_0" tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TitleBarTransparentWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
    // The layout tag is removed after the lookup found the view; setRootTag then records this
    // binding on the root, and invalidateAll queues the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are all ones when built and 1 after invalidateAll, so pending stays true until
      // executeBindings sets them to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables, so every id is refused.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed to the super constructor, nothing is observed and no change needs
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; a pass only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
