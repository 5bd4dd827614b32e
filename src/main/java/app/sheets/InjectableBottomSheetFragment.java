/*
 * Injection base for bottom sheet fragments built on Hilt's component manager. The
 * FragmentComponentManager is created lazily under a lock and supplies the generated component.
 * The host context is wrapped once in a LayoutInflaterContextWrapper, and getContext and
 * onGetLayoutInflater hand out wrapped contexts. Both onAttach overloads set up that wrapper and
 * inject at most once, guarded by injected. The default ViewModel factory is replaced by Hilt's
 * fragment factory.
 */
package app.sheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.BaseBottomSheetFragment;

import app.core2.FragmentInjector;

import he.GeneratedComponentHolder;

import contextfix.ContextUtils;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    /**
     * Declared volatile so that a thread seeing a non-null value in the unlocked check also sees
     * the fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from the host context when the wrapper is first built. While it is false, getContext
     * returns null whenever the fragment has no base context.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableBottomSheetFragment() {
        super(NotificationSettingsInflater.inflater);
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock, so two threads racing past the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When detached and the fix is disabled, execution falls through and returns the wrapper
        // kept from an earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapper is built only once, so reattaching to a different activity would leave it
        // pointing at the old one, and this check fails instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads can run for one attach, and this flag keeps injection to a
        // single pass.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts tie this base to FollowSettingsBottomSheet, and any other subclass would fail
        // here with a ClassCastException.
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        FollowSettingsBottomSheet sheet = (FollowSettingsBottomSheet) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped together with the fragment, not
        // the bare host context.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    /**
     * Only the first call builds the wrapper, and later calls keep it even if the base context has
     * changed.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        FollowSettingsBottomSheet sheet = (FollowSettingsBottomSheet) this;
        injector.getClass();
    }
}
