/*
 * No-argument callback whose empty body makes invoking it a no-op.
 */
package com.common.withdraw.tixian

internal object WithdrawBaseViewModelStartWithdrawClosure: Function0<Unit> {
    override fun invoke() {

    }

}
