package color

import androidx.core.graphics.ColorUtils

/** Colour arithmetic (androidx ColorUtils) under the names the colour helpers call. */
object ColorMath {

    /** A per-thread scratch array for colour-space conversions (three components). */
    @JvmField
    val tempArray: ThreadLocal<DoubleArray> = ThreadLocal()

    /** [color] with its alpha replaced by [alpha] (0..255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    /** [foreground] drawn over [background]. */
    @JvmStatic
    fun composite(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
