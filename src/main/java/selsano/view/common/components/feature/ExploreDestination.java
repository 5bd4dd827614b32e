package selsano.view.common.components.feature;

/**
 * Event values are not unique. HOME and DKANALD both send "home", GALVANIX and DHOME "galvanix", and
 * both applications constants "applications".
 */
public enum ExploreDestination {
    HOME("home"),
    DISCOVER("discover"),
    LIVESTREAM("livestream"),
    APPLICATIONS("applications"),
    GALVANIX("galvanix"),
    DHOME("galvanix"),
    DTRAILERS("trailers"),
    DCATEGORIES("categories"),
    DAPPLICATIONS("applications"),
    DKANALD("home");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String eventValue;

    ExploreDestination(String eventValue) {
        this.eventValue = eventValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getEventValue() {
        return this.eventValue;
    }
}
