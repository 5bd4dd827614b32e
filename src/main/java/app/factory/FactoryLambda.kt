/*
 * Bundles many no-argument factories into one class: the kind code fixed at construction picks, on
 * each invoke, which value to build from the two stored objects, owner and source. Most kinds
 * resolve a ViewModelProvider.Factory. They read the ViewModelStoreOwner held in an AddedState
 * source and use that store's own default factory. Only when the store offers none do they fall
 * back to the default factory of owner, cast to a specific screen class. Kinds 2 and 5 instead
 * treat owner as a Context, returning SharedPreferences or a File. Nothing is cached, so every
 * invoke recomputes its result from the current source and owner.
 */
package app.factory

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.continuewatching.ContinueWatchingFragment2
import app.datastore.DataStoreName
import app.detail.ContentDetailFragment
import app.feed2.HomeFragment2
import app.fragment.base.DiscoverProgramsFragment
import app.result.AddedState
import java.io.File
import selsano.view.common.components.feature.GalvaNixInformationBottomSheet
import selsano.view.features.discover.presentation.DiscoverMainFragment
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.galvanix.presentation.GalvaNixFragment
import selsano.view.features.guide.presentation.GuideFragment
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.features.library.presentation.LibraryFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.masterpage.presentation.MasterPageFragment
import selsano.view.features.notifications.presentation.NotificationsFragment
import selsano.view.features.premium.presentation.subscriptioninformation.SubscriptionInformationFragment
import selsano.view.features.profile.presentation.ProfileFragment
import selsano.view.features.profile.presentation.changePassword.ChangePasswordFragment
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment
import selsano.view.features.profile.presentation.inAppView.InAppViewFragment
import selsano.view.features.profile.presentation.news.NewsFragment
import selsano.view.features.profile.presentation.news.detail.NewsDetailFragment
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import selsano.view.features.seriesdetail.presentation.cast.CastFragment
import selsano.view.features.seriesdetail.presentation.characterdetail.CharacterDetailFragment
import selsano.view.features.seriesdetail.presentation.summary.SeriesSummaryFragment
import selsano.view.features.splash.presentation.SplashFragment
import kotlin.jvm.internal.Lambda

/**
 * All three fields are set once, so an instance always produces the same kind of value. Extending
 * Lambda with arity 0 and implementing Function0 lets the object be passed wherever a Kotlin () ->
 * Any? function is expected. Callers must pass owner and source types that match the kind. A
 * mismatch is not caught at construction and only shows up on invoke as a ClassCastException.
 */
class FactoryLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val source: Any,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Dispatch is split across three nested when blocks: 0 to 13 at the top, 14 to 19 in the first
     * else and 20 to 28 in the second. Any kind outside 0..28, including negative values, reaches
     * the last else and is handled as the SplashFragment case rather than failing. The result is
     * typed Any?, so callers cast it to ViewModelProvider.Factory, SharedPreferences or File
     * according to the kind they chose.
     */
    override fun invoke(): Any? = when (kind) {
        // source must be an AddedState whose value is a ViewModelStoreOwner, and that value is
        // read at invoke time, not at construction. defaultViewModelProviderFactory is non-null on
        // HasDefaultViewModelProviderFactory, so the elvis fallback runs only when the store does
        // not implement that interface. Only then is owner cast to
        // SubscriptionInformationFragment. A wrong owner type therefore goes unnoticed as long as
        // the store supplies its own factory.
        0 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as SubscriptionInformationFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Same resolution as kind 0, with GuideFragment as the fallback owner whose default
        // factory is returned when the store has none.
        1 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as GuideFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Only this app can use the file. source is the file name. The platform returns the same
        // SharedPreferences instance for the same name within a process, so repeated calls share
        // state.
        2 ->
            (owner as Context).getSharedPreferences(source as String, Context.MODE_PRIVATE)

        // Example: if source.value is an androidx Fragment, which implements
        // HasDefaultViewModelProviderFactory, that fragment's factory is returned and owner is
        // never read. The DiscoverProgramsFragment cast matters only when the store is a plain
        // ViewModelStoreOwner.
        3 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as DiscoverProgramsFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // If source.value is not a ViewModelStoreOwner, the cast throws before the
        // SeriesDetailFragment fallback is even considered.
        4 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as SeriesDetailFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // The path is built under the application context's filesDir, the app-private files
        // directory. The file name is source's name plus .preferences_pb inside a datastore
        // subfolder. For example, a name of settings gives
        // filesDir/datastore/settings.preferences_pb. Only a File object is returned: neither the
        // folder nor the file is created or checked for existence here.
        5 -> {
            ((owner as Context)
                .applicationContext
                .filesDir.let { File(it, "datastore/${(source as DataStoreName).name + ".preferences_pb"}") })
        }

        // Fallback owner is DiscoverSeriesFragment, a different class from the
        // DiscoverProgramsFragment of kind 3 and the DiscoverMainFragment of kind 15.
        6 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as DiscoverSeriesFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Fallback owner is MasterPageFragment. The store is still checked first, so the
        // fragment's factory is used only for stores without a default factory.
        7 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as MasterPageFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Fallback owner is CastFragment, and the cast happens only on the fallback path.
        8 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as CastFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Fallback owner is ProfileFragment. Kinds 13, 16, 19, 21, 25 and 26 use other screens
        // from the same profile feature.
        9 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as ProfileFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Fallback owner is CharacterDetailFragment.
        10 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as CharacterDetailFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Fallback owner is HomeFragment. Kind 17 uses HomeFragment2, a separate class, so
        // swapping the two kinds would throw on the fallback path.
        11 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as HomeFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Fallback owner is ContentDetailFragment, a different class from SeriesDetailFragment in
        // kind 4.
        12 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as ContentDetailFragment)
                        .defaultViewModelProviderFactory
                }
        }

        // Fallback owner is ChangePasswordFragment. This is the last kind in the top block; higher
        // values drop into the nested when below.
        13 -> {
            ((source as AddedState)
                .value as ViewModelStoreOwner)
                .let { store ->
                    (store as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory ?: (owner as ChangePasswordFragment)
                        .defaultViewModelProviderFactory
                }
        }

        else -> when (kind) {
            // Fallback owner is GalvaNixInformationBottomSheet. The code only needs that class to
            // expose defaultViewModelProviderFactory, whatever kind of screen it is.
            14 -> {
                ((source as AddedState)
                    .value as ViewModelStoreOwner)
                    .let { store ->
                        (store as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelProviderFactory ?: (owner as GalvaNixInformationBottomSheet)
                            .defaultViewModelProviderFactory
                    }
            }

            // Fallback owner is DiscoverMainFragment.
            15 -> {
                ((source as AddedState)
                    .value as ViewModelStoreOwner)
                    .let { store ->
                        (store as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelProviderFactory ?: (owner as DiscoverMainFragment)
                            .defaultViewModelProviderFactory
                    }
            }

            // Fallback owner is EditProfileFragment.
            16 -> {
                ((source as AddedState)
                    .value as ViewModelStoreOwner)
                    .let { store ->
                        (store as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelProviderFactory ?: (owner as EditProfileFragment)
                            .defaultViewModelProviderFactory
                    }
            }

            // Fallback owner is HomeFragment2, distinct from the HomeFragment used by kind 11.
            17 -> {
                ((source as AddedState)
                    .value as ViewModelStoreOwner)
                    .let { store ->
                        (store as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelProviderFactory ?: (owner as HomeFragment2)
                            .defaultViewModelProviderFactory
                    }
            }

            // Fallback owner is GalvaNixExploreFragment. Kinds 14 and 22 use two other classes
            // with similar names.
            18 -> {
                ((source as AddedState)
                    .value as ViewModelStoreOwner)
                    .let { store ->
                        (store as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelProviderFactory ?: (owner as GalvaNixExploreFragment)
                            .defaultViewModelProviderFactory
                    }
            }

            // Fallback owner is InAppViewFragment. This is the last kind in the middle block; 20
            // and above go to the innermost when.
            19 -> {
                ((source as AddedState)
                    .value as ViewModelStoreOwner)
                    .let { store ->
                        (store as? HasDefaultViewModelProviderFactory)
                            ?.defaultViewModelProviderFactory ?: (owner as InAppViewFragment)
                            .defaultViewModelProviderFactory
                    }
            }

            else -> when (kind) {
                // Fallback owner is SeriesSummaryFragment, the first kind in the innermost block.
                20 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as SeriesSummaryFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is NewsFragment. Its detail screen is kind 25.
                21 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as NewsFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is GalvaNixFragment.
                22 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as GalvaNixFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is LibraryFragment.
                23 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as LibraryFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is NotificationsFragment, not the NotificationSettingsFragment of
                // kind 26.
                24 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as NotificationsFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is NewsDetailFragment.
                25 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as NewsDetailFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is NotificationSettingsFragment.
                26 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as NotificationSettingsFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is ContinueWatchingFragment2, a separate class from the
                // ContinueWatchingFragment of kind 28.
                27 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as ContinueWatchingFragment2)
                                .defaultViewModelProviderFactory
                        }
                }

                // Fallback owner is ContinueWatchingFragment, the highest kind with its own
                // branch. Kind 29, or any other unlisted value, takes the SplashFragment branch
                // that follows.
                28 -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as ContinueWatchingFragment)
                                .defaultViewModelProviderFactory
                        }
                }

                else -> {
                    ((source as AddedState)
                        .value as ViewModelStoreOwner)
                        .let { store ->
                            (store as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory ?: (owner as SplashFragment)
                                .defaultViewModelProviderFactory
                        }
                }
            }
        }
    }
}
