/*
 * Every home screen reaction sits behind one function object, and classId picks which one runs.
 * For classId 0 it consumes a PageState emission and refreshes, forwards events, or patches the
 * feed after a follow or remove. The other classIds cast the item to one view-data type and route
 * it to the main activity's openers, the navigation graph or an external URL. All branches act
 * through the fragment and its mainActivity, so the handler must be called while the fragment is
 * attached. An item whose type does not match the classId makes the cast throw.
 */
package app.feed2

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.content.ListType
import app.home.mapper.HomeMappers.navigateFromHome
import app.model2.DynamicFilterType
import app.model2.IdleState
import app.model2.LoadErrorState
import app.model2.LoadSuccessState
import app.shorts.GalvaNixFragmentData
import app.videoplayer.VideoPlayerFragmentData
import com.google.android.gms.internal.measurement.o8_2
import selsano.view.R
import selsano.view.common.components.feature.AppScreen
import selsano.view.common.components.feature.ApplicationItemViewData
import selsano.view.common.components.feature.FeatureCallbackDispatcher
import selsano.view.common.components.feature.FeaturedShowViewData
import selsano.view.common.components.feature.HorizontalItemListViewData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.PopularItemViewData
import selsano.view.common.components.feature.SeriesInfoViewData
import selsano.view.common.components.feature.ShortViewData
import selsano.view.common.components.feature.ShortsCardViewData
import selsano.view.common.components.feature.ShortsContinueWatchingViewData
import selsano.view.common.components.feature.GalvaNixViewData as ShortsViewData
import selsano.view.common.components.feature.SourcePage
import selsano.view.common.components.feature.WatchLaterViewData
import selsano.view.utils.extensions.DrawableExtensions
import kotlinx.coroutines.launch
import masterpage.view.MasterPageFragmentData

/** Handles the home screen's state updates and item clicks; [classId] selects the handler. */
class HomeClickHandler(private val fragment: HomeFragment2, private val classId: Int) : (Any?) -> Unit {

    /**
     * Every branch casts item to a fixed type before using it, so a null or mismatched item throws
     * instead of being ignored.
     */
    override fun invoke(item: Any?) {
        when (classId) {
            0 -> {
                val state = item as PageState
                val contentState = state.contentDataApiState
                // Dispatch is by the pageState enum's ordinal, so reordering that enum's constants
                // silently changes which branch runs; ordinal 4 forwards only LoadSuccessState,
                // while ordinals 1 and 5 forward any content state.
                when (state.pageState.ordinal) {
                    0 -> {
                        val playerManager = fragment.mainActivity.galvaNixVideoPlayerManager
                        // The second argument is true only when the activity's player manager
                        // finds no player fragment, so a refresh with an open player passes false.
                        fragment.refreshHome(false, playerManager.findPlayerFragment() == null)
                    }
                    1 -> fragment.handleEvent(contentState)
                    // Error and loading states leave the screen unchanged here; only a success
                    // launches the follow update and hides the loading indicator.
                    2 -> when (val updateState = state.addUserContentUpdateState) {
                        is ContentError, ContentLoading -> Unit
                        is ContentSuccess -> {
                            val contentType = updateState.contentType
                            val data = updateState.data
                            // The coroutine runs in the view lifecycle scope, so it is cancelled
                            // when the fragment's view is destroyed, and hideLoading below runs
                            // right after the launch without waiting for it.
                            fragment.viewLifecycleOwner.lifecycleScope.launch(
                                block = ContentFollowCoroutine(data, fragment, contentType)
                            )
                            fragment.mainActivity.hideLoading()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    3 -> when (val updateState = state.removeContentUpdateState) {
                        is ContentError, ContentLoading -> Unit
                        is ContentSuccess -> {
                            val contentType = updateState.contentType
                            val removedItem = updateState.viewState
                            // getSectionRow may return null; then the section row is left alone,
                            // but the scan of the other rows still runs.
                            val sectionRow = fragment.getSectionRow(contentType)
                            // When the success state carries no view state, nothing is removed and
                            // no empty check runs, but the loading indicator is still hidden.
                            if (removedItem != null) {
                                sectionRow?.removeItemById(removedItem.id)
                                val adapter = fragment.feedAdapter
                                if (adapter != null) {
                                    // Resets the cards of the removed content in the other rows.
                                    (adapter.source as ArrayList<*>).asSequence()
                                        .filterIsInstance<HorizontalItemListViewData<*>>()
                                        .flatMap { it.items.asSequence() }
                                        .filterIsInstance<ImageWithInfoViewData>()
                                        .filter(ContentIdMatcher(contentType, removedItem, 0))
                                        .forEach { it.quaternaryAction() }
                                }
                                // The empty check runs after the removal and the card resets, so
                                // it sees the section without the removed item.
                                fragment.checkEmptySection(contentType)
                            }
                            fragment.mainActivity.hideLoading()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    5 -> fragment.handleEvent(contentState)
                    4 -> when (contentState) {
                        is IdleState, is LoadErrorState -> Unit
                        is LoadSuccessState -> {
                            fragment.handleEvent(contentState)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val applicationItem = item as ApplicationItemViewData
                val name = applicationItem.name
                // The click event name is the item name with "_homepage" appended, so "news" is
                // logged as "news_homepage".
                fragment.analyticsHelper.logClickEvent(name + "_homepage")
                // The in-app view action id is passed along, and handleApplicationAction decides
                // whether that navigation is used.
                fragment.applicationActionManager.handleApplicationAction(
                    applicationItem,
                    R.id.action_homeFragment_to_inAppViewFragment
                )
            }
            2 -> {
                val shortsItem = item as ShortsViewData
                Log.i("createContentAdapter", "onGalvaNixItemClick: $shortsItem")
                val mainActivity = fragment.mainActivity
                // A missing path becomes an empty string and a missing chapter becomes 0; every
                // openGalvaNix call in this handler passes false as its third argument.
                val selfPath = shortsItem.selfPath ?: ""
                val chapterNo = shortsItem.chapterNo ?: 0
                mainActivity.openGalvaNix(chapterNo, selfPath, false)
            }
            3 -> {
                val popularItem = item as PopularItemViewData
                Log.i("createContentAdapter", "onPopularItemClick: $popularItem")
                val mainActivity = fragment.mainActivity
                // Popular items carry no chapter here, so they always open at chapter 1.
                mainActivity.openGalvaNix(1, popularItem.selfPath, false)
            }
            4 -> {
                val shortCardItem = item as ShortsCardViewData
                Log.i("createContentAdapter", "onGalvaNixViewCardItemClick: $shortCardItem")
                val mainActivity = fragment.mainActivity
                val selfPath = shortCardItem.selfPath ?: ""
                val chapterNo = shortCardItem.chapterNo ?: 0
                mainActivity.openGalvaNix(chapterNo, selfPath, false)
            }
            5 -> {
                val continueWatchingItem = item as ShortsContinueWatchingViewData
                Log.i("createContentAdapter", "onGalvaNixContinueWatchingItemClick: $continueWatchingItem")
                val mainActivity = fragment.mainActivity
                // Unlike the other shorts cards, the path is passed without an empty-string
                // default.
                val selfPath = continueWatchingItem.selfPath
                val chapterNo = continueWatchingItem.chapterNo ?: 0
                mainActivity.openGalvaNix(chapterNo, selfPath, false)
            }
            6 -> fragment.onItemClicked(item as FeaturedShowViewData)
            7 -> {
                val listItem = item as HorizontalItemListViewData<*>
                val viewType = listItem.viewType
                // Routing is by the view type's ordinal, so reordering that enum changes the
                // targets; ordinals 5 and 10 both open discover on tab 0, while ordinal 6 opens it
                // on tab 1.
                when (viewType.ordinal) {
                    16 -> fragment.navigateFromHome(R.id.action_homeFragment_to_continueWatchingFragment, null)
                    14 -> fragment.navigateFromHome(R.id.action_homeFragment_to_watchLaterFragment, null)
                    15 -> fragment.navigateFromHome(R.id.action_homeFragment_to_userFollowFragment, null)
                    25 -> fragment.navigateFromHome(R.id.action_homeFragment_to_applicationsFragment, null)
                    6 -> {
                        val bundle = Bundle()
                        bundle.putInt("selectedTab", 1)
                        fragment.navigateFromHome(R.id.action_homeFragment_to_discoverMainFragment, bundle)
                    }
                    5 -> {
                        val bundle = Bundle()
                        bundle.putInt("selectedTab", 0)
                        fragment.navigateFromHome(R.id.action_homeFragment_to_discoverMainFragment, bundle)
                    }
                    3, 7 -> {
                        // Ordinals 3 and 7 pass the view type's value and the list's id, whereas
                        // ordinal 11 passes the value without an id and ordinal 12 a fixed
                        // "Magazin" string.
                        val data = MasterPageFragmentData(DynamicFilterType.NONE, viewType.value, listItem.id)
                        val bundle = Bundle()
                        bundle.putParcelable("data", data)
                        fragment.navigateFromHome(R.id.action_homeFragment_to_masterPageFragment, bundle)
                    }
                    10 -> {
                        val bundle = Bundle()
                        bundle.putInt("selectedTab", 0)
                        fragment.navigateFromHome(R.id.action_homeFragment_to_discoverMainFragment, bundle)
                    }
                    11 -> {
                        val data = MasterPageFragmentData(DynamicFilterType.WHAT_SHOULD_WE_EAT, viewType.value, null)
                        val bundle = Bundle()
                        bundle.putParcelable("data", data)
                        fragment.navigateFromHome(R.id.action_homeFragment_to_masterPageFragment, bundle)
                    }
                    12 -> {
                        val data = MasterPageFragmentData(DynamicFilterType.MAGAZINE, "Magazin", null)
                        val bundle = Bundle()
                        bundle.putParcelable("data", data)
                        fragment.navigateFromHome(R.id.action_homeFragment_to_masterPageFragment, bundle)
                    }
                    // This ordinal only logs; no navigation happens.
                    29 -> Log.i("createContentAdapter", "ViewType.GALVANIX: $listItem")
                    34 -> {
                        Log.i("createContentAdapter", "GALVANIX_DEFAULT_CARD: $listItem")
                        // The whole list item is handed to the fragment's secondaryCallback after
                        // logging.
                        fragment.secondaryCallback.invoke(listItem)
                    }
                    else -> o8_2.v(HomeFragment2::class.java, "See all clicked")
                }
            }
            8 -> {
                val contentItem = item as ImageWithInfoViewData
                val parentViewType = contentItem.parentViewType
                // Position of the parent view type in the enum's when-mapping table, -1 when unset.
                val mappedType = if (parentViewType != null) {
                    ViewTypeMappings.parentViewTypeMapping[parentViewType.ordinal]
                } else {
                    -1
                }
                // Mapped values 3, 8, 9 and 12 open series detail, but only when the url is
                // non-null; 5 opens GalvaNix; every other value, -1 included, opens the item as an
                // external URL.
                when (mappedType) {
                    3, 12, 8, 9 -> {
                        val url = contentItem.url
                        if (url != null) {
                            fragment.navigateToSeriesDetail(url)
                        }
                    }
                    5 -> {
                        val mainActivity = fragment.mainActivity
                        val selfPath = contentItem.selfPath
                        // A missing chapter defaults to 1 here, not 0 as in the shorts card
                        // branches.
                        val chapterNo = contentItem.chapterNo ?: 1
                        mainActivity.openGalvaNix(chapterNo, selfPath, false)
                    }
                    else -> fragment.openExternalUrl(contentItem)
                }
            }
            9 -> {
                val contentItem = item as ImageWithInfoViewData
                val parentUrl = contentItem.parentUrl
                // A null parent url is turned into an empty string and still passed to
                // navigateToSeriesDetail, unlike branch 8, which skips a null url.
                fragment.navigateToSeriesDetail(parentUrl ?: "")
            }
            10 -> {
                val watchLaterItem = item as WatchLaterViewData
                val url = watchLaterItem.url
                // Both a null and an empty url take the else branch, so the player only opens with
                // a non-empty url.
                if (url != null && url.length != 0) {
                    val mainActivity = fragment.mainActivity
                    // The player gets the item's duration and a fixed "Home" source page.
                    mainActivity.openVideoPlayer(VideoPlayerFragmentData(url = url, duration = watchLaterItem.duration, fromPage = "Home"))
                } else {
                    val context = fragment.requireContext()
                    // No navigation happens; only this call runs, with the fragment's context and
                    // a fixed message.
                    com.google.android.material.datepicker.e_2.z(context, "Content url not found!")
                }
            }
            11 -> {
                val shortItem = item as ShortViewData
                // A null tag becomes the string "null", which has no underscore, matches no
                // ContentType and so falls back to ALL.
                val tag = fragment.tag.toString()
                val appScreen = AppScreen.HOME_PAGE
                // Taking text after the first underscore, then after the next one, keeps
                // everything past the second underscore: "home_tab_SERIES" gives "tab_SERIES" and
                // then "SERIES".
                var categoryName = tag.substringAfter('_')
                val separatorIndex = categoryName.indexOf('_')
                if (separatorIndex != -1) {
                    categoryName = categoryName.substring(separatorIndex + 1, categoryName.length)
                }
                // The name match is exact and case-sensitive; with no match, the route comes from
                // ContentType.ALL.
                val category = ContentType.entries.firstOrNull { it.name == categoryName }
                val currentRoute = (category ?: ContentType.ALL).url
                // The short's position is stored in the source page with the home screen and
                // route.
                val sourcePage = SourcePage(appScreen, currentRoute, shortItem.position)
                val galvaNixFragmentData = GalvaNixFragmentData(sourcePage, false, ListType.LATEST)
                val bundle = Bundle()
                bundle.putParcelable("data", galvaNixFragmentData)
                val navController = DrawableExtensions.getNavController(fragment)
                val currentDestinationId: Int? = navController.currentDestination?.id
                // The home-scoped action is used only while home is the current destination. From
                // anywhere else, including when there is no current destination, navigation goes
                // straight to the GalvaNix destination id.
                if (currentDestinationId == null || currentDestinationId != R.id.homeFragment) {
                    navController.navigate(R.id.GalvaNixFragment, bundle, null)
                } else {
                    navController.navigate(R.id.action_homeFragment_to_GalvaNixFragment, bundle, null)
                }
            }
            // Behaves exactly like classId 6: the featured show goes to the fragment's
            // onItemClicked.
            12 -> fragment.onItemClicked(item as FeaturedShowViewData)
            13 -> fragment.openExternalUrl(item as ImageWithInfoViewData)
            else -> {
                // This branch catches classId 14 and above and any negative classId; a series with
                // a null url is ignored.
                val url = (item as SeriesInfoViewData).url
                if (url != null) {
                    fragment.navigateToSeriesDetail(url)
                }
            }
        }
    }
}
