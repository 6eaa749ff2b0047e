/*
 * Handles a withdrawal response using the captured info bean and the shared view model. If the
 * bean has prepay 1, it sets the view model's prepay to 2, then either shows the video dialog or
 * runs verification and withdrawal again. Otherwise it sends code 9 through the view model
 * callback, publishes the result and clears the pending flag.
 */
package com.common.withdraw.tixian

import android.util.Log
import com.common.withdraw.R
import com.common.withdraw.bean.WithdrawResult
import unnamed.JsonUtils
import unnamed.ResUtils

internal class WithdrawBaseViewModelWithDrawClosure(private val txInfoBean:WithdrawInfoBean?, private val viewModel: WithdrawBaseViewModel): Function1<WithdrawResult?, Unit> {
    override fun invoke(result: WithdrawResult?) {
        if (txInfoBean != null && txInfoBean.prepay == 1) {
            viewModel.withdrawInfo?.prepay = 2
            if (txInfoBean.isNeedWithdrawVideo == true) {
                viewModel.showDialogLiveData.value = true
            } else {
                Log.e("gaohua", "withdrawType:${viewModel.verifyMode}")
                // Verify mode 0 uses the default verification path. Any other value uses the
                // select-type path.
                if (viewModel.verifyMode == 0) {
                    viewModel.verifyAndWithdraw(viewModel.withdrawInfo, viewModel.withdrawMode)
                } else {
                    viewModel.verifyAndWithdrawBySelectType(viewModel.withdrawInfo, viewModel.withdrawMode)
                }
            }
        } else {
            Log.e("gaohua","正式${ResUtils.getString(R.string.tixian)}成功:${JsonUtils.toJson(result)}")
            viewModel.callback.invoke(9, null)
            // This non-null assertion throws on a null result instead of publishing it.
            viewModel.withdrawResultLiveData.value = result!!
            Log.e("gaohua","发送消息--:")
            // Clearing this flag happens only on the success branch, so the prepay branch leaves
            // the withdrawal pending.
            viewModel.withdrawPending = false
        }
    }
}
