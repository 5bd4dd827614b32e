/*
 * Enumerates home feed row kinds, each carrying a fixed int from 0 to 12 that matches its ordinal;
 * getEntries returns the Kotlin EnumEntries list built once from values().
 */
package content.diff;

public enum HomeViewType {
    AD(0),
    SPECIAL_BANNER(1),
    FEATURED_SHOW_LIST(2),
    HORIZONTAL_ITEM_LIST(3),
    SHORT(4),
    SHORT_LIST(5),
    SERIES_LIST(6),
    SIGNUP(7),
    NO_CONTENT(8),
    IMAGE_WITH_INFO(9),
    ABOUT(10),
    GALVANIX_LIST(11),
    GALVANIX_DEFAULT_CARD(12);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    HomeViewType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
