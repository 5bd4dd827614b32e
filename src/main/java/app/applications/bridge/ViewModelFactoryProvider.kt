/*
 * Supplies a ViewModelProvider.Factory for a fragment's view models. It first asks the lazily
 * obtained store owner for its default factory. Only when that owner doesn't implement
 * HasDefaultViewModelProviderFactory does it fall back to the owning fragment's own default
 * factory. The fragment class used for that fallback cast is picked by kind, so kind and owner
 * must agree: a mismatch throws ClassCastException, but only once the fallback is reached.
 */
package app.applications.bridge

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core2.BaseFragment2
import app.feed3.CategoryFragment
import app.listing.WatchLaterFragment2
import app.ads2.RecommendedContentPageFragment
import app.userfollow.ui.UserFollowFragment2
import selsano.view.features.applications.presentation.ApplicationsFragment
import selsano.view.features.contracts.presentation.ContractsFragment
import selsano.view.features.dshortspage.presentation.categories.GalvaNixCategoriesFragment
import selsano.view.features.norvilor.presentation.NorviLorFragment
import selsano.view.features.library.presentation.userfollow.UserFollowFragment
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.livestream.presentation.LivestreamFragment
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.premium.presentation.premiumlandingpage.PremiumSubscriptionLandingPageFragment
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryFragment
import selsano.view.features.profile.presentation.photoGallery.detail.PhotoGalleryDetailFragment
import selsano.view.features.profile.presentation.references.ReferencesFragment
import selsano.view.features.profile.presentation.settings.SettingsFragment
import selsano.view.features.search.presentation.SearchFragment

/**
 * One class serves eighteen fragment types. Kinds 0 through 16 each name a specific fragment
 * class, and any other value, such as 17 or -1, means SearchFragment.
 */
class ViewModelFactoryProvider(
    val owner: BaseFragment2<*>,
    val storeOwnerLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the Lazy's initializer on the first call; later calls reuse the same
        // store owner.
        val store = storeOwnerLazy.value

        // The safe cast yields null for an owner without the interface, which sends control to the
        // fallback below.
        val factoryOwner = store as? HasDefaultViewModelProviderFactory
        val storeFactory = factoryOwner?.defaultViewModelProviderFactory

        if (storeFactory != null) {
            return storeFactory
        }

        // No factory from the store owner: fall back to the owning fragment's default factory
        return when (kind) {
            // Every branch reads the same property; the cast only checks that owner is the
            // fragment type the kind promises. For example, kind 3 with a UserFollowFragment2
            // owner returns that fragment's factory, while kind 3 with a LoginFragment owner
            // throws ClassCastException.
            0 -> {
                val typed0 = owner as ApplicationsFragment
                typed0.defaultViewModelProviderFactory
            }
            1 -> {
                val typed1 = owner as GalvaNixCategoriesFragment
                typed1.defaultViewModelProviderFactory
            }
            2 -> {
                val typed2 = owner as CategoryFragment
                typed2.defaultViewModelProviderFactory
            }
            3 -> {
                val typed3 = owner as UserFollowFragment2
                typed3.defaultViewModelProviderFactory
            }
            4 -> {
                val typed4 = owner as UserFollowFragment
                typed4.defaultViewModelProviderFactory
            }
            5 -> {
                val typed5 = owner as PhotoGalleryFragment
                typed5.defaultViewModelProviderFactory
            }
            6 -> {
                val typed6 = owner as WatchLaterFragment2
                typed6.defaultViewModelProviderFactory
            }
            7 -> {
                val typed7 = owner as WatchLaterFragment
                typed7.defaultViewModelProviderFactory
            }
            8 -> {
                val typed8 = owner as RecommendedContentPageFragment
                typed8.defaultViewModelProviderFactory
            }
            9 -> {
                val typed9 = owner as LivestreamFragment
                typed9.defaultViewModelProviderFactory
            }
            10 -> {
                val typed10 = owner as PhotoGalleryDetailFragment
                typed10.defaultViewModelProviderFactory
            }
            11 -> {
                val typed11 = owner as NorviLorFragment
                typed11.defaultViewModelProviderFactory
            }
            12 -> {
                val typed12 = owner as ReferencesFragment
                typed12.defaultViewModelProviderFactory
            }
            13 -> {
                val typed13 = owner as ContractsFragment
                typed13.defaultViewModelProviderFactory
            }
            14 -> {
                val typed14 = owner as SettingsFragment
                typed14.defaultViewModelProviderFactory
            }
            15 -> {
                val typed15 = owner as LoginFragment
                typed15.defaultViewModelProviderFactory
            }
            16 -> {
                val typed16 = owner as PremiumSubscriptionLandingPageFragment
                typed16.defaultViewModelProviderFactory
            }
            else -> {
                // Every kind not matched above lands here, so an unlisted value fails with
                // ClassCastException unless owner is a SearchFragment.
                val typed17 = owner as SearchFragment
                typed17.defaultViewModelProviderFactory
            }
        }
    }
}
