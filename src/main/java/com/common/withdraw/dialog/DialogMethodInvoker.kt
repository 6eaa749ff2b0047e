/*
 * Holds a fragment and join point so that running this closure calls
 * BaseWithdrawDialogFragment.onAuthPermissionGranted with them.
 */
package com.common.withdraw.dialog

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class DialogMethodInvoker(os: Array<Any?>):AroundClosure(os) {

    @Throws(Throwable::class)
    override fun run(os: Array<Any?>): Any? {
        // arguments captured when the closure was created
        val state = this.state
        // Casts throw unless slot 0 is the fragment and slot 1 the JoinPoint.
        BaseWithdrawDialogFragment.onAuthPermissionGranted(state[0] as BaseWithdrawDialogFragment<*, *>, state[1] as JoinPoint)

        return null
    }
}
