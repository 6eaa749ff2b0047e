package com.garrilix.common.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A screen that shows its content as fragments.
 */
open class BaseFragmentActivity : AppCompatActivity() {

    /** Adds [fragment] into the view [containerId]. */
    fun addFragment(fragment: Fragment, containerId: Int) {
        // commit runs later, not at once, and throws if called after the activity saved its state.
        supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }
}
