/*
 * On a failed request, shows the failure's error message to the user as a toast.
 */
package com.common.withdraw.tixian

import com.garrilix.common.bean.RequestFailModel
import unnamed.ToastUtil

internal object WithdrawBaseViewModelReportYiDunVerifyErrorFailClosure: Function1<RequestFailModel, Unit> {
    override fun invoke(it: RequestFailModel) {
        ToastUtil.show(it.errMsg)
    }
}
