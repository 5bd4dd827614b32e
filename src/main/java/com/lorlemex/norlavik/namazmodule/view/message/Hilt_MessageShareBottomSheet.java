/*
 * Adds Dagger Hilt injection to a bottom-sheet dialog fragment. On attach it wraps the host
 * context, lazily builds a FragmentComponentManager, and injects the MessageShareBottomSheet
 * subclass once through the manager's component. getContext and onGetLayoutInflater both hand out
 * context wrappers bound to this fragment, so views inflated inside the sheet see the wrapped
 * context. Several threads may share the component manager, which is created lazily; the context
 * wrapper and the injected flag are set on attach and read afterwards.
 */
package com.lorlemex.norlavik.namazmodule.view.message;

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

public abstract class Hilt_MessageShareBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_MessageShareBottomSheet() {
    }

    public Hilt_MessageShareBottomSheet(int i) {
        super(i);
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper even if the base context
     * changes, which is why onAttach(Activity) rejects a different activity.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            // The flag is read from the same base context, and only when the wrapper is first
            // created.
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked recheck stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached, the fragment reports no context unless the flag read at creation
        // disables this; in that case the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated by the sheet get a context wrapper tied to
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A second attach must target the activity that the wrapper was first built around;
        // otherwise checkState fails with the message below.
        if (this.componentContext != null && FragmentComponentManager.unwrapContext(this.componentContext) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag makes injection run only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MessageShareBottomSheet_GeneratedInjector) generatedComponent()).injectMessageShareBottomSheet((MessageShareBottomSheet) this);
    }
}
