/*
 * Base class that lets Hilt inject HadisShareBottomSheet, a Material bottom sheet dialog fragment.
 * On attach it wraps the host context in a LayoutInflaterContextWrapper, then injects once through
 * the component from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * both hand out wrapped contexts, so inflated views see the component's context. The default view
 * model factory is routed through Hilt's fragment factory as well.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis;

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

public abstract class Hilt_HadisShareBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    /**
     * volatile, together with componentManagerLock, gives double-checked creation in
     * componentManager, so concurrent callers all get the same single manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject from running twice when onAttach is called more than once.
     */
    private boolean injected = false;

    public Hilt_HadisShareBottomSheet() {
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is created once per fragment instance and reused on later attaches,
            // which is why onAttach(Activity) checks that the activity has not changed.
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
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

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, and the cast needs the runtime class to be
            // HadisShareBottomSheet.
            this.injected = true;
            ((HadisShareBottomSheet_GeneratedInjector) generatedComponent()).injectHadisShareBottomSheet((HadisShareBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so this throws IllegalArgumentException instead.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_HadisShareBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no fragment context, null is returned unless the context fix was disabled, in which
        // case the wrapper is created and returned anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
