package app.core2;

/** The tracking options of a Fenbenix session; their presence makes the session report player info. */
public final class TrackingOptions {
}
