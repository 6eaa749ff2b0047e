/*
 * Fills the dialog_withdraw_bind_pay binding and writes one fixed two-line prompt into bindTipTv.
 * mapBindings gathers eight views into an array, and the constructor passes them up by index. It
 * then calls invalidateAll, which sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears that bit under the instance lock, then sets the text and marks the view with
 * setSensitiveText. No variables exist, so later passes have nothing new to write.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;

import unnamed.BindingAdapters;

public class DialogWithdrawBindPayBindingImpl extends DialogWithdrawBindPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 2 to 7; slot 0 is the root and slot 1 is bindTipTv, the
        // only view whose text is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.shape_bg, 3);
        sViewsWithIds.put(R.id.pay_type_iv, 4);
        sViewsWithIds.put(R.id.pay_type_tv, 5);
        sViewsWithIds.put(R.id.bind_tv, 6);
        sViewsWithIds.put(R.id.tt_ad_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWithdrawBindPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawBindPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the parent constructor; for example, slot 6 becomes bindTv and slot 3
        // becomes shapeBg.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clears the tags used only to find these views.
        this.bindTipTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the text dirty, so the first binding pass writes it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id is accepted without effect.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returns false because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a bit set by a concurrent invalidateAll
            // is never dropped.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The escaped text has an embedded \n, so it shows as two lines; the R.string.tixian
            // resource and a closing escaped character follow it.
            TextViewBindingAdapter.setText(this.bindTipTv,
                    "\u4f60\u7684\u8d26\u53f7\u5f53\u524d\u8fd8\u672a\u7ed1\u5b9a\u652f\u4ed8\u5b9d\n\u7ed1\u5b9a\u6210\u529f\u540e\u65b9\u53ef"
                    + bindTipTv.getResources().getString(R.string.tixian) + "\uff5e");
            // Called after setText, on the same view.
            BindingAdapters.setSensitiveText(this.bindTipTv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
