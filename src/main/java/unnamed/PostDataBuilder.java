/*
 * Builds the signed parameter map sent with requests. The public builders start a sorted TreeMap
 * with the uid from SessionManager, merge in key-value pairs parsed from a JSON string where one
 * is given, and pass the map to buildSignedParams. That method fills the device and app fields
 * held in static fields and adds them, a random string and a timestamp to a NameValueList. It then
 * appends the caller's entries and returns what RequestSigner.sign produces. The static fields are
 * shared by every call in the process.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garrilix.common.app.App;
import com.zzxy.httplibrary.NameValueList;
import com.zzxy.httplibrary.SdkIdManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * @description: 构造请求参数
 */
public class PostDataBuilder {

    /**
     * Each of these is loaded only while it is empty; once a call stores a non-empty value, that
     * value is reused for the rest of the process, so later changes at the source are not picked
     * up.
     */
    private static String appVersion;
    private static String osVersion;
    private static String deviceBrand;
    private static String simCard;
    private static String toolSwitch;
    private static String uuid;
    private static String ipAddress;
    private static String phoneModel;
    private static String romVersion;


    public static Map<String, String> buildParams() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", SessionManager.getInstance().getUid());
        return buildSignedParams(params);
    }


    public static Map<String, String> buildParamsFromJson(String json) {
        Map params = MapFormatter.parse(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", SessionManager.getInstance().getUid());
        // putAll runs after uid is set, so a uid key in the JSON replaces the session value.
        treeMap.putAll(params);
        return buildSignedParams(treeMap);
    }

    /**
     * Same steps and result as buildParamsFromJson; buildPostParams below repeats them too.
     */
    public static Map<String, String> buildRequestParams(String json) {
        Map params = MapFormatter.parse(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", SessionManager.getInstance().getUid());
        treeMap.putAll(params);
        return buildSignedParams(treeMap);
    }


    public static Map<String, String> buildPostParams(String json) {
        Map params = MapFormatter.parse(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", SessionManager.getInstance().getUid());
        treeMap.putAll(params);
        return buildSignedParams(treeMap);
    }


    public static TreeMap<String, String> buildSignedParams(TreeMap<String, String> map) {
        // Delegates with the signer that SdkIdManager supplies.
        return buildSignedParams(map, SdkIdManager.getInstance().getSdkId("3"));
    }
    public static TreeMap<String, String> buildSignedParams(TreeMap<String, String> map, Signer signer) {
        // Start time, used only for the elapsed-time log before signing.
        long start = System.currentTimeMillis();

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
            simCard = SimCardHelper.getSimType(App.instance) + "";
        }
        if (TextUtils.isEmpty(toolSwitch)) {
            toolSwitch = SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) + "";
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = DensityUtil.getUuid();
        }
        if (TextUtils.isEmpty(ipAddress)) {
            // The stored address defaults to an empty string, so until one is saved this lookup
            // repeats on every call and no ip field is sent.
            ipAddress = SpUtils.getString("KEY_IP_ADDRESS", "");
        }
        if (TextUtils.isEmpty(romVersion)){
            romVersion = DeviceInfoProvider.getRomVersion() + "";
        }
        if (TextUtils.isEmpty(phoneModel)){
            phoneModel = DeviceInfoProvider.getPhoneModel();
        }

        NameValueList nameValueList = new NameValueList();
        nameValueList.add("app_id", "60360");
        if (!TextUtils.isEmpty(App.instance.getRegistrationId())) {
            nameValueList.add("registration_id", App.instance.getRegistrationId());
        }
        nameValueList.add("app_version", appVersion);
        nameValueList.add("os_version", osVersion);
        nameValueList.add("channel", App.instance.getChannel());
        nameValueList.add("device_brand", deviceBrand);
        nameValueList.add("uuid", uuid);
        // sim_card is always present: an empty value is replaced by "0".
        if (!TextUtils.isEmpty(simCard)) {
            nameValueList.add("sim_card", simCard);
        } else {
            nameValueList.add("sim_card", "0");
        }
        if (!TextUtils.isEmpty(toolSwitch)) {
            nameValueList.add("tool_switch", toolSwitch);
        }
        String randstr = RandomStrings.generate(20);
        if (!TextUtils.isEmpty(randstr)) {
            nameValueList.add("randstr", randstr);
        }
        // Seconds since the epoch by integer division, e.g. 12345 ms gives "12".
        nameValueList.add("time", System.currentTimeMillis() / 1000 + "");
        //设备类型: 1:android
        nameValueList.add("deviceType", "1");
        if (!TextUtils.isEmpty(ipAddress)) {
            nameValueList.add("ip", ipAddress);
        }
        if (!TextUtils.isEmpty(romVersion)) {
            nameValueList.add("version", romVersion);
        }
        if (!TextUtils.isEmpty(phoneModel)){
            nameValueList.add("pmodel", phoneModel);
        }

        // Caller entries go in after the common fields, through put rather than add.
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            nameValueList.put(entry.getKey(), entry.getValue());
        }
        Logger.d("RetrofitApiManager", "makePostData time = " + (System.currentTimeMillis() - start));
        try {
            // Any exception from signing is caught and printed, and the caller then gets an empty
            // TreeMap instead of an error.
            return RequestSigner.sign(nameValueList.toMap(),romVersion, "60360", signer);
        } catch (Exception e) {
            e.printStackTrace();
            return new TreeMap<String, String>();
        }
    }


    public static String emptyParam(boolean encrypt, boolean post){
        return "";
    }
}
