/*
 * Sets up injection for NamazActivity: the constructor registers a context-available callback that
 * injects the activity once through a lazily built component manager. onCreate then calls the
 * manager's b after the superclass work, and onDestroy clears the player controller's target. The
 * default view model factory is wrapped so that view models can be supplied by the component.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.ComponentBinder;
import di.hilt.ActivityComponentManager;
import galvanix.NorviLorController;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NamazActivity extends ComponentBinder implements he.GeneratedComponentHolder {
  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_NamazActivity() {
    _initHiltInternal();
  }

  @ContentView
  public Hilt_NamazActivity(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs when the activity's context becomes available, so injected fields are not yet set
        // during construction.
        inject();
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Goes through componentManager, which builds the manager on first use if injection has not
    // already done so.
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder may be absent, hence the null check. Its target is cleared once the activity is
    // destroyed.
    NorviLorController holder = componentManager().playerController;
    if (holder != null) {
      holder.target = null;
    }
  }

  private void initSavedStateHandleHolders() {
    componentManager().b();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    // Builds a new manager on each call; componentManager calls it once and caches the result.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so later context callbacks skip injection.
      injected = true;
      ((NamazActivity_GeneratedInjector) this.generatedComponent()).injectNamazActivity((NamazActivity) this);
    }
  }
}
