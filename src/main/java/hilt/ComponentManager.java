package hilt;

import android.app.Activity;
import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import player.PlayerController;

/**
 * Hands a Hilt activity its component. The application that hosts the activity supplies it; the
 * component it returns implements the activities' generated injectors.
 */
public final class ComponentManager {
  private final Activity activity;
  private volatile Object component;
  public PlayerController controller;

  public ComponentManager(Activity activity) {
    this.activity = activity;
  }

  public Object generatedComponent() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          Application application = activity.getApplication();
          if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(
                "Hilt activity must be attached to an application that holds a component: "
                    + application);
          }
          component = ((GeneratedComponentManager<?>) application).generatedComponent();
        }
      }
    }
    return component;
  }

  public void initialize() {
    if (controller == null) {
      controller = new PlayerController();
    }
    controller.target = activity;
  }
}
