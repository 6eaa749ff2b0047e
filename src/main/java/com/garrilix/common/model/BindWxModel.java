/*
 * Sends a wechat binding request built from a WechatBean plus an auth code and relays the outcome
 * to an optional ConfigCallback, logging the status and message.
 */
package com.garrilix.common.model;

import com.garrilix.common.bean.WechatBean;
import com.garrilix.common.network.ApiClient;

import unnamed.ConfigCallback;
import unnamed.Logger;

public class BindWxModel implements ApiClient.ApiCallback{

    private ConfigCallback listener;
    private ApiClient client;


    public BindWxModel(ConfigCallback listener) {
        client = new ApiClient();
        this.listener = listener;
    }

    /**
     * 绑定微信
     */
    public void bindWechat(String authCode, WechatBean wechatBean) {
        if (client != null) {
            // wechatBean must be non-null because its getters are read here. Sex 2 maps to "女" and
            // every other value, unset ones included, maps to "男".
            client.bindWechat(authCode,
                    wechatBean.getUnionid(),
                    wechatBean.getOpenid(),
                    wechatBean.getNickname(),
                    wechatBean.getHeadimgurl(),
                    wechatBean.getSex()==2?"女":"男",
                    wechatBean.getProvince(),
                    wechatBean.getCity(),
                    this);
        }
    }

    /**
     * With the raw ApiCallback type the payload arrives as Object and is ignored; only status and
     * message reach the listener.
     */
    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.i("BindWXModel","status = " + status + " msg = " + msg);
        if (listener!=null){
            listener.onSuccess(status,msg);
        }
    }

    @Override
    public void onFailure(boolean isServerError, int status, String msg) {
        if (listener != null) {
            listener.onFailure(status, msg);
        }
        Logger.i("BindWXModel","serverError = " + isServerError + " errCode = " + status + " errMsg = " + msg);
    }
}
