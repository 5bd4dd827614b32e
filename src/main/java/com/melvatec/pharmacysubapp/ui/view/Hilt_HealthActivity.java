/*
 * Base activity that connects HealthActivity to Hilt dependency injection. Each constructor
 * registers a context-available listener that calls inject, which fetches the component from a
 * lazily created ComponentManager and injects the concrete HealthActivity. onCreate then
 * initialises the manager's saved-state holders, and onDestroy clears the player controller's
 * target. The default ViewModel factory is wrapped through Hilt's activity factory.
 */
package com.melvatec.pharmacysubapp.ui.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import listeners.ContextAvailableListener;

import hilt.ComponentManager;

import player.PlayerController;

import components.GeneratedComponentHolder;

import base.ComponentBinder;

public abstract class Hilt_HealthActivity extends ComponentBinder implements GeneratedComponentHolder {
  private volatile ComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public Hilt_HealthActivity() {
    _initHiltInternal();
  }

  public Hilt_HealthActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * The volatile field, the second null check and the lock together ensure that only one
   * ComponentManager is created when threads race on first access.
   */
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolders() {
    componentManager().initialize();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback that Hilt's activity factory wraps.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  public void inject() {
    // The flag makes repeated context-available callbacks inject only once per activity instance.
    if (!injected) {
      injected = true;
      ((HealthActivity_GeneratedInjector) this.generatedComponent()).injectHealthActivity(((HealthActivity) this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The target is cleared after super.onDestroy so the controller keeps no target once the
    // activity is gone; a null controller is skipped.
    PlayerController controller = componentManager().controller;
    if (controller != null) {
      controller.target = null;
    }
  }
}
