// Stand-in for the app's API server (and the WeChat and OAID-cert endpoints the app calls): one
// plain HTTP server on 127.0.0.1 that answers every route the app's clients call, from the
// request and its own state (users, bindings, withdrawals, use time). Not the real server.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object ApiServer {
    const val OK = 200

    /** A user as the server keeps them. */
    class User(val uid: String) {
        var uname = "用户$uid"
        var pic = ""
        var balance = 100.0
        var wxOpenId = ""
        var alipayBound = false
        var phone = ""
        var realName: String? = null
        var adult: Boolean? = null
        var useTime = 0
        var gameInfo: String? = null
        var captchaFailures = 0
        var phoneVerified = false
        val withdrawals = ArrayList<Map<String, Any?>>()
    }

    private val gson = Gson()
    private val nextUid = AtomicInteger(10001)
    private var server: HttpServer? = null

    val users = LinkedHashMap<String, User>()

    /** The config every user gets, before the user's own data is added. Tests may change it. */
    val config = LinkedHashMap<String, Any?>()

    /** When set, the config route answers with this code and message instead of the config. */
    @Volatile
    var configError: Pair<Int, String>? = null

    /** The newest app version the server offers. */
    @Volatile
    var latestVersion = 1

    /** Seconds of use a minor may have a day before the blocking tip. */
    @Volatile
    var minorLimit = 3600

    /** The SMS code last sent to each phone, as its user reads it. */
    val smsCodes = HashMap<String, String>()

    /** Every request, as "route uid". */
    val requests = ArrayList<String>()

    /** Starts the server once and returns its address, e.g. http://127.0.0.1:40123/. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.executor = Executors.newCachedThreadPool()
            it.start()
            server = it
        }
        return "http://127.0.0.1:${running.address.port}/"
    }

    /** Back to a fresh server: no users, the default config, no error. */
    @Synchronized
    fun reset() {
        users.clear()
        requests.clear()
        adReports.clear()
        smsCodes.clear()
        configError = null
        latestVersion = 1
        minorLimit = 3600
        config.clear()
        config.putAll(
            mapOf(
                "toolSwitch" to 0, "adSwitch" to 0, "adHeGui" to 0, "storeKpSwitch" to true, "xxlKpSwitch" to true,
                "app_cp_cd_time" to 0, "videoTextTipsSwitch" to 1, "is_show_prevent_addiction" to 1, "is_show_real" to 0,
                "game_web_url" to start() + "game/index.html", "protocol_url" to start() + "pages/protocol.html",
                "conceal_url" to start() + "pages/privacy.html", "hcsz_hbcm_reward" to "3", "mchc_hbcm_reward" to "5",
                "not_get_reward_ad_type" to "1", "x_click_num_show_ad" to "3", "jxhb_hcsz_x" to "2",
                "get_jxhb_interval_time" to "60", "not_get_jxhb_interval_time" to "30", "day_x_num_func_ad" to "5",
                "nuser_x_show_bottom_ad" to "1", "ad_refresh_time" to 30, "yzsm" to "请确认是本人操作",
                "ad_switch_list" to mapOf("reward" to 1, "interstitial" to 1, "feed" to 1)
            )
        )
    }

    // ---- The ad layer: ad reports ----

    /** The prices of the ads each user was shown, by uid, then network (big_type), oldest first. */
    val adReports = LinkedHashMap<String, LinkedHashMap<String, MutableList<String>>>()

    /** The ad routes, or null for another route. A report's answer carries the config's app_open_screen_switch. */
    private fun adRoute(path: String, form: Map<String, String>): String? = when (path) {
        "Ad/report" -> {
            adReports.getOrPut(form["uid"].orEmpty()) { LinkedHashMap() }
                .getOrPut(form["big_type"].orEmpty()) { ArrayList() }.add(form["adsource_price"].orEmpty())
            ok(mapOf("kpRepeatSwitch" to (config["app_open_screen_switch"] == true)))
        }
        else -> null
    }

    init {
        reset()
    }

    /** The user with this uid, made when the server does not know it yet. */
    @Synchronized
    fun user(uid: String): User = users.getOrPut(uid) { User(uid) }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val form = parseForm(exchange.requestURI.rawQuery) + parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val answer = synchronized(this) {
            requests.add(path + " " + (form["uid"] ?: ""))
            route(path, form)
        }
        val bytes = answer.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (path.endsWith(".html")) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * WeChat's sns paths also end up here. Any non-empty code is accepted and becomes openid
     * o_<code>, where WeChat's own token endpoint answers errcode 40029 for a code it did not
     * issue. Userinfo is answered without checking access_token, which WeChat requires.
     */
    private fun route(path: String, form: Map<String, String>): String {
        if (path.endsWith(".html")) return "<html><head><title>${path.substringAfterLast('/')}</title></head><body>$path</body></html>"
        return when (path) {
            "Index/appConfig" -> configError?.let { fail(it.first, it.second) } ?: ok(appConfig(userFor(form)))
            "Index/adIdConfig" -> ok(mapOf("tt_app_id" to "5001121", "wechat_app_id" to "wx_standin", "wechat_app_secret" to "standin_secret",
                "adn_id" to mapOf("bd" to "1501", "ks" to "1325", "ylh" to "1324", "oppo" to "2544", "vivo" to "2543")))
            "Users/realNameAuth" -> realNameAuth(userFor(form), form)
            "Users/reportUseTime" -> userFor(form).let { it.useTime += form["curr_use_time"]?.toIntOrNull() ?: 0; ok(limitOf(it)) }
            "Users/preventAddictionLimit" -> ok(limitOf(userFor(form)))
            "Users/clearUser" -> { users.remove(form["uid"]); ok(emptyMap<String, Any>()) }
            "Index/appUpdate" -> ok(mapOf("version" to latestVersion, "version_name" to "1.$latestVersion", "content" to "版本 1.$latestVersion 更新说明",
                "url" to start() + "download/app-$latestVersion.apk"))
            "AppParam/getOaid" -> gson.toJson(mapOf("code" to OK, "msg" to "ok", "result" to mapOf("url" to "", "content" to
                "-----BEGIN CERTIFICATE-----\n" + java.util.Base64.getEncoder().encodeToString(form["app_id"].orEmpty().toByteArray()) +
                    "\n-----END CERTIFICATE-----")))
            "Withdraw/record" -> userFor(form).let { user ->
                val limit = form["limit"]?.toIntOrNull() ?: 10
                val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val list = user.withdrawals.filter { it["type"] == form["type"] }.reversed().drop((page - 1) * limit).take(limit)
                ok(mapOf("list" to list, "uname" to user.uname, "uid" to user.uid))
            }
            "Users/sendCode", "Users/mobileLogin" -> sms(path, form)
            else -> adRoute(path, form) ?: withdrawRoute(path, form) ?: gameRoute(path, form) ?: fail(404, "no route $path")
        }
    }

    /** WeChat's sns endpoints, the bindings, the captcha and phone checks and the withdraw. */
    private fun withdrawRoute(path: String, form: Map<String, String>): String? = when (path) {
        "sns/oauth2/access_token" -> form["code"].orEmpty().let { code ->
            if (code.isEmpty()) gson.toJson(mapOf("errcode" to 40029, "errmsg" to "invalid code"))
            else gson.toJson(mapOf("access_token" to "at_$code", "openid" to "o_$code", "expires_in" to 7200))
        }
        "sns/userinfo" -> form["openid"].orEmpty().let { openid ->
            gson.toJson(mapOf("openid" to openid, "unionid" to "u_$openid", "nickname" to "微信用户" + openid.takeLast(4),
                "headimgurl" to start() + "avatar/$openid.png", "sex" to 1, "province" to "广东", "city" to "深圳"))
        }
        "Users/bindWechat" -> userFor(form).let { user ->
            if (form["openid"].isNullOrEmpty()) return@let fail(40010, "微信授权信息缺失")
            user.wxOpenId = form["openid"]!!
            user.uname = form["nickname"] ?: user.uname
            user.pic = form["headimgurl"] ?: user.pic
            ok(emptyMap<String, Any>())
        }
        "AliPay/authStr" -> ok(mapOf("auth_str" to "apiname=com.alipay.account.auth&app_id=standin&target_id=" + userFor(form).uid))
        "AliPay/userAuth" -> userFor(form).let { user ->
            if (form["auth_code"].isNullOrEmpty()) fail(40011, "支付宝授权码缺失") else { user.alipayBound = true; ok(emptyMap<String, Any>()) }
        }
        "Captcha/verify" -> ok(mapOf("result" to !form["validate"].isNullOrEmpty()))
        "Captcha/reportError" -> userFor(form).let { user ->
            user.captchaFailures++
            val out = user.captchaFailures >= 3
            ok(mapOf("captcha_verify_out" to out, "captcha_verify_out_text" to if (out) "验证次数过多，请明天再试" else ""))
        }
        "Users/verifyPhone" -> userFor(form).let { user ->
            if (form["token"].isNullOrEmpty() || form["accessToken"].isNullOrEmpty()) fail(40020, "手机号验证失败")
            else { user.phoneVerified = true; ok(emptyMap<String, Any>()) }
        }
        "Withdraw/apply", "Withdraw/applyOld" -> withdraw(userFor(form), form)
        else -> null
    }

    /**
     * A prepay (prepay 1) only checks; the withdraw itself needs the binding of its pay type
     * (1 WeChat, 2 Alipay) and money within the balance, takes the money and records it.
     */
    private fun withdraw(user: User, form: Map<String, String>): String {
        val money = form["money"]?.toDoubleOrNull() ?: return fail(40030, "提现金额有误")
        val payType = form["pay_type"]?.toIntOrNull() ?: 1
        if (payType == 1 && user.wxOpenId.isEmpty()) return fail(40031, "请先绑定微信")
        if (payType == 2 && !user.alipayBound) return fail(40032, "请先绑定支付宝")
        if (money <= 0 || money > user.balance) return fail(40033, "余额不足")
        if (form["prepay"] == "1") return ok(mapOf("money" to form["money"]))
        user.balance -= money
        recordWithdrawal(user, form["money"]!!, payType, form["type"].orEmpty(), "提现" + form["money"] + "元")
        val big = money >= 10
        return ok(mapOf("money" to form["money"], "is_big" to big, "big_success_desc" to if (big) "大额提现已到账" else "",
            "big_success_btn" to if (big) "继续赚钱" else "", "waiter_url" to start() + "pages/kefu.html",
            "withdraw_tips1" to "提现成功", "withdraw_tips2" to "已到账 ${form["money"]} 元"))
    }

    /** The withdraw tiers the game offers, in yuan; tx_id is the index. */
    private val tiers = listOf(0.3, 1.0, 5.0, 10.0, 50.0)

    /**
     * The game page's data routes (Game/<action>): the game info that updateGameInfo stores (JSON
     * text) is what the others report back, beside the user's balance and withdrawals.
     */
    private fun gameRoute(path: String, form: Map<String, String>): String? {
        if (!path.startsWith("Game/")) return null
        val user = userFor(form)
        val info = user.gameInfo?.let { JsonParser.parseString(it).asJsonObject }
        val taken = user.withdrawals.map { it["money"].toString().toDouble() }
        fun tier(i: Int) = mapOf("tx_id" to i, "money" to tiers[i], "enough" to (user.balance >= tiers[i]), "taken" to (tiers[i] in taken))
        fun hb(id: String?) = id?.toIntOrNull()?.takeIf { it in tiers.indices }?.let { ok(tier(it) + ("balance" to user.balance)) }
            ?: fail(40041, "红包不存在")
        return when (path.removePrefix("Game/")) {
            "updateGameInfo" -> form["info"].orEmpty().let { text ->
                val parsed = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return fail(40040, "游戏信息有误")
                user.gameInfo = text
                ok(mapOf("info" to parsed))
            }
            "personalCenter" -> ok(mapOf("uid" to user.uid, "uname" to user.uname, "pic" to user.pic, "gold" to user.balance,
                "bind_wx" to user.wxOpenId.isNotEmpty(), "bind_zfb" to user.alipayBound, "info" to info))
            "usersTxFlow" -> ok(mapOf("list" to user.withdrawals.reversed()))
            "txIndex", "chipsTxIndex" -> ok(mapOf("balance" to user.balance, "list" to tiers.indices.map { tier(it) }))
            "getNextTxInfo" -> ok(tiers.indices.firstOrNull { tiers[it] !in taken }?.let { tier(it) + ("need" to maxOf(0.0, tiers[it] - user.balance)) })
            "getNumberReward" -> form["appid"].orEmpty().let { appid ->
                if (appid.isEmpty()) return fail(40042, "缺少appid")
                user.balance += 0.1
                ok(mapOf("appid" to appid, "reward" to 0.1, "balance" to user.balance))
            }
            "getJxHbContent", "getChipHbContent" -> hb(form["tx_id"])
            "guanqiaConf" -> (info?.get("level")?.asInt ?: 1).let { ok(mapOf("level" to it, "next_level" to it + 1)) }
            else -> null
        }
    }

    /** The SMS check: a code sent to a mainland mobile number; the right code binds the number to the user. */
    private fun sms(path: String, form: Map<String, String>): String {
        val phone = form["phone"].orEmpty()
        if (!Regex("1\\d{10}").matches(phone)) return fail(40011, "请输入正确的手机号")
        if (path == "Users/sendCode") {
            smsCodes[phone] = kotlin.random.Random.nextInt(100000, 1000000).toString()
            return ok(mapOf("phone" to phone))
        }
        if (smsCodes[phone] == null || smsCodes[phone] != form["code"]) return fail(40012, "验证码错误")
        smsCodes.remove(phone)
        val user = userFor(form).also { it.phone = phone }
        return ok(mapOf("uid" to user.uid, "phone" to user.phone))
    }

    private fun appConfig(user: User): Map<String, Any?> = LinkedHashMap(config).apply {
        put("userData", mapOf("uid" to user.uid, "uname" to user.uname, "pic" to user.pic, "wxOpenId" to user.wxOpenId,
            "old" to (user.gameInfo != null), "gold" to user.balance.toString(), "isNew" to if (user.gameInfo == null) 1 else 0,
            "bind_wx" to user.wxOpenId.isNotEmpty()))
        if (user.adult != null) put("is_adult", user.adult)
        if (user.realName != null) put("is_show_real", 0)
        put("tip", limitOf(user)["tip"])
    }

    /** A Chinese resident ID: 17 digits and a digit or X, with the birth date at 7..14. */
    private fun realNameAuth(user: User, form: Map<String, String>): String {
        val name = form["name"].orEmpty()
        val idCard = form["id_card"].orEmpty().uppercase()
        if (name.isEmpty() || idCard.isEmpty()) return fail(40001, "请填写姓名和证件号")
        if (!Regex("\\d{17}[\\dX]").matches(idCard)) return fail(40002, "证件号格式不正确")
        val birth = try {
            LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE)
        } catch (e: Exception) {
            return fail(40002, "证件号格式不正确")
        }
        user.realName = name
        user.adult = !birth.plusYears(18).isAfter(LocalDate.now())
        return ok(mapOf("is_adult" to user.adult, "tip" to if (user.adult == true) null else minorTip(user)))
    }

    private fun minorTip(user: User) = mapOf("title" to "健康提示", "desc" to "未成年人",
        "content" to "您是未成年人，每日可用时长为${minorLimit / 60}分钟，今日已用${user.useTime / 60}分钟。")

    /** The use time, and for a minor over the limit the tip that blocks further use. */
    private fun limitOf(user: User): Map<String, Any?> = mapOf("use_time" to user.useTime,
        "tip" to if (user.adult == false && user.useTime >= minorLimit) mapOf("title" to "防沉迷提示", "desc" to "时长已用完",
            "content" to "今日可用时长已用完，请明天再来。") else null)

    /** The user the request names, or a new one when it names none (or one the server no longer knows). */
    private fun userFor(form: Map<String, String>): User = user(form["uid"].orEmpty().ifEmpty { nextUid.getAndIncrement().toString() })

    private fun ok(data: Any?) = gson.toJson(mapOf("code" to OK, "msg" to "ok", "data" to data))

    private fun fail(code: Int, msg: String) = gson.toJson(mapOf("code" to code, "msg" to msg))

    private fun parseForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    /** Keeps a withdrawal of the user, as the record list shows it; [type] 1 chips, 2 red packets. */
    @Synchronized
    fun recordWithdrawal(user: User, money: String, payType: Int, type: String, scene: String) {
        user.withdrawals.add(mapOf("create_time" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '),
            "money" to money, "pay_type" to payType, "pay_status" to 1, "status" to "已到账", "remark" to "",
            "withdraw_scene" to scene, "type" to type))
    }
}
