/*
 * Implements the dialog_withdraw_auto_small binding, whose only dynamic part is the included
 * success layout. The constructor maps twelve slots onto the parent's fields and registers the
 * included binding as contained. Invalidation, pending checks and the lifecycle owner all fan out
 * to that child. executeBindings clears its own mask and runs the child's pending bindings, and
 * setVariable accepts no variables.
 */
package com.daltalin.gm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.common.withdraw.R;
import com.daltalin.gm.BR;

public class DialogWithdrawAutoSmallBindingImpl extends DialogWithdrawAutoSmallBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: the root in slot 0 includes withdraw_success_small_layout into slot 1, and
    // ids fill slots 2 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"withdraw_success_small_layout"},
        new int[] {1},
        new int[] {R.layout.withdraw_success_small_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.daltalin.gm.R.id.shape_bg, 2);
    // title_tv goes to slot 3, which the constructor casts to ImageView and passes as titleIv.
    sViewsWithIds.put(com.daltalin.gm.R.id.title_tv, 3);
    sViewsWithIds.put(com.daltalin.gm.R.id.title_text, 4);
    sViewsWithIds.put(com.daltalin.gm.R.id.money_tv, 5);
    sViewsWithIds.put(com.daltalin.gm.R.id.account_text, 6);
    sViewsWithIds.put(com.daltalin.gm.R.id.nick_name_tv, 7);
    sViewsWithIds.put(com.daltalin.gm.R.id.avatar_iv, 8);
    sViewsWithIds.put(com.daltalin.gm.R.id.channel_text, 9);
    sViewsWithIds.put(com.daltalin.gm.R.id.wx_tv, 10);
    sViewsWithIds.put(com.daltalin.gm.R.id.ensure_tv, 11);
    sViewsWithIds.put(com.daltalin.gm.R.id.flag_iv, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogWithdrawAutoSmallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogWithdrawAutoSmallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the included layout, which onFieldChange knows as local id 0.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (com.hjq.shape.view.ShapeTextView) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding) bindings[1]
      , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[10]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks the included binding as contained by this one, so its rebinds are driven from here.
    setContainedBinding(this.successLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh; the child is invalidated too so both rebind on the next pass.
        mDirtyFlags = 0x2L;
    }
    successLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Still pending when the child has work, even if this mask is clear.
    if (successLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id and discards the value, since no variables exist here.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout can observe lifecycle-aware data too.
    successLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSuccessLayout((com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSuccessLayout(com.common.withdraw.databinding.WithdrawSuccessSmallLayoutBinding SuccessLayout, int fieldId) {
    // Only a whole-object change (BR._all) counts; it sets bit 0x1 and returns true so a rebind is
    // scheduled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing here depends on the mask, so it is simply cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child's pending bindings run in this pass because its rebinds are driven by this
    // binding.
    executeBindingsOn(successLayout);
  }
}
