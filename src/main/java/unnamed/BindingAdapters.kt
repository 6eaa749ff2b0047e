/*
 * Holds data-binding adapters for two XML attributes: "sensitive" masks parts of a TextView's
 * text, and "clickScale" shrinks a view to 90% while it is touched. Both adapters do nothing when
 * their flag is false.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["sensitive"], requireAll = false)
    fun setSensitiveText(view: View, sensitive: Boolean) {
        // A false flag or a view that is not a TextView leaves the view untouched.
        if (!sensitive || view !is TextView) return

        val original = view.text.toString()
        var masked = original
        // Each part found in the unmasked text is replaced at every place it occurs. When no part
        // is found, the text is never reassigned.
        for (sensitivePart in ResUtils.findSensitiveParts(original)) {
            masked = masked.replace(sensitivePart, ResUtils.maskOf(sensitivePart))
            view.text = masked
        }
    }

    /** While pressed, the view shrinks a little; the click itself goes on as before. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    @BindingAdapter(value = ["clickScale"], requireAll = false)
    fun clickScale(view: View, scale: Boolean) {
        if (!scale) return
        // Setting this listener replaces any touch listener set on the view earlier.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
    }
}
