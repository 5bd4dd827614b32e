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
import app.di.component.ComponentMarker;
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
        DefaultViewModelFactories.FragmentEntryPoint,
        ComponentMarker {
    public final ApplicationComponent appComponent;
    public final AppComponentImpl activityComponent;

    public FragmentInjector(ApplicationComponent appComponent, AppComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /** The fragment's view models come from its activity's factory. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
