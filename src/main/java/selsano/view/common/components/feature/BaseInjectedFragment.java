/*
 * Attaches a dependency-injection component to a bottom-sheet fragment. On attach, either onAttach
 * overload wraps the base context in a LayoutInflaterContextWrapper tied to this fragment. Then,
 * once per instance, it builds the component through a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out that wrapper, so contexts and views made from this
 * fragment reach the component. The view-model factory is routed through
 * DefaultViewModelFactories.
 */
package selsano.view.common.components.feature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core2.BaseBottomSheetFragment;
import contextfix.ContextUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;
import he.GeneratedComponentHolder;

public abstract class BaseInjectedFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {

    /**
     * Created once, on the first getContext or onAttach, and reused afterwards; onAttach(Activity)
     * compares what it wraps with the new activity.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting so a second attach of the same instance does not build the component
     * again.
     */
    private boolean injected = false;

    public BaseInjectedFragment() {
        super(SheetGalvanixEpisodesInflater.INFLATER);
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.checkContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and disableGetContextFix false, returns null instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initializing it, so the check only applies when an earlier
        // attach already created one; attaching the same instance to a different activity then
        // fails.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.unwrapContext(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();

        if (!injected) {
            injected = true;
            // The cast means GalvaNixInformationBottomSheet is the only subclass that can attach;
            // any other one throws ClassCastException.
            Object marker = generatedComponent();
            GalvaNixInformationBottomSheet fragment = (GalvaNixInformationBottomSheet) this;
            marker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated through this inflater see the
        // component-bearing context instead of the plain one.
        return inflater.cloneInContext(new LayoutInflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();

        if (!injected) {
            injected = true;
            Object marker = generatedComponent();
            GalvaNixInformationBottomSheet fragment = (GalvaNixInformationBottomSheet) this;
            marker.getClass();
        }
    }
}
