/*
 * Data binding adapter that sets an ImageView from loadLocalImage or drawableImg. A non-zero
 * resource id is used first; with 0 it falls back to the drawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageBindings {

    @JvmStatic
    @BindingAdapter(value = ["loadLocalImage", "drawableImg"])
    fun setImageSource(
        view: ImageView,
        resId: Int,
        drawableImg: Drawable
    ) {
        if (resId != 0) {
            view.setImageResource(resId)
        } else {
            view.setImageDrawable(drawableImg)
        }
    }
}
