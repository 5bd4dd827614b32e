/*
 * Names seven kinds of containers and content; getEntries returns them in declaration order as one
 * shared EnumEntries list.
 */
package app.content;

import kotlin.enums.EnumEntries;

public enum ContainerKind {

    SerieContainer,

    TVShowContainer,

    MovieContainer,

    Episode,

    TVShow,

    Movie,

    Content;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
