/*
 * Builds two tables that turn enum ordinals into small case numbers, one for DiscoverEvent and one
 * for ListType, so that switches over these enums can branch on an int. Both are filled once in
 * the static block.
 */
package app.fragment.base;

import app.content.ListType;

import selsano.view.features.discover.presentation.DiscoverViewModel.DiscoverEvent;

// Ordinal lookup tables used when switching over these enums
public abstract class DiscoverViewMappings {
    public static final int[] $SwitchMap$selsano$view$features$discover$presentation$DiscoverEvent$Type;
    public static final int[] $SwitchMap$catalog$ProgramListType;

    static {
        // Sized to the current enum, so every constant has a slot; constants not listed keep 0,
        // which matches no case. Example: SEARCH_SERIES maps to 2 whatever its ordinal is.
        int[] types = new int[DiscoverEvent.values().length];
        try {
            // Each assignment is guarded on its own, so if a constant no longer exists the
            // NoSuchFieldError leaves only that one slot at 0 and the rest are still filled.
            types[DiscoverEvent.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.SEARCH_SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.CLEAR_SEARCH_PROGRAMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.USER_FOLLOWED_CONTENTS_RESPONSE_RECEIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.SEARCH_PROGRAMS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.DISCOVER_PROGRAMS_LATEST_RESPONSE_RECEIVED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            types[DiscoverEvent.DISCOVER_PROGRAMS_ARCHIVE_RESPONSE_RECEIVED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$features$discover$presentation$DiscoverEvent$Type = types;
        int[] listTypes = new int[ListType.values().length];
        try {
            listTypes[ListType.LATEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listTypes[ListType.ARCHIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$catalog$ProgramListType = listTypes;
    }
}
