/*
 * Gives each card size a fixed width and height (only LARGE, 156 wide by 222 high) and exposes the
 * constants through an entries list built once from values().
 */
package selsano.view.common.components.feature;

import app.util.common.CommonUtils;

public enum CardSize implements Dimensioned {
    LARGE(156, 222);

    private static final kotlin.enums.EnumEntries entries = CommonUtils.newEnumBuffer(values());
    private final int height;
    private final int width;

    private CardSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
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
