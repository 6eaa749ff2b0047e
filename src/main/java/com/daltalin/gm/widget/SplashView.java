/*
 * Hosts a splash ad in a FrameLayout. On construction it inflates and binds its layout, then
 * builds a SplashAdPresenter that draws into binding.adContent and reports back through a
 * SplashAdListener. A stored integer and two config switches decide whether construction ends with
 * the view hidden or goes on to showAd. showSplash can be called later to bring the view to the
 * top of the activity content, show a loading dialog and ask the presenter to show again. The
 * listener callbacks and showAd share loadingDialog and close it once the ad is shown, skipped or
 * dismissed.
 */
package com.daltalin.gm.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.widget.CustomProgressdialog;
import com.garrilix.common.model.AppConfigModel;
import com.daltalin.gm.R;
import com.daltalin.gm.databinding.SplashViewLayoutBinding;

import org.greenrobot.eventbus.EventBus;

import unnamed.ClickUtils;
import unnamed.TaskExecutor;
import unnamed.SplashAdListener;
import unnamed.SpUtils;

public class SplashView extends FrameLayout {

    private SplashViewLayoutBinding binding;
    private SplashAdPresenter presenter;
    /**
     * Null whenever no loading dialog is held; showLoadingDialog and dismissLoadingDialog both
     * keep this true.
     */
    private CustomProgressdialog loadingDialog = null;
    private Context context;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    private CloseListener closeListener;

    public interface CloseListener {

    }

    public SplashView(Context context) {
        this(context, null);
    }


    private void initView() {
        View layout_view = LayoutInflater.from(context).inflate(R.layout.splash_view_layout, null);
        binding = DataBindingUtil.bind(layout_view);

        // The cast means the view must be created with a FragmentActivity context, or construction
        // fails with ClassCastException; on dismissal the listener closes the dialog and hides the
        // whole view.
        presenter = new SplashAdPresenter((FragmentActivity) context, binding.adContent, new SplashAdListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
                dismissLoadingDialog();
                setVisibility(View.GONE);
                Log.e("SplashView", "onSplashClose000--");
            }

            @Override
            public void onSkip() {
                dismissLoadingDialog();
            }
        }, binding.adContent, 2);
        addView(layout_view);
        // Starts hidden; only showAd or showSplash make it visible.
        setVisibility(View.GONE);
        // When the key is absent the value is 2, which matches neither branch below, so the ad
        // path runs. For example, 1 with the store switch off posts a hide after 100 ms and
        // returns without calling showAd.
        int toolSwitch = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 2);
        Log.e("SplashView", "toolSwitch:" + toolSwitch);
        if (toolSwitch == 1 && !AppConfigModel.config.isStoreKpSwitch()) {
            TaskExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("SplashView", "onSplashClose000--");
                    setVisibility(View.GONE);
                }
            },100);

            return;
        } else if (toolSwitch == 0 && !AppConfigModel.config.isXxlKpSwitch()) {
            TaskExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("SplashView", "onSplashClose1111--");
                    setVisibility(View.GONE);
                }
            },100);

            return;
        }
        Log.e("SplashView", "开始处理开屏");
        setClickable(false);
        setBackgroundColor(getResources().getColor(com.daltalin.gm.R.color.transparent));
        showAd();
    }

    /**
     * Visibility is set before the isClickAllowed check, so the view can become VISIBLE even when no
     * ad is then loaded.
     */
    public void showAd() {
                setVisibility(View.VISIBLE);
                if (ClickUtils.isClickAllowed()) {
                    Log.e("SplashView", "onSplashLoadSuccess--show-ad");
                    dismissLoadingDialog();
                    presenter.show();
                }
    }

    public void showSplash() {
        dismissLoadingDialog();
        showLoadingDialog();
        ViewGroup contentView = ((Activity) context).findViewById(android.R.id.content);
        if (contentView != null) {
            // Removing and then re-adding makes this view the last child, so it is drawn above the
            // rest of the content; addView throws if the view still has some other parent.
            contentView.removeView(this);
            contentView.addView(this);
        }
        setClickable(false);
        setBackgroundColor(getResources().getColor(com.daltalin.gm.R.color.transparent));
        presenter.show();
    }

    /**
     * 显示加载弹框
     */
    private void showLoadingDialog() {
        // Closes any earlier dialog before replacing the reference, so an open dialog is never
        // left without a reference.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new CustomProgressdialog(context, "加载中,请稍候...", false, true);
        loadingDialog.show();
    }

    /**
     * 关闭加载的弹框
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(SplashView.this);
    }

}
