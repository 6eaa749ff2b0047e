/*
 * Startup screen that shows the user-agreement dialog and, once the user agrees, initializes the
 * SDK and density helper, fetches the app configuration, then opens the splash activity. The
 * agreement JSON comes from a decoded string resource and is handed to the dialog 200 ms after
 * initView. After agreement, runtime permissions are requested first only below Android P when the
 * app is not yet initialized and PermissionUtil.checkPermission() is true. On P and above, config
 * loading waits for the sticky OAID event, with oaidReady and pendingJump coordinating whichever
 * happens first. Config success, or more than three failures, leads to goToHome.
 */
package com.gm.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.gm.home.dialog.UserAgreementDialog;
import com.gm.home.viewmodel.AgreementViewModel;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.home.activity.R;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.App;
import com.garrilix.common.app.MainNavigator;
import com.garrilix.common.bean.AgreementBean;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AgreementCallback;
import unnamed.ClickUtils;
import unnamed.ConfigCallback;
import unnamed.DensityUtil;
import unnamed.EventReporter;
import unnamed.Logger;
import unnamed.TaskExecutor;
import unnamed.OaidEvent;
import unnamed.PermissionUtil;
import unnamed.ResUtils;
import unnamed.SpUtils;

public class AgreementActivity extends BaseNoDbActivity<AgreementViewModel> implements ConfigCallback {
    /**
     * Set true in onSaveInstanceState and cleared in onResume and onRestoreInstanceState; the
     * delayed dialog task returns early while it is true, so no fragment transaction is attempted
     * after state is saved.
     */
    private boolean paused;
    /**
     * Counts onFailure calls and is never reset: failures 1 to 3 each start another load, and the
     * fourth goes home, so there are at most four attempts.
     */
    private int retryCount;
    private String logTag = "HomeSplashViewModel";
    /**
     * Set only by onOaidEvent; the config-loading paths check it to decide between loading now and
     * deferring.
     */
    private boolean oaidReady;
    /**
     * Set when config loading had to wait for OAID; onOaidEvent reads it to start the deferred
     * load.
     */
    private boolean pendingJump;
    private UserAgreementDialog agreementDialog;
    private AgreementBean agreementBean;
    private AppConfigModel configLoader;
    private View progressLayout;
    private TextView loadingText;
    private StripeProgressBar progressBar;
    private int mainActivityMode;
    private PopupWindow permissionTipsWindow;

    /**
     * Sticky delivery means an OAID event posted before register() in initView is still delivered
     * on registration, so oaidReady is correct whichever comes first. It runs on the main thread
     * and starts the config load only if a path already deferred it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOaidEvent(OaidEvent oaidEvent) {

        Log.e(logTag, "收到oaid回调---");
        oaidReady = true;
        if (pendingJump) {
            loadAppConfig();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_agree;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The views must be bound before loadAgreement schedules the dialog and before progress
        // and text are set below.
        setupStatusBar();
        progressLayout = findViewById(R.id.progressLay);
        progressBar = findViewById(R.id.progress);
        loadingText = findViewById(R.id.desTv);
        loadAgreement();
        EventReporter.getInstance().report(this, "count_xieyi");
        progressBar.setProgress(0);
        mainActivityMode = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        loadingText.setText(getString(R.string.tool_start_page_loading_text));
        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus drops its reference to this finishing
        // activity.
        EventBus.getDefault().unregister(this);
    }

    protected void setupStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        paused = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        paused = false;
    }

    /**
     * Decodes the agreement string resource, parses it into the bean the dialog renders, then
     * schedules the dialog.
     */
    private void loadAgreement() {
        String json = ResUtils.decode(getString(R.string.user_agreement));
        agreementBean = new Gson().fromJson(json, AgreementBean.class);
        showAgreementDialogDelayed();
    }

    private void showAgreementDialogDelayed() {
        // The 200 ms delay lets the activity settle first; the task then bails out if state was
        // saved or the activity is going away.
        TaskExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused || isFinishing() || isDestroyed()) {
                    return;
                }
                // When ClickUtils refuses, the activity finishes without showing any dialog.
                if (ClickUtils.isClickAllowed()) {
                    // An existing dialog is reused; it is shown again only if its views are not
                    // bound, which happens after a dismiss or when it had no agreement at bind
                    // time.
                    if (agreementDialog == null) {
                        agreementDialog = UserAgreementDialog.newInstance();
                        agreementDialog.showWithAgreement(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                    } else if (!agreementDialog.isInflated()) {
                        agreementDialog.showWithAgreement(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                    }
                    // Set on every run, replacing any earlier callback on the reused dialog.
                    agreementDialog.setCallback(new AgreementCallback() {
                        @Override
                        public void onAgree() {
                            // An already initialized app, or API level P and above, skips the
                            // permission request. Below P, checkPermissions runs only when
                            // PermissionUtil.checkPermission() returns true.
                            if (App.instance.isInitialized() || (Build.VERSION.SDK_INT>= Build.VERSION_CODES.P)) {
                                initAndContinue();
                            } else {
                                if (PermissionUtil.checkPermission()){
                                    checkPermissions();
                                }else {
                                    initAndContinue();
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the agreement exits the app rather than just closing this
                            // screen.
                            MainNavigator.getInstance().exitApp();
                        }
                    });
                } else {
                    finish();
                }
            }
        }, 200L);
    }

    /**
     * Below P, config loads immediately without waiting for OAID. On P and above it loads now only
     * if the OAID event has already arrived; otherwise pendingJump defers it to onOaidEvent.
     */
    private void initAndContinue() {
        App.instance.initSdk();
        DensityUtil.init(App.instance.getApplicationContext());
        if (oaidReady || Build.VERSION.SDK_INT<Build.VERSION_CODES.P) {
            Logger.d(logTag, " getAppConfig 0 ");
            loadAppConfig();

        } else {
            pendingJump = true;
        }
        PermissionUtil.checkPermission();
    }

    /**
     * Collects whichever of the two permissions is not granted. With none missing it performs the
     * same initialization inline, waiting for OAID on every API level. Otherwise it shows the
     * explanatory popup and requests the missing permissions.
     */
    public void checkPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() == 0) {
            App.instance.initSdk();
            DensityUtil.init(App.instance.getApplicationContext());
            if (oaidReady) {
                loadAppConfig();

            } else {
                pendingJump = true;
            }
        } else {
            showPermissionTips();
            // requestPermissions needs an array, so the list is copied into one of exactly its
            // size.
            String[] permissionArr = new String[permissions.size()];
            permissions.toArray(permissionArr);

            // Request code 1000 is the one onRequestPermissionsResult matches.
            requestPermissions(permissionArr, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds whatever the grant results are; a denial still continues to initialization and
        // config loading.
        if (requestCode == 1000) {
            App.instance.initSdk();
            DensityUtil.init(App.instance.getApplicationContext());
            if (progressBar != null) {
                // Progress is set to 1 after initialization and to 4 once the config load has
                // started.
                progressBar.setProgress(1);
            }

            if (oaidReady) {
                loadAppConfig();
                if (progressBar != null) {
                    progressBar.setProgress(4);
                }

            } else {
                pendingJump = true;
            }
            Logger.d(logTag, "onRequestPermissionsResult ");
            // Closes the tips popup opened by showPermissionTips before the request.
            if (permissionTipsWindow != null) {
                permissionTipsWindow.dismiss();
            }
        }
    }

    /**
     * Each call, including each retry, creates a new loader with this activity as its
     * ConfigCallback and replaces the previous one in the field.
     */
    private void loadAppConfig() {
        configLoader = new AppConfigModel(this);
        configLoader.loadAppConfig();
    }

    /**
     * Inflates an explanatory popup and anchors it to the decor view at top-center, 50 dp down; it
     * stays open until the permission result dismisses it.
     */
    private void showPermissionTips() {
        if (getWindow() == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.window_permissions_tips, null);
        TextView titleTv = view.findViewById(R.id.textTv);
        titleTv.setText("为了能正常读取设备号码，保证您能正常保存图片、视频或者缓存信息到手机上使用，我们会向系统申请“读取手机状态和写入外部存储卡权限”。");
        permissionTipsWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        permissionTipsWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal dispatch.
        permissionTipsWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        permissionTipsWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A failure to show the popup is printed and the permission request still goes ahead.
        try {
            permissionTipsWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(this, 50.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Publishes that configuration is loaded before navigating, so observers of the flag can
     * react.
     */
    @Override
    public void onSuccess(int code, String msg) {
        AppKT.Companion.getAppConfigLoaded().setValue( true);
        goToHome();
    }

    /**
     * Example: failures one to three reload, and the fourth call sees retryCount 4 and goes home
     * without configuration.
     */
    @Override
    public void onFailure(int code, String msg) {
        retryCount++;
        if (retryCount > 3) {
            goToHome();
        } else {
            loadAppConfig();
        }
    }

    /**
     * 跳转到启动页
     */
    private void goToHome() {
        // Guards against a late config callback arriving after the activity has been torn down.
        if (isActivityDestroyed() || isFinishing()) {
            return;
        }
        // Progress jumps to 100 only for main-activity mode 1 on a first launch.
        if (SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1)==1 &&  App.instance.isFirstLaunch()){
            progressBar.setProgress(100);
            loadingText.setText(getString(R.string.tool_start_page_loading_text));
        }
        startActivity(new Intent(this, HomeSplashActivity.class));
        overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
        // Finishing removes this screen from the back stack, so Back from the splash does not
        // return here.
        finish();
        EventReporter.getInstance().report(App.instance.getApplicationContext(),"count_xieyi_to_home");
    }
}
