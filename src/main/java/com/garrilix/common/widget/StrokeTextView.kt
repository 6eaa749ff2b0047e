package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose letters have an outline of strokeColor (none until it is set).
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Transparent by default, so the outline is invisible until a colour is set.
     */
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    /** True while onDraw swaps the text colour, whose invalidate would start the next draw. */
    private var drawing = false

    override fun invalidate() {
        if (!drawing) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Each draw paints the text twice: first the outline, then the fill over it.
        drawing = true
        val fill = currentTextColor
        paint.style = Paint.Style.STROKE
        // 4 px wide. The stroke is centred on the glyph edges, so half of it falls under the fill.
        paint.strokeWidth = 4f
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        // The fill colour is restored before the second pass, so currentTextColor is the real
        // colour outside onDraw.
        setTextColor(fill)
        super.onDraw(canvas)
        drawing = false
    }
}
