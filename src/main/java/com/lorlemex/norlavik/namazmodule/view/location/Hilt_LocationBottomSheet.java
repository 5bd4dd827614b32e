/*
 * Base class for LocationBottomSheet that connects Hilt injection to a bottom-sheet dialog
 * fragment. When the fragment attaches, it wraps its host context in a
 * LayoutInflaterContextWrapper once. It then gets the generated component from a lazily created
 * FragmentComponentManager and injects the LocationBottomSheet subclass through it, at most once
 * per instance. getContext and onGetLayoutInflater both hand out wrapped contexts bound to this
 * fragment, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public abstract class Hilt_LocationBottomSheet extends BottomSheetDialogFragment implements he.GeneratedComponentHolder {
  /**
   * The ContextWrapper for this Fragment's Hilt Component.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * When set, {@link #getContext} keeps returning the component context even after
   * super.getContext() has become null.
   */
  private boolean disableGetContextFix = false;

  /**
   * Guards inject(), so calls from either onAttach overload, or repeated attaches, inject the
   * fragment only once.
   */
  private boolean injected = false;

  public Hilt_LocationBottomSheet() {
  }

  public Hilt_LocationBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only on the first call. Later calls keep that wrapper and the
   * disableGetContextFix value read at that time, both taken from super.getContext() as it was
   * then.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
      disableGetContextFix = contextfix.ContextUtils.m(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach always passes. A later attach must bring the same Activity that the existing
    // wrapper wraps, or checkState throws with the message below.
    boolean _contest = componentContext == null || FragmentComponentManager.unwrapContext(componentContext) == activity;
    dagger.hilt.internal.Preconditions.checkState(_contest,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater _inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater handed out is cloned around a new LayoutInflaterContextWrapper built from that inflater and this
    // fragment. The plain inflater is never returned.
    return _inflater.cloneInContext(new LayoutInflaterContextWrapper(_inflater, this));
  }

  /**
   * Double-checked locking on the volatile field: the unlocked read keeps later calls cheap, and
   * the second check inside the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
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
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }


  private final Object componentManagerLock = new Object();

  /**
   * Casts the component to this class's generated injector and this object to LocationBottomSheet,
   * so it works only when the runtime instance is that subclass.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((LocationBottomSheet_GeneratedInjector) this.generatedComponent()).injectLocationBottomSheet((LocationBottomSheet) this);
    }
  }
}
