/*
 * Inflates a layout using this group as the parent for layout params, without attaching the view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 同[LayoutInflater.inflate],attach = false
 */
fun ViewGroup.inflate(layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
