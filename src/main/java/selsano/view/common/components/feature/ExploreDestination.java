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

    private static final ml.a_2 $ENTRIES = k7.a_2.j(values());

    private final String eventValue;

    ExploreDestination(String eventValue) {
        this.eventValue = eventValue;
    }

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getEventValue() {
        return this.eventValue;
    }
}
