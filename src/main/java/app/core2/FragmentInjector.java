/*
 * Acts as the component of one fragment by implementing every fragment injector interface it
 * lists, so whichever GeneratedInjector a fragment base casts to, the same object answers. It
 * holds only two references, the application component for app-wide bindings and the activity
 * component for view-model factories, and creates nothing itself. Of its inject methods, only
 * injectVerseFragment sets a field, taking the resource provider from the application component;
 * the others return without touching the fragment. The nested Builder takes the fragment first and
 * then builds, creating a retained and an activity component when it was given none.
 */
package app.core2;

import app.action.EditProfileFragment_GeneratedInjector;
import app.ads2.RecommendedContentPageFragment_GeneratedInjector;
import app.applications.bridge.ApplicationsFragment_GeneratedInjector;
import app.continuewatching.ContinueWatchingFragment_GeneratedInjector;
import app.detail.ContentDetailFragment_GeneratedInjector;
import app.feed2.HomeFragment2_GeneratedInjector;
import app.feed3.CategoryFragment_GeneratedInjector;
import app.fragment.base.DiscoverProgramsFragment_GeneratedInjector;
import app.galvanix.GalvaNixHomeFragment_GeneratedInjector;
import app.galvanix.explore.GalvaNixExploreFragment_GeneratedInjector;
import app.home.ui.HomeFragment_GeneratedInjector;
import app.listing.WatchLaterFragment_GeneratedInjector;
import app.livestream.actions.LivestreamFragment_GeneratedInjector;
import app.login.LoginFragment_GeneratedInjector;
import app.photogallery.binding.PhotoGalleryFragment_GeneratedInjector;
import app.profile.ui.ProfileFragment_GeneratedInjector;
import app.search.SearchFragment_GeneratedInjector;
import app.series.SeriesDetailFragment_GeneratedInjector;
import app.shorts.GalvaNixFragment_GeneratedInjector;
import app.splash.SplashFragment_GeneratedInjector;
import app.ui.events.NewsFragment_GeneratedInjector;
import app.userfollow.ui.UserFollowFragment_GeneratedInjector;
import app.videoplayer.VideoContentDetailFragment_GeneratedInjector;
import cast.CastFragment_GeneratedInjector;
import changepassword.ChangePasswordFragment_GeneratedInjector;
import contracts.ContractsFragment_GeneratedInjector;
import discover.series.view.DiscoverSeriesFragment_GeneratedInjector;
import masterpage.view.MasterPageFragment_GeneratedInjector;
import news.detail.NewsDetailFragment_GeneratedInjector;
import norvilor.callbacks.NorviLorFragment_GeneratedInjector;
import notifications.NotificationSettingsFragment_GeneratedInjector;
import notifications.ui.NotificationsFragment_GeneratedInjector;
import photogallery2.PhotoGalleryDetailFragment_GeneratedInjector;
import selsano.view.features.discover.presentation.DiscoverMainFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment;
import com.lorlemex.norlavik.namazmodule.view.calendar.CalendarNotificationBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.calendar.CalendarNotificationBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.hadis.HadisShareBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.hadis.HadisShareBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.home.KibleHomeFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.home.KibleHomeFragment;
import com.lorlemex.norlavik.namazmodule.view.location.LocationBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.location.LocationBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.message.MessageShareBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.message.MessageShareBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.names.NamesShareBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.names.NamesShareBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.pray.PrayShareBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.pray.PrayShareBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.MounthlyCalendarFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.MounthlyCalendarFragment;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayTimeFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayTimeFragment;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayerTimeBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayerTimeBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.qibleFinder.CompassFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.qibleFinder.CompassFragment;
import com.lorlemex.norlavik.namazmodule.view.quran.VerseFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.quran.VerseFragment;
import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.zikir.EditZikirFragment_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.zikir.EditZikirFragment;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirListBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirListBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirSettingBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirSettingBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirShareBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirShareBottomSheet;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirShareSettingsBottomSheet_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirShareSettingsBottomSheet;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyFragment_GeneratedInjector;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyFragment;
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalFragment_GeneratedInjector;
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalFragment;
import com.lorlemex.norlavik.namazmodule.view.quran.VerseFragment_MembersInjector;
import app.di.component.ComponentMarker;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's fragment component, one per fragment, built by di.hilt.FragmentComponentManager from the
 * host activity's component. The Hilt fragment bases cast it to their fragment's GeneratedInjector
 * and read appComponent and activityComponent to set the fragment's fields themselves.
 */
public final class FragmentInjector implements
        EditProfileFragment_GeneratedInjector,
        RecommendedContentPageFragment_GeneratedInjector,
        ApplicationsFragment_GeneratedInjector,
        ui.seriessummary.SeriesSummaryComponent,
        ContinueWatchingFragment_GeneratedInjector,
        ContentDetailFragment_GeneratedInjector,
        HomeFragment2_GeneratedInjector,
        CategoryFragment_GeneratedInjector,
        DiscoverProgramsFragment_GeneratedInjector,
        GalvaNixHomeFragment_GeneratedInjector,
        GalvaNixExploreFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector,
        WatchLaterFragment_GeneratedInjector,
        LivestreamFragment_GeneratedInjector,
        LoginFragment_GeneratedInjector,
        app.activation.ActivationCodeDialogInjector,
        PhotoGalleryFragment_GeneratedInjector,
        ProfileFragment_GeneratedInjector,
        SearchFragment_GeneratedInjector,
        SeriesDetailFragment_GeneratedInjector,
        GalvaNixFragment_GeneratedInjector,
        SplashFragment_GeneratedInjector,
        NewsFragment_GeneratedInjector,
        UserFollowFragment_GeneratedInjector,
        VideoContentDetailFragment_GeneratedInjector,
        CastFragment_GeneratedInjector,
        ChangePasswordFragment_GeneratedInjector,
        ContractsFragment_GeneratedInjector,
        DiscoverSeriesFragment_GeneratedInjector,
        MasterPageFragment_GeneratedInjector,
        NewsDetailFragment_GeneratedInjector,
        NorviLorFragment_GeneratedInjector,
        NotificationSettingsFragment_GeneratedInjector,
        NotificationsFragment_GeneratedInjector,
        PhotoGalleryDetailFragment_GeneratedInjector,
        DiscoverMainFragment_GeneratedInjector,
        BaseFragment_GeneratedInjector,
        CalendarNotificationBottomSheet_GeneratedInjector,
        HadisShareBottomSheet_GeneratedInjector,
        KibleHomeFragment_GeneratedInjector,
        LocationBottomSheet_GeneratedInjector,
        MessageShareBottomSheet_GeneratedInjector,
        NamesShareBottomSheet_GeneratedInjector,
        PrayShareBottomSheet_GeneratedInjector,
        MounthlyCalendarFragment_GeneratedInjector,
        PrayTimeFragment_GeneratedInjector,
        PrayerTimeBottomSheet_GeneratedInjector,
        CompassFragment_GeneratedInjector,
        VerseFragment_GeneratedInjector,
        VerseShareBottomSheet_GeneratedInjector,
        EditZikirFragment_GeneratedInjector,
        ZikirListBottomSheet_GeneratedInjector,
        ZikirSettingBottomSheet_GeneratedInjector,
        ZikirShareBottomSheet_GeneratedInjector,
        ZikirShareSettingsBottomSheet_GeneratedInjector,
        PharmacyFragment_GeneratedInjector,
        HospitalFragment_GeneratedInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent,
        ComponentMarker {
    // The same application component every builder passes on, so bindings cached there, such as
    // the ResourceProvider, are one object across all fragments.
    public final ApplicationComponent appComponent;
    // Must be non-null before getHiltInternalFactoryFactory runs, since that method dereferences
    // it; Builder.build guarantees this by creating one when it has none.
    public final AppComponentImpl activityComponent;

    // Stores both references with no checks; Builder.build always supplies a non-null activity
    // component, and a direct caller must do the same.
    public FragmentInjector(ApplicationComponent appComponent, AppComponentImpl activityComponent) {
        this.appComponent = appComponent;
        // Both fields are final, so a fragment component keeps one activity component for its
        // whole life.
        this.activityComponent = activityComponent;
    }

    /** The fragment's view models come from its activity's factory. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments thus resolve their Hilt view models through the same factory as the host
        // activity; a null activityComponent throws NullPointerException here.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    // Empty: the component has no field to set on BaseFragment, so the call only completes the
    // injector contract.
    @Override
    public final void injectBaseFragment(BaseFragment baseFragment) {}

    // Nothing is injected into this sheet; an @Inject field added to it would stay unset unless an
    // assignment is added here.
    @Override
    public final void injectCalendarNotificationBottomSheet(CalendarNotificationBottomSheet calendarNotificationBottomSheet) {}

    // Empty; HadisShareBottomSheet's injector contract is met with no assignment.
    @Override
    public final void injectHadisShareBottomSheet(HadisShareBottomSheet hadisShareBottomSheet) {}

    @Override
    public final void injectKibleHomeFragment(KibleHomeFragment kibleHomeFragment) {}

    @Override
    public final void injectLocationBottomSheet(LocationBottomSheet locationBottomSheet) {}

    @Override
    public final void injectMessageShareBottomSheet(MessageShareBottomSheet messageShareBottomSheet) {}

    @Override
    public final void injectNamesShareBottomSheet(NamesShareBottomSheet namesShareBottomSheet) {}

    @Override
    public final void injectPrayShareBottomSheet(PrayShareBottomSheet prayShareBottomSheet) {}

    // Empty as well; the monthly calendar fragment receives no field from this component.
    @Override
    public final void injectMounthlyCalendarFragment(MounthlyCalendarFragment mounthlyCalendarFragment) {}

    // Empty; the prayer time fragment gets no field from this component.
    @Override
    public final void injectPrayTimeFragment(PrayTimeFragment prayTimeFragment) {}

    @Override
    public final void injectPrayerTimeBottomSheet(PrayerTimeBottomSheet prayerTimeBottomSheet) {}

    // Empty; anything CompassFragment needs must come from elsewhere, since this call sets
    // nothing.
    @Override
    public final void injectCompassFragment(CompassFragment compassFragment) {}

    @Override
    public final void injectVerseFragment(VerseFragment verseFragment) {
        // VerseFragment_MembersInjector assigns the field; appComponent's provider 2 is
        // DoubleCheck-cached, so each VerseFragment gets the same ResourceProvider instance.
        VerseFragment_MembersInjector.injectResourceProvider(verseFragment, appComponent.getResourceProvider());
    }

    // Empty; unlike VerseFragment, the verse share sheet receives no ResourceProvider here.
    @Override
    public final void injectVerseShareBottomSheet(VerseShareBottomSheet verseShareBottomSheet) {}

    // The zikir screens below likewise get nothing injected through this component.
    @Override
    public final void injectEditZikirFragment(EditZikirFragment editZikirFragment) {}

    @Override
    public final void injectZikirListBottomSheet(ZikirListBottomSheet zikirListBottomSheet) {}

    @Override
    public final void injectZikirSettingBottomSheet(ZikirSettingBottomSheet zikirSettingBottomSheet) {}

    @Override
    public final void injectZikirShareBottomSheet(ZikirShareBottomSheet zikirShareBottomSheet) {}

    @Override
    public final void injectZikirShareSettingsBottomSheet(ZikirShareSettingsBottomSheet zikirShareSettingsBottomSheet) {}

    // Empty for the pharmacy fragment; its component is still a full FragmentInjector, so its view
    // models come from the activity's factory.
    @Override
    public final void injectPharmacyFragment(PharmacyFragment pharmacyFragment) {}

    // Empty, like the pharmacy method; the hospital fragment gets no field here.
    @Override
    public final void injectHospitalFragment(HospitalFragment hospitalFragment) {}

    /**
     * Hilt's fragment component builder, asked for by dagger's own FragmentComponentManager (the
     * pharmacy fragments). A host whose component is the application's gets an activity component
     * built here, as di.hilt.ActivityComponentManager builds one.
     */
    public static final class Builder implements FragmentComponentBuilder {
        /**
         * The graph the built FragmentInjector will hold, also passed to any activity component
         * that build creates.
         */
        private final ApplicationComponent appComponent;
        /**
         * Null when built by ApplicationComponent.fragmentComponentBuilder; build then replaces it
         * with a new activity component for that one result.
         */
        private final AppComponentImpl activityComponent;
        /**
         * Set only by fragment(); build dereferences it only when activityComponent is null, so in
         * that case the fragment call must come first.
         */
        private Fragment fragment;

        /**
         * Takes the components up front; the fragment arrives later through fragment(), as the
         * FragmentComponentBuilder interface requires.
         */
        public Builder(ApplicationComponent appComponent, AppComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final Builder fragment(Fragment fragment) {
            // A second call replaces the earlier fragment; returning this lets the caller chain
            // build.
            this.fragment = fragment;
            return this;
        }

        /**
         * Call order is fragment(Fragment) then build(); the application component is never
         * replaced, only a missing activity component is filled in.
         */
        @Override
        public final FragmentComponent build() {
            // Kept in a local, so the builder's field stays null and each build without an
            // activity component makes a new one rather than reusing the last.
            AppComponentImpl activity = this.activityComponent;
            if (activity == null) {
                // A new FeatureComponent per build means this fragment gets its own retained
                // component and lifecycle guard; requireActivity throws IllegalStateException if
                // the fragment is not attached.
                activity = new AppComponentImpl(appComponent, new FeatureComponent(appComponent), null, fragment.requireActivity());
            }
            // Pairs the same application component with the chosen activity component, so app-wide
            // singletons stay shared while the activity side may be new.
            return new FragmentInjector(appComponent, activity);
        }
    }
}
