/*
 * Connects the splash layout's views to the binding fields. The constructor gathers eleven slots
 * with mapBindings: the root at 0 and ten id-listed views at 1 to 10. It passes them to the
 * superclass in that class's parameter order, clears the root's tag and calls invalidateAll.
 * executeBindings only clears the dirty flags, so a binding pass changes no view.
 * hasPendingBindings turns false after a pass and stays false until invalidateAll runs again.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.home.activity.R;
import com.garrilix.common.widget.bar.StripeProgressBar;

public class HomeSplashActivityBindingImpl extends HomeSplashActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array that mapBindings returns, and the constructor reads
        // the same numbers; for example, R.id.uid lands in slot 9 and becomes uidTv.
        sViewsWithIds.put(R.id.image_bg, 1);
        sViewsWithIds.put(R.id.ad_splash_content, 2);
        sViewsWithIds.put(R.id.skip_tv, 3);
        sViewsWithIds.put(R.id.progressLay, 4);
        sViewsWithIds.put(R.id.desLay, 5);
        sViewsWithIds.put(R.id.desTv, 6);
        sViewsWithIds.put(R.id.progress_rl, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.uid, 9);
        sViewsWithIds.put(R.id.progressTv, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HomeSplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root in slot 0 plus the ten listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeSplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 comes first as
        // adSplashContent, and slot 1 is fourth as imageBg.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[1]
            , (StripeProgressBar) bindings[8]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; every other view is located through the id table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass; hasPendingBindings stays true until that
        // pass clears the flags.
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
        // Returns true for any id and ignores the value passed in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them, because no view update depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
