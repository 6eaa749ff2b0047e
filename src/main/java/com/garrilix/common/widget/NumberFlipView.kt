package com.garrilix.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number that counts up from one value to another in steps, shown in a format.
 */
class NumberFlipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** The background drawable of the number. */
    var charDefaultBackground: Int = 0
        set(value) {
            field = value
            // 0 means no background, and whatever background is current is kept.
            if (value != 0) setBackgroundResource(value)
        }

    private val handler = Handler(Looper.getMainLooper())

    /** Counts from [from] to [to] by [step] within [durationMs], each value shown through [format]. */
    fun setText(from: Float, to: Float, durationMs: Int, step: Float, format: String) {
        // Cancels every step of an earlier count, so two counts never interleave.
        handler.removeCallbacksAndMessages(null)
        // From 0 to 10 by 3 gives 3 steps (10/3 truncated), showing 0, 3, 6, then 10. A step of 0
        // or less jumps straight to the end.
        val steps = if (step > 0f) ((to - from) / step).toInt().coerceAtLeast(1) else 1
        // 1000 ms over 3 steps changes the value every 333 ms, and the last one lands at 999 ms.
        val interval = durationMs.toLong() / steps
        for (i in 0..steps) {
            // The last value is always exactly [to], whatever the step's rounding left.
            val value = if (i == steps) to else from + step * i
            handler.postDelayed({ text = String.format(format, value) }, interval * i)
        }
    }
}
