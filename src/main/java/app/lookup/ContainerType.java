package app.lookup;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

/**
 * Seven container kinds, each carrying its string label. The entries list is built once from
 * values(), and a static EnumLookup instance is exposed as Companion.
 */
public enum ContainerType {
    SERIE_CONTAINER("SerieContainer"),
    TV_SHOW_CONTAINER("TVShowContainer"),
    MOVIE_CONTAINER("MovieContainer"),
    CLIP("Clip"),
    EPISODE("Episode"),
    FOLDER("Folder"),
    NONE("None");

    /**
     * Lists all seven constants, including NONE, in declaration order.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static final EnumLookup Companion = new EnumLookup();

    private final String value;

    ContainerType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
