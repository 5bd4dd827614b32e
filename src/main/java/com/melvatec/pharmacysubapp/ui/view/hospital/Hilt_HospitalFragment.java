/*
 * Supplies the Hilt wiring that HospitalFragment builds on: when the fragment attaches, it wraps
 * the host context and injects the fragment's dependencies once. The wrapper from
 * initializeComponentContext is what getContext returns and what onGetLayoutInflater clones
 * inflaters into, so views inflated through this fragment see the same component context.
 * componentManager is created on first use under a lock, and the injected flag turns later inject
 * calls into no-ops. The default ViewModel factory is replaced by one from
 * DefaultViewModelFactories that wraps the standard factory.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HospitalFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once and kept for the fragment's lifetime; a non-null value means the context is
     * already initialized, and onAttach(Activity) compares the activity behind it with the new
     * one.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first null check in componentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context on first initialization; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    private boolean injected;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A second attach with a different activity than the one behind the stored wrapper fails
        // the state check, because initializeComponentContext would keep the old wrapper.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads can run for one attach; the injected flag keeps injection to a
        // single pass.
        inject();
    }

    public Hilt_HospitalFragment() {
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    public Hilt_HospitalFragment(int contentLayoutId) {
        super(contentLayoutId);
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is only taken while the manager is still null, and the
        // second check stops two threads from each creating one.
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
     * Only the first call does work, so later calls return the same wrapper even if the base
     * context changes.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the base context is null, and null is returned unless the
        // fix flag read at initialization is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does not
            // inject twice.
            injected = true;
            ((HospitalFragment_GeneratedInjector) generatedComponent()).injectHospitalFragment((HospitalFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component context wrapper, so views it inflates resolve
        // their context through this fragment.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
