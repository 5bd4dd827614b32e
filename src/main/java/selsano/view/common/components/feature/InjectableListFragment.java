/*
 * Base bottom sheet for QualitySelectorBottomSheet that holds its own injection component.
 * generatedComponent yields the component from a lazily built FragmentComponentManager, and
 * onAttach builds the wrapped context and runs injection once. getContext and onGetLayoutInflater
 * expose LayoutInflaterContextWrapper instances tied to this fragment. The base class receives
 * QualitySelectorInflater.INSTANCE.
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

public abstract class InjectableListFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * True when ContextUtils.checkContext accepted the host context at wrap time; it lets
     * getContext skip its null return.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped by whichever onAttach runs first; later attaches skip the component lookup.
     */
    private boolean injected = false;

    public InjectableListFragment() {
        super(QualitySelectorInflater.INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // Volatile field plus lock with a second null check: concurrent callers share one
        // FragmentComponentManager.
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
        // With no host context and the flag still false, null is returned and no wrapper is
        // created.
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
        // A null wrapper means this is the first attach; otherwise the wrapper's unwrapped context
        // must be this same activity, or checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.unwrapContext(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // Only a QualitySelectorBottomSheet passes this cast; any other subclass fails here
            // with ClassCastException.
            QualitySelectorBottomSheet qualitySelectorBottomSheet = (QualitySelectorBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // The wrapper and the flag are derived together, both from the context the attach just
            // supplied.
            Context context = super.getContext();
            componentContext = new LayoutInflaterContextWrapper(context, this);
            disableGetContextFix = ContextUtils.checkContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            QualitySelectorBottomSheet qualitySelectorBottomSheet = (QualitySelectorBottomSheet) this;
            component.getClass();
        }
    }
}
