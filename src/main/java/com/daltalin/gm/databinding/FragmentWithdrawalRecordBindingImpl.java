/*
 * Concrete binding for the withdrawal record layout that finds its views, wires the back image's
 * click and sets the title and empty texts. mapBindings fills a seven-slot array from tags and the
 * id table, and the private constructor hands those views to the superclass. A long of dirty
 * flags, guarded by synchronized blocks, records what must be rebound; executeBindings snapshots
 * and clears it, then applies the text and listener work only when bit 0x4 is set. The fragment
 * variable is read at click time rather than bound into a view.
 */
package com.daltalin.gm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltalin.gm.BR;
import com.daltalin.gm.R;
import com.daltalin.gm.fragment.WithdrawalRecordFragment;
import com.daltalin.gm.viewmodel.WithdrawRecordViewModel;
import com.daltalin.gm.widget.WithdrawalRecycerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingAdapters;
import unnamed.ClickHandler;

/**
 * Implements ClickHandler so the back image's click, routed through ClickHandler with id 1,
 * lands in _internalCallbackOnClick.
 */
public class FragmentWithdrawalRecordBindingImpl extends FragmentWithdrawalRecordBinding implements ClickHandler.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids map to array slots 4 to 6; slots 0 to 3 are views found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawal_no, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // click callback of the back image
    private final View.OnClickListener mCallback1;

    public FragmentWithdrawalRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; slots 6, 5, 2, 4 and 3
        // become recycler, refreshLayout, titleText, imgNoRecord and emptyText.
        super(bindingComponent, root, 0
            , (WithdrawalRecycerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the binding tags once the views are mapped leaves the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The id 1 is passed back as sourceId to _internalCallbackOnClick when the back image is
        // clicked.
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the all-ones initial flags with 0x4 so the first executeBindings applies the
        // listener and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, and only this method sets it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from setFragment, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than viewModel and fragment return false so the caller knows the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawRecordViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((WithdrawalRecordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WithdrawRecordViewModel ViewModel) {
        // Only stores the view model; no dirty bit or rebind follows, and executeBindings does not
        // read it.
        this.viewModel = ViewModel;
    }

    @Override
    public void setFragment(@Nullable WithdrawalRecordFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Marks bit 0x2 and schedules a rebind; executeBindings acts only on 0x4, so views are
            // not rewritten here and the new fragment takes effect through the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets flags set during binding trigger a later
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawalRecordFragment fragment = this.fragment;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            // The title is the tixian resource string followed by a fixed suffix, resolved from
            // the view's own resources.
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.tixian) + "记录");
            BindingAdapters.setSensitiveText(this.titleText, true);
            // The empty text wraps the same resource string with a fixed prefix and suffix.
            TextViewBindingAdapter.setText(this.emptyText, "暂无" + this.emptyText.getResources().getString(R.string.tixian) + "记录");
            BindingAdapters.setSensitiveText(this.emptyText, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reading the field at click time means the most recent setFragment value handles the
        // click; with no fragment set, the click does nothing.
        WithdrawalRecordFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.closePage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
