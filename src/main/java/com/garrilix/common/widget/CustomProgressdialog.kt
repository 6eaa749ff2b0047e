/*
 * A loading dialog built in code, with no title bar and a vertical, centred layout holding a
 * spinner above one TextView, padded 24 dp on every side. setMessage rewrites that same TextView,
 * so the text can change while the dialog is showing.
 */
package com.garrilix.common.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small loading dialog: a spinner above a message.
 */
class CustomProgressdialog(context: Context, message: String, cancelable: Boolean, cancelOutside: Boolean) : Dialog(context) {
    private val messageView = TextView(context).apply { text = message }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 24 dp becomes pixels through the screen density, and toInt cuts off any fraction: at
        // density 2.75 that gives 66.0, so 66 px.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(messageView)
        })
        // Outside taps first: turning them on would make the dialog cancelable again.
        setCanceledOnTouchOutside(cancelOutside)
        setCancelable(cancelable)
    }

    /**
     * This updates the TextView that init added to the layout, so no new view is made and the
     * layout is not rebuilt.
     */
    fun setMessage(message: String) {
        messageView.text = message
    }
}
