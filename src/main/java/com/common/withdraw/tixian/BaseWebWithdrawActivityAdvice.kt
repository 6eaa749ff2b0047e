package com.common.withdraw.tixian

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure that runs the original body held in the closure state.
class BaseWebWithdrawActivityAdvice(args: Array<Any?>) : AroundClosure(args) {
    /**
     * State slot 0 must hold the activity and slot 1 the join point; a different order throws
     * ClassCastException. Always returns null.
     */
    override fun run(callArgs: Array<Any?>): Any? {
        val os = state
        BaseWebWithdrawActivity.onAdvice(os[0] as BaseWebWithdrawActivity<*>, os[1] as JoinPoint)
        return null
    }
}
