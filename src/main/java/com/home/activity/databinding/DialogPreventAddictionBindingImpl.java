/*
 * Binds the prevent-addiction dialog: setVariable or the two setters store a click handler and a
 * tip bean and mark dirty bits, and executeBindings turns those bits into view updates on the next
 * pass. Bit 0x1 is the handler, 0x2 the tip bean and 0x4 the full invalidation set by
 * invalidateAll. The confirm button gets a listener that calls back into _internalCallbackOnClick,
 * which reads the current handler at click time, so the handler needs no view update of its own.
 */
package com.home.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.home.activity.BrIds;
import com.home.activity.R;

import unnamed.BindingAdapters;
import unnamed.ClickHandler;

public class DialogPreventAddictionBindingImpl extends DialogPreventAddictionBinding implements ClickHandler.OnClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only content_bg is found by id, in slot 5; slots 1–4 hold the title, content, confirm
        // and cancel views, which are not listed here.
        sViewsWithIds.put(R.id.content_bg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogPreventAddictionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPreventAddictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the content_bg view, is passed as the base class's rootLayout, while the
        // outermost view in slot 0 is kept here as rootView.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[1]
            );
        this.confirmBtn.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCancel.setTag(null);
        this.contentTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings attach the click listener, so it
                // must be set before the first pass.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 9 come from BrIds; any other id leaves the binding unchanged and returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (BrIds.controllerBrId == variableId) {
            setHandler((com.gm.home.dialog.PreventAddictionDialog.ClickHandler) variable);
        }
        else if (BrIds.tipBeanBrId == variableId) {
            setTipBean((com.garrilix.common.bean.PreventAddictionTipBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gm.home.dialog.PreventAddictionDialog.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the controller property and schedules a rebind, though bit 0x1
        // alone matches no check in executeBindings.
        notifyPropertyChanged(BrIds.controllerBrId);
        super.requestRebind();
    }
    @Override
    public void setTipBean(@Nullable com.garrilix.common.bean.PreventAddictionTipBean tipBean) {
        this.mTipBean = tipBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIds.tipBeanBrId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gm.home.dialog.PreventAddictionDialog.ClickHandler controller = mHandler;
        com.garrilix.common.bean.PreventAddictionTipBean tipBean = mTipBean;
        java.lang.String contentTipBeanContent = null;
        java.lang.String titleTipBeanTitle = null;
        android.text.Spanned tipBeanTitleContentTvAndroidTextHtml = null;
        android.text.Spanned tipBeanContentTitleTvAndroidTextHtml = null;

        // 0x6 means tip bean or full invalidation. Example: after setTipBean the flags are 0x2;
        // 0x2 & 0x6 = 0x2 so the texts are rebuilt, while 0x2 & 0x4 = 0 so the listener is not
        // reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null tip bean leaves title and content null, and those nulls are still passed
                // to Html.fromHtml.
                if (tipBean != null) {
                    // read tipBean.title
                    titleTipBeanTitle = tipBean.getTitle();
                    // read tipBean.content
                    contentTipBeanContent = tipBean.getContent();
                }


                // read android.text.Html.fromHtml(tipBean.title)
                tipBeanTitleContentTvAndroidTextHtml = android.text.Html.fromHtml(titleTipBeanTitle);
                // read android.text.Html.fromHtml(tipBean.content)
                tipBeanContentTitleTvAndroidTextHtml = android.text.Html.fromHtml(contentTipBeanContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmBtn.setOnClickListener(confirmClickListener);
            BindingAdapters.clickScale(this.tvCancel, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The Spanned built from the content goes to contentTv and the one built from the
            // title to titleTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, tipBeanContentTitleTvAndroidTextHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, tipBeanTitleContentTvAndroidTextHtml);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller
        com.gm.home.dialog.PreventAddictionDialog.ClickHandler controller = mHandler;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // The handler is copied to a local first, so the null check and the call use the same
        // reference; with no handler the click is ignored.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {


            controller.onConfirmClick();
        }
    }
}
