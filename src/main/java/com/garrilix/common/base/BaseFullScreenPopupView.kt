/*
 * Base full-screen popup that, after the parent builds its content, sets the dialog window to
 * match parent in width and height. Nothing changes when there is no dialog or window.
 */
package com.garrilix.common.base

import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.impl.FullScreenPopupView

abstract class BaseFullScreenPopupView protected constructor(context: Context) : FullScreenPopupView(context) {

    override fun addInnerContent() {
        super.addInnerContent()
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setAttributes(layoutParams)
    }

}
