/*
 * Gives the app's view-binding fragments one base that links each of them to a generated
 * dependency component, with one integer id per subclass choosing both the binding inflater handed
 * to BaseFragment2 and the fields filled on attach. The inflater is fixed at construction. On
 * attach, the parent attach runs first, then a LayoutInflaterContextWrapper over the host context
 * is built and cached. Injection then reads the component from a lazily created
 * FragmentComponentManager, guarded by the injected flag so it runs once per instance.
 * getContext() and onGetLayoutInflater() return wrappers tied to this fragment, and the Activity
 * attach overload refuses reattachment to a different activity.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.core2.AppComponentImpl;
import app.core2.ApplicationComponent;
import app.core2.BaseFragment2;
import app.core2.DeviceIdentity;
import app.core2.FragmentInjector;

import app.detail.ContentDetailFragment;
import app.detail.ContentDetailFragment_GeneratedInjector;
import app.detail.ContentDetailInflater;

import app.feed2.ContentBindingInflater;
import app.feed2.HomeFragment2;
import app.feed2.HomeFragment2_GeneratedInjector;

import app.feed3.CategoryFragment;
import app.feed3.CategoryFragment_GeneratedInjector;
import app.feed3.FilteredCategoryPageInflater;

import app.applications.bridge.ApplicationsBindingInflater;
import app.applications.bridge.ApplicationsFragment_GeneratedInjector;
import app.compat.DelegatingHandler;
import app.continuewatching.ContinueWatchingBindingFactory;
import app.continuewatching.ContinueWatchingFragment_GeneratedInjector;
import app.galvanix.explore.GalvaNixExploreFragment_GeneratedInjector;
import app.galvanix.explore.ExploreBindingInflater;
import app.galvanix.GalvaNixHomeFragment_GeneratedInjector;
import app.home.ui.HomeBindingInflater;
import app.home.ui.HomeFragment_GeneratedInjector;
import app.listing.BindingInflater;
import app.listing.WatchLaterFragment_GeneratedInjector;
import app.ads2.RecommendedContentPageFragment;
import app.ads2.RecommendedContentPageFragment_GeneratedInjector;
import app.livestream.actions.LivestreamBindingInflater;
import app.livestream.actions.LivestreamFragment_GeneratedInjector;
import app.profile.ui.FragmentProfileBindingInflater;
import app.profile.ui.ProfileFragment_GeneratedInjector;
import app.series.SeriesDetailBindingInflater;
import app.series.SeriesDetailFragment_GeneratedInjector;
import app.shorts.GalvaNixBindingInflaterKt;
import app.shorts.GalvaNixFragment_GeneratedInjector;
import app.splash.SplashBindingInflater;
import app.splash.SplashFragment_GeneratedInjector;
import app.ui.events.NewsBindingInflater;
import app.ui.events.NewsFragment_GeneratedInjector;
import app.userfollow.ui.UserFollowBindingInflater;
import app.userfollow.ui.UserFollowFragment_GeneratedInjector;
import app.photogallery.binding.PhotoGalleryBindingInflater;
import app.photogallery.binding.PhotoGalleryFragment_GeneratedInjector;
import app.action.EditProfileBindingInflater;
import app.action.EditProfileFragment_GeneratedInjector;
import news.detail.FragmentNewsDetailBindingInflater;
import news.detail.NewsDetailFragment_GeneratedInjector;
import notifications.NotificationSettingsBindingFactory;
import notifications.NotificationSettingsFragment_GeneratedInjector;
import notifications.ui.FragmentNotificationsBindingInflater;
import notifications.ui.NotificationsFragment_GeneratedInjector;
import cast.CastBindingInflater;
import cast.CastFragment_GeneratedInjector;
import masterpage.view.MasterPageBindingInflater;
import masterpage.view.MasterPageFragment_GeneratedInjector;
import discover.series.view.DiscoverSeriesBindingInflater;
import discover.series.view.DiscoverSeriesFragment_GeneratedInjector;
import norvilor.callbacks.NorviLorFragment_GeneratedInjector;
import norvilor.callbacks.PlayerBindingInflater;
import photogallery2.PhotoGalleryDetailFragment_GeneratedInjector;
import photogallery2.PhotoGalleryDetailModule;
import changepassword.ChangePasswordFragment_GeneratedInjector;
import changepassword.ChangePasswordModule;

import selsano.view.features.applications.presentation.ApplicationsFragment;
import selsano.view.features.applications.presentation.util.ApplicationActionManager;
import selsano.view.features.discover.presentation.DiscoverMainBindingInflater;
import selsano.view.features.discover.presentation.DiscoverMainFragment;
import selsano.view.features.discover.presentation.DiscoverMainFragment_GeneratedInjector;
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment;
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment;
import selsano.view.features.galvanix.presentation.GalvaNixFragment;
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment;
import selsano.view.features.norvilor.presentation.NorviLorFragment;
import selsano.view.features.home.presentation.HomeFragment;
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment;
import selsano.view.features.library.presentation.userfollow.UserFollowFragment;
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment;
import selsano.view.features.livestream.presentation.LivestreamFragment;
import selsano.view.features.masterpage.presentation.MasterPageFragment;
import selsano.view.features.notifications.presentation.NotificationsFragment;
import selsano.view.features.profile.presentation.ProfileFragment;
import selsano.view.features.profile.presentation.changePassword.ChangePasswordFragment;
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment;
import selsano.view.features.profile.presentation.news.NewsFragment;
import selsano.view.features.profile.presentation.news.detail.NewsDetailFragment;
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment;
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryFragment;
import selsano.view.features.profile.presentation.photoGallery.detail.PhotoGalleryDetailFragment;
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment;
import selsano.view.features.seriesdetail.presentation.cast.CastFragment;
import selsano.view.features.splash.presentation.SplashFragment;

import di.hilt.FragmentComponentManager;
import di.hilt.LayoutInflaterContextWrapper;

import he.GeneratedComponentHolder;

import contextfix.ContextUtils;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base shared by the app's fragments; {@code fragmentId} selects the view binding
 * inflater passed to the base class and the injection done when the fragment attaches.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseFragment2<VB> implements GeneratedComponentHolder {
    /**
     * Wrapper around the host context, created on demand by componentContext() and reused from
     * then on. getContext() returns it, and onAttach(Activity) reads it first to compare its
     * unwrapped context with the activity being attached. It stays null until componentContext()
     * first runs, and it is never rebuilt, because that method only builds while the field is
     * null.
     */
    public LayoutInflaterContextWrapper componentContext;
    /**
     * Whether the host context was an activity context, as judged by
     * ContextUtils.isActivityContext when the wrapper was built. This class assigns it only right
     * after setting the wrapper, so a true value means componentContext is set. That lets
     * getContext() keep returning the wrapper even when super.getContext() is null.
     */
    public boolean componentReady;
    /**
     * Monitor for the double-checked creation in componentManager(). It is assigned in the
     * constructor, and synchronizing on a null reference throws NullPointerException, so it must
     * exist before the first generatedComponent() call.
     */
    public final Object componentLock;
    /**
     * Created at most once by componentManager() and shared by every generatedComponent() call.
     * Because the field is volatile, the unlocked first read in componentManager() sees a fully
     * built manager once another thread has stored it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Fixed at construction and read by every switch in this class. Each attach branch casts this
     * to one particular subclass, so the id must match the subclass. For example, id 6 only works
     * for a HomeFragment and id 20 only for an ApplicationsFragment; a mismatch throws
     * ClassCastException during attach.
     */
    public final int fragmentId;
    /**
     * One-shot guard for injection. Every injecting branch sets it to true before calling
     * generatedComponent(), so a repeat attach, or the second attach overload, skips injection. If
     * resolving the component throws, the flag is still left true.
     */
    public boolean injected;

    /**
     * Maps the constructor's id to the binding inflater object for BaseFragment2. Being static
     * lets it run inside the super(...) argument, where no instance method may be called yet. Ids
     * 1 through 29 each get their own object, while 0, negative ids and ids of 30 or more all fall
     * to default. For example, id 4 yields CastBindingInflater.INSTANCE and id 0 yields
     * DiscoverProgramsBindingInflater.INSTANCE. The return type is Object, so every object
     * returned must implement Function3, or the constructor's cast throws ClassCastException.
     */
    private static Object inflaterFor(int i) {
        switch (i) {
            case 1:
                return SeriesDetailBindingInflater.INSTANCE;
            case 2:
                return DiscoverSeriesBindingInflater.INSTANCE;
            case 3:
                return MasterPageBindingInflater.INSTANCE;
            case 4:
                return CastBindingInflater.INSTANCE;
            case 5:
                return FragmentProfileBindingInflater.INSTANCE;
            case 6:
                return HomeBindingInflater.INSTANCE;
            case 7:
                return ContentDetailInflater.INSTANCE;
            case 8:
                // Ids 8 and 28 hand over ChangePasswordModule.INSTANCE and
                // PhotoGalleryDetailModule.INSTANCE. The constructor casts them to Function3
                // exactly as it does the inflater objects, so both must implement that interface.
                return ChangePasswordModule.INSTANCE;
            case 9:
                return DiscoverMainBindingInflater.INSTANCE;
            case 10:
                return EditProfileBindingInflater.INSTANCE;
            case 11:
                return ContentBindingInflater.INSTANCE;
            case 12:
                return ExploreBindingInflater.INSTANCE;
            case 13:
                return NewsBindingInflater.INSTANCE;
            case 14:
                // A method reference needs a functional target type, and this method's return type
                // is only Object. This cast supplies that type and turns
                // GalvaNixBindingInflaterKt.inflate into a Function3 lambda that takes an
                // inflater, a parent and a Boolean.
                return (Function3<LayoutInflater, ViewGroup, Boolean, Object>) GalvaNixBindingInflaterKt::inflate;
            case 15:
                return FragmentNotificationsBindingInflater.INSTANCE;
            case 16:
                return FragmentNewsDetailBindingInflater.INSTANCE;
            case 17:
                return NotificationSettingsBindingFactory.INSTANCE;
            case 18:
                return ContinueWatchingBindingFactory.INSTANCE;
            case 19:
                return SplashBindingInflater.INSTANCE;
            case 20:
                return ApplicationsBindingInflater.INSTANCE;
            case 21:
                return FilteredCategoryPageInflater.INSTANCE;
            case 22:
                return UserFollowBindingInflater.INSTANCE;
            case 23:
                return PhotoGalleryBindingInflater.INSTANCE;
            case 24:
                return app.galvanix.HomeBindingInflater.INSTANCE;
            case 25:
                return BindingInflater.INSTANCE;
            case 26:
                // Same conversion as id 14, but here the target type fixes the lambda's result as
                // FragmentRecommendedContentBinding, so FragmentRecommendedContentBinding.inflate
                // must accept an inflater, a parent and a Boolean.
                return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, app.binding.FragmentRecommendedContentBinding>) app.binding.FragmentRecommendedContentBinding::inflate;
            case 27:
                return LivestreamBindingInflater.INSTANCE;
            case 28:
                return PhotoGalleryDetailModule.INSTANCE;
            case 29:
                // Id 29 is the highest listed id. Both onAttach overloads send it to the default
                // branch of inject(), so its PlayerBindingInflater binding is paired with
                // NorviLorFragment injection.
                return PlayerBindingInflater.INSTANCE;
            default:
                // Catches id 0 as well as negative ids and ids from 30 up. Id 0 is also the id
                // whose attach branches cast this to DiscoverProgramsFragment.
                return DiscoverProgramsBindingInflater.INSTANCE;
        }
    }

    /**
     * Final, so subclasses cannot replace it. The superclass factory is fetched again on every
     * call and is never stored in a field.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every id takes the same path: the superclass factory and this fragment go to
        // DefaultViewModelFactories.getFragmentFactory, and its result becomes the default ViewModel factory.
        switch (this.fragmentId) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 14:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 15:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 16:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 17:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 18:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 19:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 20:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 21:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 22:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 23:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 24:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 25:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 26:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 27:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 28:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Creates the manager lazily with double-checked locking. Example: two threads make the first
     * generatedComponent() call together and both see null. One takes componentLock and builds the
     * manager. The other then takes the lock, sees the volatile field already set and returns that
     * same manager.
     */
    private FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, because another thread may have assigned the field
                // between the unlocked read and acquiring componentLock. Without this check, a
                // second manager would replace the first.
                if (this.componentManager == null) {
                    // The manager receives this fragment, so its component belongs to this
                    // instance; a new instance of the same subclass gets its own manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every id returns the same thing: the component of the lazily created manager, so whichever
     * call comes first also creates the manager. Injection branches cast the returned Object
     * twice, first to the injector interface for their id and then to FragmentInjector to reach
     * appComponent or activityComponent. The component must therefore implement both.
     */
    @Override // he.GeneratedComponentHolder
    public final Object generatedComponent() {
        switch (this.fragmentId) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            case 4:
                return componentManager().generatedComponent();
            case 5:
                return componentManager().generatedComponent();
            case 6:
                return componentManager().generatedComponent();
            case 7:
                return componentManager().generatedComponent();
            case 8:
                return componentManager().generatedComponent();
            case 9:
                return componentManager().generatedComponent();
            case 10:
                return componentManager().generatedComponent();
            case 11:
                return componentManager().generatedComponent();
            case 12:
                return componentManager().generatedComponent();
            case 13:
                return componentManager().generatedComponent();
            case 14:
                return componentManager().generatedComponent();
            case 15:
                return componentManager().generatedComponent();
            case 16:
                return componentManager().generatedComponent();
            case 17:
                return componentManager().generatedComponent();
            case 18:
                return componentManager().generatedComponent();
            case 19:
                return componentManager().generatedComponent();
            case 20:
                return componentManager().generatedComponent();
            case 21:
                return componentManager().generatedComponent();
            case 22:
                return componentManager().generatedComponent();
            case 23:
                return componentManager().generatedComponent();
            case 24:
                return componentManager().generatedComponent();
            case 25:
                return componentManager().generatedComponent();
            case 26:
                return componentManager().generatedComponent();
            case 27:
                return componentManager().generatedComponent();
            case 28:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Returns null only while the host context is null and componentReady is false; otherwise it
     * returns the cached wrapper, building it first if needed. Trace: before attach,
     * super.getContext() is null and componentReady is false, so the result is null. After attach,
     * the wrapper exists and componentReady holds the ContextUtils result. If super.getContext()
     * later returns null, the wrapper is still returned when that result was true, and null is
     * returned when it was false.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        switch (this.fragmentId) {
            case 0:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 1:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 2:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 3:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 4:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 5:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 6:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 7:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 8:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 9:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 10:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 11:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 12:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 13:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 14:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 15:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 16:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 17:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 18:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 19:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 20:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 21:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 22:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 23:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 24:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 25:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 26:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 27:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            case 28:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
            default:
                return (super.getContext() == null && !this.componentReady) ? null : componentContext();
        }
    }

    /**
     * Clones the inflater the superclass would return into a LayoutInflaterContextWrapper built
     * from that inflater and this fragment, so views inflated with the result see the wrapper as
     * their context. Each call builds a fresh wrapper. It is separate from the cached
     * componentContext, which is built from the host context instead.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.fragmentId) {
            case 0:
                // The superclass inflater is fetched first because it is both the inflater being
                // cloned and the argument to the wrapper. cloneInContext leaves it unchanged and
                // returns a copy bound to the new context.
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater, this));
            case 1:
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater2.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater2, this));
            case 2:
                LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater3.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater3, this));
            case 3:
                LayoutInflater onGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater4.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater4, this));
            case 4:
                LayoutInflater onGetLayoutInflater5 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater5.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater5, this));
            case 5:
                LayoutInflater onGetLayoutInflater6 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater6.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater6, this));
            case 6:
                LayoutInflater onGetLayoutInflater7 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater7.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater7, this));
            case 7:
                LayoutInflater onGetLayoutInflater8 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater8.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater8, this));
            case 8:
                LayoutInflater onGetLayoutInflater9 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater9.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater9, this));
            case 9:
                LayoutInflater onGetLayoutInflater10 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater10.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater10, this));
            case 10:
                LayoutInflater onGetLayoutInflater11 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater11.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater11, this));
            case 11:
                LayoutInflater onGetLayoutInflater12 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater12.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater12, this));
            case 12:
                LayoutInflater onGetLayoutInflater13 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater13.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater13, this));
            case 13:
                LayoutInflater onGetLayoutInflater14 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater14.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater14, this));
            case 14:
                LayoutInflater onGetLayoutInflater15 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater15.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater15, this));
            case 15:
                LayoutInflater onGetLayoutInflater16 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater16.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater16, this));
            case 16:
                LayoutInflater onGetLayoutInflater17 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater17.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater17, this));
            case 17:
                LayoutInflater onGetLayoutInflater18 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater18.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater18, this));
            case 18:
                LayoutInflater onGetLayoutInflater19 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater19.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater19, this));
            case 19:
                LayoutInflater onGetLayoutInflater20 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater20.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater20, this));
            case 20:
                LayoutInflater onGetLayoutInflater21 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater21.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater21, this));
            case 21:
                LayoutInflater onGetLayoutInflater22 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater22.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater22, this));
            case 22:
                LayoutInflater onGetLayoutInflater23 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater23.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater23, this));
            case 23:
                LayoutInflater onGetLayoutInflater24 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater24.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater24, this));
            case 24:
                LayoutInflater onGetLayoutInflater25 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater25.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater25, this));
            case 25:
                LayoutInflater onGetLayoutInflater26 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater26.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater26, this));
            case 26:
                LayoutInflater onGetLayoutInflater27 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater27.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater27, this));
            case 27:
                LayoutInflater onGetLayoutInflater28 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater28.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater28, this));
            case 28:
                LayoutInflater onGetLayoutInflater29 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater29.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater29, this));
            default:
                LayoutInflater onGetLayoutInflater30 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater30.cloneInContext(new LayoutInflaterContextWrapper(onGetLayoutInflater30, this));
        }
    }

    /**
     * Subclasses pass their id here, and it picks the binding inflater immediately and every
     * switch branch afterwards. Example: passing 4 gives BaseFragment2
     * CastBindingInflater.INSTANCE, and later makes both attach overloads cast this to
     * CastFragment.
     */
    public HiltBaseFragment(int i) {
        // inflaterFor runs inside the super(...) call, before fragmentId is assigned, which is why
        // it takes i directly. The raw cast only checks that the object implements Function3; its
        // argument and result types are not checked here.
        super((Function3) inflaterFor(i));
        this.fragmentId = i;
        // Both flags start false. Nothing in this class sets injected back to false, so one
        // instance injects at most once however often it attaches.
        this.componentReady = false;
        // Assigned after BaseFragment2's constructor has returned; componentManager() synchronizes
        // on this object.
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper from the host context the first time and caches it; later calls return
     * the cached wrapper even if the host context has changed. When called from getContext(), it
     * only builds while super.getContext() is non-null, because a null host context with
     * componentReady false returns null before reaching here.
     */
    private LayoutInflaterContextWrapper componentContext() {
        if (this.componentContext == null) {
            this.componentContext = new LayoutInflaterContextWrapper(super.getContext(), this);
            // Computed from the same host context the wrapper was just built from, so
            // componentReady describes the context the cached wrapper holds.
            this.componentReady = ContextUtils.isActivityContext(super.getContext());
        }
        return this.componentContext;
    }

    /**
     * Field injection for ids 6, 11, 12, 15, 19, 20 and 24, and for id 29 through default. Both
     * onAttach overloads call it for those ids, and the injected flag makes repeat calls no-ops.
     * Any other id also reaches default, which casts this to NorviLorFragment unless injected
     * is already true.
     */
    public void inject() {
        switch (this.fragmentId) {
            case 6:
                if (!this.injected) {
                    // For id 6, the flag goes up before the component is fetched. When both attach
                    // overloads run for one attach, the later one finds the flag set and returns
                    // without touching the fields again.
                    this.injected = true;
                    // Casting to HomeFragment_GeneratedInjector and then to FragmentInjector is
                    // how this branch reaches appComponent. If the component is not both,
                    // ClassCastException is thrown with injected already true.
                    HomeFragment_GeneratedInjector homeInjector = (HomeFragment_GeneratedInjector) generatedComponent();
                    HomeFragment homeFragment = (HomeFragment) this;
                    ApplicationComponent appComponent = ((FragmentInjector) homeInjector).appComponent;
                    // HomeFragment gets provideStorage() as preferencesManager and
                    // provideRoomAnalytics() as firebaseAnalyticsHelper; id 24 assigns the same
                    // two values to GalvaNixHomeFragment.
                    homeFragment.preferencesManager = appComponent.provideStorage();
                    homeFragment.firebaseAnalyticsHelper = appComponent.provideRoomAnalytics();
                }
                return;
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    HomeFragment2_GeneratedInjector homeInjector2 = (HomeFragment2_GeneratedInjector) generatedComponent();
                    HomeFragment2 homeFragment2 = (HomeFragment2) this;
                    FragmentInjector fragmentInjector = (FragmentInjector) homeInjector2;
                    AppComponentImpl activityComponent = fragmentInjector.activityComponent;
                    // ApplicationActionManager is constructed here rather than taken from the
                    // component, so each injected fragment holds its own instance built on the
                    // context from activityComponent.singletonImpl.provideContext(). Id 20 builds
                    // one the same way for ApplicationsFragment.
                    homeFragment2.applicationActionManager = new ApplicationActionManager(activityComponent.singletonImpl.provideContext());
                    ApplicationComponent appComponent = fragmentInjector.appComponent;
                    homeFragment2.analyticsHelper = appComponent.provideRoomAnalytics();
                    // The provider's result is cast to DeviceIdentity, so any other object from
                    // deviceIdentityProvider throws ClassCastException here; id 12 and the default
                    // branch read the same provider. Unlike the other branches, HomeFragment2
                    // names its analytics field analyticsHelper rather than
                    // firebaseAnalyticsHelper.
                    homeFragment2.deviceIdentity = (DeviceIdentity) appComponent.deviceIdentityProvider.get();
                    homeFragment2.preferencesStorage = appComponent.provideStorage();
                }
                return;
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    GalvaNixExploreFragment_GeneratedInjector exploreInjector = (GalvaNixExploreFragment_GeneratedInjector) generatedComponent();
                    GalvaNixExploreFragment galvaNixExploreFragment = (GalvaNixExploreFragment) this;
                    ApplicationComponent appComponent = ((FragmentInjector) exploreInjector).appComponent;
                    // GalvaNixExploreFragment receives the same three app-component values as
                    // NorviLorFragment in the default branch: device identity, analytics and
                    // storage.
                    galvaNixExploreFragment.deviceIdentity = (DeviceIdentity) appComponent.deviceIdentityProvider.get();
                    galvaNixExploreFragment.firebaseAnalyticsHelper = appComponent.provideRoomAnalytics();
                    galvaNixExploreFragment.preferencesStorage = appComponent.provideStorage();
                }
                return;
            case 15:
                if (!this.injected) {
                    this.injected = true;
                    NotificationsFragment_GeneratedInjector notificationsInjector = (NotificationsFragment_GeneratedInjector) generatedComponent();
                    NotificationsFragment notificationsFragment = (NotificationsFragment) this;
                    ApplicationComponent appComponent = ((FragmentInjector) notificationsInjector).appComponent;
                    // NotificationsFragment takes storage and analytics from the app component,
                    // the same pair ids 6 and 24 receive, though they store the storage value in
                    // preferencesManager instead of preferencesStorage.
                    notificationsFragment.preferencesStorage = appComponent.provideStorage();
                    notificationsFragment.firebaseAnalyticsHelper = appComponent.provideRoomAnalytics();
                }
                return;
            case 19:
                if (!this.injected) {
                    this.injected = true;
                    SplashFragment_GeneratedInjector splashInjector = (SplashFragment_GeneratedInjector) generatedComponent();
                    SplashFragment splashFragment = (SplashFragment) this;
                    FragmentInjector fragmentInjector = (FragmentInjector) splashInjector;
                    fragmentInjector.appComponent.provideStorage();
                    // The Activity passed to DelegatingHandler is read from the activity
                    // component's savedStateModule field, so a null activityComponent would throw
                    // NullPointerException here. The second argument is passed through unchanged.
                    Activity componentBinder = fragmentInjector.activityComponent.savedStateModule;
                    // SplashFragment's consentInformationProvider is the only value this branch
                    // assigns to the fragment.
                    splashFragment.consentInformationProvider = new DelegatingHandler(componentBinder, 10);
                }
                return;
            case 20:
                if (!this.injected) {
                    this.injected = true;
                    ApplicationsFragment_GeneratedInjector applicationsInjector = (ApplicationsFragment_GeneratedInjector) generatedComponent();
                    ApplicationsFragment applicationsFragment = (ApplicationsFragment) this;
                    FragmentInjector fragmentInjector = (FragmentInjector) applicationsInjector;
                    AppComponentImpl activityComponent = fragmentInjector.activityComponent;
                    // ApplicationsFragment gets a fresh ApplicationActionManager, built as in id
                    // 11, plus analytics from the app component.
                    applicationsFragment.applicationActionManager = new ApplicationActionManager(activityComponent.singletonImpl.provideContext());
                    applicationsFragment.firebaseAnalyticsHelper = fragmentInjector.appComponent.provideRoomAnalytics();
                }
                return;
            case 24:
                if (!this.injected) {
                    this.injected = true;
                    GalvaNixHomeFragment_GeneratedInjector galvaNixHomeInjector = (GalvaNixHomeFragment_GeneratedInjector) generatedComponent();
                    GalvaNixHomeFragment galvaNixHomeFragment = (GalvaNixHomeFragment) this;
                    // Same two assignments as id 6, on a GalvaNixHomeFragment. Id 24's inflater is
                    // app.galvanix.HomeBindingInflater, not the app.home.ui HomeBindingInflater
                    // that id 6 uses.
                    ApplicationComponent appComponent = ((FragmentInjector) galvaNixHomeInjector).appComponent;
                    galvaNixHomeFragment.preferencesManager = appComponent.provideStorage();
                    galvaNixHomeFragment.firebaseAnalyticsHelper = appComponent.provideRoomAnalytics();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Reached by id 29 from both attach overloads. The cast of this to
                    // NorviLorFragment fails for any other subclass, and injected is already true
                    // by the time it does.
                    NorviLorFragment_GeneratedInjector playerInjector = (NorviLorFragment_GeneratedInjector) generatedComponent();
                    NorviLorFragment norviLorFragment = (NorviLorFragment) this;
                    ApplicationComponent appComponent = ((FragmentInjector) playerInjector).appComponent;
                    norviLorFragment.deviceIdentity = (DeviceIdentity) appComponent.deviceIdentityProvider.get();
                    norviLorFragment.firebaseAnalyticsHelper = appComponent.provideRoomAnalytics();
                    norviLorFragment.preferencesStorage = appComponent.provideStorage();
                }
                return;
        }
    }

    /**
     * Attach path for the Context overload. Every branch runs three steps: the Fragment superclass
     * attaches first, then componentContext() builds and caches the wrapper, then injection runs
     * once. Ids 6, 11, 12, 15, 19, 20, 24 and default hand injection to inject(); every other id
     * injects inline behind the same injected guard. Unlike the Activity overload, this one does
     * not compare a previously built wrapper with the new context.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        switch (this.fragmentId) {
            case 0:
                // The superclass attaches first. If that call runs this class's
                // onAttach(Activity), injection happens there and sets injected, so the guarded
                // block below does nothing on this pass.
                super.onAttach(context);
                // Does nothing if the wrapper already exists; otherwise it builds the wrapper from
                // the host context and sets componentReady, before any injection runs.
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    // Id 0 injects in place instead of through inject(). The default branch of
                    // inject() would cast this to NorviLorFragment.
                    DiscoverProgramsFragment_GeneratedInjector discoverProgramsInjector = (DiscoverProgramsFragment_GeneratedInjector) generatedComponent();
                    ((DiscoverProgramsFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) discoverProgramsInjector).appComponent.provideRoomAnalytics();
                }
                return;
            // Id 1 injects no fields. The branch resolves the component, casts it to
            // SeriesDetailFragment_GeneratedInjector and this to SeriesDetailFragment, and calls
            // getClass() on the component. A null component therefore throws NullPointerException
            // and a wrong subclass throws ClassCastException. Ids 3, 4, 8, 9, 10, 13, 16, 17, 21,
            // 22, 23, 26 and 28 follow the same pattern with their own types.
            case 1:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    SeriesDetailFragment_GeneratedInjector seriesDetailInjector = (SeriesDetailFragment_GeneratedInjector) generatedComponent();
                    SeriesDetailFragment seriesDetailFragment = (SeriesDetailFragment) this;
                    seriesDetailInjector.getClass();
                }
                return;
            // Requires a DiscoverSeriesFragment, whose inflater from inflaterFor is
            // DiscoverSeriesBindingInflater.
            case 2:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    // Ids 0, 2, 5, 7 and 27 store provideRoomAnalytics() in a field named
                    // firebaseAnalyticsHelper.
                    DiscoverSeriesFragment_GeneratedInjector discoverSeriesInjector = (DiscoverSeriesFragment_GeneratedInjector) generatedComponent();
                    ((DiscoverSeriesFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) discoverSeriesInjector).appComponent.provideRoomAnalytics();
                }
                return;
            // Requires a MasterPageFragment; the component and subclass casts are checked and no
            // field is set.
            case 3:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    MasterPageFragment_GeneratedInjector masterPageInjector = (MasterPageFragment_GeneratedInjector) generatedComponent();
                    MasterPageFragment masterPageFragment = (MasterPageFragment) this;
                    masterPageInjector.getClass();
                }
                return;
            // Requires a CastFragment, inflated by CastBindingInflater; checked by cast only, with
            // no fields set.
            case 4:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    CastFragment_GeneratedInjector castInjector = (CastFragment_GeneratedInjector) generatedComponent();
                    CastFragment castFragment = (CastFragment) this;
                    castInjector.getClass();
                }
                return;
            // Requires a ProfileFragment, inflated with FragmentProfileBindingInflater; its
            // analytics field is the only one set.
            case 5:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ProfileFragment_GeneratedInjector profileInjector = (ProfileFragment_GeneratedInjector) generatedComponent();
                    ((ProfileFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) profileInjector).appComponent.provideRoomAnalytics();
                }
                return;
            // Trace for id 6: super.onAttach runs, the wrapper is built, then inject() finds
            // injected false, sets it, creates the manager through generatedComponent() and fills
            // HomeFragment's two fields. A second attach reaches inject() again and returns at
            // once.
            case 6:
                super.onAttach(context);
                componentContext();
                inject();
                return;
            // Requires a ContentDetailFragment, inflated with ContentDetailInflater; analytics is
            // the only field set.
            case 7:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ContentDetailFragment_GeneratedInjector contentDetailInjector = (ContentDetailFragment_GeneratedInjector) generatedComponent();
                    ((ContentDetailFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) contentDetailInjector).appComponent.provideRoomAnalytics();
                }
                return;
            // Requires a ChangePasswordFragment, whose inflater is ChangePasswordModule.INSTANCE;
            // no fields are set.
            case 8:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ChangePasswordFragment_GeneratedInjector changePasswordInjector = (ChangePasswordFragment_GeneratedInjector) generatedComponent();
                    ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this;
                    changePasswordInjector.getClass();
                }
                return;
            // Requires a DiscoverMainFragment, inflated with DiscoverMainBindingInflater; no
            // fields are set.
            case 9:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    DiscoverMainFragment_GeneratedInjector discoverMainInjector = (DiscoverMainFragment_GeneratedInjector) generatedComponent();
                    DiscoverMainFragment discoverMainFragment = (DiscoverMainFragment) this;
                    discoverMainInjector.getClass();
                }
                return;
            // Requires an EditProfileFragment, inflated with EditProfileBindingInflater; no fields
            // are set.
            case 10:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    EditProfileFragment_GeneratedInjector editProfileInjector = (EditProfileFragment_GeneratedInjector) generatedComponent();
                    EditProfileFragment editProfileFragment = (EditProfileFragment) this;
                    editProfileInjector.getClass();
                }
                return;
            // HomeFragment2 gets four fields through inject(), including a newly built
            // ApplicationActionManager; its inflater is ContentBindingInflater.
            case 11:
                super.onAttach(context);
                componentContext();
                inject();
                return;
            // GalvaNixExploreFragment is injected through inject(); its inflater is
            // ExploreBindingInflater.
            case 12:
                super.onAttach(context);
                componentContext();
                inject();
                return;
            // Requires a NewsFragment, inflated with NewsBindingInflater; no fields are set.
            case 13:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    NewsFragment_GeneratedInjector newsInjector = (NewsFragment_GeneratedInjector) generatedComponent();
                    NewsFragment newsFragment = (NewsFragment) this;
                    newsInjector.getClass();
                }
                return;
            // Requires a GalvaNixFragment, the only id whose inflater is the
            // GalvaNixBindingInflaterKt.inflate lambda. After the casts it calls
            // appComponent.provideStorage(), as ids 18 and 25 also do.
            case 14:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    GalvaNixFragment_GeneratedInjector galvaNixInjector = (GalvaNixFragment_GeneratedInjector) generatedComponent();
                    GalvaNixFragment galvaNixFragment = (GalvaNixFragment) this;
                    ((FragmentInjector) galvaNixInjector).appComponent.provideStorage();
                }
                return;
            // NotificationsFragment is injected through inject(); its inflater is
            // FragmentNotificationsBindingInflater.
            case 15:
                super.onAttach(context);
                componentContext();
                inject();
                return;
            // Requires a NewsDetailFragment, inflated with FragmentNewsDetailBindingInflater; no
            // fields are set.
            case 16:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    NewsDetailFragment_GeneratedInjector newsDetailInjector = (NewsDetailFragment_GeneratedInjector) generatedComponent();
                    NewsDetailFragment newsDetailFragment = (NewsDetailFragment) this;
                    newsDetailInjector.getClass();
                }
                return;
            // Requires a NotificationSettingsFragment, inflated by
            // NotificationSettingsBindingFactory.INSTANCE; no fields are set.
            case 17:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    NotificationSettingsFragment_GeneratedInjector notificationSettingsInjector = (NotificationSettingsFragment_GeneratedInjector) generatedComponent();
                    NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this;
                    notificationSettingsInjector.getClass();
                }
                return;
            // Requires a ContinueWatchingFragment, inflated by ContinueWatchingBindingFactory, and
            // like id 14 calls provideStorage() on the app component after the casts.
            case 18:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ContinueWatchingFragment_GeneratedInjector continueWatchingInjector = (ContinueWatchingFragment_GeneratedInjector) generatedComponent();
                    ContinueWatchingFragment continueWatchingFragment = (ContinueWatchingFragment) this;
                    ((FragmentInjector) continueWatchingInjector).appComponent.provideStorage();
                }
                return;
            // SplashFragment goes through inject(), whose id 19 branch is the only one there that
            // builds a DelegatingHandler.
            case 19:
                super.onAttach(context);
                componentContext();
                inject();
                return;
            // ApplicationsFragment goes through inject(); its inflater is
            // ApplicationsBindingInflater.
            case 20:
                super.onAttach(context);
                componentContext();
                inject();
                return;
            // Requires a CategoryFragment, inflated by FilteredCategoryPageInflater; no fields are
            // set.
            case 21:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    CategoryFragment_GeneratedInjector categoryInjector = (CategoryFragment_GeneratedInjector) generatedComponent();
                    CategoryFragment categoryFragment = (CategoryFragment) this;
                    categoryInjector.getClass();
                }
                return;
            // Requires a UserFollowFragment, inflated by UserFollowBindingInflater; no fields are
            // set.
            case 22:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    UserFollowFragment_GeneratedInjector userFollowInjector = (UserFollowFragment_GeneratedInjector) generatedComponent();
                    UserFollowFragment userFollowFragment = (UserFollowFragment) this;
                    userFollowInjector.getClass();
                }
                return;
            // Requires a PhotoGalleryFragment, inflated by PhotoGalleryBindingInflater; no fields
            // are set.
            case 23:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    PhotoGalleryFragment_GeneratedInjector photoGalleryInjector = (PhotoGalleryFragment_GeneratedInjector) generatedComponent();
                    PhotoGalleryFragment photoGalleryFragment = (PhotoGalleryFragment) this;
                    photoGalleryInjector.getClass();
                }
                return;
            // GalvaNixHomeFragment goes through inject().
            case 24:
                super.onAttach(context);
                componentContext();
                inject();
                return;
            // Requires a WatchLaterFragment, inflated by the app.listing BindingInflater, and
            // calls provideStorage() like ids 14 and 18.
            case 25:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    WatchLaterFragment_GeneratedInjector watchLaterInjector = (WatchLaterFragment_GeneratedInjector) generatedComponent();
                    WatchLaterFragment watchLaterFragment = (WatchLaterFragment) this;
                    ((FragmentInjector) watchLaterInjector).appComponent.provideStorage();
                }
                return;
            // Requires a RecommendedContentPageFragment, whose inflater is the
            // FragmentRecommendedContentBinding.inflate lambda; no fields are set.
            case 26:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    RecommendedContentPageFragment_GeneratedInjector recommendedContentInjector = (RecommendedContentPageFragment_GeneratedInjector) generatedComponent();
                    RecommendedContentPageFragment recommendedContentPageFragment = (RecommendedContentPageFragment) this;
                    recommendedContentInjector.getClass();
                }
                return;
            // Requires a LivestreamFragment, inflated by LivestreamBindingInflater; analytics is
            // the only field set.
            case 27:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    LivestreamFragment_GeneratedInjector livestreamInjector = (LivestreamFragment_GeneratedInjector) generatedComponent();
                    ((LivestreamFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) livestreamInjector).appComponent.provideRoomAnalytics();
                }
                return;
            // Requires a PhotoGalleryDetailFragment, inflated via
            // PhotoGalleryDetailModule.INSTANCE; no fields are set.
            case 28:
                super.onAttach(context);
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    PhotoGalleryDetailFragment_GeneratedInjector photoGalleryDetailInjector = (PhotoGalleryDetailFragment_GeneratedInjector) generatedComponent();
                    PhotoGalleryDetailFragment photoGalleryDetailFragment = (PhotoGalleryDetailFragment) this;
                    photoGalleryDetailInjector.getClass();
                }
                return;
            // Covers id 29 and any higher id, and inject() treats this as NorviLorFragment.
            default:
                // Negative ids arrive here too and are handled the same way.
                super.onAttach(context);
                componentContext();
                inject();
                return;
        }
    }

    /**
     * Activity overload of attach. Each branch runs super.onAttach and then checks that any
     * wrapper built by an earlier attach unwraps to this same activity; only then do
     * componentContext() and injection run. The injection for each id is identical to the Context
     * overload, so the injected flag makes the two overloads share a single injection.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        switch (this.fragmentId) {
            case 0:
                // The superclass attach comes before the reattach check, as in every branch of
                // this overload.
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper = this.componentContext;
                // On the first attach, componentContext is null and the check passes. Once the
                // fragment is attached to activity A, the wrapper unwraps to A. If the same
                // instance is later attached to activity B, unwrapContext returns A, which is not
                // the same reference as B, and checkState throws with the shown message before
                // componentContext() or injection runs.
                Preconditions.checkState(layoutInflaterContextWrapper == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // The wrapper is only built when absent, so reattaching to the same activity keeps
                // the original wrapper and its componentReady value.
                componentContext();
                // Same guarded injection as id 0 in the Context overload; whichever overload
                // reaches it first does the work.
                if (!this.injected) {
                    this.injected = true;
                    DiscoverProgramsFragment_GeneratedInjector discoverProgramsInjector = (DiscoverProgramsFragment_GeneratedInjector) generatedComponent();
                    ((DiscoverProgramsFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) discoverProgramsInjector).appComponent.provideRoomAnalytics();
                }
                return;
            case 1:
                // Same check as every other branch, followed by the no-field casts for
                // SeriesDetailFragment.
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper2 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper2 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    SeriesDetailFragment_GeneratedInjector seriesDetailInjector = (SeriesDetailFragment_GeneratedInjector) generatedComponent();
                    SeriesDetailFragment seriesDetailFragment = (SeriesDetailFragment) this;
                    seriesDetailInjector.getClass();
                }
                return;
            case 2:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper3 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper3 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    DiscoverSeriesFragment_GeneratedInjector discoverSeriesInjector = (DiscoverSeriesFragment_GeneratedInjector) generatedComponent();
                    ((DiscoverSeriesFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) discoverSeriesInjector).appComponent.provideRoomAnalytics();
                }
                return;
            case 3:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper4 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper4 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    MasterPageFragment_GeneratedInjector masterPageInjector = (MasterPageFragment_GeneratedInjector) generatedComponent();
                    MasterPageFragment masterPageFragment = (MasterPageFragment) this;
                    masterPageInjector.getClass();
                }
                return;
            case 4:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper5 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper5 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    CastFragment_GeneratedInjector castInjector = (CastFragment_GeneratedInjector) generatedComponent();
                    CastFragment castFragment = (CastFragment) this;
                    castInjector.getClass();
                }
                return;
            case 5:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper6 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper6 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper6) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ProfileFragment_GeneratedInjector profileInjector = (ProfileFragment_GeneratedInjector) generatedComponent();
                    ((ProfileFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) profileInjector).appComponent.provideRoomAnalytics();
                }
                return;
            // Hands injection to inject() after the check, as ids 11, 12, 15, 19, 20, 24 and
            // default also do in this overload.
            case 6:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper7 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper7 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper7) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
            case 7:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper8 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper8 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper8) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ContentDetailFragment_GeneratedInjector contentDetailInjector = (ContentDetailFragment_GeneratedInjector) generatedComponent();
                    ((ContentDetailFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) contentDetailInjector).appComponent.provideRoomAnalytics();
                }
                return;
            case 8:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper9 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper9 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ChangePasswordFragment_GeneratedInjector changePasswordInjector = (ChangePasswordFragment_GeneratedInjector) generatedComponent();
                    ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this;
                    changePasswordInjector.getClass();
                }
                return;
            case 9:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper10 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper10 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper10) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    DiscoverMainFragment_GeneratedInjector discoverMainInjector = (DiscoverMainFragment_GeneratedInjector) generatedComponent();
                    DiscoverMainFragment discoverMainFragment = (DiscoverMainFragment) this;
                    discoverMainInjector.getClass();
                }
                return;
            case 10:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper11 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper11 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper11) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    EditProfileFragment_GeneratedInjector editProfileInjector = (EditProfileFragment_GeneratedInjector) generatedComponent();
                    EditProfileFragment editProfileFragment = (EditProfileFragment) this;
                    editProfileInjector.getClass();
                }
                return;
            case 11:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper12 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper12 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper12) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
            case 12:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper13 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper13 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper13) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
            case 13:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper14 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper14 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper14) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    NewsFragment_GeneratedInjector newsInjector = (NewsFragment_GeneratedInjector) generatedComponent();
                    NewsFragment newsFragment = (NewsFragment) this;
                    newsInjector.getClass();
                }
                return;
            case 14:
                // Repeats the Context overload's casts and provideStorage() call for
                // GalvaNixFragment, guarded by the same flag.
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper15 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper15 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper15) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    GalvaNixFragment_GeneratedInjector galvaNixInjector = (GalvaNixFragment_GeneratedInjector) generatedComponent();
                    GalvaNixFragment galvaNixFragment = (GalvaNixFragment) this;
                    ((FragmentInjector) galvaNixInjector).appComponent.provideStorage();
                }
                return;
            case 15:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper16 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper16 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper16) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
            case 16:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper17 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper17 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper17) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    NewsDetailFragment_GeneratedInjector newsDetailInjector = (NewsDetailFragment_GeneratedInjector) generatedComponent();
                    NewsDetailFragment newsDetailFragment = (NewsDetailFragment) this;
                    newsDetailInjector.getClass();
                }
                return;
            case 17:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper18 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper18 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper18) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    NotificationSettingsFragment_GeneratedInjector notificationSettingsInjector = (NotificationSettingsFragment_GeneratedInjector) generatedComponent();
                    NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this;
                    notificationSettingsInjector.getClass();
                }
                return;
            case 18:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper19 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper19 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper19) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    ContinueWatchingFragment_GeneratedInjector continueWatchingInjector = (ContinueWatchingFragment_GeneratedInjector) generatedComponent();
                    ContinueWatchingFragment continueWatchingFragment = (ContinueWatchingFragment) this;
                    ((FragmentInjector) continueWatchingInjector).appComponent.provideStorage();
                }
                return;
            case 19:
                // Splash injection runs through inject() here as well, so its DelegatingHandler is
                // built only once per instance, whichever overload comes first.
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper20 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper20 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper20) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
            case 20:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper21 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper21 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper21) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
            case 21:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper22 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper22 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper22) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    CategoryFragment_GeneratedInjector categoryInjector = (CategoryFragment_GeneratedInjector) generatedComponent();
                    CategoryFragment categoryFragment = (CategoryFragment) this;
                    categoryInjector.getClass();
                }
                return;
            case 22:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper23 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper23 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper23) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    UserFollowFragment_GeneratedInjector userFollowInjector = (UserFollowFragment_GeneratedInjector) generatedComponent();
                    UserFollowFragment userFollowFragment = (UserFollowFragment) this;
                    userFollowInjector.getClass();
                }
                return;
            case 23:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper24 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper24 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper24) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    PhotoGalleryFragment_GeneratedInjector photoGalleryInjector = (PhotoGalleryFragment_GeneratedInjector) generatedComponent();
                    PhotoGalleryFragment photoGalleryFragment = (PhotoGalleryFragment) this;
                    photoGalleryInjector.getClass();
                }
                return;
            case 24:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper25 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper25 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper25) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
            case 25:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper26 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper26 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper26) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    WatchLaterFragment_GeneratedInjector watchLaterInjector = (WatchLaterFragment_GeneratedInjector) generatedComponent();
                    WatchLaterFragment watchLaterFragment = (WatchLaterFragment) this;
                    ((FragmentInjector) watchLaterInjector).appComponent.provideStorage();
                }
                return;
            case 26:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper27 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper27 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper27) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    RecommendedContentPageFragment_GeneratedInjector recommendedContentInjector = (RecommendedContentPageFragment_GeneratedInjector) generatedComponent();
                    RecommendedContentPageFragment recommendedContentPageFragment = (RecommendedContentPageFragment) this;
                    recommendedContentInjector.getClass();
                }
                return;
            case 27:
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper28 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper28 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper28) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    LivestreamFragment_GeneratedInjector livestreamInjector = (LivestreamFragment_GeneratedInjector) generatedComponent();
                    ((LivestreamFragment) this).firebaseAnalyticsHelper = ((FragmentInjector) livestreamInjector).appComponent.provideRoomAnalytics();
                }
                return;
            case 28:
                // Same check and no-field casts for PhotoGalleryDetailFragment as in the Context
                // overload.
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper29 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper29 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper29) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                if (!this.injected) {
                    this.injected = true;
                    PhotoGalleryDetailFragment_GeneratedInjector photoGalleryDetailInjector = (PhotoGalleryDetailFragment_GeneratedInjector) generatedComponent();
                    PhotoGalleryDetailFragment photoGalleryDetailFragment = (PhotoGalleryDetailFragment) this;
                    photoGalleryDetailInjector.getClass();
                }
                return;
            default:
                // Id 29, negative ids and any unlisted id: after the same reattach check, inject()
                // runs its NorviLorFragment branch.
                super.onAttach(activity);
                LayoutInflaterContextWrapper layoutInflaterContextWrapper30 = this.componentContext;
                Preconditions.checkState(layoutInflaterContextWrapper30 == null || FragmentComponentManager.unwrapContext(layoutInflaterContextWrapper30) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                componentContext();
                inject();
                return;
        }
    }
}
