package za;

/**
 * Listener of a consent information request.
 */
public interface c_2 {
}
