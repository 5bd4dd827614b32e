/*
 * Implements one two-argument function object whose behaviour is picked by caseIndex, with target
 * holding the captured receiver or data that each case casts to the type it expects. Cases 0 and 1
 * search a character sequence from a start index for any of a set of chars or strings, and report
 * a hit as a Pair of index and match length, or null. Case 9 is a context-checking step for a
 * SafeCollector: it counts matching elements and rejects emissions from a foreign job. The other
 * cases forward UI callbacks to fragments, view holders, handlers and gallery data, returning the
 * callee's result or Unit. A target or argument of the wrong type for the chosen case fails its
 * cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package regex

import android.view.View
import analytics.datalayer.DataLayerHelper
import app.binding.FrameRecyclerBinding
import app.continuewatching.ContinueWatchingAdapter
import app.continuewatching.ContinueWatchingFragment2
import app.fragment.base.DiscoverProgramsFragment
import app.fragment.base.FragmentSupplier
import app.home.mapper.HomeMappers
import app.listing.ListItemViewHolder
import app.model2.ResultUiModel
import app.navigation.LazyInit
import app.register.RegisterBottomSheet
import app.sections.ListFilter
import app.userfollow.ui.FollowFeatureHandler
import checks.Checks
import com.lorlemex.norlavik.namazmodule.model.ElifBaHarf
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeNotificationModel
import com.lorlemex.norlavik.namazmodule.view.elifba.ElifBaFragment
import com.lorlemex.norlavik.namazmodule.view.pray.PrayListFragment
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayTimeFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseSetupFragment
import discover.series.view.SeriesFragmentSupplier
import app.result.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import selsano.view.common.components.feature.ButtonState
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.common.components.feature.PhotoGalleryItemViewData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.PhotoGalleryViewData
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.features.masterpage.presentation.MasterPageFragment
import selsano.view.features.search.presentation.SearchFragment

// Two-argument lambda; [caseIndex] selects the behaviour.
class BinaryLambdaFunction(@JvmField val target: Any?, @JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Each branch returns directly. Any caseIndex other than 0 to 13 falls to the else branch,
        // which handles SearchFragment item clicks.
        when (caseIndex) {
            0 -> {
                val chars = target as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // Example: chars ['b','c'], sequence "abc" and start 0 give index 1, so the result
                // is Pair(1, 1); the length is 1 because a single char matched.
                val index = sequence.indexOfAny(chars, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            1 -> {
                val strings = target as List<*>
                val sequence = first as CharSequence
                var startIndex = second as Int
                var found: Pair<Int, String>? = null
                // A one-element list takes the plain indexOf path. Empty and larger lists scan
                // position by position below; an empty list finds nothing at any position and
                // returns null.
                if (strings.size == 1) {
                    val size = strings.size
                    if (size == 0) {
                        throw NoSuchElementException("List is empty.")
                        return null
                    } else if (size != 1) {
                        Checks.fail("List has more than one element.")
                        return null
                    } else {
                        val string = strings[0] as String
                        val index = sequence.indexOf(string, startIndex)
                        if (index >= 0) {
                            found = Pair(index, string)
                        }
                    }
                } else {
                    // Only this branch clamps a negative start to 0.
                    startIndex = if (startIndex < 0) 0 else startIndex
                    // The range runs up to sequence.length inclusive, so an empty string in the
                    // list can match at the very end.
                    val progression = IntProgression.fromClosedRange(startIndex, sequence.length, 1)
                    val step = progression.step
                    val last = progression.last
                    // Both matchers capture the var startIndex, so they test the position the loop
                    // has reached, not the initial one.
                    val matcher: (String) -> Boolean = if (sequence is String) {
                        { s -> s.regionMatches(0, sequence, startIndex, s.length) }
                    } else {
                        { s -> s.regionMatches(0, sequence, startIndex, s.length, false) }
                    }
                    // A start past sequence.length gives a progression whose last is below the
                    // start, so the loop is skipped and the result stays null.
                    val inRange = (step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)
                    if (inRange) {
                        while (true) {
                            // At each position the first string in list order that matches wins,
                            // not the longest. Example: list ["ab","b"], sequence "xab", start 0:
                            // nothing matches at 0, "ab" matches at 1, giving Pair(1, 2) after the
                            // length mapping below.
                            val match = strings.firstOrNull { matcher(it as String) } as String?
                            if (match != null) {
                                found = Pair(startIndex, match)
                                break
                            }
                            if (startIndex == last) {
                                break
                            }
                            startIndex += step
                        }
                    }
                }
                // The matched string is reduced to its length, so callers get Pair(index, length)
                // as in case 0.
                return found?.let { Pair(it.first, it.second.length) }
            }
            2 -> {
                // Cases 2 to 5 pass both arguments unchanged to one fragment method and return
                // whatever that method returns.
                return (target as ElifBaFragment).onHarfSelected(first as View, second as ElifBaHarf)
            }
            3 -> {
                return (target as PrayListFragment).openPrayItem(first as PrayMainModel, second as Int)
            }
            4 -> {
                return (target as PrayTimeFragment).onNotificationModelChanged(
                    first as PrayerTimeNotificationModel,
                    second as Int
                )
            }
            5 -> {
                return (target as ReminderDoseSetupFragment).onCountPicked(first as Int, second as Int)
            }
            6 -> {
                val fragment = target as DiscoverProgramsFragment
                val item = first as DiscoverItemViewData
                // The button state is only cast and never read, so a value of another type still
                // fails here.
                second as ButtonState
                val action = item.actionType
                // Guest users get the register sheet and the item is left untouched. Otherwise the
                // two checks on the action choose between the two view-model updates, and nothing
                // happens when both are false.
                if (fragment.viewModel.guestMode) {
                    RegisterBottomSheet(FragmentSupplier(fragment, 2))
                        .show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else {
                    val filter = action.b
                    if (action.n()) {
                        // The caller is named by the fragment's simple class name, while the other
                        // cases pass a string literal.
                        fragment.viewModel.updateStatusForItem(filter, item, DiscoverProgramsFragment::class.java.simpleName)
                    } else if (action.o()) {
                        fragment.viewModel.fetchAndUpdateItem(filter, item, DiscoverProgramsFragment::class.java.simpleName)
                    }
                }
                return Unit
            }
            7 -> {
                val fragment = target as DiscoverSeriesFragment
                val item = first as DiscoverItemViewData
                second as ButtonState
                val action = item.actionType
                // Same flow as case 6, differing only in the supplier handed to the register sheet
                // and in the caller name.
                if (fragment.viewModel.guestMode) {
                    RegisterBottomSheet(SeriesFragmentSupplier(fragment, 0))
                        .show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else {
                    val filter = action.b
                    if (action.n()) {
                        fragment.viewModel.updateStatusForItem(filter, item, "DiscoverSeriesFragment")
                    } else if (action.o()) {
                        fragment.viewModel.fetchAndUpdateItem(filter, item, "DiscoverSeriesFragment")
                    }
                }
                return Unit
            }
            8 -> {
                val fragment = target as MasterPageFragment
                val item = first as ImageWithInfoViewData
                // Unlike cases 6 and 7, the button state and the action may both be null here.
                // Without a session the sheet is shown; with a session and a null action nothing
                // happens.
                second as ButtonState?
                val action = item.actionType
                if (!fragment.viewModel.hasSession) {
                    RegisterBottomSheet(LazyInit(fragment, 18))
                        .show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else if (action != null) {
                    val filter = action.b
                    if (action.n()) {
                        fragment.viewModel.updateStatusForItem(filter, item, "MasterPageFragment")
                    } else if (action.o()) {
                        fragment.viewModel.fetchAndUpdateItem(filter, item, "MasterPageFragment")
                    }
                }
                return Unit
            }
            9 -> {
                // Ensures an emission comes from the collecting coroutine's job.
                val collector = target as SafeCollector<*>
                // Shaped as a fold step over a CoroutineContext: first is the running count and
                // second is one element of the emitting context.
                var count = first as Int
                val element = second as CoroutineContext.Element
                var emissionParent: Any? = null
                val key = element.key
                // The collector's own element for the same key, or null when its context lacks
                // that key.
                val collectElement = collector.collectContext[key]
                // For the job, walks up from the emitting job, skipping ScopeCoroutine jobs, until
                // it reaches the collector's job or another job. A missing parent ends the walk with
                // null. Any result other than the collector's job means an emission from another
                // coroutine.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job = element as Job?
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }
                    // When the walk ends with null and the collector has no job, the two match and
                    // no error is raised.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            (
                                  "Flow invariant is violated:\n"
                                + "\t\tEmission from another coroutine is detected.\n"
                                + "\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n"
                                + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n"
                                + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                        )
                    }
                    // A job element adds to the count only when the collector has a job too.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Example: the collector has a job and a dispatcher. Emitting from the same
                    // job and the same dispatcher instance, two steps from 0 give 2. A different
                    // dispatcher instance sets the count to Int.MIN_VALUE at that step.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            10 -> {
                val gallery = target as PhotoGalleryViewData
                first as PhotoGalleryItemViewData
                val position = second as Int
                // The item argument is ignored. The position is passed on one higher, so position
                // 0 reaches onClick as 1, with the gallery itself as the second argument.
                gallery.onClick.invoke(position + 1, gallery)
                return Unit
            }
            11 -> {
                val fragment = target as ContinueWatchingFragment2
                val position = first as Int
                second as Int
                val adapterLazy = fragment.adapterLazy
                val currentList = (adapterLazy.value as ContinueWatchingAdapter).currentList
                // Copies the adapter's list, so the filtering below works on a separate ArrayList
                // and not on the list the adapter holds.
                val items = ArrayList(currentList)
                // Throws IndexOutOfBoundsException when position is outside the current list.
                // Every entry sharing the removed id is dropped, so duplicates go too.
                val removedId = (items[position] as ResultUiModel).id
                val remaining = ArrayList<ResultUiModel>()
                for (element in items) {
                    if ((element as ResultUiModel).id != removedId) {
                        remaining.add(element)
                    }
                }
                val updated = ArrayList(remaining)
                // A null id is sent as an empty string under item_id, so the fragment result
                // carries a value in either case.
                val bundle = DataLayerHelper.bundleOf("item_id", removedId ?: "")
                fragment.parentFragmentManager.setFragmentResult("requestKey_deleteItem", bundle)
                val adapter = adapterLazy.value as ContinueWatchingAdapter
                adapter.submitList(null)
                adapter.submitList(updated)
                // isEmpty is 1 when no item remains and 0 otherwise; the visibility step below
                // reads it.
                var isEmpty = 1
                if (updated.size != 0) {
                    isEmpty = 0
                }
                val binding = fragment.binding as FrameRecyclerBinding?
                if (binding != null) {
                    // The list hides once no item is left. With a null binding this step is
                    // skipped.
                    binding.list.visibility = if (isEmpty != 0) View.GONE else View.VISIBLE
                }
                return Unit
            }
            12 -> {
                val handler = target as FollowFeatureHandler
                val item = first as ImageWithInfoViewData
                second as ButtonState
                // Cases 12 and 13 pass only the item to the presenter; the button state is cast
                // and dropped.
                handler.presenter.onFeatureClicked(item)
                return Unit
            }
            13 -> {
                val holder = target as ListItemViewHolder
                val item = first as ImageWithInfoViewData
                second as ButtonState
                holder.presenter.onFeatureClicked(item)
                return Unit
            }
            else -> {
                // This cast fails for any target that is not a SearchFragment, which includes
                // every caseIndex outside 0 to 13 meant for another receiver.
                val fragment = target as SearchFragment
                val item = first as DiscoverItemViewData
                second as ButtonState
                val action = item.actionType
                // Without a token the user is sent to login instead of a sheet, and the item is
                // not updated.
                if (!fragment.viewModel.hasToken) {
                    with(HomeMappers) { fragment.navigateToLoginFromFragment() }
                } else {
                    val filter = action.b
                    if (action.n()) {
                        fragment.viewModel.updateStatusForItem(filter, item, "SearchFragment")
                    } else if (action.o()) {
                        fragment.viewModel.fetchAndUpdateItem(filter, item, "SearchFragment")
                    }
                }
                return Unit
            }
        }
    }
}
