package com.daltalin.gm.activity

import unnamed.Callback1

internal object WithdrawBigSuccessCallback : Callback1<Int, Unit> {
    override fun invoke(location: Int) {
    }
}
