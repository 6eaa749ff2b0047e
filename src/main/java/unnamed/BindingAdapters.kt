package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["sensitive"], requireAll = false)
    fun setSensitiveText(view: View, sensitive: Boolean) {
        // Masking applies only when the attribute is true and the view is a TextView.
        if (!sensitive || view !is TextView) return

        val original = view.text.toString()
        var masked = original
        for (sensitivePart in ResUtils.findSensitiveParts(original)) {
            // Each sensitive part is replaced everywhere it occurs, and text with no sensitive
            // parts is left unchanged.
            masked = masked.replace(sensitivePart, ResUtils.maskOf(sensitivePart))
            view.text = masked
        }
    }
}
