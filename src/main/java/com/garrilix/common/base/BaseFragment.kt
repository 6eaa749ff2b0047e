package com.garrilix.common.base

import androidx.fragment.app.Fragment
import unnamed.isActivityAlive

/**
 * A screen fragment: it sets up its bars in [initImmersionBar], and hears through [onFragmentShow]
 * and [onFragmentHide] when it comes into view and leaves it.
 */
abstract class BaseFragment : Fragment() {

    abstract fun initImmersionBar()

    abstract fun onFragmentShow()

    abstract fun onFragmentHide()

    override fun onResume() {
        super.onResume()
        // A hidden fragment still gets onResume and onPause; these checks keep show and hide from
        // firing while it is out of view.
        if (!isHidden) onFragmentShow()
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onFragmentHide()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show fire on each toggle, also between resume and pause.
        if (hidden) onFragmentHide() else onFragmentShow()
    }

    /** True once the fragment has left its activity or the activity is closing. */
    fun isFragmentInvalid(): Boolean {
        return !activity.isActivityAlive || !isAdded || isDetached
    }
}
