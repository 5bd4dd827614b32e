/*
 * Names the two ad unit types, ANASAYFA and STICKY, and getEntries gives them in that order.
 */
package com.lorlemex.norlavik.namazmodule.view.base.adversitement;


public enum AdUnitType {
    ANASAYFA,
    STICKY;

    private static final kotlin.enums.EnumEntries<AdUnitType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AdUnitType> getEntries() {
        return entries;
    }
}
