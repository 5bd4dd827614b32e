package events;

/** Where the ad measurement SDK's volume observer reports to (AppInitializer hands a new one to TaskRunner). */
public final class EventRegistry {
}
