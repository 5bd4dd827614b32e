package di.hilt;

/**
 * Hilt's ActivityRetainedLifecycleEntryPoint role: the retained component, read through
 * EntryPoints.get by ComponentViewModel when it is cleared. FeatureComponent carries it.
 */
public interface ComponentEntryPoint {
}
