/*
 * Typed view holder for the dialog_real_name_auth_close layout. It keeps final references to six
 * of the dialog's views and offers static inflate and bind entry points that end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which do
 * the work. DialogRealNameAuthCloseBindingImpl supplies the view instances through the protected
 * constructor.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.home.activity.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogRealNameAuthCloseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ShapeConstraintLayout dialogBg;
    @NonNull
    public final StrokeTextView ensureBtn;
    @NonNull
    public final StrokeTextView ensureCloseTv;
    @NonNull
    public final StrokeTextView titleTv;
    @NonNull
    public final TextView contentTv;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
     * 0. Views arrive already found and cast, and each final field is set exactly once here.
     */
    protected DialogRealNameAuthCloseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ImageView closeIv, @NonNull ShapeConstraintLayout dialogBg,
            @NonNull StrokeTextView ensureBtn, @NonNull StrokeTextView ensureCloseTv,
            @NonNull StrokeTextView titleTv, @NonNull TextView contentTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.dialogBg = dialogBg;
        this.ensureBtn = ensureBtn;
        this.ensureCloseTv = ensureCloseTv;
        this.titleTv = titleTv;
        this.contentTv = contentTv;
    }

    @NonNull
    public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, also becomes the parent of
        // the inflated tree.
        return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, null, false, component);
    }

    @NonNull
    public static DialogRealNameAuthCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRealNameAuthCloseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a dialog_real_name_auth_close layout, because the result
        // is cast to this type.
        return (DialogRealNameAuthCloseBinding)bind(component, view, R.layout.dialog_real_name_auth_close);
    }
}
