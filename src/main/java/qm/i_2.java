package qm;

/**
 * An item of the pending queue; c is the item after it.
 */
public final class i_2 {
    public i_2 c;
}
