package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.network.ApiClient

/**
 * A request's answer as two lambdas: the data, or why it failed.
 */
open class RequestCallback<T>(
    private val success: (T) -> Unit,
    private val failure: (RequestFailModel) -> Unit
) : ApiClient.ApiCallback<T> {
    override fun onSuccess(data: T, status: Int, msg: String?) {
        success(data)
    }

    /**
     * isServerError is dropped, so the failure lambda sees only the status and message.
     */
    override fun onFailure(isServerError: Boolean, status: Int, msg: String?) {
        failure(RequestFailModel(status, msg))
    }
}
