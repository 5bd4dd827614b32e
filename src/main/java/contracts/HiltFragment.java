/*
 * Builds one of four screens from a single fragment base, chosen by the integer variant given at
 * construction: the variant picks the view binding inflater and which injector and fields are
 * used. The first generatedComponent call creates a FragmentComponentManager once, under a lock,
 * and every later call reuses it. On attach, each path calls the superclass first so a host
 * context exists, then creates the context wrapper and injects fields once, guarded by isInjected.
 * getContext and onGetLayoutInflater hand out wrappers that tie the host context to this fragment,
 * and the view model factory is wrapped through Hilt's DefaultViewModelFactories.
 */
package contracts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import he.GeneratedComponentHolder;

import app.core2.ApplicationComponent;
import app.core2.BaseFragment2;
import app.core2.FragmentInjector;

import app.login.LoginFragmentBindingInflater;
import app.login.LoginFragment_GeneratedInjector;

import app.search2.FragmentSearchBindingInflater;
import app.search.SearchFragment_GeneratedInjector;

import app.videoplayer.ContentDetailBindingInflater;
import app.videoplayer.VideoContentDetailFragment;
import app.videoplayer.VideoContentDetailFragment_GeneratedInjector;

import selsano.view.features.contracts.presentation.ContractsFragment;
import selsano.view.features.login.presentation.LoginFragment;
import selsano.view.features.search.presentation.SearchFragment;

import contextfix.ContextUtils;
import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

/**
 * The variant decides every branch below, so a subclass must pass the value that matches its own
 * concrete type, or the casts in the injection paths fail.
 */
public abstract class HiltFragment<VB extends ViewBinding> extends BaseFragment2<VB> implements GeneratedComponentHolder {

    /**
     * Created at most once by the init*Delegate methods and then returned by getContext; it stays
     * null until the first attach, or a getContext call made while a host context exists.
     */
    public LayoutInflaterContextWrapper contextDelegate;

    /**
     * Volatile so the unlocked null check in the double-checked creation sees a fully constructed
     * manager once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;

    // 0: contracts, 1: video content detail, 2: login, 3: search
    public final int variant;

    /**
     * Records whether the host context was an activity context when the wrapper was made;
     * getContext uses it to keep returning the wrapper after the superclass context has become
     * null.
     */
    public boolean contextCompat;

    /**
     * Guards only the lazy creation of componentManager; isInjected is read and written without
     * it.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the injector is fetched, so repeat attaches, including calls to both onAttach
     * overloads, inject only once.
     */
    public boolean isInjected = false;

    /**
     * Any value other than 1, 2 or 3, including 0, gets the contracts inflater, while the switches
     * below treat any value other than 0, 1 or 2 as search; for example, variant 3 gets the search
     * inflater and the search injection.
     */
    public HiltFragment(int variant) {
        super(variant == 1 ? (Function3) ContentDetailBindingInflater.INSTANCE.getINFLATOR()
                : variant == 2 ? LoginFragmentBindingInflater.INSTANCE
                : variant == 3 ? FragmentSearchBindingInflater.INSTANCE
                : ContractsBindingInflater.INSTANCE);
        // Assigned after the super call, so the superclass constructor cannot see it; it only
        // receives the inflater chosen here.
        this.variant = variant;
    }

    /**
     * Double-checked creation: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    private Object generatedVideoContentDetailComponent() {
        if(componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Read outside the lock; this relies on the volatile field having been written by
        // whichever thread created the manager.
        return componentManager.generatedComponent();
    }

    private Object generatedLoginComponent() {
        if(componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private Object generatedContractsComponent() {
        if(componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The four init*Delegate methods have identical bodies: the first call fixes both
     * contextDelegate and contextCompat, and later calls change nothing, even if the host context
     * has since changed.
     */
    public void initLoginDelegate() {
        if(contextDelegate == null) {
            contextDelegate = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Checked against the same superclass context that the wrapper was built from, so the
            // flag describes the context that is being wrapped.
            contextCompat = ContextUtils.isActivityContext(super.getContext());
        }
    }

    public void initContextDelegate() {
        if(contextDelegate == null) {
            contextDelegate = new LayoutInflaterContextWrapper(super.getContext(), this);
            contextCompat = ContextUtils.isActivityContext(super.getContext());
        }
    }

    public void initSearchDelegate() {
        if(contextDelegate == null) {
            contextDelegate = new LayoutInflaterContextWrapper(super.getContext(), this);
            contextCompat = ContextUtils.isActivityContext(super.getContext());
        }
    }

    public void initContractsDelegate() {
        if(contextDelegate == null) {
            contextDelegate = new LayoutInflaterContextWrapper(super.getContext(), this);
            contextCompat = ContextUtils.isActivityContext(super.getContext());
        }
    }

    /**
     * Each branch uses the same componentManager field, so whichever branch runs first creates the
     * one shared manager; variant 3 and any unknown value take the inline default branch.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                return generatedContractsComponent();
            case 1:
                return generatedVideoContentDetailComponent();
            case 2:
                return generatedLoginComponent();
            default:
                if(componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    /**
     * Returns null only while no host context exists and the wrapper was not built from an
     * activity context. Before the first attach, for example, the superclass gives null and
     * contextCompat is false, so null is returned. After attaching to an activity, contextCompat
     * is true, so the existing wrapper is still returned once the superclass context is gone.
     */
    @Override
    public final Context getContext() {
        switch (variant) {
            case 0:
                if(super.getContext() == null && !contextCompat) {
                    return null;
                }
                initContractsDelegate();
                return contextDelegate;
            case 1:
                if(super.getContext() == null && !contextCompat) {
                    return null;
                }
                initContextDelegate();
                return contextDelegate;
            case 2:
                if(super.getContext() == null && !contextCompat) {
                    return null;
                }
                initLoginDelegate();
                return contextDelegate;
            default:
                if(super.getContext() == null && !contextCompat) {
                    return null;
                }
                initSearchDelegate();
                return contextDelegate;
        }
    }

    /**
     * All four branches are identical, so the variant does not change the result: the default
     * factory is wrapped so that view models can be created through this fragment's Hilt
     * component.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Used only by the variant 1 attach paths: it casts the component to the video detail injector
     * and this to VideoContentDetailFragment, so it needs this instance to be that type. It then
     * reads both providers from the application component held by the injector.
     */
    public void inject() {
        if(!isInjected) {
            isInjected = true;
            VideoContentDetailFragment_GeneratedInjector injector = (VideoContentDetailFragment_GeneratedInjector) generatedComponent();
            VideoContentDetailFragment injectionSource = (VideoContentDetailFragment) this;
            ApplicationComponent singletonCImpl = ((FragmentInjector) injector).appComponent;
            injectionSource.firebaseAnalyticsHelper = singletonCImpl.provideRoomAnalytics();
            injectionSource.preferencesManager = singletonCImpl.provideStorage();
        }
    }

    /**
     * The Activity overload adds one step that the Context overload lacks: it checks that any
     * existing wrapper wraps this same activity before injecting.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (variant) {
            case 0: {
                super.onAttach(activity);
                // If the wrapper was made for a different activity, the check fails; when
                // contextDelegate is still null, the first attach always passes.
                Preconditions.checkState(contextDelegate == null || FragmentComponentManager.unwrapContext(contextDelegate) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContractsDelegate();
                if(!isInjected) {
                    isInjected = true;
                    // Casting the component checks its type even though ContractsFragment receives
                    // no fields.
                    ContractsFragment_GeneratedInjector injector = (ContractsFragment_GeneratedInjector) generatedComponent();
                    ContractsFragment fragment = (ContractsFragment) this;
                    // nothing to inject, only the component is checked
                    injector.getClass();
                }
                return;
            }
            case 1: {
                super.onAttach(activity);
                Preconditions.checkState(contextDelegate == null || FragmentComponentManager.unwrapContext(contextDelegate) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextDelegate();
                inject();
                return;
            }
            case 2: {
                super.onAttach(activity);
                Preconditions.checkState(contextDelegate == null || FragmentComponentManager.unwrapContext(contextDelegate) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initLoginDelegate();
                if(!isInjected) {
                    isInjected = true;
                    LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) generatedComponent();
                    LoginFragment fragment = (LoginFragment) this;
                    // nothing to inject, only the component is checked
                    injector.getClass();
                }
                return;
            }
            default: {
                super.onAttach(activity);
                Preconditions.checkState(contextDelegate == null || FragmentComponentManager.unwrapContext(contextDelegate) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initSearchDelegate();
                if(!isInjected) {
                    isInjected = true;
                    // Search screens receive only the analytics helper, read from the application
                    // component through the FragmentInjector cast.
                    SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) generatedComponent();
                    ((SearchFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) injector).appComponent.provideRoomAnalytics();
                }
                return;
            }
        }
    }

    /**
     * The four branches are identical: the inflater from the superclass is cloned with a wrapper
     * around it and this fragment, so views inflated with it get a context tied to the fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (variant) {
            case 0: {
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
            }
            case 1: {
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
            }
            case 2: {
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
            }
            default: {
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext(new LayoutInflaterContextWrapper(layoutInflater, this));
            }
        }
    }

    /**
     * Follows the same order as the Activity overload but has no same-host check; isInjected keeps
     * injection to one run when both overloads are called.
     */
    @Override
    public final void onAttach(Context context) {
        switch (variant) {
            case 0:
                super.onAttach(context);
                initContractsDelegate();
                if(!isInjected) {
                    isInjected = true;
                    ContractsFragment_GeneratedInjector injector = (ContractsFragment_GeneratedInjector) generatedComponent();
                    ContractsFragment fragment = (ContractsFragment) this;
                    // nothing to inject, only the component is checked
                    injector.getClass();
                }
                return;
            case 1:
                super.onAttach(context);
                initContextDelegate();
                inject();
                return;
            case 2:
                super.onAttach(context);
                initLoginDelegate();
                if(!isInjected) {
                    isInjected = true;
                    LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) generatedComponent();
                    LoginFragment fragment = (LoginFragment) this;
                    // nothing to inject, only the component is checked
                    injector.getClass();
                }
                return;
            default:
                super.onAttach(context);
                initSearchDelegate();
                if(!isInjected) {
                    isInjected = true;
                    SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) generatedComponent();
                    ((SearchFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) injector).appComponent.provideRoomAnalytics();
                }
                return;
        }
    }
}
