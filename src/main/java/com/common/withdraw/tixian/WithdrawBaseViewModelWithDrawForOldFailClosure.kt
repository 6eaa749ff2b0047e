/*
 * Failure callback that only logs the request error message, with no user-facing feedback or
 * retry.
 */
package com.common.withdraw.tixian

import android.util.Log
import com.garrilix.common.bean.RequestFailModel

internal object WithdrawBaseViewModelWithDrawForOldFailClosure: Function1<RequestFailModel, Unit> {
    override fun invoke(it: RequestFailModel) {
        Log.e("gaohua","onFailedCallback:${it.errMsg}")
    }
}
