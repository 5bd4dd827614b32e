package hilt;

import android.app.Activity;
import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;
import di.hilt.ActivityComponentManager;

import player.PlayerController;

/**
 * Hands a Hilt activity its component: the activity component, built under the component of the
 * application that hosts the activity.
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
          // Hilt's activity component (built under the application's), which implements the
          // activities' generated injectors.
          component = new ActivityComponentManager(activity).generatedComponent();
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
