/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent hand the launching intent
 * to IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp turns the
 * result of an authorization request into EventBus events: a WxAuthEvent on success, or a
 * WxAuthErrorEvent on cancel or denial. Every branch of onResp finishes the activity. The
 * firstLaunch flag, cleared at the end of onCreate and flipped in onResume, makes the activity
 * close itself the second time it resumes.
 */
package com.telberio.szzhs.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.home.activity.R;
import com.garrilix.common.AppConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import unnamed.Logger;
import unnamed.ToastUtil;
import unnamed.WxAuthErrorEvent;
import unnamed.WxAuthEvent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private boolean firstLaunch = true;
    private String logTag = "JLWXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("xiaoming","微信--activity-创建---");
        // The third argument asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wechatAppId, true);
        //注册sdk
        wxApi.registerApp(AppConstants.wechatAppId);

        // The intent is handled before the install check, so a callback it carries is dispatched
        // even if finish follows.
        wxApi.handleIntent(getIntent(), this);
        //判断微信是否安装
        if (!checkWxInstalled(this, wxApi)) {
            finish();
        }
        firstLaunch = false;
    }

    @Override
    public void onResume() {
        // onCreate leaves firstLaunch false, so the first onResume takes the else branch and sets
        // it to true. Any later onResume, such as coming back here without a result, finishes the
        // activity.
        if (firstLaunch) {
            finish();
        } else {
            firstLaunch = !firstLaunch;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // When the activity is reused, the new result arrives here instead of in onCreate.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.d(logTag, "------- req.getType() " + req.getType());
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                //微信给应用发的消息

                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                //微信给应用发的消息展示的
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(logTag, "------- resp.errCode " + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A success is read as a SendAuth response that carries the auth code and the
                // state sent with the request.
                String state = ((SendAuth.Resp) resp).state;
                String code = ((SendAuth.Resp) resp).code;
                Logger.d(logTag, "------- resp.state " + state);
                if (state.contains("wechat_sdk_bind")) {
                    // The event carries the code plus whatever follows the first 16 characters of
                    // state, or an empty string when state has 16 characters or fewer. A success
                    // whose state lacks the marker posts nothing.
                    EventBus.getDefault().post(new WxAuthEvent(code, state.length() > 16 ? state.substring(16) : ""));
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                // The toast shows auth_cancel, while the posted event carries the auth_failure
                // text.
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                //微信 取消的 回调
                EventBus.getDefault().post(new WxAuthErrorEvent(getString(R.string.auth_failure)));
                Logger.d(logTag, "------- BaseResp.ErrCode.ERR_USER_CANCEL   ");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                Toast.makeText(this, R.string.auth_failure, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new WxAuthErrorEvent(getString(R.string.auth_failure)));
                Logger.d(logTag, "------- ERR_AUTH_DENIED  ");
                break;
            default:
                finish();
                Logger.d(logTag, "------- quxiao ");
                break;
        }
    }

    /**
     * 检查微信客户端是否已安装，未安装时提示
     */
    private boolean checkWxInstalled(Context mContext, IWXAPI mWxAPI) {
        boolean versionCheckFlag = false;
        if (mWxAPI.isWXAppInstalled() && mWxAPI.isWXAppInstalled()) {
            versionCheckFlag = true;
        }
        // A false result makes onCreate finish the activity, and the toast here tells the user
        // why.
        if (!versionCheckFlag) {
            ToastUtil.show("微信客户端未安装，请确认");
            return false;
        }
        return true;
    }
}
