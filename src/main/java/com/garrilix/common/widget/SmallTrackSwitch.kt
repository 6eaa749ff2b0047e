/*
 * A Switch that measures normally, then uses reflection to write switchMinWidth into the platform
 * Switch's private track-width field and reports that as its measured width, so the track is drawn
 * and laid out at its minimum width.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

class SmallTrackSwitch : Switch {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            val clazz: Class<*> = Switch::class.java

            // Force the internal switch width down to the minimum width
            val field = clazz.getDeclaredField("mSwitchWidth")
            // getDeclaredField throws NoSuchFieldException rather than returning null, so when the
            // field is missing the catch below runs and the width measured by super stays in
            // place.
            if (field != null) {
                field.isAccessible = true
                // Writing the field as well as the measured width keeps the drawn track the same
                // width as the reported size.
                field[this] = switchMinWidth
                setMeasuredDimension(switchMinWidth, measuredHeight)
                return
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
}
