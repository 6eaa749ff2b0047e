/*
 * Holds one withdrawal response as plain mutable fields with a getter and setter for each, except
 * risk_tips and risk, which only have getters. Nothing is checked or derived: each setter stores
 * its argument and each getter returns the stored value. Unset strings read as null, ints as 0,
 * booleans as false and money as 0.0. The snake_case field names are kept as they are so that
 * accessor names such as getBig_success_desc line up with them.
 */
package com.common.withdraw.bean;

public class WithdrawResult {

    private String big_success_desc;

    public String getBig_success_desc() {
        return big_success_desc;
    }

    public void setBig_success_desc(String big_success_desc) {
        this.big_success_desc = big_success_desc;
    }

    private String big_success_btn;

    public String getBig_success_btn() {
        return big_success_btn;
    }

    public void setBig_success_btn(String big_success_btn) {
        this.big_success_btn = big_success_btn;
    }

    private String waiter_url;

    public String getWaiter_url() {
        return waiter_url;
    }

    public void setWaiter_url(String waiter_url) {
        this.waiter_url = waiter_url;
    }

    public String getWithdraw_tips1() {
        return withdraw_tips1;
    }

    public void setWithdraw_tips1(String withdraw_tips1) {
        this.withdraw_tips1 = withdraw_tips1;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public void setWithdraw_tips2(String withdraw_tips2) {
        this.withdraw_tips2 = withdraw_tips2;
    }

    private String withdraw_tips1;
    private String withdraw_tips2;


    /**
     * Read through isIs_big, because the field name already starts with "is".
     */
    private boolean is_big;

    public boolean isIs_big() {
        return is_big;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }

    public String getDetx_btn_text() {
        return detx_btn_text;
    }

    public void setDetx_btn_text(String detx_btn_text) {
        this.detx_btn_text = detx_btn_text;
    }

    private String detx_btn_text;

    public int getToday_left_times() {
        return today_left_times;
    }

    public void setToday_left_times(int today_left_times) {
        this.today_left_times = today_left_times;
    }

    /**
     * A plain int with no bounds check, so negative or very large counts are stored unchanged.
     */
    private int today_left_times;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShowCalendarRemind() {
        return showCalendarRemind;
    }

    public void setShowCalendarRemind(boolean showCalendarRemind) {
        this.showCalendarRemind = showCalendarRemind;
    }

    private boolean showCalendarRemind;

    private int payType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * No setter exists for risk_tips or risk, so this class offers no way to change them; read
     * through getRiskTips and getRisk, they stay null and 0 unless filled some other way.
     */
    private String risk_tips;

    public String getRiskTips() {
        return risk_tips;
    }
    public int getRisk() {
        return risk;
    }

    private int risk;
    private String prepay;
    /**
     * Stored as a double, so amounts are binary floating point and may not equal a decimal value
     * exactly.
     */
    private double money;

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    private String withdraw_tips;
    private String wechat_account;

    public int getContact_tips() {
        return contact_tips;
    }

    public void setContact_tips(int contact_tips) {
        this.contact_tips = contact_tips;
    }

    /**
     * Despite the "tips" in its name, this is an int, not text like the other tips fields.
     */
    private int contact_tips;
}
