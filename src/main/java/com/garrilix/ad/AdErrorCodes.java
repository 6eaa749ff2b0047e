/*
 * Integer codes, one each for ad load, show, click and reward errors.
 */
package com.garrilix.ad;

public class AdErrorCodes {
    public static  int adErrorLoad =40000;
    public static  int adErrorShow =40001;
    public static  int adErrorClick =40002;
    public static  int adErrorReward =40003;
}
