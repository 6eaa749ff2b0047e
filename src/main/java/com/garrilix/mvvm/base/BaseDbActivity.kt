package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.isActivityAlive

/**
 * The app's data-binding activity base.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /** Finishing or destroyed: the screen must not be touched any more. */
    fun isDestroyedCompat(): Boolean = !isActivityAlive
}
