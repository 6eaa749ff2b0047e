/*
 * A verify response whose nested Result holds a nullable flag that defaults to false.
 */
package com.common.withdraw.bean

data class YiDunVerifyModel(
    var code: Int = 0,
    var msg: String = "",
    var result: Result = Result()
) {
    data class Result(
        var result: Boolean? = false
    )
}
