package app.ads;

/**
 * Declaration order fixes ordinal(), so reordering changes each constant's ordinal.
 */
public enum Orientation2 {
    UNSPECIFIED,
    PORTAIT,
    LANDSCAPE,
    SQUARE
}
