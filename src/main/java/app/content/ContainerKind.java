package app.content;

import ml.EnumEntries;

public enum ContainerKind {

    /**
     * Every constant here also exists in ContentType under the same name.
     */
    SerieContainer,

    TVShowContainer,

    MovieContainer,

    Episode,

    TVShow,

    Movie,

    Content;

    private static final EnumEntries $ENTRIES = k7.a_2.j(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
