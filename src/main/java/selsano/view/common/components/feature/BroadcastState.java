/*
 * Four broadcast phases, with an EnumEntries list built once from values() in the static block.
 */
package selsano.view.common.components.feature;

import kotlin.enums.EnumEntries;

public enum BroadcastState
{
    PAST,
    LIVE,
    UPCOMING,
    BREAK;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    static
    {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
