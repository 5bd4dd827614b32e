/*
 * Base for a bottom sheet that injects its subclass on attach. Attach wraps the host context once
 * in a LayoutInflaterContextWrapper, then inject passes this fragment to the generated component
 * of a lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out that
 * fragment-bound wrapper. The manager, the wrapper and the injected flag are each set at most
 * once, and an attach to a different activity is refused.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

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

import he.GeneratedComponentHolder;

import contextfix.ContextUtils;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ZikirSettingBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    /**
     * volatile lets the unlocked first check in componentManager see a fully built manager from
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the wrapper is built; getContext reads it to decide whether a detached
     * fragment still returns the wrapper.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final FragmentComponentManager componentManager() {
        // Checked again inside the lock, so two threads arriving together create only one manager.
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
    public Context getContext() {
        // When detached with the flag unset, this returns null; with the flag set, it returns the
        // wrapper built earlier even though the base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        // Runs only once; later calls keep the first wrapper and the first flag value.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.requiresContextFix(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector call so a repeated call never injects twice; the cast fails
            // unless this is a ZikirSettingBottomSheet.
            this.injected = true;
            ((ZikirSettingBottomSheet_GeneratedInjector) generatedComponent()).injectZikirSettingBottomSheet((ZikirSettingBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // True on the first attach, when no wrapper exists yet, or when the wrapper unwraps to
        // this same activity; otherwise checkState throws.
        if (contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the fragment-bound wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ZikirSettingBottomSheet() {
    }

    public Hilt_ZikirSettingBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        // There is no same-activity check here; if both overloads run for one attach, the null
        // check and the injected flag keep each step to a single time.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
