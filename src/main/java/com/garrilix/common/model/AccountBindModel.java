/*
 * Sends account bind or unbind requests and acts as their response callback. Each request method
 * first stores an action code. The shared onSuccess and onFailure use that code to pick which
 * listener method to call, then pass the payload or message, with the code, to the optional
 * callback.
 */
package com.garrilix.common.model;

import com.garrilix.common.network.ApiClient;

import unnamed.AccountActionListener;
import unnamed.AccountBindCallback;

/**
 * 账户绑定管理器
 */
public class AccountBindModel implements ApiClient.ApiCallback<Object> {
    private AccountActionListener listener;
    private AccountBindCallback callback;
    private ApiClient client;

    //当前请求类型：212 绑定，213 解绑
    private int actionCode;

    public AccountBindModel(AccountActionListener listener) {
        this.listener = listener;
        client = new ApiClient();
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (listener != null) {
            if (actionCode == 212) {
                listener.onBindSuccess();
            } else if (actionCode == 213){
                listener.onUnbindSuccess();
            }
        }
        if (callback != null) {
            // On success the response data is forwarded here; onFailure forwards the error message
            // instead, with the same code.
            callback.onResult(data, actionCode);
        }
    }

    @Override
    public void onFailure(boolean isServerError, int status, String msg) {
        if (listener != null) {
            if (actionCode == 212) {
                listener.onBindFailure(msg);
            } else if (actionCode == 213){
                listener.onUnbindFailure(msg);
            }
        }
        if (callback != null) {
            callback.onResult(msg, actionCode);
        }
    }

    /**
     * 绑定账户
     */
    public void bindAccount(String loginType, String loginToken) {
        actionCode = 212;
        if (client != null) {
            client.bindAccount(loginType, loginToken, this);
        }
    }

    /**
     * 解绑账户
     */
    public void unbindAccount(String unbindPlatform, String loginType, String loginToken) {
        actionCode = 213;
        if (client != null) {
            client.unbindAccount(unbindPlatform, loginType, loginToken, this);
        }
    }
}
