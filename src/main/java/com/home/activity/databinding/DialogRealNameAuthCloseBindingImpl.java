/*
 * Fills the dialog binding's view fields from the inflated tree and applies its fixed content. The
 * constructor collects views into a seven-slot array with mapBindings, hands them to the
 * superclass, clears their tags and calls invalidateAll, which marks bit 0 dirty and requests a
 * rebind. When the rebind runs, executeBindings takes and clears the dirty flags under the
 * object's lock. If bit 0 was set, it sizes the dialog background and sets the confirmation text.
 * No variables or observable fields are handled, so nothing else in this class schedules work.
 */
package com.home.activity.databinding;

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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.home.activity.R;
import com.garrilix.common.widget.StrokeTextView;

import unnamed.BindingAdapters;
import unnamed.ViewSizeBindings;

public class DialogRealNameAuthCloseBindingImpl extends DialogRealNameAuthCloseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to slots 3 to 6 of the bindings array. Slots 0 to 2 (root, dialogBg,
        // contentTv) are not listed here; mapBindings fills them from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ensure_btn, 3);
        sViewsWithIds.put(R.id.ensure_close_tv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.close_iv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogRealNameAuthCloseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus six views, matching indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRealNameAuthCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ShapeConstraintLayout) bindings[1]
            , (StrokeTextView) bindings[3]
            , (StrokeTextView) bindings[4]
            , (StrokeTextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views.
        this.dialogBg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentTv.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the fixed text and size appear without any call
        // from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit that executeBindings
                // checks.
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
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a concurrent invalidateAll is
            // never lost: it either lands before the snapshot or sets the flag again for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewSizeBindings.setViewSize(this.dialogBg, (int) 312, (int) 0, (int) 0);
            // The text is rebuilt from R.string.youxi on each pass, so it follows the current
            // resources; the \n forces a line break before the closing question.
            TextViewBindingAdapter.setText(this.contentTv, (CharSequence)(("未提交实名信息无法进入"+contentTv.getResources().getString(R.string.youxi)+"，确定退出\n吗？")));
            BindingAdapters.setSensitiveText(this.contentTv, (boolean) true);
        }
    }
}
