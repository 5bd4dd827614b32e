/*
 * Two fixed card sizes, each a width and height pair, with a cached entries list.
 */
package selsano.view.common.components.feature;

public enum CardSize2 {
    NORMAL(156, 270),
    FULL_WIDTH(-1, 280);

    private static final kotlin.enums.EnumEntries $ENTRIES =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int height;
    private final int width;

    /**
     * Arguments come as width then height, so NORMAL is 156 wide and 270 high.
     */
    CardSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }
}
