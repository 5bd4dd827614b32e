/*
 * Injection-aware bottom-sheet base for PlaybackSpeedBottomSheet, built on
 * PlaybackSpeedsBindingInflater. It creates its FragmentComponentManager on demand, wraps the host
 * context and the layout inflater in LayoutInflaterContextWrapper instances bound to this
 * fragment, and supplies view models through the Hilt fragment factory. Injection happens once,
 * during the first onAttach call.
 */
package selsano.view.common.components.feature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core2.BaseBottomSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import contextfix.ContextUtils;
import he.GeneratedComponentHolder;
import di.hilt.LayoutInflaterContextWrapper;
import di.hilt.FragmentComponentManager;

public abstract class InjectableFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
    /**
     * Null until initComponentContext runs; after that, every getContext call returns the same
     * wrapper.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public InjectableFragment() {
        super(PlaybackSpeedsBindingInflater.INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure only one FragmentComponentManager
        // is created, even when called from several threads.
        if (componentManager == null) {
            Object obj;
            obj = componentManagerLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // If a host context is present, the wrapper is returned; if it is absent, null is returned
        // unless disableGetContextFix was set when the wrapper was first built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.unwrapContext(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // super.onAttach must come first, since initComponentContext reads the host context that
        // attaching provides.
        initComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // The cast throws ClassCastException if this instance is not a
            // PlaybackSpeedBottomSheet, so only that subclass can attach.
            PlaybackSpeedBottomSheet playbackSpeedBottomSheet = (PlaybackSpeedBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see the wrapper context instead of the
        // plain host context.
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Runs only once; a second attach keeps the first wrapper, which is why
            // onAttach(Activity) checks that the activity matches.
            Context context = super.getContext();
            componentContext = new LayoutInflaterContextWrapper(context, this);
            disableGetContextFix = ContextUtils.checkContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Guards against the injection running a second time when the Activity overload is also
        // invoked.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            PlaybackSpeedBottomSheet playbackSpeedBottomSheet = (PlaybackSpeedBottomSheet) this;
            component.getClass();
        }
    }
}
