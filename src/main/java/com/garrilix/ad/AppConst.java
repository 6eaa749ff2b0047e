/*
 * String constants that AdReportModel compares with an eCPM record's SDK name and custom SDK name
 * to pick the network label to report, plus two log tag strings.
 */
package com.garrilix.ad;

public class AppConst {

    //pangle csj
    public static final String ADN_NAME_CSJ = "pangle";
    public static final String ADN_NAME_GDT = "gdt";
    public static final String ADN_NAME_KS = "ks";
    public static final String ADN_NAME_PDD = "ADpdd";
    public static final String ADN_NAME_BaiDu = "baidu";
    public static final String ADN_NAME_SIGMOB = "sigmob";

    public static final String ADN_NAME_OPPO = "oppo";
    public static final String ADN_NAME_VIVO = "vivo";

    public static final String TAG= "TTMediationSDK";//log tag
    public static final String TAG_PRE = "TMediationSDK_JL_";//log tag

    /**
     * The ADN_ID_* values are numeric strings, and AdReportModel matches each of them against
     * getSdkName.
     */
    public static  String ADN_ID_YLH ="1324";

    public static  String ADN_ID_KS ="1325";

    public static final String ADN_ID_PDD ="526";

    public static  String ADN_ID_BD ="1501";

    public static  String ADN_ID_OPPO ="2544";

    public static  String ADN_ID_VIVO ="2543";

    /**
     * The ADN_CUSTOM_NAME_* values, ADN_NAME_YLH and ADN_NAME_PDD are matched against
     * getCustomSdkName rather than getSdkName.
     */
    public static final String ADN_CUSTOM_NAME_VIVO ="ADvivo";
    public static final String ADN_CUSTOM_NAME_OPPO ="ADoppo";
    public static final String ADN_CUSTOM_NAME_BD ="ADbd";
    public static final String ADN_CUSTOM_NAME_KS ="ADks";
    public static final String ADN_NAME_YLH ="ADylh";
}
