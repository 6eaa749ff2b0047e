/*
 * Adapts a success lambda to ApiClient.ApiCallback: data goes to the lambda, and failures are only
 * logged under the serverError tag.
 */
package unnamed

import android.util.Log
import com.garrilix.common.network.ApiClient

open class SuccessCallback<T>(private val onSuccessCallback: Function1<T, Unit>) : ApiClient.ApiCallback<T> {
    override fun onSuccess(data: T, code: Int, message: String?) {
        onSuccessCallback.invoke(data)
    }

    override fun onFailure(failed: Boolean, code: Int, message: String?) {
        Log.d("serverError", "createObserver: $failed,$code,$message")
    }
}
