/*
 * Implements the dialog_ad_transition_auto_withdraw binding, which only maps views. The six views
 * with ids are found by slot and handed to the parent constructor, and there are no variables or
 * observed fields. The dirty mask still drives hasPendingBindings and rebind scheduling, and
 * executeBindings only clears it.
 */
package com.daltalin.gm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltalin.gm.R;

public class DialogAdTransitionAutoWithdrawBindingImpl extends DialogAdTransitionAutoWithdrawBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 6 line up with the constructor's casts; slot 0 is the root ConstraintLayout and
    // nothing is included.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogLay, 1);
    sViewsWithIds.put(R.id.iconIv, 2);
    sViewsWithIds.put(R.id.moneyTv, 3);
    sViewsWithIds.put(R.id.desc_tv, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.progress_tv, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public DialogAdTransitionAutoWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogAdTransitionAutoWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing is observed, so onFieldChange always reports no change.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (com.garrilix.common.widget.bar.StripeProgressBar) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag for later bind lookups.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks a pending first pass, so hasPendingBindings returns true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id and discards the value, since there are no variables to update.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
