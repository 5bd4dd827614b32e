package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class that holds a generated Hilt component (the activity's or fragment's).
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
  @Override
  Object generatedComponent();
}
