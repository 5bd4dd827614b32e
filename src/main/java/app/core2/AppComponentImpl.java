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
        mapBuilder.f("selsano.view.features.applications.presentation.b", true);
        // Namaz and pharmacy view models use their generated key name and provide() value. Every
        // other entry is a literal class-name string paired with true.
        mapBuilder.f(CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                CalendarViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.seriesdetail.presentation.cast.b", true);
        mapBuilder.f("selsano.view.features.profile.presentation.changePassword.b", true);
        mapBuilder.f("ik.p", true);
        mapBuilder.f("lh.w", true);
        mapBuilder.f("selsano.view.features.library.presentation.continuewatching.h", true);
        mapBuilder.f("selsano.view.features.contracts.presentation.b", true);
        mapBuilder.f("sg.c", true);
        mapBuilder.f("selsano.view.features.dshortexplore.presentation.b", true);
        mapBuilder.f("selsano.view.features.norvilor.presentation.b", true);
        mapBuilder.f("selsano.view.features.galvanix.presentation.b", true);
        mapBuilder.f("tg.i", true);
        mapBuilder.f("selsano.view.features.discover.presentation.h", true);
        mapBuilder.f("selsano.view.features.profile.presentation.editProfile.b", true);
        mapBuilder.f("sg.l", true);
        mapBuilder.f("cf.a", true);
        mapBuilder.f("hf.a", true);
        mapBuilder.f("dh.l", true);
        mapBuilder.f(HadisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                HadisViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.home.presentation.b", true);
        mapBuilder.f(HospitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                HospitalViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("mj.d", true);
        mapBuilder.f(KibleHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                KibleHomeViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("ph.l", true);
        mapBuilder.f("selsano.view.features.livestream.presentation.b", true);
        mapBuilder.f(LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                LocationViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.login.presentation.c", true);
        mapBuilder.f("selsano.view.features.masterpage.presentation.b", true);
        mapBuilder.f(MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                MessageViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(MosquesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                MosquesViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(NamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                NamesViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.profile.presentation.news.detail.b", true);
        mapBuilder.f("selsano.view.features.profile.presentation.news.b", true);
        mapBuilder.f("selsano.view.features.profile.presentation.notificationSettings.b", true);
        mapBuilder.f("selsano.view.features.notifications.presentation.b", true);
        mapBuilder.f(PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PermissionViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(PharmacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PharmacyViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("selsano.view.features.profile.presentation.photoGallery.detail.b", true);
        mapBuilder.f("selsano.view.features.profile.presentation.photoGallery.b", true);
        mapBuilder.f(PrayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PrayViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f(PrayerTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PrayerTimeViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("zi.c", true);
        mapBuilder.f("selsano.view.features.profile.presentation.b", true);
        mapBuilder.f(QuranViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                QuranViewModel_HiltModules.KeyModule.provide());
        mapBuilder.f("ug.h", true);
        mapBuilder.f("wj.c", true);
        mapBuilder.f("ug.r", true);
        mapBuilder.f("selsano.view.features.search.presentation.b", true);
        mapBuilder.f("selsano.view.features.seriesdetail.presentation.b", true);
        mapBuilder.f("yj.d", true);
        mapBuilder.f("selsano.view.features.splash.presentation.b", true);
        mapBuilder.f("aj.g", true);
        mapBuilder.f("selsano.view.features.library.presentation.userfollow.g", true);
        mapBuilder.f("yi.k", true);
        mapBuilder.f("yi.i0", true);
        mapBuilder.f("selsano.view.features.library.presentation.watchlater.g", true);

        mapBuilder.f(ZikirViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                ZikirViewModel_HiltModules.KeyModule.provide());
        x2_2 map = mapBuilder.a();
        // The repository receives both the application-level and the retained component.
        return new m_2(19, new MapFactory(map), new MultiSourceRepository(19, this.singletonImpl, this.activityRetainedImpl));
    }



}
