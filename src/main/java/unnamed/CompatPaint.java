package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

/**
 * Paint that ignores text locale changes.
 */
public class CompatPaint extends Paint {
    /**
     * Create a new paint with default settings.
     */
    public CompatPaint() {
    }

    /**
     * Create a new paint with the specified flags. Use setFlags() to change
     * these after the paint is created.
     *
     * @param flags initial flag bits, as if they were passed via setFlags().
     */
    public CompatPaint(int flags) {
        super(flags);
    }


    /**
     * Create a new paint with the specified mode. Use setXferMode() to change
     * this after the paint is created.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        // Uses default flags, unlike the (flags, mode) constructor.
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Create a new paint with the specified flags and mode.
     * Use setFlags() and setXferMode() to change these after the paint is created.
     *
     * @param flags initial flag bits, as if they were passed via setFlags().
     */
    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Deliberately empty. Calls made here keep the paint's existing locales.
     */
    @Override
    public void setTextLocales(LocaleList locales) {
    }
}
