/*
 * An enum of four orientation values, UNSPECIFIED among them.
 */
package app.ads;

public enum VideoOrientation {
    UNSPECIFIED,
    PORTAIT,
    LANDSCAPE,
    SQUARE
}
