/*
 * Concrete binding for activity_wb_layout. The constructor asks mapBindings to fill a seven-slot
 * array, using a static table that maps view ids to slots, and then casts each slot into the
 * matching superclass field. Its single dirty bit, 0x1, is set by invalidateAll and then consumed
 * by executeBindings. When that bit is set, executeBindings sets jinbiTv's text from a string
 * resource and passes the view to BindingAdapters.setSensitiveText. No variables or observable
 * fields are handled: setVariable stores nothing and onFieldChange always returns false.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

import unnamed.BindingAdapters;

public class ActivityWbLayoutBindingImpl extends ActivityWbLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 come from view ids. Slots 0 (root LinearLayout) and 1 (jinbiTv) are not
        // listed here; the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_lay, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.closeIv, 4);
        sViewsWithIds.put(R.id.id_progress, 5);
        sViewsWithIds.put(R.id.fl_web_view_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWbLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must cover every slot index used below, 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWbLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass constructor's parameter order, not slot order.
        // For example, btnBack is the first view parameter, and R.id.btn_back was mapped to slot
        // 3, so bindings[3] comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on slots 0 and 1 once they have been mapped; setRootTag then ties this
        // binding to the root view so that a later bind on that view can find it.
        this.mboundView0.setTag(null);
        this.jinbiTv.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the jinbiTv text is applied on the first pass even though
        // there are no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just bit 0x1, the only bit executeBindings tests.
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock that invalidateAll uses, so an
        // invalidateAll arriving mid-pass sets the bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The empty-string concatenation turns the resource lookup into a String. The text is
            // read from the view's own Resources on every pass where bit 0x1 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jinbiTv, "" + jinbiTv.getResources().getString(R.string.jinbi));
            // Runs after the text is set, with true, on the same passes as the setText call.
            BindingAdapters.setSensitiveText(this.jinbiTv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
