package app.lookup;

import app.util.common.CommonUtils;

import ml.a_2;

public enum ContainerType {
    /**
     * getValue returns this string, not name(), so TV_SHOW_CONTAINER gives "TVShowContainer".
     */
    SERIE_CONTAINER("SerieContainer"),
    TV_SHOW_CONTAINER("TVShowContainer"),
    MOVIE_CONTAINER("MovieContainer"),
    CLIP("Clip"),
    EPISODE("Episode"),
    FOLDER("Folder"),
    NONE("None");

    private static final a_2 $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static final EnumLookup Companion = new EnumLookup();

    private final String value;

    ContainerType(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
