package app.callbacks;

/**
 * A callback that hands an SDK's events to its target; kind names the target's role (10: the
 * Fenbenix video player).
 */
public final class DelegatingCallback {
    public final Object target;
    public final int kind;

    public DelegatingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
