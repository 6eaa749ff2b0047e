package com.common.withdraw.tixian

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.helper.ToastHelper

/**
 * Failure handler for the YiDun verify report: it only toasts the server's error message.
 */
internal object WithdrawBaseViewModelReportYiDunVerifyErrorClosure2: Function1<RequestFailModel, Unit> {
    override fun invoke(it: RequestFailModel) {
        ToastHelper.showToast(it.errMsg)
    }
}
