/*
 * A Function1 on an Int location whose invoke does nothing.
 */
package com.daltalin.gm.activity

internal object WithdrawBigSuccessCallback : Function1<Int, Unit> {
    override fun invoke(location: Int) {
    }
}
