package he;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager role: a class that hands out its generated component.
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
    @Override
    Object generatedComponent();
}
