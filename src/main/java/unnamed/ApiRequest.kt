/*
 * Network calls for the game page and the withdrawal record, all tied to one view model. Each
 * public game method names a server action and passes any fields it needs to the private helper
 * game. That helper builds the call through ApiClient.api.game and gives it, with the view model,
 * to RequestHelper.send. The callback receives the untyped JsonElement. Instances come only from
 * create.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.daltalin.gm.bean.WithdrawRecordBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestHelper
import com.garrilix.common.network.RequestHelper.Companion.fields
import com.google.gson.JsonElement

/**
 * The game page's data requests of a view model; each answers with the server's data as it came.
 */
class ApiRequest private constructor(private val viewModel: ViewModel) {

    fun getUserCenterInfo(callback: ApiClient.ApiCallback<JsonElement>) = game("personalCenter", callback)

    fun getNextTxInfo(callback: ApiClient.ApiCallback<JsonElement>) = game("getNextTxInfo", callback)

    /**
     * appid may be null, and it is still passed to fields as a pair with a null value.
     */
    fun getNumberReward(appid: String?, callback: ApiClient.ApiCallback<JsonElement>) = game("getNumberReward", callback, "appid" to appid)

    fun getTxIndex(callback: ApiClient.ApiCallback<JsonElement>) = game("txIndex", callback)

    fun getChipTxIndex(callback: ApiClient.ApiCallback<JsonElement>) = game("chipsTxIndex", callback)

    fun getUserTxFlows(callback: ApiClient.ApiCallback<JsonElement>) = game("usersTxFlow", callback)

    fun getGuanqiaConf(callback: ApiClient.ApiCallback<JsonElement>) = game("guanqiaConf", callback)

    fun updateGameInfo(info: String?, callback: ApiClient.ApiCallback<JsonElement>) = game("updateGameInfo", callback, "info" to info)

    fun getJxHbContent(txId: String?, callback: ApiClient.ApiCallback<JsonElement>) = game("getJxHbContent", callback, "tx_id" to txId)

    fun getChipHbContent(txId: String?, callback: ApiClient.ApiCallback<JsonElement>) = game("getChipHbContent", callback, "tx_id" to txId)

    /** A page of the user's withdrawals; [json] holds page, limit and type. */
    fun request(json: String, callback: ApiClient.ApiCallback<WithdrawRecordBean>) =
        RequestHelper.send(viewModel, ApiClient.api.withdrawRecord("", PostDataBuilder.buildParamsFromJson(json)), callback)

    /**
     * Each pair is a field name and its value. For example, getTxIndex passes no pairs, so fields
     * gets an empty vararg.
     */
    private fun game(action: String, callback: ApiClient.ApiCallback<JsonElement>, vararg pairs: Pair<String, String?>) =
        RequestHelper.send(viewModel, ApiClient.api.game(action, "", fields(*pairs)), callback)

    companion object {
        // The constructor is private, so each call to create makes a new instance bound to the
        // given view model.
        @JvmStatic
        fun create(viewModel: ViewModel) = ApiRequest(viewModel)
    }
}
