/*
 * Concrete binding for video_tips_view. The constructor fills three slots with mapBindings: slot 2
 * comes from the id table, while slots 0 and 1 are not in that table and have their tags cleared
 * after mapping. One dirty bit, 0x1, drives the single binding pass. That pass sets tipsTv's text
 * to a fixed literal prefix followed by the jiangli string resource. No variables are kept, and
 * observable fields are ignored.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

public class VideoTipsViewBindingImpl extends VideoTipsViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only toptTitleTv is found by id. rootLayout (slot 0) and tipsTv (slot 1) are absent from
        // this table.
        sViewsWithIds.put(R.id.toptTitleTv, 2);
    }

    public VideoTipsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, and it must exceed the highest index used below, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoTipsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow slot order, which here matches the superclass parameter order:
        // rootLayout, tipsTv, toptTitleTv.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the two views mapped without ids, then registers this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.tipsTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit that executeBindings checks, so the next pass rewrites the
                // tipsTv text.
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
            // Reports success for any variableId, and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under a lock, so an invalidateAll arriving during a pass is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The resource part is looked up from tipsTv's Resources on each pass, so the text
            // follows the current configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTv, "\u5373\u53ef\u83b7\u5f97" + tipsTv.getResources().getString(R.string.jiangli));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
