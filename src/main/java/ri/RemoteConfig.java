package ri;

/**
 * A module instance of the view-model component (ServiceProviders keeps two, the remote and the
 * local configuration); it carries no state of its own.
 */
public final class RemoteConfig {

    public RemoteConfig() {
    }
}
