/*
 * Base for the remind-me sheet that connects it to a Hilt-style dependency component. The
 * component manager is created lazily, at most once, under a lock. The component context wraps the
 * host context, is built on first attach or first getContext call, and is returned by getContext
 * and used for layout inflation. Both onAttach overloads run a one-time injection step guarded by
 * injected, which casts this to RemindMeBottomSheet. A subclass other than RemindMeBottomSheet
 * would therefore fail with ClassCastException.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.core2.BaseBottomSheetFragment;
import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;
import he.GeneratedComponentHolder;
import contextfix.ContextUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.core2.FragmentInjector;

public abstract class InjectableBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    /**
     * Declared volatile so that double-checked locking publishes a fully built manager to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableBottomSheetFragment() {
        super(ReminderSheetBindingInflater.INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from creating two managers.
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
        // While the host context is null this returns null, unless an earlier
        // ensureComponentContext set disableGetContextFix. In that case it returns the stored
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching again to a different activity fails this check with IllegalStateException. The
        // first attach, when the wrapper is still null, passes, and so does a re-attach to the
        // same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag makes the injection step run only once, even when both onAttach
        // overloads are called.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentComponent = (FragmentInjector) generatedComponent();
            RemindMeBottomSheet remindMeBottomSheet = (RemindMeBottomSheet) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapper context, so views inflated for this fragment see
        // the component-aware context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built once; later calls keep the first wrapper even if the host context
        // changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new LayoutInflaterContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentComponent = (FragmentInjector) generatedComponent();
            RemindMeBottomSheet remindMeBottomSheet = (RemindMeBottomSheet) this;
            fragmentComponent.getClass();
        }
    }
}
