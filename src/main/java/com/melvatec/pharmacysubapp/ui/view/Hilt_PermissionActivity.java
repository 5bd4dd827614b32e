/*
 * Base activity that sets up Hilt injection for PermissionActivity. Injection runs from a
 * context-available listener added in both constructors, and the injector comes from the component
 * exposed by a lazily built ComponentManager. After super.onCreate, the manager initialises its
 * saved-state holders; after super.onDestroy, the player controller's target is set to null.
 * getDefaultViewModelProviderFactory hands the superclass factory to Hilt's activity factory.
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

public abstract class Hilt_PermissionActivity extends ComponentBinder implements GeneratedComponentHolder {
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

  public Hilt_PermissionActivity() {
    _initHiltInternal();
  }

  public Hilt_PermissionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Double-checked locking on componentManagerLock creates the manager exactly once; volatile
   * makes the finished instance visible to other threads.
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
    // This runs only after super.onCreate, so the manager is initialised once the activity has
    // been created.
    componentManager().initialize();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  public void inject() {
    // The injected flag stops a second context-available callback from injecting fields again.
    if (!injected) {
      injected = true;
      ((PermissionActivity_GeneratedInjector) this.generatedComponent()).injectPermissionActivity(((PermissionActivity) this));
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
    // componentManager() creates the manager here if nothing has touched it yet; a null controller
    // leaves nothing to clear.
    PlayerController controller = componentManager().controller;
    if (controller != null) {
      controller.target = null;
    }
  }
}
