package com.garrilix.common;

/**
 * Keys the server hands the app: the WeChat app id and secret (from the ad-id config) and the
 * one-tap phone check's business id (from the app config). Empty until they arrive.
 */
public class AppConstants {
    /**
     * Read only after the config arrives; an empty value means it has not.
     */
    public static String wechatAppId = "";
    public static String wechatAppSecret = "";
    public static String yiDunBusinessId = "";
}
