/*
 * Fixed set of card sizes, each holding a width and a height and exposing them through
 * Dimensioned; getEntries returns a static EnumEntries built once from values() by
 * CommonUtils.newEnumBuffer.
 */
package selsano.view.common.components.feature;

import app.util.common.CommonUtils;
import kotlin.enums.EnumEntries;

public enum ShortCardSize implements Dimensioned {
    LARGE(230, 130),
    MEDIUM(178, 101),
    MODERATE(163, 92),
    SMALL(163, 70),
    X_SMALL(146, 83),
    XX_SMALL(132, 70);

    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());
    private final int height;
    private final int width;

    /**
     * Arguments are width first, then height, so LARGE(230, 130) gives getWidth 230 and getHeight
     * 130.
     */
    ShortCardSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
