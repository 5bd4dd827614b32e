/*
 * Paint whose behavior depends on a variant number fixed at construction; the PorterDuff
 * constructor builds an anti-aliased paint (flag 1) with that transfer mode. Variant 0 passes
 * alpha through ClockState.clampAlpha and, below Android R, writes it directly into the color's
 * top byte; it also ignores text locale changes. Other variants pass both calls straight to Paint.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import clock.ClockState;

public final class XfermodePaint extends Paint {
    public final int variant;

    public XfermodePaint(PorterDuff.Mode mode) {
        super(1);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int i) {
        switch (this.variant) {
            case 0:
                i = ClockState.clampAlpha(i);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    int color = getColor();
                    // Keeps the RGB bits (mask 0xFFFFFF) and replaces the alpha byte, so color
                    // 0xFF336699 with alpha 128 becomes 0x80336699.
                    setColor((color & 16777215) | (i << 24));
                    return;
                } else {
                    super.setAlpha(i);
                    return;
                }
            default:
                super.setAlpha(i);
                return;
        }
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
        switch (this.variant) {
            case 0:
                applyLocales(localeList);
                return;
            default:
                super.setTextLocales(localeList);
                return;
        }
    }

    /**
     * Empty, so variant 0 leaves the paint's text locales as they were.
     */
    private final void applyLocales(LocaleList localeList) {
    }

    public XfermodePaint(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    public XfermodePaint() {
        super();
        this.variant = 0;
    }
}
