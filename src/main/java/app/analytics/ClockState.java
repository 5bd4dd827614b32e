package app.analytics;

/**
 * A lock object: the shared maps of this package are read and written while holding one.
 */
public final class ClockState {
}
