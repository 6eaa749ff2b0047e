/*
 * Loads the main app configuration and applies it across the app. The response replaces the shared
 * static config, drives the ad and tool switches on App, and stores user and UI values through
 * SpUtils. It also updates SDK ids from an encrypted payload and starts a follow-up
 * AdIdConfigModel load. On failure the ids are rebuilt from the last cached encrypted values
 * before the listener is told.
 */
package com.garrilix.common.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.AppConstants;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.AppTencentBaiduBean;
import com.garrilix.common.bean.AppTencentBaiduListBean;
import com.garrilix.common.network.ApiClient;
import com.zzxy.httplibrary.SdkIdManager;

import unnamed.AdSwitchConfig;
import unnamed.ConfigCallback;
import unnamed.CryptoUtils;
import unnamed.EventReporter;
import unnamed.Logger;
import unnamed.SessionManager;
import unnamed.SpUtils;

/**
 * 创建 AppConfigModel
 */
public class AppConfigModel implements ApiClient.ApiCallback<AppConfigBean> {
    /**
     * Shared across instances through this static field; it starts as an empty bean and is
     * replaced only by a non-null response.
     */
    public static AppConfigBean config = new AppConfigBean();

    private ConfigCallback listener; //数据回调监听器
    private ApiClient client; //客户端代理
    public AppConfigModel(ConfigCallback listener) {
        this.listener = listener;
        client = new ApiClient();
    }

    public  void loadAppConfig() {
        if (client != null) {
            // The request is counted before sending, so the success and fail events reported later
            // can be compared against it.
            EventReporter.getInstance().report(App.instance.getApplicationContext(),"count_app_config");
            client.loadAppConfig(this);
        }
    }

    @Override
    public void onSuccess(AppConfigBean data, int status, String msg) {
        if (data == null || config == null) {
            return;
        }
        try {
            // Caching happens before decryption so the same three values are there for onFailure
            // on a later run. Errors in either step are swallowed so the rest of the config is
            // still applied.
            if (data.isNhtyujm()) {
                cacheEncryptedConfig(data);
            }
            update(data.getPoiuythm(), data.getZxcvbgrew(), data.getMnbvhuiop());
        } catch (Throwable e) {
        }
        AppConfigBean.UserDataBean dataBean = data.getUserData();
        Logger.d("用户id  666" , dataBean != null ? dataBean.getUid() : null);
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getUid())) {
            Logger.d("用户id  777" , dataBean.getUid());
            SessionManager.getInstance().setUid(dataBean.getUid());
        }
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getWxOpenId())) {
            SpUtils.put("KEY_WX_OPEN_ID", dataBean.getWxOpenId());
        }
        // With a null listener, this load only updates constants and the store; nothing here is
        // notified.
        new AdIdConfigModel(null).loadAdIdConfig();
        config = data;
        // Review or audit mode forces the tool switch off before it is applied below, so in those
        // modes the tool is disabled and KEY_TO_MAIN_ACTIVITY becomes 0.
        if (App.instance.isReviewMode() || App.instance.isAuditMode()){
            config.setToolSwitch(0);
        }
        AdSwitchConfig.INSTANCE.save(data.getAd_switch_list());
        // The meaning is inverted: adSwitch 1 disables ads and 0 enables them. Any other value
        // leaves the current App setting unchanged, and the same holds for the tool and ad
        // compliance switches.
        if (config.getAdSwitch() == 1){
            App.instance.setAdEnabled(false);
        }else if (config.getAdSwitch() == 0){
            App.instance.setAdEnabled(true);
        }
        if (config.getToolSwitch() == 1){
            App.instance.setToolEnabled(true);
            SpUtils.put("KEY_TO_MAIN_ACTIVITY", 1);
        }else if (config.getToolSwitch() == 0){
            App.instance.setToolEnabled(false);
            SpUtils.put("KEY_TO_MAIN_ACTIVITY", 0);
        }
        if (config.getAdHeGui() == 1) {
            SpUtils.put("KEY_AD_HE_GUI", 1);
        } else if (config.getAdHeGui() == 0) {
            SpUtils.put("KEY_AD_HE_GUI", 0);
        }

        // The splash URL is always written, so an empty value clears a stored one.
        if (!TextUtils.isEmpty(config.getSplashScreenPicUrl())) {
            SpUtils.put("KEY_SPLASH_URL", config.getSplashScreenPicUrl());
        } else {
            SpUtils.put("KEY_SPLASH_URL", "");
        }
        if (!TextUtils.isEmpty(config.getYiDunOneClickBusinessId())) {
            AppConstants.yiDunBusinessId = config.getYiDunOneClickBusinessId();
        }
        Logger.i("AppConfigModel", "Yi dun verify phone key = " + config.getYiDunOneClickBusinessId());
        if (dataBean != null) {
            boolean isOldUser = dataBean.isOld();
            SpUtils.put("KEY_IS_OLD_USER", isOldUser);
            if (!TextUtils.isEmpty(dataBean.getGold())) {
                SpUtils.put("KEY_USER_GOLD", dataBean.getGold());
            }
            Logger.i("AppConfigModel", "isOldUser = " + isOldUser);
        }
        //uid变更时重置用户相关缓存
        resetUserStateIfChanged();
        config.setNewConfig(true);
        EventReporter.getInstance().report(App.instance.getApplicationContext(),"count_app_config_success");
        // The listener check comes last, so every setting above is applied even when no listener
        // was given.
        if (listener == null) {
            return;
        }
        listener.onSuccess(status, msg);
    }

    @Override
    public void onFailure(boolean isServerError, int status, String msg) {
        Log.e("zhangsan","errMsg:"+msg);
        // Without a listener the method returns before the cached ids are restored, so the
        // fallback below only runs when a listener exists.
        if (listener == null)  {
            return;
        }
        // A status of -1 is not reported as a fail event, but the listener still receives it.
        if (status != -1){
            EventReporter.getInstance().report(App.instance.getApplicationContext(),"count_app_config_fail",status+" "+msg);
        }
        try {
            // These are the keys written by cacheEncryptedConfig. If any is empty because nothing
            // was cached, update returns without touching SDK ids.
            String poiuythm = SpUtils.getString("poiuythm", "");
            String zxcvbgrew = SpUtils.getString("zxcvbgrew", "");
            String mnbvhuiop = SpUtils.getString("mnbvhuiop", "");
            update(poiuythm, zxcvbgrew, mnbvhuiop);
        } catch (Throwable e) {
        }
        listener.onFailure(status, msg);
    }

    /**
     * 重置用户存储的答题抽奖参数
     */
    private void resetUserStateIfChanged() {
        // Runs after SessionManager has been given the uid from the response, so curUid is that
        // new uid when one was present.
        AppConfigBean.UserDataBean userData = config.getUserData();
        //上次缓存的uid值
        String lastUid = SpUtils.getString("KEY_LAST_UID", "");
        //当前uid值
        String curUid = SessionManager.getInstance().getUid();
        // Resets when the uid differs from the stored one, e.g. last "100" and current "200", or
        // when the user is new and no uid was ever stored. The current uid is then stored, so a
        // later call with the same uid skips the reset.
        if ((userData != null && userData.getIsNew() == 1 && TextUtils.isEmpty(lastUid)) || !TextUtils.equals(curUid, lastUid)) {
            //uid有变更，缓存当前uid
            SpUtils.put("KEY_LAST_UID", curUid);
            //是否登录了
            SpUtils.put("KEY_SHOW_LOGIN_PAGE", false);

            // 答题相关
            SpUtils.put("KEY_CLICK_WIN_PASS_COUNT", 0);
            SpUtils.put("KEY_IS_REPORT_OLD_USER_ENTER_WIN", false);
            SpUtils.put("KEY_IS_REPORT_NEW_USER_ENTER_WIN", false);
            SpUtils.put("KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT", 0);
            SpUtils.put("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", 0);
            SpUtils.put("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0);
            SpUtils.put("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", 0);
            SpUtils.put("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", false);
            SpUtils.put("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", false);
            SpUtils.put("KEY_CLICK_WIN_ANSWER_BACK_DIALOG_COUNT", 0);
            SpUtils.put("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0);
            SpUtils.put("KEY_IS_REPORT_OLD_USER_SHOW_PASS_SIGN", false);
            SpUtils.put("KEY_IS_REPORT_NEW_USER_SHOW_PASS_SIGN", false);

            // 聊天红包相关
            SpUtils.put("KEY_IS_REPORT_OLD_USER_CLICK_CHAT_RED", false);
            SpUtils.put("KEY_IS_REPORT_NEW_USER_CLICK_CHAT_RED", false);

            //签到
            SpUtils.put("key_close_sign_dialog_count", 0);
            SpUtils.put("key_close_sign_dialog", "");
        }
    }

    //缓存app的加密配置
    private void cacheEncryptedConfig(AppConfigBean data) {
        String poiuythm = data.getPoiuythm();
        String zxcvbgrew = data.getZxcvbgrew();
        String mnbvhuiop = data.getMnbvhuiop();
        // A partial set is not cached, which leaves the previous complete set in place.
        if (!TextUtils.isEmpty(poiuythm) && !TextUtils.isEmpty(zxcvbgrew) && !TextUtils.isEmpty(mnbvhuiop)) {
            SpUtils.put("poiuythm", poiuythm);
            SpUtils.put("zxcvbgrew", zxcvbgrew);
            SpUtils.put("mnbvhuiop", mnbvhuiop);
        }
    }

    //解密配置并更新SDK参数
    private void update(String bNm, String cNm, String adId) throws Exception {
        // Any empty part stops the update and leaves SDK ids alone. Decryption or JSON errors
        // propagate to the callers, which catch them.
        if (TextUtils.isEmpty(bNm) || TextUtils.isEmpty(cNm) || TextUtils.isEmpty(adId)) {
            return;
        }
        String decrypt = CryptoUtils.decrypt(adId, cNm, bNm);
        if (TextUtils.isEmpty(decrypt)) {
            return;
        }
        AppTencentBaiduListBean appTencentBaiduListBean = new Gson().fromJson(decrypt, AppTencentBaiduListBean.class);
        AppTencentBaiduBean primaryBean = appTencentBaiduListBean.getQwertypoiu();
        // The primary entry goes to slot "2" and the secondary to slot "3". A missing entry still
        // calls setIds, with null for its slot.
        if ((primaryBean) != null) {
            SdkIdManager.getInstance().setIds(primaryBean.getBaidu_qweasdzxcrfv(), primaryBean.getTencent_poiulkjhmnb(), primaryBean.getTyuighjkbnm(), primaryBean.getPoiuytrewqasdf(), primaryBean.getLkjhgfdsasdf(), primaryBean.getMnbvzxcasd(), "2");
        } else {
            SdkIdManager.getInstance().setIds((AppTencentBaiduBean) null, "2");
        }
        AppTencentBaiduBean secondaryBean = appTencentBaiduListBean.getAsdfglkjh();
        if (secondaryBean != null) {
            SdkIdManager.getInstance().setIds(secondaryBean.getBaidu_qweasdzxcrfv(), secondaryBean.getTencent_poiulkjhmnb(), secondaryBean.getTyuighjkbnm(), secondaryBean.getPoiuytrewqasdf(), secondaryBean.getLkjhgfdsasdf(), secondaryBean.getMnbvzxcasd(), "3");
        } else {
            SdkIdManager.getInstance().setIds((AppTencentBaiduBean) null, "3");
        }

    }
}
