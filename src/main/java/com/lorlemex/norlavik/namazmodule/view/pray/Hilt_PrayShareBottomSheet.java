/*
 * Base class for a bottom sheet dialog fragment that sets up Hilt injection for its
 * PrayShareBottomSheet subclass. Attaching builds a single wrapper over the host context. It
 * checks that a reattach is to the same activity and injects the subclass once. getContext and the
 * layout inflater hand out contexts bound to this fragment. A component manager, created lazily
 * under a lock, supplies the component that inject casts to the injector.
 */
package com.lorlemex.norlavik.namazmodule.view.pray;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import components.GeneratedComponentHolder;

import contextfix.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PrayShareBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentHolder {
  /**
   * Created on first need and then reused; onAttach(Activity) uses it to detect attachment to a
   * different activity.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first read in componentManager sees a completely assigned value.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops the second onAttach path, or a later attach, from injecting again.
   */
  private boolean injected = false;

  /**
   * Taken from the host context when the wrapper is built; when true, getContext hands back the
   * cached wrapper while detached.
   */
  private boolean disableGetContextFix = false;

  public Hilt_PrayShareBottomSheet() {
  }

  public Hilt_PrayShareBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Later calls see a non-null wrapper and skip this, so the first host context stays wrapped.
      componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the fix has been disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper bound to this fragment, so inflated views see it as
    // their context.
    return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
  }

  /**
   * Get the ComponentManager for this class.
   */
  public final FragmentComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so only one manager is ever
    // stored.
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
   * Creates the ComponentManager for this class.
   */
  public FragmentComponentManager createComponentManager() {
    // Runs at most once, inside componentManager's lock.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    boolean isSameActivity;
    // A null wrapper means a first attach and passes. Example: the wrapper unwraps to activity A
    // and the new activity is B, so checkState throws IllegalStateException.
    if (wrapper != null && FragmentComponentManager.unwrapContext(wrapper) != activity) {
      isSameActivity = false;
    }
    else {
      isSameActivity = true;
    }
    Preconditions.checkState(
        isSameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Inject is a no-op after the first successful flag set.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so an injector that throws is not retried on a later attach.
      injected = true;
      ((PrayShareBottomSheet_GeneratedInjector) generatedComponent()).injectPrayShareBottomSheet((PrayShareBottomSheet) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed through Hilt's fragment factory, which is then used for
    // ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
