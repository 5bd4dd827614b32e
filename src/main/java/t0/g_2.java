package t0;

import android.graphics.Typeface;

/**
 * The outcome of a font request: the typeface (a) when the result code (b) is 0.
 */
public final class g_2 {
    public Typeface a;

    public int b;
}
