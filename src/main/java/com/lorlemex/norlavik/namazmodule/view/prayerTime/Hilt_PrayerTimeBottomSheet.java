/*
 * Gives the prayer time bottom sheet dialog Hilt wiring. A lazily built FragmentComponentManager
 * supplies the generated component, which injects the sheet once when it attaches. On attach, a
 * wrapper around the host context is created; getContext() returns it, and onGetLayoutInflater
 * clones the inflater around a wrapper. The default ViewModel factory is routed through
 * DefaultViewModelFactories so view models can be provided by the component. generatedComponent(),
 * inject() and componentManagerInterface() all reach the manager through componentManager(), which
 * creates it on demand.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import component.ComponentManagerInterface;
import components.GeneratedComponentHolder;
import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import contextfix.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PrayerTimeBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentHolder
{
    private ContextWrapper componentContext;
    /**
     * Declared volatile so that a thread which sees it non-null in componentManager() also sees a
     * fully built manager without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * A dedicated final monitor, so creation of the manager is never synchronized on the fragment
     * itself.
     */
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_PrayerTimeBottomSheet() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    public Hilt_PrayerTimeBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if(this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.hasUnsafeContext(super.getContext());
        }
    }

    /**
     * Uses double-checked locking. The unlocked read skips the lock once the manager exists, and
     * the second read inside the lock stops two racing threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * componentManager() calls this at most once per instance. A subclass may override it to
     * supply a different manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that the returned factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if(!this.injected) {
            this.injected = true;
            ((PrayerTimeBottomSheet_GeneratedInjector)this.generatedComponent()).injectPrayerTimeBottomSheet(((PrayerTimeBottomSheet)this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach. Otherwise the wrapped context must be the
        // same activity, or checkState throws IllegalStateException.
        boolean sameContext = componentContext == null || FragmentComponentManager.unwrapContext(componentContext) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the base inflater's settings while binding it to a wrapper tied to this
        // sheet, so views inflated for the dialog go through that wrapper.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    /**
     * Returns the same lazily created manager as componentManager(), typed as
     * ComponentManagerInterface.
     */
    public ComponentManagerInterface componentManagerInterface() {
        return this.componentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
