/*
 * Fills the dialog_make_payment binding with views and sets fixed text on two of them. The
 * constructor uses mapBindings to collect the views into a 12-slot array, hands them to the parent
 * constructor by index, then calls invalidateAll. invalidateAll sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later consumes that bit to write the text. mDirtyFlags is the only
 * state shared between the methods, and every access to it is done under the instance lock. No
 * variables or observable fields exist, so that first pass is the only one that writes anything.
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

public class DialogMakePaymentBindingImpl extends DialogMakePaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id get slots 3 to 11. Slots 0 to 2 are left for the root and the two
        // text views that take bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.shape_bg, 5);
        sViewsWithIds.put(R.id.pay_type_bg, 6);
        sViewsWithIds.put(R.id.flip_money_tv, 7);
        sViewsWithIds.put(R.id.money_tv, 8);
        sViewsWithIds.put(R.id.bottom_tv, 9);
        sViewsWithIds.put(R.id.ensure_tv, 10);
        sViewsWithIds.put(R.id.tt_ad_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMakePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 matches the slot count: 0 to 11 for the 12 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogMakePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters; for example,
        // slot 9 becomes bottomTv and slot 1 becomes alipayTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.garrilix.common.widget.StrokeTextView) bindings[10]
            , (com.garrilix.common.widget.NumberFlipView) bindings[7]
            , (com.garrilix.common.widget.StrokeTextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the tags used to find views holding bound expressions, once each view has been
        // found.
        this.congratsTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.alipayTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, because the bound text depends on no variables.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs executeBindings later, not straight away.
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
            // No variables are declared, so any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, a change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a concurrent invalidateAll either
            // lands before this snapshot or sets the bit again for a later pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The text is a fixed escaped prefix joined to the R.string.tixian resource, so it
            // follows the device's locale only through that resource.
            TextViewBindingAdapter.setText(this.congratsTv, "\u606d\u559c\u6210\u529f" + congratsTv.getResources().getString(R.string.tixian));
            // Applied after the text is set, to the same view.
            BindingAdapters.setSensitiveText(this.congratsTv, true);
            TextViewBindingAdapter.setText(this.alipayTv, "\u652f\u4ed8\u5b9d" + alipayTv.getResources().getString(R.string.tixian));
            BindingAdapters.setSensitiveText(this.alipayTv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
