/*
 * Binds each searchable category to three values: a type string, the ContentType of the matching
 * container, and the string resource id for its search bar hint.
 */
package app.content;

import selsano.view.R;

public enum SearchCategory {

    SERIES("diziler", ContentType.SerieContainer, R.string.searchbar_hint_series_text),
    PROGRAMS("programlar", ContentType.TVShowContainer, R.string.searchbar_hint_programs_text);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String type;

    private final ContentType containerType;

    private final int searchHint;

    /**
     * All three values are fixed for each constant at construction and exposed only through
     * getters, so callers cannot change them.
     */
    SearchCategory(String type, ContentType container, int searchHint) {
        this.type = type;
        this.containerType = container;
        this.searchHint = searchHint;
    }

    public final ContentType getContainerType() {
        return this.containerType;
    }

    public final int getSearchHint() {
        return this.searchHint;
    }

    public final String getType() {
        return this.type;
    }
}
