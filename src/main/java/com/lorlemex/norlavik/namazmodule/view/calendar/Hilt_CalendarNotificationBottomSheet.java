/*
 * Gives a bottom sheet dialog fragment Hilt injection through a lazily built
 * FragmentComponentManager. On the first onAttach it wraps the host context in a
 * LayoutInflaterContextWrapper. It then runs inject, which passes this instance, cast to
 * CalendarNotificationBottomSheet, to the component's injector once. getContext and
 * onGetLayoutInflater hand out wrapped contexts rather than the raw host context.
 */
package com.lorlemex.norlavik.namazmodule.view.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import he.GeneratedComponentHolder;


public abstract class Hilt_CalendarNotificationBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentHolder {

    private ContextWrapper componentContext;
    /**
     * Volatile, so a manager published inside the lock is fully seen by threads that read it in
     * componentManager without locking.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from contextfix.ContextUtils.m on the base context. When true, getContext still returns
     * the existing wrapper after the base context becomes null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();

    /**
     * Guards inject, so a second onAttach does not inject the fields again.
     */
    private boolean injected = false;

    public Hilt_CalendarNotificationBottomSheet() {
    }

    public Hilt_CalendarNotificationBottomSheet(int i) {
        super(i);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new LayoutInflaterContextWrapper(context, this);
            disableGetContextFix = contextfix.ContextUtils.m(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the flag off; otherwise it returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((CalendarNotificationBottomSheet_GeneratedInjector) generatedComponent()).injectCalendarNotificationBottomSheet((CalendarNotificationBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails if a wrapper already exists around a different activity, as when a retained
        // fragment is reattached to a new one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper, so layouts inflated by this fragment get a context
        // tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }
}
