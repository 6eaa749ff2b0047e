/*
 * Loads pages of withdrawal records, ten per request, and publishes each result through
 * withdrawRecord. The page number comes from the public page field, which this class never
 * increments. A failed request decrements page. Each call rebuilds the query from scratch,
 * serializes it to JSON and sends it through ApiRequest.
 */
package com.daltalin.gm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.daltalin.gm.bean.WithdrawRecordBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequest
import unnamed.JsonUtils
import unnamed.RequestCallback

/**
 * 提现记录
 */
class WithdrawRecordViewModel : BaseViewModel() {

    val withdrawRecord: MutableLiveData<WithdrawRecordBean> = MutableLiveData<WithdrawRecordBean>()

    /**
     * Callers advance this before requesting; a failed request steps it back by one, for example
     * from 3 to 2.
     */
    var page: Int = 1

    private val queryParams = HashMap<String, String>()

    /**
     * 获取提现记录数据
     */
    fun requestWithdrawRecord(type: Int) {
        // Cleared so each request sends only the current page, limit and type.
        queryParams.clear()
        queryParams.put("page", page.toString())
        queryParams.put("limit", "10")
        queryParams.put("type", type.toString())

        // On failure withdrawRecord is left unchanged, so observers keep the previous page's data.
        ApiRequest.create(this).request(JsonUtils.toJson(queryParams), RequestCallback({ bean: WithdrawRecordBean ->
            withdrawRecord.value = bean
        }, { _: RequestFailModel ->
            page--
        }))
    }

}
