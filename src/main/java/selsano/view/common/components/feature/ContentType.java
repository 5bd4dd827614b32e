/*
 * Kinds of content item, ending with Undefined. The static block builds an entries list once from
 * values(). The Companion field holds an instance of a class with no members.
 */
package selsano.view.common.components.feature;

import kotlin.enums.EnumEntries;

public enum ContentType
{
    Clip,
    Episode,
    TVShow,
    Content,
    PhotoGallery,
    Article,
    Form,
    Live,
    Page,
    Trailer,
    Shorts,
    Undefined;

    private static final EnumEntries $ENTRIES;
    public static final ContentTypeCompanion Companion = new ContentTypeCompanion();

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    static
    {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
