package app.core2;

import com.google.android.exoplayer2.source.rtsp.p_2;
import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.common.collect.f3_2;
import com.google.common.collect.x2_2;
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
import app.binder.ComponentBinder;
import app.di.activity.ActivityHolder;
import app.repository.MultiSourceRepository;
import inject.CachingProvider;
import inject.MapFactory;
import dagger.internal.Provider;
/**
 * Activity-level component. It keeps references to its parent components and builds the view model
 * factory.
 */
public final class AppComponentImpl extends AppComponent {
    public final ApplicationComponent singletonImpl;

    /**
     * Always this instance.
     */
    public final AppComponentImpl selfComponent;

    public final ComponentBinder savedStateModule;

    public final Provider viewModelProviders;

    public final FeatureComponent activityRetainedImpl;

    /**
     * The ActivityHolder argument is not stored.
     */
    public AppComponentImpl(ApplicationComponent applicationComponent, FeatureComponent featureComponent, ActivityHolder unused, ComponentBinder componentBinder) {
        this.selfComponent = this;
        this.singletonImpl = applicationComponent;
        this.activityRetainedImpl = featureComponent;
        this.savedStateModule = componentBinder;
        // viewModelProviders reaches savedStateModule through this provider rather than holding
        // the binder directly.
        ComponentProvider componentProvider = new ComponentProvider(this);
        CachingProvider cachingProvider = new CachingProvider();
        // Starts uninitialized with componentProvider as delegate, so the binder is fetched only
        // when first requested.
        cachingProvider.value = CachingProvider.UNINITIALIZED;
        cachingProvider.delegate = componentProvider;
        this.viewModelProviders = cachingProvider;
    }

    @Override
    public final void injectNamazActivity(NamazActivity namazActivity) {
        // The resource provider comes from the application-level component.
        NamazActivity_MembersInjector.injectResourceProvider(namazActivity, (ResourceProvider) this.singletonImpl.resourceProvider.get());
    }

    /**
     * Health and permission activities get no members injected.
     */
    @Override
    public final void injectHealthActivity(HealthActivity unused) {
    }


    /**
     * No members injected, as with HealthActivity.
     */
    @Override
    public final void injectPermissionActivity(PermissionActivity unused) {
    }


    @Override
    public final void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
        WelcomeActivity_MembersInjector.injectResourceProvider(welcomeActivity, (ResourceProvider) this.singletonImpl.resourceProvider.get());
    }

    /**
     * Builds the view model key map and wraps it with a repository over both parent components.
     */
    public final m_2 buildViewModelFactories() {
        // 58 is the number of entries added below: 14 module keys plus 44 string keys. Keep it in
        // step when adding or removing an entry.
        f3_2.f(58, "expectedSize");

        // Sized for the same 58 entries.
        p_2 mapBuilder = new p_2(58, 8);
        mapBuilder.f("selsano.view.features.applications.presentation.ApplicationsViewModel", true);
        // Namaz and pharmacy view models use their generated key name and provide() value. Every
        // other entry is the view model's class name paired with true.
        mapBuilder.f(CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                CalendarViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.seriesdetail.presentation.cast.SeriesCastViewModel", true);
        mapBuilder.f("selsano.view.features.profile.presentation.changePassword.ChangePasswordViewModel", true);
        mapBuilder.f("app.content.ContentViewModel", true);
        mapBuilder.f("app.contentdetail.ContentDetailViewModel", true);
        mapBuilder.f("selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel", true);
        mapBuilder.f("selsano.view.features.contracts.presentation.ContractsViewModel", true);
        mapBuilder.f("app.feed3.SortOptionsViewModel", true);
        mapBuilder.f("selsano.view.features.dshortexplore.presentation.ExploreViewModel", true);
        mapBuilder.f("selsano.view.features.norvilor.presentation.NorviLorViewModel", true);
        mapBuilder.f("selsano.view.features.galvanix.presentation.ShortsViewModel", true);
        mapBuilder.f("app.galvanix.GalvaNixHomeViewModel", true);
        mapBuilder.f("selsano.view.features.discover.presentation.DiscoverViewModel", true);
        mapBuilder.f("selsano.view.features.profile.presentation.editProfile.EditProfileViewModel", true);
        mapBuilder.f("app.feed3.FeedViewModel", true);
        mapBuilder.f("app.stateview.StateViewModel", true);
        mapBuilder.f("app.viewmodel.DatabaseViewModel", true);
        mapBuilder.f("guide.GuideViewModel", true);
        mapBuilder.f(HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                HadisViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.home.presentation.HomeViewModel", true);
        mapBuilder.f(HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                HospitalViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("app.inapp.InAppViewModel", true);
        mapBuilder.f(KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                KibleHomeViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("app.library.LibraryViewModel", true);
        mapBuilder.f("selsano.view.features.livestream.presentation.LiveStreamViewModel", true);
        mapBuilder.f(LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                LocationViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.login.presentation.LoginViewModel", true);
        mapBuilder.f("selsano.view.features.masterpage.presentation.MasterPageViewModel", true);
        mapBuilder.f(MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                MessageViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                MosquesViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                NamesViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.profile.presentation.news.detail.NewsDetailViewModel", true);
        mapBuilder.f("selsano.view.features.profile.presentation.news.NewsViewModel", true);
        mapBuilder.f("selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel", true);
        mapBuilder.f("selsano.view.features.notifications.presentation.NotificationsViewModel", true);
        mapBuilder.f(PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PermissionViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PharmacyViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.profile.presentation.photoGallery.detail.PhotoGalleryDetailViewModel", true);
        mapBuilder.f("selsano.view.features.profile.presentation.photoGallery.PhotoGalleryViewModel", true);
        mapBuilder.f(PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PrayViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PrayerTimeViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("app.base.viewmodel.ScopedViewModel", true);
        mapBuilder.f("selsano.view.features.profile.presentation.ProfileViewModel", true);
        mapBuilder.f(QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                QuranViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("app.ads2.RemainingWatchViewModel", true);
        mapBuilder.f("app.info.InfoViewModel", true);
        mapBuilder.f("app.ads2.RemainingWatchRightsViewModel", true);
        mapBuilder.f("selsano.view.features.search.presentation.SearchViewModel", true);
        mapBuilder.f("selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel", true);
        mapBuilder.f("app.settings.SettingsViewModel", true);
        mapBuilder.f("selsano.view.features.splash.presentation.SplashViewModel", true);
        mapBuilder.f("app.factory.GenericFactory", true);
        mapBuilder.f("selsano.view.features.library.presentation.userfollow.UserFollowViewModel", true);
        mapBuilder.f("app.videoplayer.PlayerViewModel", true);
        mapBuilder.f("app.videoplayer.StateHolderViewModel", true);
        mapBuilder.f("selsano.view.features.library.presentation.watchlater.WatchLaterViewModel", true);

        mapBuilder.f(ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                ZikirViewModel_HiltModules.KeyModule.provide());
        x2_2 map = mapBuilder.a();
        // The repository receives both the application-level and the retained component.
        return new m_2(19, new MapFactory(map), new MultiSourceRepository(19, this.singletonImpl, this.activityRetainedImpl));
    }



}
