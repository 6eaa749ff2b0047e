package com.garrilix.mvvm.base

import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.isActivityAlive

/**
 * The app's activity base for a plain layout (no data binding) with a view model.
 */
abstract class BaseNoDbActivity<VM : BaseViewModel> : BaseVmActivity<VM>() {

    /**
     * True once the activity is finishing or destroyed. Check it before touching views from a late
     * callback.
     */
    fun isActivityDestroyed(): Boolean = !isActivityAlive
}
