/*
 * Binds the large success dialog layout, in which only the status text view has a bound value. The
 * constructor maps seven slots, passes six views to the superclass, and calls invalidateAll. The
 * first executeBindings pass then sets the status text to the R.string.tixian resource followed by
 * a fixed literal, and calls BindingAdapters.setSensitiveText on it. With no variables or
 * observable fields, later passes change nothing unless invalidateAll sets the dirty bit again.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import unnamed.BindingAdapters;

public class DialogWithdrawSuccessBigBindingImpl extends DialogWithdrawSuccessBigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2–6. Slot 0 (the root) and slot 1 (the status text view) are found
        // through their tags.
        sViewsWithIds.put(R.id.shape_bg, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.money_tv, 4);
        sViewsWithIds.put(R.id.desc_tv, 5);
        sViewsWithIds.put(R.id.ensure_tv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogWithdrawSuccessBigBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots, indices 0 through 6.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawSuccessBigBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order follows the superclass constructor. For example, R.id.money_tv sits in slot 4
        // and becomes the third view, moneyTv, while slot 1 becomes the last, statusTv.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ShapeTextView) bindings[6]
                , (TextView) bindings[4]
                , (ShapeConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the two views found by tag have their tags cleared. Views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.statusTv.setTag(null);
        setRootTag(root);
        // Narrows the flags from all ones to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll that comes after the read is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: with the flags at 0x1 the check passes, and the text becomes the resource
            // string with the fixed suffix appended, read through statusTv's own resources.
            java.lang.String statusText =
                    statusTv.getResources().getString(R.string.tixian) + "已提交";

            TextViewBindingAdapter.setText(this.statusTv, statusText);
            BindingAdapters.setSensitiveText(this.statusTv, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
