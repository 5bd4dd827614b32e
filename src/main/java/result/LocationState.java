package result;

/**
 * What the location look-up ended in: LocationSelected or ErrorResult.
 */
public abstract class LocationState {
}
