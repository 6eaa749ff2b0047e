/*
 * Sends ad-event reports to the server and handles the reply. reportEcpm matches a mediation eCPM
 * record to a network label by comparing its SDK name or custom SDK name with AppConst values. It
 * then hands the slot id, eCPM and the caller's type fields to report, which checks test mode and
 * the session uid before calling ApiClient.report with this object as callback. Only the
 * ADN_NAME_CSJ branch also goes through skipDuplicateReport, whose lastRequestId field carries
 * state from one call to the next. Replies arrive in onSuccess, which copies a switch into the
 * shared app config, or in onFailure, which for one error code shows the message and returns to
 * the main screen.
 */
package com.garrilix.ad;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.garrilix.common.app.MainNavigator;
import com.garrilix.common.bean.AdReportBean;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.common.network.ApiClient;

import unnamed.Logger;
import unnamed.SessionManager;
import unnamed.ToastUtil;

public class AdReportModel implements ApiClient.ApiCallback<AdReportBean> {
    private String smallType;

    private String eventType;

    private String sdkNameCache = "";
    private String slotIdCache = "";
    /**
     * Request id of the last "信息流" report sent through the ADN_NAME_CSJ branch. It starts empty,
     * so the first such report is never skipped.
     */
    private String lastRequestId = "";
    private String adSourceCache = "";
    private String moduleCache ="";
    // 上报客户端
    private ApiClient reportClient;
    /**
     * Creates the client once, and every report from this instance goes through it.
     */
    public AdReportModel() {

        reportClient = new ApiClient();
    }

    /**
     * Sends one event unless test ads are on or no uid is available; both cases drop the event
     * with no retry or queue. requestId reaches only the debug log, not the request, and the two
     * empty strings fill the sixth and eighth argument positions.
     */
    public void report(String aid, String big_type, String small_type, String event_type, String adsource_price,String module_type,String requestId){

        // Returns before the uid lookup, so in test-ad mode nothing is sent to the server.
        if (AppConfigModel.config.isUseTestAd()) {
            Logger.d("AdReportModel", "isUseTestAd ");
            return;
        }
        String userId = SessionManager.getInstance().getUid();
        // These fields are updated even when the send below is skipped for a missing uid.
        this.eventType=event_type;
        this.smallType=small_type;
        // 检查依赖是否可用
        if (reportClient != null && !TextUtils.isEmpty(userId)) {
            // Passing this as the callback routes the server's reply to onSuccess or onFailure.
            reportClient.report(userId, aid, big_type, small_type,  event_type, "", module_type, "",this, adsource_price);

            Logger.d("AdReportModel","big_type = "+big_type+" aid = "+aid+" small_type = "+small_type+" event_type = "+event_type+" adsource_price = "+adsource_price+" module_type = "+module_type+" requestId = "+requestId);
        }
    }

    /**
     * 提交广告ecpm上报：根据getSdkName和getCustomSdkName区分广告平台
     */
    public void reportEcpm(MediationAdEcpmInfo ecpmInfo, String small_type, String event_type, String module_type){
        // A null record yields no report. Each branch below is a separate if rather than else-if,
        // so a record matching more than one branch is reported once per match. Some branches also
        // accept a match on getCustomSdkName.
        if (ecpmInfo == null) {
            return;
        }

        Log.e("AdReportModel","getSdkName:"+ecpmInfo.getSdkName());
        Log.e("AdReportModel","getCusSdkName:"+ecpmInfo.getCustomSdkName());
        //当前ecpm来自穿山甲
        if (AppConst.ADN_NAME_CSJ.equals(ecpmInfo.getSdkName())) {
            // Only this branch deduplicates; the other branches report on every call, even when a
            // request id repeats.
            if(skipDuplicateReport(ecpmInfo,small_type)){
                return;
            }
            // The eCPM string from the record goes into the price argument unchanged.
            report(ecpmInfo.getSlotId(), "穿山甲", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }
        //当前ecpm来自广点通
        if (AppConst.ADN_NAME_GDT.equals(ecpmInfo.getSdkName())||
                AppConst.ADN_ID_YLH.equals(ecpmInfo.getSdkName())
                ||AppConst.ADN_NAME_YLH.equals(ecpmInfo.getCustomSdkName())) {
            report(ecpmInfo.getSlotId(), "广点通", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }
        //当前ecpm来自快手
        if (AppConst.ADN_NAME_KS.equals(ecpmInfo.getSdkName())||
                AppConst.ADN_ID_KS.equals(ecpmInfo.getSdkName())
                ||AppConst.ADN_CUSTOM_NAME_KS.equals(ecpmInfo.getCustomSdkName())) {
            report(ecpmInfo.getSlotId(), "快手", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }

        //当前ecpm来自百度
        if (AppConst.ADN_NAME_BaiDu.equals(ecpmInfo.getSdkName())||
                AppConst.ADN_ID_BD.equals(ecpmInfo.getSdkName())||
                AppConst.ADN_CUSTOM_NAME_BD.equals(ecpmInfo.getCustomSdkName())) {
            report(ecpmInfo.getSlotId(), "百度", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }

        //当前ecpm来自sigmob
        if (AppConst.ADN_NAME_SIGMOB.equals(ecpmInfo.getSdkName())) {
            report(ecpmInfo.getSlotId(), "sigmob", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }

        //当前ecpm来自pdd
        if (AppConst.ADN_ID_PDD.equals(ecpmInfo.getSdkName())||
                AppConst.ADN_NAME_PDD.equals(ecpmInfo.getCustomSdkName())) {
            report(ecpmInfo.getSlotId(), "拼多多", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }

        //当前ecpm来自oppo
        if (AppConst.ADN_NAME_OPPO.equals(ecpmInfo.getSdkName())||
                AppConst.ADN_ID_OPPO.equals(ecpmInfo.getSdkName())
                ||AppConst.ADN_CUSTOM_NAME_OPPO.equals(ecpmInfo.getCustomSdkName())) {
            report(ecpmInfo.getSlotId(), "oppo", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }

        //当前ecpm来自vivo
        if (AppConst.ADN_NAME_VIVO.equals(ecpmInfo.getSdkName())||
                AppConst.ADN_ID_VIVO.equals(ecpmInfo.getSdkName())
                ||AppConst.ADN_CUSTOM_NAME_VIVO.equals(ecpmInfo.getCustomSdkName())) {
            report(ecpmInfo.getSlotId(), "vivo", small_type, event_type, ecpmInfo.getEcpm(),module_type,ecpmInfo.getRequestId());
        }
    }
    // 信息流广告同一请求只上报一次
    private boolean skipDuplicateReport(MediationAdEcpmInfo ecpmInfo,String small_type){
        // small_type must be non-null here, because a switch on a null String throws
        // NullPointerException. Any type other than "信息流" returns false and leaves lastRequestId
        // alone.
        switch(small_type){
            case "信息流":
                // Skips when a previous id exists and equals this one. Example: lastRequestId ""
                // with id "r1" sends and stores "r1"; a second "r1" is skipped; "r2" is sent and
                // replaces it.
                if(!TextUtils.isEmpty(lastRequestId)&&(TextUtils.isEmpty(lastRequestId)||lastRequestId.equals(ecpmInfo.getRequestId()))){
                    return true;
                }
                // Stored only when not skipped. A null request id is stored as null, which isEmpty
                // counts as empty, so the next call is not skipped.
                lastRequestId = ecpmInfo.getRequestId();
        }
        return false;
    }



    @Override
    public void onSuccess(AdReportBean result, int status, String msg) {
        Logger.d("AdReportModel","onSuccess status = "+status);
        // Both the reply and the static config are null-checked before isKpRepeatSwitch is copied
        // into the open-screen switch; a null result leaves the switch unchanged.
        if(result!=null&&AppConfigModel.config!=null){
            Logger.d("AdReportModel","KpRepeatSwitch = "+result.isKpRepeatSwitch());
            AppConfigModel.config.setApp_open_screen_switch(result.isKpRepeatSwitch());
        }
    }

    @Override
    public void onFailure(boolean isLocalError, int errorCode, String errorMsg) {
        Logger.d("AdReportModel","errMsg = "+errorMsg);
        // 该错误码下提示错误信息并回到首页
        if(errorCode== 11007){
            if(!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.show(errorMsg);
            }
            MainNavigator.getInstance().navigateToMain();
        }
    }
}
