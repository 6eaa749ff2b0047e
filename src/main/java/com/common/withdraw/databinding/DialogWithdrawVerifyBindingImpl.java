/*
 * Binds the security verification dialog layout, where only the instruction text has a bound
 * value. The constructor maps six slots, hands all of them to the superclass (root included),
 * clears the tags of the two views found by tag, and calls invalidateAll. The first
 * executeBindings pass builds the instruction text from fixed literals with the R.string.tixian
 * resource inserted twice, then calls BindingAdapters.setSensitiveText on it. There are no
 * variables or observable fields, so a later pass changes nothing unless invalidateAll sets the
 * bit again.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;

import unnamed.BindingAdapters;

public class DialogWithdrawVerifyBindingImpl extends DialogWithdrawVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2–5. Slot 0 (the root FrameLayout) and slot 1 (the instruction text) are
        // found through their tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.verify_btn, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.closeIv, 5);
    }

    public DialogWithdrawVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots, indices 0 through 5.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 goes to the superclass as rootLayout, so this class keeps no private root field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (Button) bindings[3]
                , (FrameLayout) bindings[0]
        );
        // Clears the tags mapBindings used to find these two views, leaving them free for other
        // uses.
        this.instructionTv.setTag(null);
        this.rootLayout.setTag(null);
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
            // Returns true until the first pass clears the flags, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ignores the id and value and returns true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock shared with invalidateAll keeps a later invalidation
        // from being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the check passes once. The next pass
        // sees 0 and leaves the text unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            // The resource string is read twice through instructionTv's resources, once for each
            // line, and the two lines are separated by a newline character.
            java.lang.String instructionText =
                    "1、为了确保您的账号安全，需对本次" + instructionTv.getResources()
                            .getString(R.string.tixian)
                            + "进行安全验证；\n2、" + instructionTv.getResources()
                            .getString(R.string.tixian)
                            + "申请成功后必须添加客服QQ：12345678或联系在线客服，发起人工审核。";

            // The text is set first, then setSensitiveText is called on the same view.
            TextViewBindingAdapter.setText(this.instructionTv, instructionText);
            BindingAdapters.setSensitiveText(this.instructionTv, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
