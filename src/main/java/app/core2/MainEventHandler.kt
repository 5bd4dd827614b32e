/*
 * Dispatches the main activity's one-argument callbacks, and the index given at construction
 * decides how the argument is read. Index 0 takes a connectivity flag and may show the no-internet
 * dialog. Indexes 1 and 2 log a bottom-menu analytics event for an ExploreDestination and then
 * navigate, some of them through MainNavigationAction. Index 3 stores the outcome of a location
 * lookup, which is how MainVideoPlayerCoroutine index 0 delivers its result. Any other index
 * forwards a push token to Adjust.
 */
package app.core2

import android.os.Bundle
import android.support.v4.media.session.BundleWrapper
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.feed2.ContentType
import result.ErrorResult
import result.LocationSelected
import result.LocationState
import com.adjust.sdk.Adjust
import selsano.view.R
import selsano.view.common.components.feature.ExploreDestination
import selsano.view.core.MainActivity
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment
import selsano.view.utils.extensions.runWithTransition

/**
 * Handles one of the main screen's single-argument callbacks, chosen by [index].
 */
class MainEventHandler(
    private val activity: MainActivity,
    private val index: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument is cast to the type its index expects, so a mismatched value throws
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (index) {
            0 -> {
                val value = p as Boolean
                // The dialog shows only when the flag is false and the activity can still commit a
                // fragment, because showing it after the state is saved throws
                // IllegalStateException.
                if (!value && !activity.supportFragmentManager.isStateSaved && !activity.isFinishing && !activity.isDestroyed) {
                    NoInternetDialogFragment(0).show(activity.supportFragmentManager, "NoInternetConnectionDialog")
                }
            }
            1 -> {
                val destination = p as ExploreDestination
                val analyticsHelper = activity.firebaseAnalyticsHelper
                val eventValue = destination.eventValue
                val bundle = Bundle()
                bundle.putString(AnalyticsParam.BOTTOM_MENU.key, eventValue)
                // The event is logged for every destination before the branch, including
                // destinations the when below ignores.
                analyticsHelper.logCapraEvent(AnalyticsEvent.BOTTOM_MENU, BundleWrapper.wrap(bundle))
                when (destination) {
                    ExploreDestination.DISCOVER -> {
                        activity.navController.navigate(R.id.discoverMainFragment, null, null)
                    }
                    ExploreDestination.GALVANIX -> {
                        // Action 4 hides the loading indicator, navigates to the galvanix fragment
                        // and switches the bottom menu, all run through the transition helper.
                        runWithTransition(activity, true, MainNavigationAction(activity, 4))
                    }
                    ExploreDestination.HOME -> {
                        activity.navController.navigate(R.id.homeFragment, null, null)
                    }
                    ExploreDestination.APPLICATIONS -> {
                        activity.navController.navigate(R.id.applicationsFragment, null, null)
                    }
                    ExploreDestination.LIVESTREAM -> {
                        activity.openLivestream()
                    }
                    else -> {}
                }
            }
            2 -> {
                val destination = p as ExploreDestination
                val analyticsHelper = activity.firebaseAnalyticsHelper
                val eventValue = destination.eventValue
                val bundle = Bundle()
                bundle.putString(AnalyticsParam.BOTTOM_MENU.key, eventValue)
                analyticsHelper.logCapraEvent(AnalyticsEvent.BOTTOM_MENU, BundleWrapper.wrap(bundle))
                // Outside the GalvaNix home screen the event is still logged but nothing else
                // happens. Inside it, most destinations only change the content type shown, while
                // DKANALD leaves for the home fragment through action 5.
                val galvaNixHomeFragment = activity.currentFragment() as? GalvaNixHomeFragment
                if (galvaNixHomeFragment != null) {
                    when (destination) {
                        ExploreDestination.DAPPLICATIONS -> {
                            galvaNixHomeFragment.showContentType(ContentType.GALVANIX_APPLICATION)
                        }
                        ExploreDestination.DCATEGORIES -> {
                            galvaNixHomeFragment.showContentType(ContentType.GALVANIX_CATEGORIES)
                        }
                        ExploreDestination.DTRAILERS -> {
                            galvaNixHomeFragment.showContentType(ContentType.GALVANIX_EXPLORE)
                        }
                        ExploreDestination.DKANALD -> {
                            runWithTransition(activity, false, MainNavigationAction(activity, 5))
                        }
                        ExploreDestination.DHOME -> {
                            galvaNixHomeFragment.showContentType(ContentType.GALVANIX_ALL)
                        }
                        else -> {}
                    }
                }
            }
            3 -> {
                when (val locationState = p as LocationState) {
                    is LocationSelected ->
                        {
                            // A selected location whose value is null stores an empty string, the
                            // same as an error does, so readers of key_location can't tell these
                            // two cases apart.
                            val location = locationState.location?.name ?: ""
                            activity.preferencesManager.prefs.edit().putString("key_location", location).apply()
                        }
                    is ErrorResult ->
                        {
                            activity.preferencesManager.prefs.edit().putString("key_location", "").apply()
                        }
                }
            }
            else -> {
                // Every index above 3 ends here and treats the argument as the push token string.
                Adjust.setPushToken(p as String, activity)
            }
        }
        return Unit
    }
}
