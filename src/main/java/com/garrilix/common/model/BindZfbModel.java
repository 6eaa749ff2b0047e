/*
 * Handles both the alipay auth-info fetch and the bind request through one callback. onSuccess
 * tells them apart by payload type: a ZfbAuthBean goes to onAuthInfo, while any other payload,
 * null included, counts as a bind success. Both requests report failure through onBindFailure.
 */
package com.garrilix.common.model;

import com.garrilix.common.bean.ZfbAuthBean;
import com.garrilix.common.network.ApiClient;

import unnamed.Logger;
import unnamed.ZfbCallback;

public class BindZfbModel implements ApiClient.ApiCallback<Object>{

    private ZfbCallback listener;
    private ApiClient client;


    public BindZfbModel(ZfbCallback listener) {
        client = new ApiClient();
        this.listener = listener;
    }

    /**
     * 获取认证信息
     */
    public void fetchAuthInfo() {
        if (client != null) {
            client.fetchAuthInfo(this);
        }
    }

    /**
     * 绑定支付宝
     */
    public void bindAlipay(String aliAuthCode, String sign, String timestamp) {
        if (client != null) {
            client.bindAlipay(aliAuthCode, sign, timestamp, this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        Logger.i("BindZfbModel","status = " + status + " msg = " + msg);
        if (data instanceof ZfbAuthBean){ //返回鉴权信息成功
            if (listener!=null){
                listener.onAuthInfo((ZfbAuthBean)data);
            }
        }else {
            Logger.i("BindZfbModel","绑定支付宝");
            if (listener!=null){
                listener.onBindSuccess();
            }
        }

    }

    @Override
    public void onFailure(boolean isServerError, int status, String msg) {
        // A failure from fetchAuthInfo also arrives as onBindFailure, and only the message is
        // passed on.
        Logger.i("BindZfbModel","serverError = " + isServerError + " errCode = " + status + " errMsg = " + msg);
        if (listener!=null){
            listener.onBindFailure(msg);
        }
    }
}
