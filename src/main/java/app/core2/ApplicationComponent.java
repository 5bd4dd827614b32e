/*
 * Builds and caches the app-wide dependency graph. Numbered bindings are DoubleCheck providers
 * over AppDependencyFactory, so nothing is made before its first get. Storage, the Room analytics
 * wrapper and the MultiTypeHolder instead sit in volatile fields, each filled once by
 * double-checked locking on this component. The crash report handler and device identity are
 * lambdas over those lazy members, so their first get may also create storage or the analytics
 * wrapper. Fragments reach the graph through fragmentComponentBuilder, whose builder makes the
 * activity component this class does not hold.
 */
package app.core2;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.room.v_2;

import app.codec.EventBusLogger;
import app.prefs.PreferencesStorage;
import app.metadata.UserMetadataApi;
import app.repository.MultiSourceRepository;
import com.google.zxing.aztec.AztecWriter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorlemex.norlavik.namazmodule.networkModule.ApiRepository;
import com.lorlemex.norlavik.namazmodule.networkModule.MobileApiService;
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;
import config.Config;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import module.ApplicationModule;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Hilt's singleton component: one per application, built by ViewModelComponentManager. Its
 * providers are AppDependencyFactory ids, each kept as a single instance.
 */
public final class ApplicationComponent extends EntryPointBase implements ClickHandler, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationModule appModule;
    public final ApplicationComponent singletonImpl = this;
    public final Provider<OkHttpClient> namazClientProvider;
    public final Provider<MobileApiService> mobileApiServiceProvider;
    public final Provider resourceProvider;
    public final Provider gsonProvider;
    public final Provider localDataStoreProvider;
    public final Provider firebaseAnalyticsProvider;
    public final Provider eventLogger;
    public final Provider actionDispatcherProvider;
    public final Provider settingsStore;
    public final Provider consentManagerProvider;
    public final Provider serviceLocator;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Interceptor> interceptorProvider;
    public final Provider<Interceptor> loggingInterceptorProvider;
    public final Provider<Authenticator> authenticatorProvider;
    public final Provider serviceConfig;
    public final Provider apiRepositoryProvider;
    public final Provider analyticsTrackerProvider;
    public final Provider reminderManagerProvider;
    public final Provider playServicesProvider;
    public final Provider appDatabaseProvider;
    public final Provider bffServiceLocator;
    public final Provider crashReportHandlerProvider;
    public final Provider deviceIdentityProvider;
    /**
     * Null until the matching provide method first runs; volatile so a thread that skips the lock
     * still sees the fully built object another thread stored.
     */
    private volatile Object storage;
    private volatile Object roomAnalytics;
    private volatile Object obsalioInitializer;

    /**
     * Only wires providers: DoubleCheck defers every factory, so constructing the component builds
     * no client, database or analytics object.
     */
    public ApplicationComponent(EventBusLogger eventBusLogger, ApplicationModule appModule, WeConstants constants, AztecWriter codeWriter) {
        this.appModule = appModule;
        // The number picks AppDependencyFactory's case, so each id must stay paired with the field
        // that expects its type; here 0 feeds the MobileApiService provider and 1 the namaz
        // OkHttpClient.
        this.mobileApiServiceProvider = provider(0);
        this.namazClientProvider = provider(1);
        this.resourceProvider = provider(2);
        this.gsonProvider = provider(3);
        this.localDataStoreProvider = provider(4);
        this.firebaseAnalyticsProvider = provider(5);
        this.eventLogger = provider(6);
        this.actionDispatcherProvider = provider(7);
        this.settingsStore = provider(8);
        this.consentManagerProvider = provider(9);
        this.serviceLocator = provider(10);
        this.okHttpClientProvider = provider(11);
        this.interceptorProvider = provider(12);
        this.loggingInterceptorProvider = provider(13);
        this.authenticatorProvider = provider(14);
        this.serviceConfig = provider(15);
        this.apiRepositoryProvider = provider(16);
        this.bffServiceLocator = provider(17);
        this.analyticsTrackerProvider = provider(18);
        this.reminderManagerProvider = provider(19);
        this.playServicesProvider = provider(20);
        this.appDatabaseProvider = provider(21);
        // The first get calls provideRoomAnalytics, which may itself build the analytics wrapper
        // and, through provider 5, Firebase Analytics.
        this.crashReportHandlerProvider = DoubleCheck.provider(() -> new CrashReportHandler(provideRoomAnalytics()));
        // Built once from the module's context and the lazily created PreferencesStorage, so it
        // holds the same storage every other caller of provideStorage gets.
        this.deviceIdentityProvider = DoubleCheck.provider(() -> new DeviceIdentity(provideContext(), provideStorage()));
    }

    /**
     * DoubleCheck makes the factory run for this id only on the first get; every later get returns
     * that cached object.
     */
    private Provider provider(int id) {
        return DoubleCheck.provider(new AppDependencyFactory(this, id));
    }

    public final PreferencesStorage provideStorage() {
        // The unlocked test avoids the lock after creation; the second test inside the lock stops
        // two threads that both saw null from each building a store.
        if (storage == null) {
            synchronized (this) {
                if (storage == null) {
                    storage = new PreferencesStorage(appModule.provideContext(), new Config());
                }
            }
        }
        return (PreferencesStorage) storage;
    }

    /** provideStorage under the name InjectableFragment (ShowAdBottomSheet's injection) calls. */
    public final PreferencesStorage preferencesManager() {
        return provideStorage();
    }

    public final v_2 provideRoomAnalytics() {
        // Same double-checked pattern; creating the wrapper forces provider 5, so Firebase
        // Analytics is built no later than this.
        if (roomAnalytics == null) {
            synchronized (this) {
                if (roomAnalytics == null) {
                    roomAnalytics = new v_2((FirebaseAnalytics) firebaseAnalyticsProvider.get());
                }
            }
        }
        return (v_2) roomAnalytics;
    }

    public final MultiTypeHolder provideObsalioInitializer() {
        // Same pattern again over the module's context, so the holder is created at most once per
        // component.
        if (obsalioInitializer == null) {
            synchronized (this) {
                if (obsalioInitializer == null) {
                    obsalioInitializer = new MultiTypeHolder(appModule.provideContext());
                }
            }
        }
        return (MultiTypeHolder) obsalioInitializer;
    }

    /** The user-metadata repository: a new one over the shared Retrofit and endpoints each call. */
    public final MultiSourceRepository provideDataSource() {
        // Provider 10 must yield a Retrofit for this cast; kind 1 and the config from provider 15
        // are handed to the repository as given.
        Retrofit retrofit = (Retrofit) serviceLocator.get();
        return new MultiSourceRepository(1, retrofit.create(UserMetadataApi.class), serviceConfig.get());
    }

    public final Context provideContext() {
        return appModule.provideContext();
    }

    @Override
    public final ApiRepository getApiRepository() {
        return (ApiRepository) apiRepositoryProvider.get();
    }

    @Override
    public final ResourceProvider getResourceProvider() {
        // Used by FragmentInjector.injectVerseFragment; provider 2's cache means every
        // VerseFragment receives the same ResourceProvider.
        return (ResourceProvider) resourceProvider.get();
    }

    /**
     * Dagger's FragmentComponentManager asks the host's component for this; a host whose
     * component is this one (hilt.ComponentManager, HealthActivity) gets its activity component
     * built with the fragment's.
     */
    @Override
    public final FragmentInjector.Builder fragmentComponentBuilder() {
        // The null activity component makes the builder create a new retained and activity
        // component around the fragment's activity at build time.
        return new FragmentInjector.Builder(this, null);
    }

    /** No module binds @DisableFragmentGetContextFix, so the set is empty (the fix stays off, as Hilt's default). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
