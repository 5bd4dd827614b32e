/*
 * Base class for WelcomeActivity that injects it through Hilt as soon as a context becomes
 * available, using a lazily built ActivityComponentManager. The same manager is used by injection,
 * by onCreate, which calls its b() hook after super.onCreate, and by onDestroy, which clears the
 * target of its playerController. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.ComponentBinder;
import di.hilt.ActivityComponentManager;
import galvanix.NorviLorController;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WelcomeActivity extends ComponentBinder implements he.GeneratedComponentHolder {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_WelcomeActivity() {
    _initHiltInternal();
  }

  public Hilt_WelcomeActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors register this listener. The injected flag keeps injection to a single run
   * even if a context becomes available more than once.
   */
  private void _initHiltInternal() {
    // Inject as soon as the activity has a context.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Same double-checked locking as the fragment base: one manager per activity, created on first
   * use from any thread.
   */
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
   * Creates the component manager. This can be overridden to return a different component
   * manager if necessary.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolders() {
    componentManager().b();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy. A null controller is skipped; otherwise its target field is set
    // to null.
    NorviLorController customViewRelease = componentManager().playerController;
    if (customViewRelease != null) {
      customViewRelease.target = null;
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((WelcomeActivity_GeneratedInjector) this.generatedComponent()).injectWelcomeActivity((WelcomeActivity) this);
    }
  }
}
