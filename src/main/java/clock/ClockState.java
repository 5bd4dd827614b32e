package clock;

/** Alpha clamping for the transfer-mode paint (XfermodePaint). */
public final class ClockState {
    private ClockState() {
    }

    /** The alpha held to 0..255. */
    public static int clampAlpha(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }
}
