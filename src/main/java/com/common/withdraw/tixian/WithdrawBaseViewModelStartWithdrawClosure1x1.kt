package com.common.withdraw.tixian

/**
 * No-op callback with no arguments; calling it has no effect.
 */
internal object WithdrawBaseViewModelStartWithdrawClosure1x1: Function0<Unit> {
    override fun invoke() {

    }

}
