/*
 * Full-screen XPopup base whose show and dismiss callbacks keep the app-wide popup-showing flag in
 * step with this popup's visibility.
 */
package com.common.withdraw.dialog

import com.garrilix.common.app.App
import com.lxj.xpopup.impl.FullScreenPopupView

open class BaseFullPopupView protected constructor() :
    FullScreenPopupView(null) {

    override fun onDismiss() {
        // 标记全局弹窗为未显示
        App.setPopupShowing(false)
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        // 标记全局弹窗为显示中
        App.setPopupShowing(true)
    }
}
