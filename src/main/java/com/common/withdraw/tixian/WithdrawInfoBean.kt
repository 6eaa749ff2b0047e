package com.common.withdraw.tixian

/**
 * 提现信息bean
 */
data class WithdrawInfoBean(
    var withdraw_id : String ="",
    var captcha_id : String ="", // 验证码id
    var flag : String ="", // 验证码
    var is_verify_captcha: Boolean = false,  //是否需要验证验证码
    var is_verify_phone: Boolean = false,//是否需要验证手机号
    var bind_zfb: Boolean = false,   //是否绑定过支付宝
    var bind_wx: Boolean = false,  //是否绑定过微信
    var money: Float = 0F,  //提现页面显示的钱
    var user_money: Float = 0F,   //提现页面显示的金币
    var type:String="",  //提现类型  魔盒活动提现的类型是1  普通提现-递归问答的类型是3
    var verify_mode:String="",  //验证模型 1 原来的, 2:代表阿里新版 3: 表示只需要手机号短信验证
    var winning_probability_ad:String="",  //后台设置的概率值
    var x_time:Int=0,  //提现成功后请求广告最后一次轮询的  后台 传 x_time * 1000  (毫妙) (广告轮询间隔时间)
    var pay_type:Int = 1, // 后台返回默认打款方式 2 微信 1阿里
    var tips:String="",  //提现提示语,后台返回
    var answerTips:String="",  //提现魔盒提示语,后台返回，
    //tx_ad_status= 0 状态：表示阿里控制开关
    //tx_ad_status= 1 状态：表示广告开关  开:用户端展示激励视频广告
    //tx_ad_status= 3 状态：表示激励视频广告开关  开:用户端展示激励插屏广告
    //tx_ad_status= 4 状态：表示静态活动，不需要提现视频。此功能需求也可以扩展成正常流程接口的返回数据
    var tx_ad_status:String="",
    var isNeedWithdrawVideo: Boolean = false,
    var is_last_tx:Boolean = false,  // 是否最后一次提现，后台返回或者接口返回
    var prepay : Int = 1, //0 是不极速，1，是极速
    var isBig : Boolean = false,//true 表示是，false表示否
    var bigVerifyContent : String = "",
    var is_old_withdraw : Boolean = false, //是否是老问卷
)
