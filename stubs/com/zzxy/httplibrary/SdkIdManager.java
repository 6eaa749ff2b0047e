// Stand-in for the zzxy http library: keeps the ad-network ids each config slot ("2", "3") carries
// and signs requests with the key of a slot.
package com.zzxy.httplibrary;

import com.garrilix.common.bean.AppTencentBaiduBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import unnamed.Signer;

public class SdkIdManager {
    private static final SdkIdManager INSTANCE = new SdkIdManager();
    private final Map<String, String[]> ids = new HashMap<>();

    public static SdkIdManager getInstance() {
        return INSTANCE;
    }

    public void setIds(String baidu, String tencent, String a, String b, String c, String d, String slot) {
        ids.put(slot, new String[]{baidu, tencent, a, b, c, d});
    }

    public void setIds(AppTencentBaiduBean bean, String slot) {
        ids.remove(slot);
    }

    /** The signer of a slot: its key is the slot's ids joined, empty while the slot has none. */
    public Signer getSdkId(String slot) {
        String[] slotIds = ids.get(slot);
        String key = slotIds == null ? "" : String.join("", slotIds);
        return content -> md5(content + key);
    }

    /** An answer the client may keep: a successful one. */
    public static boolean isCacheableResponse(Response response) {
        return response.isSuccessful();
    }

    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
