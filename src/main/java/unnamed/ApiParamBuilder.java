/*
 * Builds signed request parameter maps for network calls. Each public builder fills a sorted
 * TreeMap with fields, skipping empty values, then hands it to signV3 or signV2. Those pick a
 * signer by slot and call doSignedRequest. doSignedRequest lazily caches device and app values in
 * static fields, combines them with per-call random and time values and the caller map, and passes
 * the result to RequestSigner. A signing failure yields an empty map rather than an exception.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.app.App;
import com.zzxy.httplibrary.NameValueList;
import com.zzxy.httplibrary.SdkIdManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * 用于构建统一格式的请求参数，封装常用参数并处理签名
 */
public class ApiParamBuilder {

    /**
     * 基础请求参数
     */
    public static Map<String, String> buildBaseParams() {
        TreeMap<String, String> params = new TreeMap<>();
        // uid is put without a check, so even an empty session uid reaches the signer.
        params.put("uid", SessionManager.getInstance().getUid());
        return signV3(params);
    }

    /**
     * 构建带 captcha 参数的签名请求
     */
    public static Map<String, String> buildCaptchaParams(String validate, String captcha_id) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", SessionManager.getInstance().getUid());
        // Optional fields are added only when non-empty (TextUtils.isEmpty is true for both null
        // and ""), so blank validate or captcha_id keys are never sent.
        if (!TextUtils.isEmpty(validate)) {
            params.put("validate", validate);
        }
        if (!TextUtils.isEmpty(captcha_id)) {
            params.put("captcha_id", captcha_id);
        }
        return signV3(params);
    }

    /**
     * 构建带自定义 uid, token, accessToken 的签名请求
     */
    public static Map<String, String> buildUserParams(String uid, String token, String accessToken) {
        TreeMap<String, String> params = new TreeMap<>();
        // Unlike the other builders, uid comes from the caller rather than the session, and is
        // left out entirely when empty.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("accessToken", accessToken);
        }
        return signV3(params);
    }

    /**
     * 构建提现请求专用参数
     * 参数依次为 withdraw_id, money, prepay, type, pay_type
     */
    public static Map<String, String> buildWithdrawParams(String... args) {
        // At least five arguments are required, since args[0] through args[4] are read without a
        // length check; fewer throws ArrayIndexOutOfBoundsException. Empty slots are skipped, e.g.
        // ("7", "10", "", "1", "") sends only withdraw_id, money and type besides uid.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", SessionManager.getInstance().getUid());
        if (!TextUtils.isEmpty(args[0])) {
            params.put("withdraw_id", args[0]);
        }
        if (!TextUtils.isEmpty(args[1])){
            params.put("money", args[1]);
        }
        if (!TextUtils.isEmpty(args[2])) {
            params.put("prepay", args[2]);
        }
        if (!TextUtils.isEmpty(args[3])){
            params.put("type", args[3]);
        }
        if (!TextUtils.isEmpty(args[4])){
            params.put("pay_type", args[4]);
        }
        Log.e("devuser", "提交参数：" + MapFormatter.format(params));
        // Withdraw requests are the only builder here signed with slot "2" instead of "3".
        return signV2(params);
    }

    // --- 签名辅助方法 ---

    public static TreeMap<String, String> signV3(TreeMap<String, String> params) {
        // Slot "3" selects the signer used by the base, captcha and user builders.
        return doSignedRequest(params, SdkIdManager.getInstance().getSdkId("3"));
    }

    public static TreeMap<String, String> signV2(TreeMap<String, String> params) {
        return doSignedRequest(params, SdkIdManager.getInstance().getSdkId("2"));
    }

    // 公共参数缓存
    private static String versionName;
    /**
     * Each cached value is filled on first use by doSignedRequest and then kept in the static
     * field; a value that comes back empty is fetched again on the next call.
     */
    private static String appVersion;
    private static String osVersion;
    private static String deviceBrand;
    private static String uuid;
    private static String phoneModel;
    private static String ip;
    private static String toolSwitch;
    private static String simCard;

    /**
     * 通用签名封装
     */
    public static TreeMap<String, String> doSignedRequest(TreeMap<String, String> inputParams, Signer signer) {
        // This start time only feeds the elapsed-time log below, not the time parameter.
        long currentTimeMillis = System.currentTimeMillis();

        // 初始化公共参数缓存
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = DeviceInfoProvider.getAppVersion();
        }
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = DeviceInfoProvider.getOsVersion();
        }
        if (TextUtils.isEmpty(deviceBrand)) {
            deviceBrand = DeviceInfoProvider.getDeviceBrand();
        }
        if (TextUtils.isEmpty(simCard)) {
            // Appending "" turns the SIM type into a string, so simCard is non-empty once it has
            // been set.
            simCard = SimCardHelper.getSimType(App.instance) + "";
        }
        if (TextUtils.isEmpty(toolSwitch)) {
            toolSwitch = SpUtils.get("KEY_TO_MAIN_ACTIVITY", 1) + "";
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = DensityUtil.getUuid();
        }
        if (TextUtils.isEmpty(ip)) {
            ip = SpUtils.get("KEY_IP_ADDRESS", "");
        }
        if (TextUtils.isEmpty(versionName)) {
            // versionName holds the version code; it is sent as "version" and also passed to the
            // signer.
            versionName = DeviceInfoProvider.versionCode() + "";
        }
        if (TextUtils.isEmpty(phoneModel)) {
            phoneModel = DeviceInfoProvider.getPhoneModel();
        }

        // 封装请求参数
        NameValueList allParams = new NameValueList();
        // The same fixed app_id string is also given to RequestSigner.sign, so the two must change
        // together.
        allParams.add("app_id", "APP_ID_PLACEHOLDER");

        if (!TextUtils.isEmpty(App.instance.getRegistrationId())) {
            allParams.add("registration_id", App.instance.getRegistrationId());
        }

        allParams.add("app_version", appVersion);
        allParams.add("os_version", osVersion);
        allParams.add("channel", App.instance.getChannel());
        allParams.add("device_brand", deviceBrand);
        allParams.add("uuid", uuid);
        if (!TextUtils.isEmpty(simCard)) {
            allParams.add("sim_card", simCard);
        }else{
            allParams.add("sim_card", "0");
        }
        if (!TextUtils.isEmpty(toolSwitch)) {
            allParams.add("tool_switch", toolSwitch);
        }
        // A fresh 20-character random string and the current time are added on every call, so two
        // otherwise identical requests produce different signed maps.
        String randstr = RandomStrings.generate(20);
        if (!TextUtils.isEmpty(randstr)) {
            allParams.add("randstr", randstr);
        }
        // Time is sent in whole seconds, e.g. 12345678 ms becomes "12345".
        allParams.add("time", System.currentTimeMillis() / 1000 + "");
        allParams.add("deviceType", "1");
        if (!TextUtils.isEmpty(ip)) {
            allParams.add("ip", ip);
        }
        if (!TextUtils.isEmpty(versionName)) {
            allParams.add("version", versionName);
        }
        if (!TextUtils.isEmpty(phoneModel)) {
            allParams.add("pmodel", phoneModel);
        }

        // 合并传入参数
        for (Map.Entry<String, String> entry : inputParams.entrySet()) {
            // Caller parameters are added after the common ones, in the sorted key order of the
            // TreeMap.
            allParams.put(entry.getKey(), entry.getValue());
        }

        Logger.d("RetrofitApiManager", "makePostData time = " + (System.currentTimeMillis() - currentTimeMillis));

        // 签名
        try {
            // Signing receives the merged map, the version value and the app id together with the
            // signer of the selected slot.
            return RequestSigner.sign(allParams.toMap(), versionName, "APP_ID_PLACEHOLDER", signer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when signing throws; callers get an empty map and must cope with every key
        // missing.
        return new TreeMap<>();
    }

}
