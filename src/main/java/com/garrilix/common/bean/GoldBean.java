/*
 * Holds one mutable reward record, with counts as ints, money amounts as doubles and display texts
 * as strings, plus a type code that selects which kind of record it is. The type starts at -1,
 * which matches none of the four TYPE_ constants, so every is* predicate returns false until
 * setType is called. The is* predicates only compare type against one constant each. No setter
 * validates its argument or derives one field from another, so callers must keep related fields
 * consistent themselves.
 */
package com.garrilix.common.bean;

public class GoldBean {


    /**
     * The four type codes are distinct values 0 to 3, and each is tested by exactly one predicate:
     * 0 by isHomeStep, 1 by isRandomGold, 2 by isLmkHongBao, 3 by isNewRandomGold.
     */
    public static final int TYPE_STEP_GOLD = 0;
    public static final int TYPE_RANDOM_GOLD = 1;
    public static final int TYPE_LMK_HONG_BAO = 2;
    public static final int TYPE_RANDOM_GOLD_NEW = 3;

    private String did;
    private String msg;
    private int gold;
    private int hongbao;
    /**
     * The -1 default matters because 0 is TYPE_STEP_GOLD; if type defaulted to 0, a fresh bean
     * would report isHomeStep() as true.
     */
    private int type = -1;
    private int user_gold;
    private double user_money;
    private int user_hongbao;
    private double money;//提现金额

    private String fanbei_text;


    /**
     * The accessors for this flag are isLastOne and setLastOne, not the field name.
     */
    private boolean isLastOne;

    private String tx_tips;//提现规则

    private String reward_text;

    private String detx_text;
    private String btn_text;//提现btn

    /**
     * The explicit false is the same value a boolean field gets by default.
     */
    private boolean is_finish = false;

    private int remain;//剩余次数

    private String jiaobiao_text;//红包角标

    private int jindu_num;//进度条

    private String hongbao_money_text;

    /**
     * These accessors use camel case (HongBaoMoneyText), while most other accessors keep the
     * field's underscores.
     */
    public String getHongBaoMoneyText() {
        return hongbao_money_text;
    }

    public void setHongBaoMoneyText(String hongbao_money_text) {
        this.hongbao_money_text = hongbao_money_text;
    }


    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }

    /**
     * Returns true only when type is exactly 2. A bean whose type was never set (-1) gives false
     * here and in the other three predicates.
     */
    public boolean isLmkHongBao() {
        return type == TYPE_LMK_HONG_BAO;
    }

    public boolean isHomeStep() {
        return type == TYPE_STEP_GOLD;
    }
    public boolean isRandomGold() {
        return type == TYPE_RANDOM_GOLD;
    }

    public boolean isNewRandomGold() {
        return type == TYPE_RANDOM_GOLD_NEW;
    }


    public int getType() {
        return type;
    }

    /**
     * Accepts any int. A value outside 0 to 3, such as 7, makes all four is* predicates return
     * false.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public int getUser_hongbao() {
        return user_hongbao;
    }

    public void setUser_hongbao(int user_hongbao) {
        this.user_hongbao = user_hongbao;
    }

    public String getFanbei_text() {
        return fanbei_text;
    }

    public void setFanbei_text(String fanbei_text) {
        this.fanbei_text = fanbei_text;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    /**
     * The parameter is named lastOne, so it does not shadow the field and no "this." is needed.
     */
    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }


    public String getTx_tips() {
        return tx_tips;
    }

    public void setTx_tips(String tx_tips) {
        this.tx_tips = tx_tips;
    }

    public String getDetx_text() {
        return detx_text;
    }

    public void setDetx_text(String detx_text) {
        this.detx_text = detx_text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getReward_text() {
        return reward_text;
    }

    public void setReward_text(String reward_text) {
        this.reward_text = reward_text;
    }

    public boolean isIs_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getJiaobiao_text() {
        return jiaobiao_text;
    }

    public void setJiaobiao_text(String jiaobiao_text) {
        this.jiaobiao_text = jiaobiao_text;
    }

    public int getJindu_num() {
        return jindu_num;
    }

    public void setJindu_num(int jindu_num) {
        this.jindu_num = jindu_num;
    }
}
