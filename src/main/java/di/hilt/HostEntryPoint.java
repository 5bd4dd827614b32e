package di.hilt;

/**
 * Hilt's FragmentComponentBuilderEntryPoint role: the host activity's component, read through
 * EntryPoints.get by FragmentComponentManager. AppComponentImpl carries it.
 */
public interface HostEntryPoint {
}
