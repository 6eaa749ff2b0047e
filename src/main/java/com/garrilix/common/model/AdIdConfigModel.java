/*
 * Fetches ad id configuration and spreads the response into global settings. On success it copies
 * values into AppConstants and writes each non-empty ad network id into static fields of a class
 * found by name through reflection. It then saves the whole bean to AdConfigStore and only after
 * that notifies the listener. A null response is ignored without any callback.
 */
package com.garrilix.common.model;

import android.text.TextUtils;

import com.garrilix.common.AppConstants;
import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.network.ApiClient;

import java.lang.reflect.Field;

import unnamed.AdConfigStore;
import unnamed.ConfigCallback;

/**
 * 创建 AdIdConfigModel
 */
public class AdIdConfigModel implements ApiClient.ApiCallback<AdIdConfigBean>{

    private ConfigCallback listener;
    private ApiClient client;


    public AdIdConfigModel(ConfigCallback listener) {
        this.listener = listener;
        client = new ApiClient();
    }

    public void loadAdIdConfig() {
        if (client != null) {
            client.loadAdIdConfig(this);
        }
    }

    @Override
    public void onSuccess(AdIdConfigBean data, int status, String msg) {
        if (data==null){
            return;
        }
        //代码获取就是了
        data.getAid_list().setTt_app_id(data.getTt_app_id());
        // Empty values are skipped, so constants that were set earlier are kept rather than
        // overwritten with blanks.
        if (!TextUtils.isEmpty(data.getWechat_app_id())) {
            AppConstants.wechatAppId = data.getWechat_app_id();
        }

        if (!TextUtils.isEmpty(data.getWechat_app_secret())) {
            AppConstants.wechatAppSecret =  data.getWechat_app_secret();
        }

        // Each of the five network ids is guarded on its own, so one missing id does not stop the
        // others.
        if (data.getAdn_id() != null && !TextUtils.isEmpty(data.getAdn_id().getBd())) {
            setAppConstField("ADN_ID_BD", data.getAdn_id().getBd());
        }

        if (data.getAdn_id() != null && !TextUtils.isEmpty(data.getAdn_id().getKs())) {
            setAppConstField("ADN_ID_KS", data.getAdn_id().getKs());
        }

        if (data.getAdn_id() != null && !TextUtils.isEmpty(data.getAdn_id().getYlh())) {
            setAppConstField("ADN_ID_YLH", data.getAdn_id().getYlh());
        }

        if (data.getAdn_id() != null && !TextUtils.isEmpty(data.getAdn_id().getOppo())) {
            setAppConstField("ADN_ID_OPPO", data.getAdn_id().getOppo());
        }

        if (data.getAdn_id() != null && !TextUtils.isEmpty(data.getAdn_id().getVivo())) {
            setAppConstField("ADN_ID_VIVO", data.getAdn_id().getVivo());
        }

        AdConfigStore.save(data);

        // With a null listener the settings above are still applied and saved.
        if (listener==null){
            return;
        }
        listener.onSuccess(status,msg);
    }

    @Override
    public void onFailure(boolean isServerError, int status, String msg) {
        if (listener==null){
            return;
        }
        listener.onFailure(status,msg);
    }

    /**
     * The named field must be static, since null is passed as the target. Any lookup or assignment
     * error, such as a missing class or field, is caught and only printed.
     */
    public void setAppConstField(String key, String value) {
        try {
            Class<?> newClass = Class.forName("com.garrilix.ad.AppConst");
            Field field = newClass.getDeclaredField(key);
            field.set(null, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
