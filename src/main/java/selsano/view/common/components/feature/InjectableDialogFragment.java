/*
 * Bottom-sheet base that wires dependency injection for its subclass. generatedComponent lazily
 * creates one FragmentComponentManager, initComponentContext wraps the host context in a
 * LayoutInflaterContextWrapper that getContext then returns, and onGetLayoutInflater clones the
 * inflater into a similar wrapper. The injection step runs from onAttach, after super.onAttach has
 * set the host context, and a flag keeps it to one pass. View models come from the Hilt fragment
 * factory layered over the base class factory.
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

/**
 * Base class for GalvaNixPlaybackSpeedBottomSheet. The onAttach casts fail for any other subclass.
 */
public abstract class InjectableDialogFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
    /**
     * Built once, on first attach or context access, and kept for the fragment's life; getContext
     * hands this out instead of the raw host context.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from ContextUtils.checkContext on the host context; when true, getContext keeps
     * returning the wrapper even after the host context becomes null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for a single attachment, so this flag stops the injection
     * block from running twice.
     */
    private boolean injected = false;

    public InjectableDialogFragment() {
        super(SubtitleSelectorInflater.INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read and the locked re-check guarantee that a single FragmentComponentManager
        // instance is ever built.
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
        // Before attach, super.getContext() is null, so with the flag false the caller gets null
        // rather than a wrapper around nothing.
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
        // Reattaching to a different activity fails this check, because the wrapper built on the
        // first attach would still point at the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.unwrapContext(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            GalvaNixPlaybackSpeedBottomSheet playbackSpeedBottomSheet = (GalvaNixPlaybackSpeedBottomSheet) this;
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
            GalvaNixPlaybackSpeedBottomSheet playbackSpeedBottomSheet = (GalvaNixPlaybackSpeedBottomSheet) this;
            component.getClass();
        }
    }
}
