/*
 * Forwards a real-name check, made of the name, the ID number and the is_fcm flag, to
 * RequestHelper, then logs the outcome and passes it to the caller's Listener. No state is kept;
 * each call reports only through the listener it was given.
 */
package com.gm.home.viewmodel

import android.util.Log
import com.garrilix.common.bean.RealNameAuthResultBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestCallback

class RealNameAuthViewModel : BaseViewModel() {

    fun requestRealNameAuth(realName: String, idCard: String, is_fcm: String, listener: Listener){
        RequestHelper.request(this).realNameAuth(
            realName,
            idCard,
            is_fcm,
            RequestCallback(
                success = { bean ->
                    Log.e("authlog","实名认证成功")
                    listener.onSuccess(bean)
                },
                failure = {
                    Log.e("authlog","实名认证失败")
                    listener.onFailure()
                }
            ))
    }

    interface Listener{
        /**
         * The result bean may be null, and onFailure carries no error details.
         */
        fun onSuccess(bean: RealNameAuthResultBean?)
        fun onFailure()
    }
}
