/*
 * Starts the mediated ad SDK once per process and reports the result to the rest of the app
 * through sticky EventBus events. init hands off to doInit, which calls the SDK's init and then
 * its start. The config passed to init comes from buildAdConfig, which adds a user segment from
 * buildUserSegment and a privacy controller from buildCustomController. The static initialized
 * flag is the only shared state, and it turns every later init call into a no-op.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.garrilix.ad.msdk.MsdkInitializer;
import com.garrilix.common.model.AppConfigModel;

import java.util.HashMap;
import java.util.Map;

public class AdManagerHolder {

    /**
     * Set as soon as start has been requested, not when its callback fires, so a start that fails
     * still blocks a second attempt in this process.
     */
    private static boolean initialized = false;

    /**
     * Hands back the SDK's own manager; this class keeps no reference to it.
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        Log.i("TTAdManagerHolder", "doInit: ---:" + initialized);
        if (!initialized) {
            // init must come before start. The config built here captures the app id, debug flag,
            // session uid and remote group settings as they are at this moment, so later changes
            // to them are not seen.
            TTAdSdk.init(context, buildAdConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
                    // A sticky post keeps the last result, so a subscriber that registers after
                    // start finishes still receives it; fail posts false the same way.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new AdInitEvent(true));
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new AdInitEvent(false));

                }
            });
            initialized = true;
        }
    }


    private static TTAdConfig buildAdConfig(Context context) {

        return new TTAdConfig.Builder()
                .appId(AdConfigStore.getAppId())
                .appName("数字智慧树")
                .debug(MsdkInitializer.isDebug())
                .useMediation(true)
                .customController(buildCustomController())
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(buildUserSegment())
                        .build())
                .build();
    }


    /**
     * Builds a fresh segment on each call; only the user id, the channel and the optional custom
     * infos vary, and the other fields are fixed values.
     */
    private static MediationConfigUserInfoForSegment buildUserSegment() {
        MediationConfigUserInfoForSegment info = new MediationConfigUserInfoForSegment();
        info.setUserId(SessionManager.getInstance().getUid());
        info.setGender("male");
        info.setChannel(MsdkInitializer.getInstance().getChannel());
        info.setSubChannel(""); //子渠道
        info.setAge(25); //用户年龄
        info.setUserValueGroup("msdk-demo-user-value-group");
        // Remote config may not be loaded yet. When it is null, or when the group key or value is
        // empty, no custom infos are attached; for example, key "g" with value "" leaves the
        // segment without them.
        if( AppConfigModel.config!= null){
            Map<String, String> customInfos=new HashMap<>();
            String liuliang_group_key = AppConfigModel.config.getLiuliang_group_key();
            String liuliang_group_value = AppConfigModel.config.getLiuliang_group_value();
            Logger.d("TTAdManagerHolder","流量分组 key = "+liuliang_group_key +" vaule = "+liuliang_group_value);
            if (!TextUtils.isEmpty(liuliang_group_key) && !TextUtils.isEmpty(liuliang_group_value)){
                customInfos.put(liuliang_group_key,liuliang_group_value);
                info.setCustomInfos(customInfos);
                Logger.d("TTAdManagerHolder","设置流量分组成功");
            }

        }


        return info;
    }

    /**
     * Answers the SDK's privacy queries. Location, phone state, wifi state, Android id and audio
     * recording are refused, writing to external storage is allowed, and no MAC address is given.
     */
    private static TTCustomController buildCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public String getDevOaid() {
                String oaid = MsdkInitializer.getInstance().getOaid();
                Logger.d("TTAdManagerHolder","getDevOaid = "+oaid);
                // A null or empty OAID from the initializer falls back to the default from
                // TTCustomController instead of passing an empty string on.
                return TextUtils.isEmpty(oaid)? super.getDevOaid():oaid;
            }

            @Override
            public String getAndroidId() {
                return DensityUtil.getAndroidId();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public String getMacAddress() {
                return null;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public IMediationPrivacyConfig getMediationPrivacyConfig(){
                // Builds a new privacy config on each call, reporting both personal-ad limiting
                // and programmatic recommendation as off.
                return createPrivacyConfig();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

            /*
             * 自定义设置privacy部分内容
             */
            public MediationPrivacyConfig createPrivacyConfig(){
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return false;
                    }
                };
            }

            @Override
            public boolean alist() {
                return false;
            }
        };
    }

}
