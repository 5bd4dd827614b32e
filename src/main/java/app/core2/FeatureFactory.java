/*
 * Builds one of 58 objects, chosen by a fixed integer, and hands it out as a javax.inject
 * Provider. get() forwards to createInstance, which switches on index and calls one constructor.
 * The arguments come from two places: provider fields and factory methods on the application-level
 * component, and service or repository methods on the activity-level ServiceProviders. Some cases
 * also construct small wrapper objects inline. Network-backed cases take a Retrofit from the
 * component reached through activityComponent.appComponent, create an API interface from it and
 * pair it with EnvironmentEndpoints. Any component field a chosen case reads must be non-null by
 * the time get() runs.
 */
package app.core2;

import androidx.room.v_2;

import com.google.android.material.shape.f_2;
import com.google.firebase.crashlytics.d_2;
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface;
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;
import com.lorlemex.norlavik.namazmodule.viewModel.CalendarViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.HadisViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.MessageViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.NamesViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel;
import com.lorlemex.norlavik.namazmodule.viewModel.ZikirViewModel;
import com.melvatec.pharmacysubapp.ui.view.PermissionViewModel;
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalViewModel;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyViewModel;

import selsano.view.common.components.feature.CodecAndPushHelper;
import selsano.view.features.applications.presentation.ApplicationsViewModel;
import selsano.view.features.contracts.presentation.ContractsViewModel;
import selsano.view.features.discover.presentation.DiscoverViewModel;
import selsano.view.features.dshortexplore.presentation.ExploreViewModel;
import selsano.view.features.galvanix.presentation.ShortsViewModel;
import selsano.view.features.norvilor.presentation.NorviLorViewModel;
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusUseCase;
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusUseCase;
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusUseCase;
import selsano.view.features.home.presentation.HomeViewModel;
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel;
import selsano.view.features.library.presentation.userfollow.UserFollowViewModel;
import selsano.view.features.library.presentation.watchlater.WatchLaterViewModel;
import selsano.view.features.livestream.presentation.LivestreamViewModel;
import selsano.view.features.login.presentation.LoginViewModel;
import selsano.view.features.masterpage.presentation.MasterPageViewModel;
import selsano.view.features.notifications.presentation.NotificationsViewModel;
import selsano.view.features.profile.presentation.ProfileViewModel;
import selsano.view.features.profile.presentation.changePassword.ChangePasswordViewModel;
import selsano.view.features.profile.presentation.editProfile.EditProfileViewModel;
import selsano.view.features.profile.presentation.news.NewsViewModel;
import selsano.view.features.profile.presentation.news.detail.NewsDetailViewModel;
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsViewModel;
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryViewModel;
import selsano.view.features.profile.presentation.photoGallery.detail.PhotoGalleryDetailViewModel;
import selsano.view.features.search.presentation.SearchViewModel;
import selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel;
import selsano.view.features.seriesdetail.presentation.cast.SeriesCastViewModel;
import selsano.view.features.splash.presentation.SplashViewModel;

import app.applications.ApplicationsApi;
import app.sections.AnalyticsTracker;
import app.callbacks.AppLogger;
import app.callbacks.SavedState;
import app.config.ConfigHolder;
import app.detail.ContentViewModel;
import app.contentapi.ContentApi;
import app.context.ContextProvider;
import app.contracts.ContractsApi;
import app.data.DataRepository;
import geolocation.GeoLocationApi;
import app.viewmodel.DatabaseViewModel;
import app.galvanix.GalvaNixHomeViewModel;
import ui.seriessummary.SeriesSummaryViewModel;
import app.feed3.FeedViewModel;
import app.feed3.SortOptionsViewModel;
import app.reminder2.ReminderManager;
import photogallery.PhotoGalleryApi;
import guide.GuideViewModel;
import app.compat.DelegatingHandler;
import messaging.support.ValueHolder;
import app.playerbridge.PlayerHost;
import app.image.ImageLoader;
import inappview.InAppViewModel;
import subscriptioninformation.SubscriptionInformationViewModel;
import javax.inject.Provider;
import app.library.LibraryViewModel;
import forms.LoginActionInvoker;
import retrofit2.Retrofit;
import app.news.NewsApi;
import app.notifications.api.NotificationsApi;
import app.videoplayer.ContentSource;
import app.videoplayer.PlayerViewModel;
import app.videoplayer.StateHolderViewModel;
import app.repository.MultiSourceRepository;
import app.base.viewmodel.ScopedViewModel;
import settings.SettingsViewModel;
import app.state.StateApi;
import viewmodel.StateViewModel;
import app.analytics.TypedHolder;
import app.validation.FieldValidator;
import app.validation.FormValidator;
import app.validation.InputValidator;
import app.codec.PasswordValidator;
import app.ads2.RemainingWatchRightsViewModel;
import app.ads2.RemainingWatchViewModel;

/**
 * Each instance is bound to one index for its whole life, so many FeatureFactory objects can exist
 * side by side, one per buildable type, all sharing the same two components.
 */
public final class FeatureFactory implements Provider {

    /**
     * Application-level source read directly for storage, analytics, device identity, reminders,
     * the ApiInterface repository, the resource provider and service configuration.
     */
    public final ApplicationComponent appComponent;

    /**
     * Activity-level source of repositories and services such as roomDatabase(), kanalService()
     * and ratingService(). Its own appComponent field is the route the Retrofit-based cases use to
     * reach serviceLocator and serviceConfig.
     */
    public final ServiceProviders activityComponent;

    /**
     * Valid values are 0 to 57, each matched by one case in createInstance; the value cannot
     * change after construction.
     */
    public final int index;

    /**
     * No check is made here, so an out-of-range index is only reported later, when get() is first
     * called.
     */
    public FeatureFactory(ApplicationComponent appComponent, ServiceProviders activityComponent, int index) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.index = index;
    }

    /**
     * This class keeps no cache, so every call constructs a new top-level object; any reuse must
     * come from whoever holds this provider.
     */
    @Override
    public final Object get() {
        return createInstance();
    }

    // Builds the dependency selected by index.
    private Object createInstance() {
        // Provider fields such as analyticsTrackerProvider return Object from get(), hence the
        // casts throughout. A binding of another type would fail here with ClassCastException
        // rather than at construction.
        switch (index) {
            case 0: {
                // Retrofit and EnvironmentEndpoints are fetched through
                // activityComponent.appComponent rather than this.appComponent. The
                // ApplicationsApi instance is created anew on each call, then wrapped twice, first
                // with the value 4 and then with 16.
                return new ApplicationsViewModel(new SavedState(new MultiSourceRepository(4, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(ApplicationsApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), 16));
            }

            case 1: {
                // Cases 1, 19, 23, 26, 29, 30, 31, 40, 41, 44 and 57 all take the same cast
                // ApiInterface from apiRepositoryProvider. Whether they share one instance depends
                // on that provider.
                return new CalendarViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 2: {
                // Cases 2, 11, 15, 28, 45 and 49 all take their repository from fhRepository().
                return new SeriesCastViewModel(activityComponent.fhRepository());
            }

            case 3: {
                // The TypedHolder wraps bjService with the value 8. The PasswordValidator is built
                // fresh here, as in case 27.
                return new ChangePasswordViewModel(new TypedHolder(activityComponent.bjService(), 8), new PasswordValidator(), appComponent.provideStorage());
            }

            case 4: {
                // The ContentApi Retrofit interface is wrapped in a MultiTypeHolder with the value
                // 5, which is then wrapped in a DelegatingHandler with the value 6.
                return new ContentViewModel(appComponent.provideStorage(), activityComponent.fhRepository(), new CodecAndPushHelper(), new d_2(), new DelegatingHandler(new MultiTypeHolder(5, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(ContentApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), 6), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }

            case 5: {
                // This type shares its simple name with the ContentViewModel in case 4, so it is
                // written fully qualified to tell the two classes apart. Its SavedState takes
                // storage through activityComponent.appComponent, not this.appComponent, with the
                // same wiring as case 49.
                return new app.feed2.ContentViewModel(new ContentSource(activityComponent.fhApiService(), 10), activityComponent.kanalService(), new CodecAndPushHelper(), activityComponent.roomDatabase(), activityComponent.ratingService(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), appComponent.provideStorage(), (ReminderManager) appComponent.reminderManagerProvider.get(), new SavedState(activityComponent.appComponent.provideStorage(), 19), (DeviceIdentity) appComponent.deviceIdentityProvider.get());
            }

            case 6: {
                // Cases 6, 24, 53 and 56 pass the same five dependencies in the same order.
                return new ContinueWatchingViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), activityComponent.ratingService());
            }

            case 7: {
                // The ContractsApi goes through a MultiSourceRepository with the value 12, then a
                // ValueHolder with the value 23. This mirrors case 0, but with a different API and
                // different values.
                return new ContractsViewModel(new ValueHolder(new MultiSourceRepository(12, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(ContractsApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), 23));
            }

            case 8: {
                // Has no dependencies, so nothing from either component is touched; the same holds
                // for cases 22, 42, 46 and 52.
                return new SortOptionsViewModel();
            }

            case 9: {
                // authClient() is called twice, once for a ValueHolder with 14 and once for a v_2
                // with 12. How many objects result depends on that method.
                return new ExploreViewModel(new ValueHolder(activityComponent.authClient(), 14), new v_2(activityComponent.authClient(), 12), (DeviceIdentity) appComponent.deviceIdentityProvider.get(), appComponent.provideStorage(), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }

            case 10: {
                // The argument list is case 9's without its ValueHolder.
                return new NorviLorViewModel(new v_2(activityComponent.authClient(), 12), (DeviceIdentity) appComponent.deviceIdentityProvider.get(), appComponent.provideStorage(), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }

            case 11: {
                // The ContentSource here is built the same way as in case 5, from fhApiService()
                // with the value 10.
                return new ShortsViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), activityComponent.ratingService(), activityComponent.fhRepository(), new ContentSource(activityComponent.fhApiService(), 10));
            }

            case 12: {
                // The argument list is identical to case 20; only the class constructed differs.
                // lifecycleOwner is read as a field of the activity component, not through a
                // method.
                return new GalvaNixHomeViewModel(activityComponent.lifecycleOwner, new PlayerHost(activityComponent.fhApiService(), 9), appComponent.provideStorage());
            }

            case 13: {
                // The value 5 used with zfClient() for the AppLogger also appears in case 48, and
                // the value 6 for the SavedState is used only here.
                return new DiscoverViewModel(activityComponent.nkRepository(), appComponent.provideStorage(), new SavedState(activityComponent.zfClient(), 6), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), new AppLogger(activityComponent.zfClient(), 5), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }

            case 14: {
                // This is one of only two cases, with 27, that build a DelegatingHandler from
                // provideDataSource() alone, without a second integer. It shares
                // LoginActionInvoker(vhService, 0) and AppLogger(bjService, 6) with case 27.
                return new EditProfileViewModel(new LoginActionInvoker(activityComponent.vhService(), 0), new ConfigHolder(), new v_2(activityComponent.bjService(), 6), new AppLogger(activityComponent.bjService(), 6), new DelegatingHandler(activityComponent.appComponent.provideDataSource()), new CodecAndPushHelper(), appComponent.provideStorage());
            }

            case 15: {
                // Takes the same eight dependencies in the same order as case 28, including
                // ciRepository(), which otherwise appears only in case 45.
                return new FeedViewModel(appComponent.provideStorage(), activityComponent.fhRepository(), activityComponent.ciRepository(), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), new CodecAndPushHelper(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }

            case 16: {
                // Uses DataRepository rather than MultiSourceRepository or MultiTypeHolder to wrap
                // the Retrofit API, as case 38 does. The inner value 18 and the outer value 2 are
                // specific to this case.
                return new StateViewModel(new DelegatingHandler(new DataRepository(18, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(StateApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), 2));
            }

            case 17: {
                // The GeoLocationApi path goes MultiTypeHolder (16), then v_2 (7).
                return new DatabaseViewModel(new v_2(new MultiTypeHolder(16, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(GeoLocationApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), 7));
            }

            // Apart from argument order, the ratingService() and ReminderManager inputs also match
            // case 25, so a change to either constructor usually means checking both cases.
            case 18: {
                // The SavedState and the AppLogger both wrap ygService (the guide repository) with the value 3,
                // matching case 25. Only their positions in the argument list differ from that
                // case.
                return new GuideViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), new f_2(), new d_2(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), new SavedState(activityComponent.ygService(), 3), activityComponent.ratingService(), new AppLogger(activityComponent.ygService(), 3), (ReminderManager) appComponent.reminderManagerProvider.get());
            }

            case 19: {
                // Gets the same repository argument as case 1.
                return new HadisViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 20: {
                // See case 12, which receives identical arguments.
                return new HomeViewModel(activityComponent.lifecycleOwner, new PlayerHost(activityComponent.fhApiService(), 9), appComponent.provideStorage());
            }

            case 21: {
                // Cases 21, 36 and 37 are all built from dutyPharmacyRepository() alone.
                return new HospitalViewModel(activityComponent.dutyPharmacyRepository());
            }

            case 22: {
                // Constructed with no arguments.
                return new InAppViewModel();
            }

            case 23: {
                // Single ApiInterface argument, as in case 1.
                return new KibleHomeViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 24: {
                // Same inputs as case 6.
                return new LibraryViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), activityComponent.ratingService());
            }

            case 25: {
                // Compare case 18; the last two wrappers and the ReminderManager match, but
                // SavedState follows ratingService() here instead of preceding it.
                return new LivestreamViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), new f_2(), new d_2(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), activityComponent.ratingService(), new SavedState(activityComponent.ygService(), 3), new AppLogger(activityComponent.ygService(), 3), (ReminderManager) appComponent.reminderManagerProvider.get());
            }

            case 26: {
                // Single ApiInterface argument.
                return new LocationViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 27: {
                // The largest wiring: vhService() feeds seven wrappers. Those are ContentSource
                // (22), TypedHolder, SavedState and v_2 (each 23), two LoginActionInvokers
                // distinguished only by 0 and 1, and AppLogger (20). A second AppLogger uses
                // bjService() with 6, exactly as in case 14. The four validators and
                // CodecAndPushHelper are constructed fresh for each instance.
                return new LoginViewModel(new ContentSource(activityComponent.vhService(), 22), new TypedHolder(activityComponent.vhService(), 23), new SavedState(activityComponent.vhService(), 23), new v_2(activityComponent.vhService(), 23), new LoginActionInvoker(activityComponent.vhService(), 0), new LoginActionInvoker(activityComponent.vhService(), 1), new InputValidator(), new PasswordValidator(), new FormValidator(), new CodecAndPushHelper(), new ConfigHolder(), new FieldValidator(), new DelegatingHandler(activityComponent.appComponent.provideDataSource()), appComponent.provideStorage(), appComponent.provideObsalioInitializer(), (ReminderManager) appComponent.reminderManagerProvider.get(), new AppLogger(activityComponent.bjService(), 6), new AppLogger(activityComponent.vhService(), 20), (DeviceIdentity) appComponent.deviceIdentityProvider.get());
            }

            case 28: {
                // Argument list identical to case 15.
                return new MasterPageViewModel(appComponent.provideStorage(), activityComponent.fhRepository(), activityComponent.ciRepository(), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), new CodecAndPushHelper(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }

            case 29: {
                // Single ApiInterface argument.
                return new MessageViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 30: {
                // Single ApiInterface argument.
                return new MosquesViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 31: {
                // Single ApiInterface argument.
                return new NamesViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 32: {
                // NewsApi is wrapped in a MultiTypeHolder with 21, then in a v_2 with 11.
                return new NewsDetailViewModel(new v_2(new MultiTypeHolder(21, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(NewsApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), 11));
            }

            case 33: {
                // SavedState(bjService(), 7) is also built in cases 39 and 43.
                return new NewsViewModel(new SavedState(activityComponent.bjService(), 7));
            }

            case 34: {
                // fhApiService() is wrapped twice, in a DelegatingHandler with 8 and in an
                // AppLogger with 9; the DelegatingHandler matches case 49.
                return new NotificationSettingsViewModel(appComponent.provideObsalioInitializer(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), new DelegatingHandler(activityComponent.fhApiService(), 8), new AppLogger(activityComponent.fhApiService(), 9));
            }

            case 35: {
                // Unlike cases 17 and 32, this v_2 takes storage as its second argument instead of
                // an integer. The PlayerHost wraps the raw application context through a
                // ContextProvider with 1, the same construction used in case 54.
                return new NotificationsViewModel(appComponent.provideStorage(), new v_2(new MultiTypeHolder(28, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(NotificationsApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), activityComponent.appComponent.provideStorage()), new PlayerHost(new ContextProvider(activityComponent.appComponent.appModule.context, 1), 21));
            }

            case 36: {
                // Built from dutyPharmacyRepository(), as in cases 21 and 37.
                return new PermissionViewModel(activityComponent.dutyPharmacyRepository());
            }

            case 37: {
                // Built from dutyPharmacyRepository(), as in cases 21 and 36.
                return new PharmacyViewModel(activityComponent.dutyPharmacyRepository());
            }

            case 38: {
                // PhotoGalleryApi goes through a DataRepository with 2 and then a ValueHolder with
                // 20.
                return new PhotoGalleryDetailViewModel(new ValueHolder(new DataRepository(2, ((Retrofit) activityComponent.appComponent.serviceLocator.get()).create(PhotoGalleryApi.class), (EnvironmentEndpoints) activityComponent.appComponent.serviceConfig.get()), 20));
            }

            case 39: {
                // Receives the same kind of SavedState as case 33.
                return new PhotoGalleryViewModel(new SavedState(activityComponent.bjService(), 7));
            }

            case 40: {
                // Single ApiInterface argument.
                return new PrayViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 41: {
                // Single ApiInterface argument.
                return new PrayerTimeViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            case 42: {
                // Constructed with no arguments.
                return new ScopedViewModel();
            }

            case 43: {
                // bjService() is wrapped twice, once as a DelegatingHandler and once as a
                // SavedState, both with 7. AppCallbacks and ImageLoader are new per instance.
                return new ProfileViewModel(appComponent.provideStorage(), new DelegatingHandler(activityComponent.bjService(), 7), new AppCallbacks(), new ImageLoader(), new SavedState(activityComponent.bjService(), 7));
            }

            case 44: {
                // The only ApiInterface case that also needs the cast ResourceProvider from
                // resourceProvider.
                return new QuranViewModel((ApiInterface) appComponent.apiRepositoryProvider.get(), (ResourceProvider) appComponent.resourceProvider.get());
            }

            case 45: {
                // Extends case 6's five dependencies with fhRepository() and ciRepository() at the
                // end.
                return new RemainingWatchViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), activityComponent.ratingService(), activityComponent.fhRepository(), activityComponent.ciRepository());
            }

            case 46: {
                // Constructed with no arguments.
                return new SubscriptionInformationViewModel();
            }

            case 47: {
                // Each of the three use cases is constructed directly on fhApiService(). Nothing
                // else from activityComponent is used.
                return new RemainingWatchRightsViewModel((DeviceIdentity) appComponent.deviceIdentityProvider.get(), appComponent.provideStorage(), new UpdateCoinConsumeStatusUseCase(activityComponent.fhApiService()), new UpdateAdsRewardStatusUseCase(activityComponent.fhApiService()), new UpdateUserCoinsStatusUseCase(activityComponent.fhApiService()));
            }

            case 48: {
                // Shares AppLogger(zfClient(), 5) with case 13.
                return new SearchViewModel(appComponent.provideStorage(), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), new AppLogger(activityComponent.zfClient(), 5));
            }

            case 49: {
                // uiService() feeds a ContentSource with 21, also used in case 54. The SavedState
                // with 19 and the DelegatingHandler with 8 repeat cases 5 and 34.
                return new SeriesDetailViewModel(appComponent.provideStorage(), activityComponent.fhRepository(), new ContentSource(activityComponent.uiService(), 21), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), new DelegatingHandler(activityComponent.fhApiService(), 8), new SavedState(activityComponent.appComponent.provideStorage(), 19), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }

            case 50: {
                // Uses only application-level dependencies, the same first three as case 34 plus
                // device identity.
                return new SettingsViewModel(appComponent.provideObsalioInitializer(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), (DeviceIdentity) appComponent.deviceIdentityProvider.get());
            }

            case 51: {
                // nkRepository() is passed both directly and inside a v_2 with 1.
                // EnvironmentEndpoints comes from this.appComponent.serviceConfig here, while the
                // Retrofit-based cases read serviceConfig through activityComponent.appComponent.
                return new SplashViewModel(appComponent.provideObsalioInitializer(), (ReminderManager) appComponent.reminderManagerProvider.get(), appComponent.provideStorage(), activityComponent.nkRepository(), new v_2(activityComponent.nkRepository(), 1), (EnvironmentEndpoints) appComponent.serviceConfig.get());
            }

            case 52: {
                // Constructed with no arguments.
                return new SeriesSummaryViewModel();
            }

            case 53: {
                // Same inputs as case 6.
                return new UserFollowViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), activityComponent.ratingService());
            }

            case 54: {
                // Two PlayerHosts are passed. The first wraps the application context with 21, as
                // in case 35, and the second wraps uiService() with 22.
                return new PlayerViewModel(new ConfigHolder(), activityComponent.kanalService(), activityComponent.roomDatabase(), activityComponent.ratingService(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), appComponent.provideStorage(), new ContentSource(activityComponent.uiService(), 21), new PlayerHost(new ContextProvider(activityComponent.appComponent.appModule.context, 1), 21), new PlayerHost(activityComponent.uiService(), 22));
            }

            case 55: {
                // Needs only storage from the application component.
                return new StateHolderViewModel(appComponent.provideStorage());
            }

            case 56: {
                // Same inputs as case 6.
                return new WatchLaterViewModel(activityComponent.roomDatabase(), activityComponent.kanalService(), appComponent.provideStorage(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), activityComponent.ratingService());
            }

            case 57: {
                // Single ApiInterface argument; the last valid index, so 57 is the upper bound of
                // the accepted range.
                return new ZikirViewModel((ApiInterface) appComponent.apiRepositoryProvider.get());
            }

            default: {
                // AssertionError(Object) turns the boxed int into its message, so index 58 yields
                // an error whose message is "58".
                throw new AssertionError(index);
            }
        }
    }
}
