/*
 * Binds the pay-type selection dialog layout. The constructor finds its views with mapBindings,
 * passes them to the superclass fields, and calls invalidateAll, which sets the single dirty bit
 * and schedules a rebind. executeBindings clears that bit under the lock and fills four text
 * views. Each text is a fixed literal joined with the R.string.tixian resource, and each view then
 * goes to BindingAdapters.setSensitiveText with true. The layout has no variables or observable
 * fields, so nothing sets the bit again except invalidateAll.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;

import unnamed.BindingAdapters;

public class DialogWithdrawSelectPayTypeCommonBindingImpl extends DialogWithdrawSelectPayTypeCommonBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 5–11 of the bindings array. Slots 0–4 (the root, three text views and
        // the confirm button) are found through their layout tags instead, so their ids need no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 5);
        sViewsWithIds.put(R.id.wx_select_layout, 6);
        sViewsWithIds.put(R.id.wx_iv, 7);
        sViewsWithIds.put(R.id.wx_select_iv, 8);
        sViewsWithIds.put(R.id.zfb_select_layout, 9);
        sViewsWithIds.put(R.id.zfb_iv, 10);
        sViewsWithIds.put(R.id.zfb_select_iv, 11);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout2;

    public DialogWithdrawSelectPayTypeCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 12 covers slots 0 through 11, which matches the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSelectPayTypeCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor, not the slot order. For
        // example, R.id.wx_iv maps to slot 7, which is passed as the sixth view. The 0 is the
        // count of observable local fields, and onFieldChange tracks none.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.rootLayout2 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // These calls clear the tags that mapBindings used to find these five views, which frees
        // each view's tag for other uses.
        this.rootLayout2.setTag(null);
        this.payTypeNameTv.setTag(null);
        this.payTypeDescTv.setTag(null);
        this.payTypeTipTv.setTag(null);
        this.confirmBtn.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the dirty bit, so the first rebind fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x1 is the only bit
                // executeBindings reads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, nothing is stored, and true is returned.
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
        // Copying and zeroing happen under the same lock as invalidateAll. An invalidateAll that
        // lands after the copy therefore sets the bit again for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x1, so 0x1 & 0x1 = 1 and the block runs. A
        // later pass without invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is read through the resources of the view it will be set on.
            java.lang.String wxWithdrawText = "微信" + payTypeNameTv.getResources().getString(R.string.tixian);
            java.lang.String zfbWithdrawText = "支付宝" + payTypeDescTv.getResources().getString(R.string.tixian);
            java.lang.String selectTipText = "请选择" + payTypeTipTv.getResources().getString(R.string.tixian) + "方式";
            java.lang.String confirmText = "立即" + confirmBtn.getResources().getString(R.string.tixian);

            TextViewBindingAdapter.setText(this.payTypeNameTv, wxWithdrawText);
            // Each view gets its text first and the setSensitiveText call right after, and this
            // order is kept for all four.
            BindingAdapters.setSensitiveText(this.payTypeNameTv, true);
            TextViewBindingAdapter.setText(this.payTypeDescTv, zfbWithdrawText);
            BindingAdapters.setSensitiveText(this.payTypeDescTv, true);
            TextViewBindingAdapter.setText(this.payTypeTipTv, selectTipText);
            BindingAdapters.setSensitiveText(this.payTypeTipTv, true);
            TextViewBindingAdapter.setText(this.confirmBtn, confirmText);
            BindingAdapters.setSensitiveText(this.confirmBtn, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
