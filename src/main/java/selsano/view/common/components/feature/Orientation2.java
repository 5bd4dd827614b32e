/*
 * Two layout orientations, horizontal and vertical, with a cached entries list.
 */
package selsano.view.common.components.feature;

public enum Orientation2 {
    HORIZONTAL,
    VERTICAL;

    private static final kotlin.enums.EnumEntries $ENTRIES =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
