/*
 * Assigns URLs to ContentType constants by position from two string lists, each paired with a
 * fixed group of types.
 */
package app.feed2;

import app.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class UrlMapper {
    // Bit 1 and bit 2 of n replace the first and second list with an empty one.
    public static void applyDefaultUrls(UrlMapper urlMapper, ArrayList arrayList, ArrayList arrayList2, int n) {
        Iterable iterable = arrayList;
        Iterable iterable2 = arrayList2;
        // An emptied list assigns nothing, so the types in its group keep whatever URL they had
        // before.
        Iterable iterable3 = EmptyList.INSTANCE;
        if ((n & 1) != 0) {
            iterable = iterable3;
        }
        if ((n & 2) != 0) {
            iterable2 = iterable3;
        }
        // Throws NullPointerException for a null urlMapper, but only after the default lists have
        // been chosen.
        urlMapper.getClass();
        // URLs are assigned by position: the first list goes to ALL, SERIES and SHOWS, and the
        // second to the four GALVANIX types.
        Iterable listOf = CommonUtils.listOf((Object[]) new ContentType[]{ContentType.ALL, ContentType.SERIES, ContentType.SHOWS});
        Iterable listOf2 = CommonUtils.listOf((Object[]) new ContentType[]{ContentType.GALVANIX_ALL, ContentType.GALVANIX_EXPLORE, ContentType.GALVANIX_CATEGORIES, ContentType.GALVANIX_APPLICATION});
        // Pairing stops at the shorter side: with two URLs only ALL and SERIES change and SHOWS
        // keeps its URL, and any URL past the third is ignored.
        Iterator it = listOf.iterator();
        Iterator it2 = iterable.iterator();
        ArrayList arrayList3 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(listOf, 10), CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        while (it.hasNext() && it2.hasNext()) {
            ContentType contentType = (ContentType) it.next();
            String str = (String) it2.next();
            contentType.setUrl(str);
            arrayList3.add(Unit.INSTANCE);
        }
        // For example, a second list of five URLs sets all four GALVANIX types in order and drops
        // the fifth URL.
        Iterator it3 = listOf2.iterator();
        Iterator it4 = iterable2.iterator();
        ArrayList arrayList4 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(listOf2, 10), CollectionsKt.collectionSizeOrDefault(iterable2, 10)));
        while (it3.hasNext() && it4.hasNext()) {
            ContentType contentType2 = (ContentType) it3.next();
            String str2 = (String) it4.next();
            contentType2.setUrl(str2);
            arrayList4.add(Unit.INSTANCE);
        }
    }
}
