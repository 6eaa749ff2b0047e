/*
 * Binds the dialog_real_name_auth layout by mapping its views into thirteen slots and handing them
 * to the base class. No variables or expressions are declared, so the dirty flag only records that
 * a pass is pending: invalidateAll sets it and executeBindings clears it without touching any
 * view.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.home.activity.R;

public class DialogRealNameAuthBindingImpl extends DialogRealNameAuthBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All twelve non-root views are found by id, in slots 1–12; slot 0 is the outermost
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_bg, 1);
        sViewsWithIds.put(R.id.top_text1, 2);
        sViewsWithIds.put(R.id.top_text2, 3);
        sViewsWithIds.put(R.id.top_text3, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.name_edt, 6);
        sViewsWithIds.put(R.id.id_card_text, 7);
        sViewsWithIds.put(R.id.id_card_edt, 8);
        sViewsWithIds.put(R.id.ensure_btn, 9);
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.close_iv, 11);
        sViewsWithIds.put(R.id.tip_tv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRealNameAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRealNameAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, e.g. slot 11 (close_iv) goes first as
        // closeIv and slot 1 (content_bg) second as contentBg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.garrilix.common.widget.StrokeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.garrilix.common.widget.StrokeTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks a pass as pending; with no expressions, that pass only makes hasPendingBindings
        // return false afterwards.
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
            // True from construction until the first executeBindings, since invalidateAll sets 0x1
            // and only that pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll is the whole pass; afterwards
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
