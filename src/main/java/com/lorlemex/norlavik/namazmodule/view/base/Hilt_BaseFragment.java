/*
 * Gives the fragment its dependency-injection component: on attach it wraps the host context, then
 * injects the fragment once through a lazily built component manager. getContext and the layout
 * inflater hand out the wrapped context, so code using them sees the fragment's component. The
 * injected flag and the null check on componentContext make repeated attaches do the work only
 * once.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BaseFragment extends Fragment implements he.GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile di.hilt.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BaseFragment() {
    disableGetContextFix = false;
  }

  @ContentView
  public Hilt_BaseFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach is allowed only to the same activity the wrapper was made for, so a fragment
    // kept across activities fails this check.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || di.hilt.FragmentComponentManager.unwrapContext(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt"
            + " Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapping the fragment rather than the bare
    // activity.
    return inflater.cloneInContext(new di.hilt.LayoutInflaterContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new di.hilt.LayoutInflaterContextWrapper(super.getContext(), this);
      // Read once, when the wrapper is made; getContext uses it to decide whether to return null
      // after detach.
      disableGetContextFix = contextfix.ContextUtils.m(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the base context is null, and null is returned unless the flag
    // is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final di.hilt.FragmentComponentManager componentManager() {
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
  public di.hilt.FragmentComponentManager createComponentManager() {
    return new di.hilt.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag makes injection run once, whichever onAttach overload comes first.
      injected = true;
      ((BaseFragment_GeneratedInjector) this.generatedComponent()).injectBaseFragment((BaseFragment) this);
    }
  }
}
