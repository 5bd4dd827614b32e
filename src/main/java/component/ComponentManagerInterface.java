package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager role for the component managers themselves.
 */
public interface ComponentManagerInterface extends GeneratedComponentManager<Object> {
    @Override
    Object generatedComponent();
}
