/*
 * Callback taking an integer code and optional value, doing nothing with either.
 */
package com.common.withdraw.tixian

internal object WithdrawBaseViewModelCallbackClosure: Function2<Int, Any?, Unit> {
    override fun invoke(p1: Int, p2: Any?) {
    }
}
