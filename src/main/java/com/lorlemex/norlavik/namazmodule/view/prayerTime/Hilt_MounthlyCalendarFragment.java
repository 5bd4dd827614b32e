/*
 * Hooks the monthly calendar fragment into Hilt injection. When the fragment attaches, it wraps
 * the host context and then injects the fragment once, through the component that
 * generatedComponent() returns. getContext() hands out that same wrapper, and onGetLayoutInflater
 * clones the inflater around a wrapper, so inflated views and callers see the wrapped context. The
 * wrapper is built lazily and kept for the fragment's life.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import contextfix.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MounthlyCalendarFragment extends BaseFragment
{
    /**
     * Built once by initializeComponentContext and never reset. A second attach to a different
     * activity is therefore caught by the check in onAttach(Activity).
     */
    private ContextWrapper componentContext;
    /**
     * Holds what ContextUtils.hasUnsafeContext reported for the host context. While it is false,
     * getContext() returns null whenever the fragment has no host.
     */
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    /**
     * Does work only while the wrapper is null. Later calls keep the first wrapper even if the
     * host context has since changed.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.hasUnsafeContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag is set before injecting, so both onAttach overloads can call this and members
        // are injected once.
        if(!this.injected) {
            this.injected = true;
            ((MounthlyCalendarFragment_GeneratedInjector)this.generatedComponent()).injectMounthlyCalendarFragment(((MounthlyCalendarFragment)this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean sameContext = componentContext == null || FragmentComponentManager.unwrapContext(componentContext) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
