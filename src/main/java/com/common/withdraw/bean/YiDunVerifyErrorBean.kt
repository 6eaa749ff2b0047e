/*
 * A verify error response; every field is nullable with a default, so it can be built with no
 * arguments.
 */
package com.common.withdraw.bean

data class YiDunVerifyErrorBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var captcha_verify_out: Boolean? = false,
        val captcha_verify_out_text: String? = ""
    )
}
