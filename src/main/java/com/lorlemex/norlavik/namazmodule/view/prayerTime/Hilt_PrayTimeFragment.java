/*
 * Hooks the prayer time fragment into Hilt injection. On attach, a wrapper around the host context
 * is created and the fragment is injected once, using the component that generatedComponent()
 * supplies. The wrapper then serves as the fragment's context from getContext(), and
 * onGetLayoutInflater clones the inflater around a wrapper, so inflated views see the wrapped
 * context rather than the raw host.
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

public abstract class Hilt_PrayTimeFragment extends BaseFragment
{
    /**
     * Created lazily on first attach or first getContext() call and kept afterwards.
     * onAttach(Activity) compares it against each new activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            // This flag decides whether getContext() may still return the wrapper after the
            // fragment loses its host.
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
        if(!this.injected) {
            this.injected = true;
            ((PrayTimeFragment_GeneratedInjector)this.generatedComponent()).injectPrayTimeFragment(((PrayTimeFragment)this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach. Otherwise the unwrapped context must be
        // this very activity, or checkState throws IllegalStateException.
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
