/*
 * Activity-scoped Dagger/Hilt component that fills activity fields from the application-level
 * component and builds the key set Hilt's view-model factory works from. It holds the application
 * component, the feature component and the activity it was created for. The inject methods ask the
 * application component for each object at the moment of injection. getHiltInternalFactoryFactory
 * pairs a freshly built map of view-model keys with a MultiSourceRepository made from both parent
 * components. Fragment components come from builders created on each request from the application
 * component and this instance.
 */
package app.core2;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity;
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity_MembersInjector;
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity;
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity_MembersInjector;
import com.lorlemex.norlavik.namazmodule.viewModel.CalendarViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.HadisViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.MessageViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.NamesViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.ZikirViewModel_HiltModules;
import com.lorlemex.norlavik.namazmodule.viewModel.ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melvatec.pharmacysubapp.ui.view.HealthActivity;
import com.melvatec.pharmacysubapp.ui.view.PermissionActivity;
import com.melvatec.pharmacysubapp.ui.view.PermissionViewModel_HiltModules;
import com.melvatec.pharmacysubapp.ui.view.PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalViewModel_HiltModules;
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyViewModel_HiltModules;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.di.activity.ActivityHolder;
import selsano.view.core.MainActivity;
import app.repository.MultiSourceRepository;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
public final class AppComponentImpl extends AppComponent {
    /**
     * The application-wide parent. Every inject method here reads from it: the resource provider,
     * the storage and the analytics helper.
     */
    public final ApplicationComponent singletonImpl;

    /**
     * Always this same instance. It is handed to every fragment component builder as the parent
     * activity component.
     */
    public final AppComponentImpl selfComponent;

    /**
     * The activity this component was created for. ComponentProvider returns this value.
     */
    public final Activity savedStateModule;

    /**
     * Memoizing wrapper around ComponentProvider. The first get() reads savedStateModule, and
     * every later call returns that same object.
     */
    public final Provider viewModelProviders;

    /**
     * Feature-level parent component. It is passed, together with the application component, into
     * the MultiSourceRepository built for the view-model factory.
     */
    public final FeatureComponent activityRetainedImpl;

    /**
     * The activity is stored before ComponentProvider is created and wrapped. That order does not
     * matter for correctness, because the provider reads the field only on its first get(), and
     * DoubleCheck then caches that result.
     */
    public AppComponentImpl(ApplicationComponent applicationComponent, FeatureComponent featureComponent, ActivityHolder unused, Activity componentBinder) {
        this.selfComponent = this;
        this.singletonImpl = applicationComponent;
        this.activityRetainedImpl = featureComponent;
        this.savedStateModule = componentBinder;
        ComponentProvider componentProvider = new ComponentProvider(this);
        this.viewModelProviders = DoubleCheck.provider(componentProvider);
    }

    @Override
    public final void injectNamazActivity(NamazActivity namazActivity) {
        // The resource provider is fetched anew on each injection. The cast is needed because the
        // application component's provider is untyped; WelcomeActivity receives it the same way.
        NamazActivity_MembersInjector.injectResourceProvider(namazActivity, (ResourceProvider) this.singletonImpl.resourceProvider.get());
    }

    /**
     * Sets the main activity's fields directly rather than through a generated members injector,
     * requesting each value from the application component at call time.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // Both come from the application-level component, so every activity shares them.
        mainActivity.preferencesManager = this.singletonImpl.provideStorage();
        mainActivity.firebaseAnalyticsHelper = this.singletonImpl.provideRoomAnalytics();
    }

    /**
     * The health and permission activities receive no fields from this component, so both methods
     * return without doing anything.
     */
    @Override
    public final void injectHealthActivity(HealthActivity unused) {
    }


    @Override
    public final void injectPermissionActivity(PermissionActivity unused) {
    }


    @Override
    public final void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
        WelcomeActivity_MembersInjector.injectResourceProvider(welcomeActivity, (ResourceProvider) this.singletonImpl.resourceProvider.get());
    }

    /**
     * Builds the map that tells Hilt's default factory which view models it handles, keyed by each
     * view model's fully qualified class name. A new map is built on every call, so nothing is
     * cached between calls.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // 58 is the number of entries added below: 14 module keys plus 44 string keys. Keep it in
        // step when adding or removing an entry.
        // Sized for the same 58 entries.
        ImmutableMap.Builder<String, Boolean> mapBuilder = ImmutableMap.builderWithExpectedSize(58);
        mapBuilder.put("selsano.view.features.applications.presentation.ApplicationsViewModel", true);
        // Namaz and pharmacy view models use their generated key name and provide() value. Every
        // other entry is the view model's class name paired with true.
        mapBuilder.put(CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                CalendarViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("selsano.view.features.seriesdetail.presentation.cast.SeriesCastViewModel", true);
        mapBuilder.put("selsano.view.features.profile.presentation.changePassword.ChangePasswordViewModel", true);
        mapBuilder.put("app.detail.ContentViewModel", true);
        mapBuilder.put("app.feed2.ContentViewModel", true);
        mapBuilder.put("selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel", true);
        mapBuilder.put("selsano.view.features.contracts.presentation.ContractsViewModel", true);
        mapBuilder.put("app.feed3.SortOptionsViewModel", true);
        mapBuilder.put("selsano.view.features.dshortexplore.presentation.ExploreViewModel", true);
        mapBuilder.put("selsano.view.features.norvilor.presentation.NorviLorViewModel", true);
        mapBuilder.put("selsano.view.features.galvanix.presentation.ShortsViewModel", true);
        mapBuilder.put("app.galvanix.GalvaNixHomeViewModel", true);
        mapBuilder.put("selsano.view.features.discover.presentation.DiscoverViewModel", true);
        mapBuilder.put("selsano.view.features.profile.presentation.editProfile.EditProfileViewModel", true);
        mapBuilder.put("app.feed3.FeedViewModel", true);
        mapBuilder.put("viewmodel.StateViewModel", true);
        mapBuilder.put("app.viewmodel.DatabaseViewModel", true);
        mapBuilder.put("guide.GuideViewModel", true);
        // Each generated key class holds the view model's class name in lazyClassKeyName, so these
        // entries are matched by class name exactly like the plain string keys.
        mapBuilder.put(HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                HadisViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("selsano.view.features.home.presentation.HomeViewModel", true);
        mapBuilder.put(HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                HospitalViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("inappview.InAppViewModel", true);
        mapBuilder.put(KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                KibleHomeViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("app.library.LibraryViewModel", true);
        mapBuilder.put("selsano.view.features.livestream.presentation.LivestreamViewModel", true);
        mapBuilder.put(LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                LocationViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("selsano.view.features.login.presentation.LoginViewModel", true);
        mapBuilder.put("selsano.view.features.masterpage.presentation.MasterPageViewModel", true);
        mapBuilder.put(MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                MessageViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put(MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                MosquesViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put(NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                NamesViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("selsano.view.features.profile.presentation.news.detail.NewsDetailViewModel", true);
        mapBuilder.put("selsano.view.features.profile.presentation.news.NewsViewModel", true);
        mapBuilder.put("selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel", true);
        mapBuilder.put("selsano.view.features.notifications.presentation.NotificationsViewModel", true);
        mapBuilder.put(PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PermissionViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put(PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PharmacyViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("selsano.view.features.profile.presentation.photoGallery.detail.PhotoGalleryDetailViewModel", true);
        mapBuilder.put("selsano.view.features.profile.presentation.photoGallery.PhotoGalleryViewModel", true);
        mapBuilder.put(PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PrayViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put(PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PrayerTimeViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("app.base.viewmodel.ScopedViewModel", true);
        mapBuilder.put("selsano.view.features.profile.presentation.ProfileViewModel", true);
        mapBuilder.put(QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                QuranViewModel_HiltModules.KeyModule.provide());
        mapBuilder.put("app.ads2.RemainingWatchViewModel", true);
        mapBuilder.put("subscriptioninformation.SubscriptionInformationViewModel", true);
        mapBuilder.put("app.ads2.RemainingWatchRightsViewModel", true);
        mapBuilder.put("selsano.view.features.search.presentation.SearchViewModel", true);
        mapBuilder.put("selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel", true);
        mapBuilder.put("settings.SettingsViewModel", true);
        mapBuilder.put("selsano.view.features.splash.presentation.SplashViewModel", true);
        mapBuilder.put("ui.seriessummary.SeriesSummaryViewModel", true);
        mapBuilder.put("selsano.view.features.library.presentation.userfollow.UserFollowViewModel", true);
        mapBuilder.put("app.videoplayer.PlayerViewModel", true);
        mapBuilder.put("app.videoplayer.StateHolderViewModel", true);
        mapBuilder.put("selsano.view.features.library.presentation.watchlater.WatchLaterViewModel", true);

        mapBuilder.put(ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                ZikirViewModel_HiltModules.KeyModule.provide());
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so a repeated
        // class name stops the factory from being built. The two ContentViewModel keys live in
        // different packages, so they do not clash.
        ImmutableMap<String, Boolean> map = mapBuilder.buildOrThrow();
        // LazyClassKeyMap.of lets the string-keyed map be looked up by class. The
        // MultiSourceRepository receives the application and feature components and fills the
        // parameter where Hilt expects the view-model component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(map), new MultiSourceRepository(19, this.singletonImpl, this.activityRetainedImpl));
    }




    /** Dagger's FragmentComponentManager (the pharmacy fragments) builds their component here. */
    @Override
    public final FragmentInjector.Builder fragmentComponentBuilder() {
        // Each call returns a new builder. Because selfComponent is this instance, every fragment
        // component built from it has this activity component as its parent.
        return new FragmentInjector.Builder(singletonImpl, selfComponent);
    }
}
