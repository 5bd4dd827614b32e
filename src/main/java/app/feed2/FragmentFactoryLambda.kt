/*
 * Produces a ViewModelStoreOwner from a captured target, chosen by a variant number. Even variants
 * from 0 to 28 cast the target to one fixed fragment type. Any other variant, including odd
 * numbers and even ones outside that range, treats the target as another FragmentFactoryLambda and
 * calls it. A chain therefore resolves once it reaches a listed even variant. For example,
 * FragmentFactoryLambda(FragmentFactoryLambda(homeFragment, 0), 1) returns homeFragment.
 */
package app.feed2

import androidx.lifecycle.ViewModelStoreOwner
import selsano.view.features.applications.presentation.ApplicationsFragment
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.galvanix.presentation.GalvaNixFragment
import selsano.view.features.dshortspage.presentation.categories.GalvaNixCategoriesFragment
import selsano.view.features.library.presentation.LibraryFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.notifications.presentation.NotificationsFragment
import selsano.view.features.profile.presentation.inAppView.InAppViewFragment
import selsano.view.features.profile.presentation.news.NewsFragment
import selsano.view.features.profile.presentation.news.detail.NewsDetailFragment
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment
import selsano.view.features.seriesdetail.presentation.summary.SeriesSummaryFragment
import selsano.view.features.splash.presentation.SplashFragment
import kotlin.jvm.internal.Lambda

/**
 * The 0 passed to Lambda is the arity, matching the parameterless invoke.
 */
class FragmentFactoryLambda(@JvmField val target: Any, @JvmField val variant: Int) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {

    // Even variants return the captured fragment, the others forward to the wrapped producer
    override fun invoke(): ViewModelStoreOwner = when (variant) {
        // Each cast throws ClassCastException when the target is not the expected type, so the
        // target and variant must be paired correctly.
        0 -> target as HomeFragment2
        2 -> target as GalvaNixExploreFragment
        4 -> target as InAppViewFragment
        6 -> target as SeriesSummaryFragment
        8 -> target as NewsFragment
        10 -> target as GalvaNixFragment
        12 -> target as LibraryFragment
        14 -> target as NotificationsFragment
        16 -> target as NewsDetailFragment
        18 -> target as NotificationSettingsFragment
        // Variant 20 accepts any ViewModelStoreOwner rather than a specific fragment class.
        20 -> target as ViewModelStoreOwner
        22 -> target as ContinueWatchingFragment
        24 -> target as SplashFragment
        26 -> target as ApplicationsFragment
        28 -> target as GalvaNixCategoriesFragment
        else -> (target as FragmentFactoryLambda).invoke()
    }
}
