/*
 * Offers four sort choices, each pairing a title string with a sort expression that names a field
 * and a direction, such as "Title asc".
 */
package app.content;

public enum SortOption {

    TITLE_ASC("A'dan Z'ye", "Title asc"),
    TITLE_DESC("Z'den A'ya", "Title desc"),
    CREATE_DATE_ASC("Eskiden Yeniye", "CreatedDate asc"),
    CREATE_DATE_DESC("Yeniden Eskiye", "CreatedDate desc");

    private final String title;

    private final String sortedName;

    SortOption(String title, String sortedName) {
        this.title = title;
        this.sortedName = sortedName;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getSortedName() {
        return this.sortedName;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Although declared after the constants and methods, this field is still initialised only
     * after all constants exist, because enum constants are created first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
