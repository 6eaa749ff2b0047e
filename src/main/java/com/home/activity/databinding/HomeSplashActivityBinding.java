/*
 * Typed view holder for the home_splash_activity layout. Ten final fields reference the splash
 * screen's ad container, background image, skip text, uid text and progress views. The static
 * inflate overloads resolve to ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads resolve to ViewDataBinding.bind. The overloads without a component argument first
 * fetch DataBindingUtil.getDefaultComponent(). HomeSplashActivityBindingImpl supplies the concrete
 * views through the protected constructor, so callers read the views from these fields after
 * inflating.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.home.activity.R;
import com.garrilix.common.widget.bar.StripeProgressBar;

public abstract class HomeSplashActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adSplashContent;
    @NonNull
    public final LinearLayout desLay;
    @NonNull
    public final AppCompatTextView desTv;
    @NonNull
    public final ImageView imageBg;
    @NonNull
    public final StripeProgressBar progressBar;
    @NonNull
    public final RelativeLayout progressLay;
    @NonNull
    public final RelativeLayout progressRl;
    @NonNull
    public final TextView progressTv;
    @NonNull
    public final TextView skipTv;
    /**
     * Filled from the view whose id is uid, which is slot 9 in HomeSplashActivityBindingImpl.
     */
    @NonNull
    public final TextView uidTv;

    protected HomeSplashActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull FrameLayout adSplashContent,
            @NonNull LinearLayout desLay, @NonNull AppCompatTextView desTv,
            @NonNull ImageView imageBg, @NonNull StripeProgressBar progressBar,
            @NonNull RelativeLayout progressLay, @NonNull RelativeLayout progressRl,
            @NonNull TextView progressTv, @NonNull TextView skipTv, @NonNull TextView uidTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adSplashContent = adSplashContent;
        this.desLay = desLay;
        this.desTv = desTv;
        this.imageBg = imageBg;
        this.progressBar = progressBar;
        this.progressLay = progressLay;
        this.progressRl = progressRl;
        this.progressTv = progressTv;
        this.skipTv = skipTv;
        this.uidTv = uidTv;
    }

    @NonNull
    public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated tree.
        return ViewDataBinding.<HomeSplashActivityBinding>inflateInternal(inflater, R.layout.home_splash_activity, root, attachToRoot, component);
    }

    @NonNull
    public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the root to its window or
        // container.
        return ViewDataBinding.<HomeSplashActivityBinding>inflateInternal(inflater, R.layout.home_splash_activity, null, false, component);
    }

    @NonNull
    public static HomeSplashActivityBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere, using the same default component as the other
        // short overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a home_splash_activity layout.
        return (HomeSplashActivityBinding)bind(component, view, R.layout.home_splash_activity);
    }
}
