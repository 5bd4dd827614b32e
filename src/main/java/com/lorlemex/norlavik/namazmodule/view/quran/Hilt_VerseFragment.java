/*
 * Wraps the host context in a LayoutInflaterContextWrapper tied to this fragment and injects the
 * VerseFragment subclass a single time on attach. Both onAttach overloads build the cached wrapper
 * lazily and then call inject, and getContext returns the same wrapper. onGetLayoutInflater clones
 * the inflater into a fresh wrapper for inflated views. The Activity overload also refuses a
 * re-attach to another activity.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment;

import di.hilt.LayoutInflaterContextWrapper;

import contextfix.ContextUtils;

public abstract class Hilt_VerseFragment extends BaseFragment {

    /**
     * Stays null until first attach, or until a getContext call while a host context exists, and
     * is reused after that.
     */
    private ContextWrapper componentContext;
    /**
     * Set from ContextUtils when the wrapper is built; while false, a detached fragment's
     * getContext returns null.
     */
    private boolean disableGetContextFix = false;
    /**
     * Both overloads can run on one AndroidX attach, because onAttach(Context) calls
     * onAttach(Activity); this flag keeps injection single.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Later calls do nothing, so the wrapper keeps its first context.
        if (this.componentContext == null) {
            Context inflaterContext = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(inflaterContext, this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override public Context getContext() {
        // Example: before attach, with the flag still false, the result is null instead of a
        // wrapper around a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((VerseFragment_GeneratedInjector) generatedComponent()).injectVerseFragment((VerseFragment) this);
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if an existing wrapper unwraps to some activity other than this one; a first
        // attach passes because no wrapper exists yet.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || di.hilt.FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // A new wrapper is made for every inflater request; componentContext is not reused here.
        return cloneInContext.cloneInContext(new LayoutInflaterContextWrapper(cloneInContext, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Mirrors the Activity overload without the same-activity check.
        initializeComponentContext();
        inject();
    }
}
