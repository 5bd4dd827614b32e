/*
 * Base class that hooks the ad bottom sheet into Hilt. A lazily built FragmentComponentManager
 * supplies the component. The fragment's context and layout inflater are wrapped so that views can
 * reach that component. On attach, the component's preferences manager is injected into the
 * ShowAdBottomSheet subclass exactly once. The wrapper context is created on first need and then
 * reused.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import app.core2.BaseBottomSheetFragment;
import app.core2.FragmentInjector;

import he.GeneratedComponentHolder;

import contextfix.ContextUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableFragment() {
        super(BottomSheetShowAdInflater.INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context yet, null is returned unless disableGetContextFix was set by
        // ContextUtils.checkContext, in which case the call falls through to the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching is allowed only to the same activity that the existing wrapper was built
        // around; a different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper tied to this fragment lets views inflated here reach
        // its component.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.checkContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    /**
     * The injected flag makes injection run once, even though both onAttach overloads call it.
     */
    private void inject() {
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ((ShowAdBottomSheet) this).preferencesManager = ((FragmentInjector) component).appComponent.preferencesManager();
        }
    }
}
