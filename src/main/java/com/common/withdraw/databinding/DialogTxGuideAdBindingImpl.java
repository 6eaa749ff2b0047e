/*
 * Fills the dialog_tx_guide_ad binding with its views and writes one fixed message into tipTv.
 * mapBindings collects six views into an array, the constructor passes them up by index, and
 * invalidateAll marks dirty bit 0x1 and requests a rebind. executeBindings then clears the flags
 * under the instance lock and sets the text. There are no variables or observable fields, so that
 * first pass is the only one that writes text.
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

public class DialogTxGuideAdBindingImpl extends DialogTxGuideAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // dialogLay, iconIv, moneyTv and progress, found by id, take slots 2 to 5; slot 0 is the
        // root and slot 1 is tipTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogLay, 2);
        sViewsWithIds.put(R.id.iconIv, 3);
        sViewsWithIds.put(R.id.moneyTv, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogTxGuideAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTxGuideAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order: slot 1 becomes tipTv, slot 2 becomes
        // dialogLay, and so on to slot 5, progress.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            );
        // Clears the tags used to find views with bound text once they have been found.
        this.tipTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes sure the first pending binding sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, as the binding depends on no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id, yet nothing is stored, since this binding has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so nothing ever needs a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock keeps a concurrent invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Built from an escaped prefix, the R.string.dakuan resource and an escaped suffix, in
            // that order.
            TextViewBindingAdapter.setText(this.tipTv, "\u6b63\u5728" + tipTv.getResources().getString(R.string.dakuan)
                    + "\uff0c\u8bf7\u52ff\u4e2d\u9014\u9000\u51fa");
            BindingAdapters.setSensitiveText(this.tipTv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
