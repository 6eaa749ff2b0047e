package com.common.withdraw.tixian

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure that runs the original body held in the closure state.
class WithdrawBaseFragmentAdvice(args: Array<Any?>) : AroundClosure(args) {
    /**
     * State slot 0 must hold the fragment and slot 1 the join point; other contents throw
     * ClassCastException. Always returns null.
     */
    override fun run(callArgs: Array<Any?>): Any? {
        val os = state
        WithdrawBaseFragment.onAdvice(os[0] as WithdrawBaseFragment<*, *>, os[1] as JoinPoint)
        return null
    }
}
