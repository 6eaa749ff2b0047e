package com.garrilix.common.base

import android.view.ViewGroup
import com.lxj.xpopup.impl.FullScreenPopupView

abstract class BaseFullScreenPopupView protected constructor() : FullScreenPopupView(null) {

    override fun ᗿ() {
        super.ᗿ()
        // The window is forced to fill the screen in both directions after the parent setup runs.
        val layoutParams = ᒩ?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        ᒩ?.window?.setAttributes(layoutParams)
    }

}
