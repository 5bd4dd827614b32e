package v4;

/**
 * A pool key that goes back to its own pool once the grouped list no longer needs it.
 */
public interface h_2 {
    void a();
}
