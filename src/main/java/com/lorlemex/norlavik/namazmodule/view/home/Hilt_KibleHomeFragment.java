/*
 * Sets up Hilt injection for KibleHomeFragment. On attach, it wraps the host context once in a
 * LayoutInflaterContextWrapper and then injects the fragment through the generated component, at
 * most once per instance. getContext() returns that cached wrapper instead of the raw context.
 * onGetLayoutInflater clones the inflater around a wrapper tied to this fragment. The injected
 * flag and componentContext are the shared state that make repeated attaches leave the first
 * wrapper and injection in place.
 */
package com.lorlemex.norlavik.namazmodule.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;


public abstract class Hilt_KibleHomeFragment extends BaseFragment {
    private boolean disableGetContextFix;
    private boolean injected;
    private ContextWrapper componentContext;

    public Hilt_KibleHomeFragment() {
        disableGetContextFix = false;
        injected = false;
    }

    /**
     * Builds the wrapper lazily, and only once, so later calls keep the first wrapper even if
     * super.getContext() changes.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = contextfix.ContextUtils.m(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless the flag recorded when the wrapper was built is
        // set. In that case it falls through and returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // The flag is set before injecting, so a second onAttach does not inject again.
        if (!injected) {
            injected = true;
            KibleHomeFragment_GeneratedInjector kibleHomeFragmentGeneratedInjector =
                    ((KibleHomeFragment_GeneratedInjector) generatedComponent());
            kibleHomeFragmentGeneratedInjector.injectKibleHomeFragment(
                    ((KibleHomeFragment) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails fast if the fragment is attached again to an activity other than the one its
        // cached wrapper wraps, because the wrapper is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Every view inflated by this fragment gets a context wrapper that carries the fragment,
        // not the bare inflater context.
        return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject(), so getContext() already returns it while injection
        // runs.
        initializeComponentContext();
        inject();
    }
}
