/*
 * Lists five sort orders, each holding a field and direction string.
 */
package app.content;

import kotlin.enums.EnumEntries;

public enum SortOrder {

    ASCENDING_NAME("IxName asc"),
    DESCENDING_NAME("IxName desc"),
    NEW_TO_OLD("CreatedDate desc"),
    START_DATE_NEW_TO_OLD("StartDate desc"),
    OLD_TO_NEW("CreatedDate asc");

    private final String order;

    SortOrder(String order) {
        this.order = order;
    }

    /**
     * Returns the order string rather than the constant name, so string concatenation yields, for
     * example, "IxName asc" for ASCENDING_NAME.
     */
    @Override
    public String toString() {
        return this.order;
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getOrder() {
        return this.order;
    }
}
