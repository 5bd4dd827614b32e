/*
 * Supplies Hilt's view-model map and builds network-backed repositories and services on request.
 * It keeps a few injected collaborators and creates FeatureFactory providers numbered 0 to 57.
 * getHiltViewModelMap publishes them keyed by view-model class name, with the provider at position
 * i built with index i. Most factory methods ask the application component's serviceLocator
 * Retrofit for an API interface, then wrap that proxy together with the EnvironmentEndpoints from
 * serviceConfig. Every call constructs new wrapper objects, and nothing is cached in this class.
 */
package app.core2;

import androidx.lifecycle.SavedStateHandle;
import androidx.room.v_2;

import app.analytics.TypedHolder;
import app.callbacks.SavedState;
import app.codec.EventBusLogger;
import app.codec.PasswordValidator;
import app.codec.SettingsStore;
import app.compat.DelegatingHandler;
import app.data.DataRepository;
import app.datasource.DataSourceService;
import app.discover.remote.DiscoverSearchApi;
import app.home.api.HomeApiService;
import app.home.api.HomeRemoteDataSource;
import app.prefs.PreferencesStorage;
import app.profile.data.ProfileApi;
import app.profile.data.ProfileRepositoryImpl;
import app.repository.MultiSourceRepository;
import app.videoplayer.ContentSource;
import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.android.material.shape.f_2;
import com.melvatec.pharmacysubapp.data.local.AppDatabase;
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository;
import com.melvatec.pharmacysubapp.di.PharmacyDataModule_ProvideDistrictDaoFactory;
import coroutines2.GuideService;
import home.api.HomeApi;
import selsano.view.common.components.feature.CodecAndPushHelper;
import login.api.AuthApi;
import messaging.support.ValueHolder;
import nk.NkApi;
import ri.RemoteConfig;
import retrofit2.Retrofit;
import com.lorlemex.norlavik.namazmodule.viewModel.CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorlemex.norlavik.namazmodule.viewModel.ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melvatec.pharmacysubapp.ui.view.PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;
import ub.ImageLoader;
import ui.PlayerPageApi;

public final class ServiceProviders extends ScreenBase {
    /**
     * Source of the Retrofit instances, endpoint configuration, storage and database providers
     * that every factory method reads; it is also handed to each FeatureFactory.
     */
    public final ApplicationComponent appComponent;

    public final com.google.firebase.crashlytics.d_2 crashReporter;

    public final SettingsStore settingsStore;

    /**
     * Taken from n3, the third of the five CodecAndPushHelper parameters, so argument order at the
     * call site decides which one is kept.
     */
    public final CodecAndPushHelper navigator;

    /**
     * Holds the SavedStateHandle passed as the last constructor argument.
     */
    public final SavedStateHandle lifecycleOwner;

    /**
     * remoteConfig and localConfig share a type: this one takes the seventh argument (si) and
     * localConfig the fifteenth (lc), so swapping them at the call site goes unnoticed.
     */
    public final RemoteConfig remoteConfig;

    /**
     * Taken from il, the first of the two ImageLoader arguments.
     */
    public final ImageLoader imageLoader;

    /**
     * Taken from s2, the second of the three f_2 arguments.
     */
    public final f_2 shapeAppearance;

    public final RemoteConfig localConfig;

    /**
     * Provider for the map's first entry, ApplicationsViewModel; each providerN field below is
     * built with index N and paired with the N-th entry of getHiltViewModelMap.
     */
    public final FeatureFactory provider0;

    public final FeatureFactory provider1;

    public final FeatureFactory provider2;

    public final FeatureFactory provider3;

    public final FeatureFactory provider4;

    public final FeatureFactory provider5;

    public final FeatureFactory provider6;

    public final FeatureFactory provider7;

    public final FeatureFactory provider8;

    public final FeatureFactory provider9;

    public final FeatureFactory provider10;

    public final FeatureFactory provider11;

    public final FeatureFactory provider12;

    public final FeatureFactory provider13;

    public final FeatureFactory provider14;

    public final FeatureFactory provider15;

    public final FeatureFactory provider16;

    public final FeatureFactory provider17;

    public final FeatureFactory provider18;

    public final FeatureFactory provider19;

    public final FeatureFactory provider20;

    public final FeatureFactory provider21;

    public final FeatureFactory provider22;

    public final FeatureFactory provider23;

    public final FeatureFactory provider24;

    public final FeatureFactory provider25;

    public final FeatureFactory provider26;

    public final FeatureFactory provider27;

    public final FeatureFactory provider28;

    public final FeatureFactory provider29;

    public final FeatureFactory provider30;

    public final FeatureFactory provider31;

    public final FeatureFactory provider32;

    public final FeatureFactory provider33;

    public final FeatureFactory provider34;

    public final FeatureFactory provider35;

    public final FeatureFactory provider36;

    public final FeatureFactory provider37;

    public final FeatureFactory provider38;

    public final FeatureFactory provider39;

    public final FeatureFactory provider40;

    public final FeatureFactory provider41;

    public final FeatureFactory provider42;

    public final FeatureFactory provider43;

    public final FeatureFactory provider44;

    public final FeatureFactory provider45;

    public final FeatureFactory provider46;

    public final FeatureFactory provider47;

    public final FeatureFactory provider48;

    public final FeatureFactory provider49;

    public final FeatureFactory provider50;

    public final FeatureFactory provider51;

    public final FeatureFactory provider52;

    public final FeatureFactory provider53;

    public final FeatureFactory provider54;

    public final FeatureFactory provider55;

    public final FeatureFactory provider56;

    public final FeatureFactory provider57;

    /**
     * Several parameters share a type, so the field each argument fills depends only on its
     * position.
     */
    public ServiceProviders(ApplicationComponent appComponent, FeatureComponent featureComponent,
            com.google.firebase.crashlytics.d_2 cr, SettingsStore ss, CodecAndPushHelper n1,
            CodecAndPushHelper n2, RemoteConfig si, CodecAndPushHelper n3, EventBusLogger ev,
            f_2 s1, PasswordValidator pv, CodecAndPushHelper n4, ImageLoader il,
            f_2 s2, RemoteConfig lc, RemoteConfig si2, CodecAndPushHelper n5,
            ImageLoader il2, f_2 s3, SavedStateHandle c) {
        this.appComponent = appComponent;
        this.crashReporter = cr;
        this.settingsStore = ss;
        this.lifecycleOwner = c;
        this.remoteConfig = si;
        this.navigator = n3;
        this.imageLoader = il;
        this.shapeAppearance = s2;
        this.localConfig = lc;
        // Each factory receives this object while the constructor is still running; the fields
        // assigned above are already set, but the provider fields after the one being built are
        // still null.
        this.provider0 = new FeatureFactory(appComponent, this, 0);
        this.provider1 = new FeatureFactory(appComponent, this, 1);
        this.provider2 = new FeatureFactory(appComponent, this, 2);
        this.provider3 = new FeatureFactory(appComponent, this, 3);
        this.provider4 = new FeatureFactory(appComponent, this, 4);
        this.provider5 = new FeatureFactory(appComponent, this, 5);
        this.provider6 = new FeatureFactory(appComponent, this, 6);
        this.provider7 = new FeatureFactory(appComponent, this, 7);
        this.provider8 = new FeatureFactory(appComponent, this, 8);
        this.provider9 = new FeatureFactory(appComponent, this, 9);
        this.provider10 = new FeatureFactory(appComponent, this, 10);
        this.provider11 = new FeatureFactory(appComponent, this, 11);
        this.provider12 = new FeatureFactory(appComponent, this, 12);
        this.provider13 = new FeatureFactory(appComponent, this, 13);
        this.provider14 = new FeatureFactory(appComponent, this, 14);
        this.provider15 = new FeatureFactory(appComponent, this, 15);
        this.provider16 = new FeatureFactory(appComponent, this, 16);
        this.provider17 = new FeatureFactory(appComponent, this, 17);
        this.provider18 = new FeatureFactory(appComponent, this, 18);
        this.provider19 = new FeatureFactory(appComponent, this, 19);
        this.provider20 = new FeatureFactory(appComponent, this, 20);
        this.provider21 = new FeatureFactory(appComponent, this, 21);
        this.provider22 = new FeatureFactory(appComponent, this, 22);
        this.provider23 = new FeatureFactory(appComponent, this, 23);
        this.provider24 = new FeatureFactory(appComponent, this, 24);
        this.provider25 = new FeatureFactory(appComponent, this, 25);
        this.provider26 = new FeatureFactory(appComponent, this, 26);
        this.provider27 = new FeatureFactory(appComponent, this, 27);
        this.provider28 = new FeatureFactory(appComponent, this, 28);
        this.provider29 = new FeatureFactory(appComponent, this, 29);
        this.provider30 = new FeatureFactory(appComponent, this, 30);
        this.provider31 = new FeatureFactory(appComponent, this, 31);
        this.provider32 = new FeatureFactory(appComponent, this, 32);
        this.provider33 = new FeatureFactory(appComponent, this, 33);
        this.provider34 = new FeatureFactory(appComponent, this, 34);
        this.provider35 = new FeatureFactory(appComponent, this, 35);
        this.provider36 = new FeatureFactory(appComponent, this, 36);
        this.provider37 = new FeatureFactory(appComponent, this, 37);
        this.provider38 = new FeatureFactory(appComponent, this, 38);
        this.provider39 = new FeatureFactory(appComponent, this, 39);
        this.provider40 = new FeatureFactory(appComponent, this, 40);
        this.provider41 = new FeatureFactory(appComponent, this, 41);
        this.provider42 = new FeatureFactory(appComponent, this, 42);
        this.provider43 = new FeatureFactory(appComponent, this, 43);
        this.provider44 = new FeatureFactory(appComponent, this, 44);
        this.provider45 = new FeatureFactory(appComponent, this, 45);
        this.provider46 = new FeatureFactory(appComponent, this, 46);
        this.provider47 = new FeatureFactory(appComponent, this, 47);
        this.provider48 = new FeatureFactory(appComponent, this, 48);
        this.provider49 = new FeatureFactory(appComponent, this, 49);
        this.provider50 = new FeatureFactory(appComponent, this, 50);
        this.provider51 = new FeatureFactory(appComponent, this, 51);
        this.provider52 = new FeatureFactory(appComponent, this, 52);
        this.provider53 = new FeatureFactory(appComponent, this, 53);
        this.provider54 = new FeatureFactory(appComponent, this, 54);
        this.provider55 = new FeatureFactory(appComponent, this, 55);
        this.provider56 = new FeatureFactory(appComponent, this, 56);
        // The last index, 57, belongs to the fifty-eighth and final map entry, ZikirViewModel.
        this.provider57 = new FeatureFactory(appComponent, this, 57);
    }

    /**
     * Hilt's view-model map: each key is the view model's class name, in the order of the
     * activity component's key set, paired with the provider of the same index.
     */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size matches the fifty-eight puts below; it only presizes the builder, so a
        // mismatch would not fail.
        ImmutableMap.Builder<String, Provider<ViewModel>> mapBuilder = ImmutableMap.builderWithExpectedSize(58);
        // Keys mix literal class names with the lazyClassKeyName constants of the imported
        // _LazyMapKey classes, and both are plain strings here; the raw Provider cast stores each
        // FeatureFactory as a Provider<ViewModel>.
        mapBuilder.put("selsano.view.features.applications.presentation.ApplicationsViewModel", (Provider) this.provider0);
        mapBuilder.put(CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider1);
        mapBuilder.put("selsano.view.features.seriesdetail.presentation.cast.SeriesCastViewModel", (Provider) this.provider2);
        mapBuilder.put("selsano.view.features.profile.presentation.changePassword.ChangePasswordViewModel", (Provider) this.provider3);
        // Two entries end in ContentViewModel but differ in package, so they are separate keys.
        mapBuilder.put("app.detail.ContentViewModel", (Provider) this.provider4);
        mapBuilder.put("app.feed2.ContentViewModel", (Provider) this.provider5);
        mapBuilder.put("selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel", (Provider) this.provider6);
        mapBuilder.put("selsano.view.features.contracts.presentation.ContractsViewModel", (Provider) this.provider7);
        mapBuilder.put("app.feed3.SortOptionsViewModel", (Provider) this.provider8);
        mapBuilder.put("selsano.view.features.dshortexplore.presentation.ExploreViewModel", (Provider) this.provider9);
        mapBuilder.put("selsano.view.features.norvilor.presentation.NorviLorViewModel", (Provider) this.provider10);
        mapBuilder.put("selsano.view.features.galvanix.presentation.ShortsViewModel", (Provider) this.provider11);
        mapBuilder.put("app.galvanix.GalvaNixHomeViewModel", (Provider) this.provider12);
        mapBuilder.put("selsano.view.features.discover.presentation.DiscoverViewModel", (Provider) this.provider13);
        mapBuilder.put("selsano.view.features.profile.presentation.editProfile.EditProfileViewModel", (Provider) this.provider14);
        mapBuilder.put("app.feed3.FeedViewModel", (Provider) this.provider15);
        mapBuilder.put("viewmodel.StateViewModel", (Provider) this.provider16);
        mapBuilder.put("app.viewmodel.DatabaseViewModel", (Provider) this.provider17);
        mapBuilder.put("guide.GuideViewModel", (Provider) this.provider18);
        mapBuilder.put(HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider19);
        mapBuilder.put("selsano.view.features.home.presentation.HomeViewModel", (Provider) this.provider20);
        mapBuilder.put(HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider21);
        mapBuilder.put("inappview.InAppViewModel", (Provider) this.provider22);
        mapBuilder.put(KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider23);
        mapBuilder.put("app.library.LibraryViewModel", (Provider) this.provider24);
        mapBuilder.put("selsano.view.features.livestream.presentation.LivestreamViewModel", (Provider) this.provider25);
        mapBuilder.put(LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider26);
        mapBuilder.put("selsano.view.features.login.presentation.LoginViewModel", (Provider) this.provider27);
        mapBuilder.put("selsano.view.features.masterpage.presentation.MasterPageViewModel", (Provider) this.provider28);
        mapBuilder.put(MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider29);
        mapBuilder.put(MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider30);
        mapBuilder.put(NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider31);
        mapBuilder.put("selsano.view.features.profile.presentation.news.detail.NewsDetailViewModel", (Provider) this.provider32);
        mapBuilder.put("selsano.view.features.profile.presentation.news.NewsViewModel", (Provider) this.provider33);
        mapBuilder.put("selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel", (Provider) this.provider34);
        mapBuilder.put("selsano.view.features.notifications.presentation.NotificationsViewModel", (Provider) this.provider35);
        mapBuilder.put(PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider36);
        mapBuilder.put(PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider37);
        mapBuilder.put("selsano.view.features.profile.presentation.photoGallery.detail.PhotoGalleryDetailViewModel", (Provider) this.provider38);
        mapBuilder.put("selsano.view.features.profile.presentation.photoGallery.PhotoGalleryViewModel", (Provider) this.provider39);
        mapBuilder.put(PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider40);
        mapBuilder.put(PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider41);
        mapBuilder.put("app.base.viewmodel.ScopedViewModel", (Provider) this.provider42);
        mapBuilder.put("selsano.view.features.profile.presentation.ProfileViewModel", (Provider) this.provider43);
        mapBuilder.put(QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider44);
        mapBuilder.put("app.ads2.RemainingWatchViewModel", (Provider) this.provider45);
        mapBuilder.put("subscriptioninformation.SubscriptionInformationViewModel", (Provider) this.provider46);
        mapBuilder.put("app.ads2.RemainingWatchRightsViewModel", (Provider) this.provider47);
        mapBuilder.put("selsano.view.features.search.presentation.SearchViewModel", (Provider) this.provider48);
        mapBuilder.put("selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel", (Provider) this.provider49);
        mapBuilder.put("settings.SettingsViewModel", (Provider) this.provider50);
        // For example, asking for SplashViewModel resolves to provider51, the factory built with
        // index 51.
        mapBuilder.put("selsano.view.features.splash.presentation.SplashViewModel", (Provider) this.provider51);
        mapBuilder.put("ui.seriessummary.SeriesSummaryViewModel", (Provider) this.provider52);
        mapBuilder.put("selsano.view.features.library.presentation.userfollow.UserFollowViewModel", (Provider) this.provider53);
        mapBuilder.put("app.videoplayer.PlayerViewModel", (Provider) this.provider54);
        mapBuilder.put("app.videoplayer.StateHolderViewModel", (Provider) this.provider55);
        mapBuilder.put("selsano.view.features.library.presentation.watchlater.WatchLaterViewModel", (Provider) this.provider56);
        mapBuilder.put(ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, (Provider) this.provider57);
        // buildOrThrow throws IllegalArgumentException if any key appears twice, so every
        // view-model name must be unique; LazyClassKeyMap.of then presents this string-keyed map
        // to Hilt under Class keys.
        return LazyClassKeyMap.of(mapBuilder.buildOrThrow());
    }

    /** No view model here is built with assisted injection. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // ImmutableMap.of() is empty and immutable, so any attempt to add to it throws
        // UnsupportedOperationException.
        return ImmutableMap.of();
    }

    /**
     * Builds a fresh HomeRemoteDataSource through fhApiService and passes it, with 8, to v_2.
     */
    public final v_2 roomDatabase() {
        return new v_2(fhApiService(), 8);
    }

    /**
     * Builds its own HomeApi proxy, a different interface from the HomeApiService that
     * fhApiService uses, and passes it with 25 and the endpoints to m_2.
     */
    public final m_2 authClient() {
        ApplicationComponent applicationComponent = this.appComponent;
        // If serviceLocator yields anything other than a Retrofit, this cast throws
        // ClassCastException.
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        // getClass() here and on the created proxy acts as a null check, so a null value throws
        // NullPointerException before any constructor runs; the same pattern repeats in the
        // methods below.
        serviceLocator.getClass();
        Object homeApi = serviceLocator.create(HomeApi.class);
        homeApi.getClass();
        return new m_2(25, (HomeApi)homeApi, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
    }

    /**
     * Pairs a DiscoverSearchApi proxy with the endpoints in a DataRepository built with 20;
     * nkRepository and uiService build DataRepository the same way with other APIs and numbers.
     */
    public final DataRepository zfClient() {
        ApplicationComponent applicationComponent = this.appComponent;
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        serviceLocator.getClass();
        Object discoverSearchApi = serviceLocator.create(DiscoverSearchApi.class);
        discoverSearchApi.getClass();
        return new DataRepository(20, (DiscoverSearchApi)discoverSearchApi, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
    }

    public final DutyPharmacyRepository dutyPharmacyRepository() {
        ApplicationComponent applicationComponent = this.appComponent;
        // Built from the district DAO of the AppDatabase in appDatabaseProvider, with no network API
        // involved. appDatabaseProvider must yield an AppDatabase or this cast throws
        // ClassCastException.
        return new DutyPharmacyRepository(PharmacyDataModule_ProvideDistrictDaoFactory.provideDistrictDao((AppDatabase)applicationComponent.appDatabaseProvider.get()));
    }

    /**
     * Built the same way as roomDatabase, kanalService and ratingService: each wraps its own new
     * HomeRemoteDataSource, here with 10.
     */
    public final ValueHolder fhRepository() {
        return new ValueHolder(fhApiService(), 10);
    }

    /**
     * Builds two layers: a DataRepository over the NkApi proxy with 1, then a DelegatingHandler
     * around it with 15.
     */
    public final DelegatingHandler nkRepository() {
        ApplicationComponent applicationComponent = this.appComponent;
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        serviceLocator.getClass();
        Object nkApi = serviceLocator.create(NkApi.class);
        nkApi.getClass();
        DataRepository dataRepository = new DataRepository(1, (NkApi)nkApi, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
        return new DelegatingHandler(dataRepository, 15);
    }

    /**
     * The only method here that also takes the PreferencesStorage from provideStorage, next to the
     * Retrofit-backed MultiTypeHolder.
     */
    public final ContentSource ciRepository() {
        ApplicationComponent applicationComponent = this.appComponent;
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        serviceLocator.getClass();
        Object dataSourceService = serviceLocator.create(DataSourceService.class);
        dataSourceService.getClass();
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(8, (DataSourceService)dataSourceService, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
        // Read from the application component on each call, not kept in this class.
        PreferencesStorage preferencesStorage = applicationComponent.provideStorage();
        return new ContentSource(multiTypeHolder, preferencesStorage);
    }

    /**
     * Same construction as fhRepository but with TypedHolder and 11; TypedHolder is the owner type
     * whose refreshSession FetchContinuation re-enters.
     */
    public final TypedHolder kanalService() {
        return new TypedHolder(fhApiService(), 11);
    }

    /**
     * ygService and vhService both return MultiSourceRepository, this one over GuideService with
     * 23 and the other over AuthApi with 16.
     */
    public final MultiSourceRepository ygService() {
        ApplicationComponent applicationComponent = this.appComponent;
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        serviceLocator.getClass();
        Object guideService = serviceLocator.create(GuideService.class);
        guideService.getClass();
        return new MultiSourceRepository(23, (GuideService)guideService, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
    }

    /**
     * The shared building block for roomDatabase, fhRepository, kanalService and ratingService; it
     * reads serviceLocator and serviceConfig again on each call, so every caller gets a separate
     * HomeRemoteDataSource.
     */
    public final HomeRemoteDataSource fhApiService() {
        ApplicationComponent applicationComponent = this.appComponent;
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        serviceLocator.getClass();
        Object homeApiService = serviceLocator.create(HomeApiService.class);
        homeApiService.getClass();
        return new HomeRemoteDataSource((HomeApiService)homeApiService, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
    }

    /**
     * Wraps the AuthApi proxy the same way ygService wraps GuideService.
     */
    public final MultiSourceRepository vhService() {
        ApplicationComponent applicationComponent = this.appComponent;
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        serviceLocator.getClass();
        Object authApi = serviceLocator.create(AuthApi.class);
        authApi.getClass();
        return new MultiSourceRepository(16, (AuthApi)authApi, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
    }

    /**
     * Same shape as zfClient, using the PlayerPageApi proxy and 8.
     */
    public final DataRepository uiService() {
        ApplicationComponent applicationComponent = this.appComponent;
        Retrofit serviceLocator = (Retrofit)applicationComponent.serviceLocator.get();
        serviceLocator.getClass();
        Object playerPageApi = serviceLocator.create(PlayerPageApi.class);
        playerPageApi.getClass();
        return new DataRepository(8, (PlayerPageApi)playerPageApi, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
    }

    // Uses a different service locator than the other services.
    public final ProfileRepositoryImpl bjService() {
        ApplicationComponent applicationComponent = this.appComponent;
        // bffServiceLocator must supply a Retrofit; anything else fails with
        // ClassCastException at this cast.
        Retrofit serviceLocator = (Retrofit)applicationComponent.bffServiceLocator.get();
        serviceLocator.getClass();
        Object profileApi = serviceLocator.create(ProfileApi.class);
        profileApi.getClass();
        // Only the Retrofit differs here; the endpoints still come from the same serviceConfig
        // provider as in the other methods.
        return new ProfileRepositoryImpl((ProfileApi)profileApi, (EnvironmentEndpoints)applicationComponent.serviceConfig.get());
    }

    /**
     * Another wrapper over its own HomeRemoteDataSource, here a SavedState with 10; fhRepository
     * passes the same 10 to ValueHolder.
     */
    public final SavedState ratingService() {
        return new SavedState(fhApiService(), 10);
    }
}
