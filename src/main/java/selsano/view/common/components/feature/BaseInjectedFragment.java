package selsano.view.common.components.feature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core2.BaseBottomSheetFragment;

/**
 * Keeps one wrapped context and a lazily built component. The injected flag lets the injection
 * block run once, even though both onAttach overloads may run.
 */
public abstract class BaseInjectedFragment extends BaseBottomSheetFragment implements he.c_2 {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    private volatile fe.i_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseInjectedFragment() {
        super(InformationSheetInflater.INSTANCE);
    }

    /**
     * The wrapper is made once; later calls keep the first one.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new fe.j_2(super.getContext(), this);
            disableGetContextFix = l7.a0_2.m(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context, unless disableGetContextFix was set during
        // initialisation.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so other threads see a fully constructed
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new fe.i_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first argument holds on first attach, since no wrapper exists yet.
        p7.c_2.b(
                wrappedContext == null
                        || fe.i_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();

        if (!injected) {
            injected = true;
            // The cast means GalvaNixInformationBottomSheet is the only subclass that can attach;
            // any other one throws ClassCastException.
            FeatureMarker marker = (FeatureMarker) generatedComponent();
            GalvaNixInformationBottomSheet fragment = (GalvaNixInformationBottomSheet) this;
            marker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated by this fragment receive the wrapped context.
        return inflater.cloneInContext(new fe.j_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();

        if (!injected) {
            injected = true;
            FeatureMarker marker = (FeatureMarker) generatedComponent();
            GalvaNixInformationBottomSheet fragment = (GalvaNixInformationBottomSheet) this;
            marker.getClass();
        }
    }
}
