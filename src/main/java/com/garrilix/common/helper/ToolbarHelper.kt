package com.garrilix.common.helper

import android.app.Activity
import androidx.appcompat.widget.Toolbar

/**
 * A screen's title bar: its back arrow acts as the back key.
 */
object ToolbarHelper {
    @JvmStatic
    fun setup(activity: Activity, toolbar: Toolbar) {
        // An empty title keeps the Toolbar from drawing text of its own.
        toolbar.title = ""
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }
}
