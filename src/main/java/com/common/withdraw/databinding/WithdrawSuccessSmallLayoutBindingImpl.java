/*
 * Concrete binding for the small withdraw success layout. It maps the inflated views into five
 * slots, hands three of them to the base class and keeps the root and a message text view for
 * itself. The layout has no variables, so one dirty bit drives a single bind pass that fills the
 * message text and marks it sensitive. invalidateAll sets that bit and requests a rebind, and
 * executeBindings clears it under the lock and applies the text.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.withdraw.R;

public class WithdrawSuccessSmallLayoutBindingImpl extends WithdrawSuccessSmallLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views that have ids; slots 0 and 1 are the root and the message
        // view, which have no ids and are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip_view, 2);
        sViewsWithIds.put(R.id.wx_iv, 3);
        sViewsWithIds.put(R.id.desc_tv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView messageTv;

    public WithdrawSuccessSmallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the message view and the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithdrawSuccessSmallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used for mapping; setRootTag then ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.messageTv = (android.widget.TextView) bindings[1];
        this.messageTv.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty so the first rebind writes the message text.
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
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags inside the lock so that a rebind requested during binding
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Builds the text from a literal, the daozhang string resource and a second literal;
            // the text never changes, so it is written only when bit 0 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, java.lang.String.valueOf("\u5fae\u4fe1" + messageTv.getResources().getString(
                R.string.daozhang) + "\u901a\u77e5    \u521a\u521a"));
            unnamed.BindingAdapters.setSensitiveText(this.messageTv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
