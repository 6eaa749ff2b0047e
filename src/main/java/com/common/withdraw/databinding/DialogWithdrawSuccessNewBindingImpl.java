/*
 * Binds the new-style success dialog layout. It finds 21 slots of views and, on the first pass,
 * fills four text views and sizes one image view. Construction maps the views, clears the tags of
 * those found by tag, and calls invalidateAll. executeBindings then clears the single dirty bit
 * under the lock and builds four strings from fixed literals and the R.string.tixian,
 * R.string.shoukuan, R.string.zuanqian and R.string.dakuan resources. It sets each string, calls
 * BindingAdapters.setSensitiveText after each one, and calls ViewSizeBindings.setViewSize on
 * resultIv. Nothing marks the binding dirty again except invalidateAll.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import unnamed.BindingAdapters;
import unnamed.ViewSizeBindings;

public class DialogWithdrawSuccessNewBindingImpl extends DialogWithdrawSuccessNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 6–20. Slots 0–5 (the root, resultIv and the four text views) are found
        // through their tags.
        sViewsWithIds.put(R.id.shape_bg, 6);
        sViewsWithIds.put(R.id.close_iv, 7);
        sViewsWithIds.put(R.id.money_tv, 8);
        sViewsWithIds.put(R.id.unit_tv, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.account_text, 11);
        sViewsWithIds.put(R.id.account_tv, 12);
        sViewsWithIds.put(R.id.shape_view, 13);
        sViewsWithIds.put(R.id.green_dot_iv, 14);
        sViewsWithIds.put(R.id.green_line, 15);
        sViewsWithIds.put(R.id.center_dot_iv, 16);
        sViewsWithIds.put(R.id.center_desc_tv, 17);
        sViewsWithIds.put(R.id.grey_line, 18);
        sViewsWithIds.put(R.id.grey_dot, 19);
        sViewsWithIds.put(R.id.gray_group, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView resultIv;

    public DialogWithdrawSuccessNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 21 slots, indices 0 through 20, matching the highest index in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DialogWithdrawSuccessNewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. For example,
        // slot 17 (R.id.center_desc_tv) is the fourth view, centerDescTv, and slot 2 is the
        // eighteenth, wechatReceiveTv.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (ImageView) bindings[16]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (ShapeTextView) bindings[5]
                , (Group) bindings[20]
                , (View) bindings[14]
                , (ShapeView) bindings[15]
                , (View) bindings[19]
                , (ShapeView) bindings[18]
                , (View) bindings[10]
                , (TextView) bindings[8]
                , (ShapeConstraintLayout) bindings[6]
                , (ShapeView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
        );
        // These field reads work only because the super call above has already assigned the
        // fields.
        this.titleTv.setTag(null);
        this.wechatTv.setTag(null);
        this.continueBtn.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The superclass has no field for this view, so it is kept privately here and used only by
        // executeBindings.
        this.resultIv = (ImageView) bindings[1];
        this.resultIv.setTag(null);
        this.wechatReceiveTv.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass, which fills the texts and sizes
        // resultIv.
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
            // Returns true from construction until the first executeBindings, and again after each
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
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock used by invalidateAll keeps a later invalidation from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is read. It is set after the constructor, so the whole block runs on the
        // first pass and then not again until invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string joins a fixed literal with one string resource, read through the
            // resources of the view it is set on.
            java.lang.String titleText =
                    titleTv.getResources().getString(R.string.tixian) + "成功";

            java.lang.String wechatReceiveText =
                    "微信" + wechatReceiveTv.getResources().getString(R.string.shoukuan);
            java.lang.String continueText =
                    "继续" + continueBtn.getResources().getString(R.string.zuanqian);
            java.lang.String wechatPayText =
                    "微信" + wechatTv.getResources().getString(R.string.dakuan);

            TextViewBindingAdapter.setText(this.titleTv, titleText);
            BindingAdapters.setSensitiveText(this.titleTv, true);
            TextViewBindingAdapter.setText(this.wechatTv, wechatPayText);
            BindingAdapters.setSensitiveText(this.wechatTv, true);
            TextViewBindingAdapter.setText(this.continueBtn, continueText);
            BindingAdapters.setSensitiveText(this.continueBtn, true);

            // Passes 360, 418 and 0 to ViewSizeBindings.setViewSize for resultIv. The call does
            // not depend on the text updates around it.
            ViewSizeBindings.setViewSize(this.resultIv, 360, 418, 0);

            // wechatReceiveTv is set last, using the string built above with the others.
            TextViewBindingAdapter.setText(this.wechatReceiveTv, wechatReceiveText);
            BindingAdapters.setSensitiveText(this.wechatReceiveTv, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
