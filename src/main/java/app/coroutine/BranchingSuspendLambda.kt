/*
 * Bundles many unrelated suspend jobs into one class. The kind picks a branch inside invoke, and
 * the two untyped fields plus the integer label carry that branch's inputs, which are cast back to
 * concrete types on entry. Some branches run a stored block. Others update fragments, view models,
 * preference storage or tracking state, and two loop until the calling scope stops being active.
 * The objects given at construction must match the casts of the chosen branch; a mismatch throws
 * ClassCastException when invoke runs, not when the object is built.
 */
package app.coroutine

import app.activation.ActivationCodeDialog
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import appsdata.ApplicationsData
import auth.LoginResponse
import authcallbacks.IdentifyCallback
import base.AnalyticsEvent
import app.core2.BaseFragment2
import base.BaseScreenFragment
import com.google.android.gms.internal.measurement.o8_2
import com.google.firebase.sessions.m0_2
import com.obsalio.Obsalio
import databinding.FragmentLoginBinding
import app.binding.FragmentSearchBinding
import episode.EpisodeFragment
import episodedata.EpisodeDetail
import episodeparams.EpisodeParams
import gallerydata.GalleryResponse
import gallerymapping.GalleryItemsMapper
import selsano.view.R
import selsano.view.common.components.feature.FeatureComponent
import selsano.view.common.components.feature.ShortsItem
import selsano.view.core.MainActivity
import selsano.view.features.applications.presentation.ApplicationsFragment
import selsano.view.features.norvilor.presentation.NorviLorFragment
import selsano.view.features.livestream.presentation.LiveStreamViewModel
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryFragment
import selsano.view.features.search.presentation.SearchFragment
import selsano.view.features.search.presentation.SearchQueryTask
import selsano.view.utils.extensions.buildProgramGuideItems
import selsano.view.utils.extensions.navController
import selsano.view.utils.helper.GalvaNixData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import main.LoadSettingsTask
import models.ProfileAttributesResponse
import models.ShortsContent
import org.json.JSONArray
import org.json.JSONObject
import programactions.ProgramItemAction
import programguide.ProgramGuide
import app.reminder2.ReminderManager
import reminderparams.ExternalIdParams
import resource.Failure
import resource.Resource
import resource.Success
import roomtransaction.ConnectionBlock
import shortstasks.ShortsContentTask
import tracking.EventBatchSender
import tracking.EventTracker
import tracking.HeartbeatScheduler
import tracking.ResumedTask
import tracking.RetryQueue
import usecase.execute

// Selects which suspend block a BranchingSuspendLambda runs.
enum class BranchingSuspendLambdaKind {
    /**
     * invoke uses a when expression over these constants, so the when must be exhaustive. Adding a
     * constant without a matching branch stops invoke from compiling.
     */
    RUN_BRANCH,
    RUN_REF_BRANCH,
    RUN_VALUE_BRANCH,
    ROOM_BRANCH,
    APPLICATIONS,
    PHOTO_GALLERY,
    LIVESTREAM,
    GALVANIX_PLAYER,
    GALVANIX_REFRESH,
    HEARTBEAT,
    SENDER_LOOP,
    COUNTER,
    FLOW,
    FRAGMENT_LIFECYCLE,
    FRAGMENT_LIFECYCLE_ALT,
    MAIN_ACTIVITY_SHORTS,
    PLAYER_SYNC,
    REMINDER,
    LOGIN,
    SEARCH_RESULTS,
    SEARCH_QUERY,
}

/**
 * What field0 and field1 hold depends on kind. For RUN_BRANCH they are a block and its argument,
 * and for ROOM_BRANCH a database and a connection block. label is read only by LIVESTREAM and
 * COUNTER.
 */
class BranchingSuspendLambda(
    val kind: BranchingSuspendLambdaKind,
    val label: Int,
    val field0: Any?,
    val field1: Any?,
) {
    /**
     * Sets label to 0. A COUNTER built this way removes its entry on the first counted failure if
     * attempts starts at zero, since 1 > 0.
     */
    constructor(kind: BranchingSuspendLambdaKind, field0: Any?, field1: Any?) : this(kind, 0, field0, field1)

    /**
     * Leaves field0 null, so it suits only kinds that read field1 alone, such as HEARTBEAT,
     * SENDER_LOOP, GALVANIX_REFRESH or REMINDER.
     */
    constructor(kind: BranchingSuspendLambdaKind, field1: Any?) : this(kind, 0, null, field1)

    /**
     * Only HEARTBEAT and SENDER_LOOP read scope, as their loop condition. The other branches stop
     * on cancellation only through their own suspending calls, such as delay, withContext or
     * collect.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // Runs the stored suspend block with the stored argument.
            BranchingSuspendLambdaKind.RUN_BRANCH -> {
                @Suppress("UNCHECKED_CAST")
                val block = field0 as suspend (BlockInput) -> Any?
                block(field1 as BlockInput)
            }
            // Runs the stored suspend block with the value held by the reference.
            BranchingSuspendLambdaKind.RUN_REF_BRANCH -> {
                @Suppress("UNCHECKED_CAST")
                val block = field0 as suspend (Any?) -> Any?
                block((field1 as Ref.ObjectRef<*>).element)
            }
            // Works like RUN_BRANCH, except the argument must already be a BlockValue; no
            // conversion is done.
            BranchingSuspendLambdaKind.RUN_VALUE_BRANCH -> {
                @Suppress("UNCHECKED_CAST")
                val block = field0 as suspend (BlockValue) -> Any?
                block(field1 as BlockValue)
            }
            BranchingSuspendLambdaKind.ROOM_BRANCH -> {
                val db = field0 as RoomDatabase
                // gate is false only when the database is both in compatibility mode and inside a
                // transaction. For example, compatibility mode with no open transaction gives
                // true.
                val gate = if (db.inCompatibilityMode() && db.inTransaction()) {
                    false
                } else {
                    true
                }
                val block = field1 as androidx.room.y_2
                // The result of useConnection becomes the result of invoke.
                db.useConnection(false, ConnectionBlock(gate, db, null, block))
            }
            BranchingSuspendLambdaKind.APPLICATIONS -> {
                val fragment = field0 as ApplicationsFragment
                val response = field1 as ApplicationsData
                // Both static calls take the fragment explicitly and the same response, and they
                // run in this order.
                ApplicationsFragment.prepareApplications(fragment, response)
                ApplicationsFragment.displayApplications(fragment, response)
                Unit
            }
            BranchingSuspendLambdaKind.PHOTO_GALLERY -> {
                val fragment = field0 as PhotoGalleryFragment
                // Reading the view model creates it before the list is built.
                fragment.viewModel
                val response = field1 as GalleryResponse
                // The gallery response is mapped on Dispatchers.Default. When withContext returns,
                // submitList runs back on the caller's dispatcher.
                val newList = withContext(Dispatchers.Default, GalleryItemsMapper(response, null, 1))
                val adapter = fragment.adapter
                adapter.submitList(newList)
                Unit
            }
            BranchingSuspendLambdaKind.LIVESTREAM -> {
                val programGuideList = field0 as ProgramGuide
                val viewModel = field1 as LiveStreamViewModel
                // label is passed through here, so a LIVESTREAM built with a constructor that
                // omits it passes 0. The three ProgramItemAction objects differ only in their
                // index, 0 to 2.
                val parsed = buildProgramGuideItems(
                    programGuideList,
                    true,
                    label,
                    ProgramItemAction(viewModel, 0),
                    ProgramItemAction(viewModel, 1),
                    ProgramItemAction(viewModel, 2),
                )
                // The view model's list object is cleared and refilled in place rather than
                // replaced, so code holding the same list sees the new items. parsed is also
                // returned.
                val list = viewModel.programItems
                list.clear()
                list.addAll(parsed)
                parsed
            }
            BranchingSuspendLambdaKind.GALVANIX_PLAYER -> {
                val fragment = field0 as NorviLorFragment
                val playerState = field1 as ShortsItem
                // Of the ShortsItem, only id and position are read.
                NorviLorFragment.playShorts(
                    fragment,
                    playerState.id,
                    playerState.position,
                )
                Unit
            }
            BranchingSuspendLambdaKind.GALVANIX_REFRESH -> {
                val result = field1 as Resource
                // Expects a Success whose data is ShortsContent; any other Resource, or other
                // data, throws ClassCastException here.
                val content = (result as Success).data as ShortsContent
                // The conversion runs on Dispatchers.Default, and its result is returned from
                // invoke.
                withContext(Dispatchers.Default, ShortsContentTask(content, null, 2))
            }
            // Sends a heartbeat after every wait; the wait grows by half while the user is idle.
            BranchingSuspendLambdaKind.HEARTBEAT -> {
                val scheduler = field1 as HeartbeatScheduler
                while (scope.isActive) {
                    // The delay comes first, so the first heartbeat goes out only after one full
                    // currentInterval.
                    delay(scheduler.currentInterval)
                    // The user counts as idle when more than idleThreshold milliseconds of
                    // wall-clock time have passed since lastActivityTime.
                    val idle = System.currentTimeMillis() - scheduler.lastActivityTime > scheduler.idleThreshold
                    val nextInterval =
                        if (idle) {
                            // Example: with currentInterval 20000 and maxInterval 60000, idle
                            // waits go 30000, then 45000, then 60000, because 67500 is capped. Any
                            // activity seen on a pass resets the wait to baseInterval.
                            minOf(
                                (scheduler.currentInterval * 1.5).toLong(),
                                scheduler.maxInterval,
                            )
                        } else {
                            scheduler.baseInterval
                        }
                    // The new interval is stored before sending, so the next pass waits with it.
                    // The count rises even when no tracker is set, in which case nothing is sent.
                    scheduler.currentInterval = nextInterval
                    scheduler.heartbeatCount += 1
                    val tracker = scheduler.tracker
                    if (tracker != null) {
                        val activeSeconds = scheduler.activeSeconds()
                        val count = scheduler.heartbeatCount
                        val extras = LinkedHashMap<String, String>()
                        // Queued conversions are written into one JSON array string under
                        // pending_conversions and then cleared, so each conversion goes out with
                        // only one heartbeat.
                        val pending = tracker.pendingConversions
                        if (pending.isNotEmpty()) {
                            val array = JSONArray()
                            for (conversion in pending) {
                                val item = JSONObject()
                                item.put("id", conversion.id)
                                item.put("type", conversion.type)
                                val value = conversion.value
                                if (value != null) {
                                    // value is sent as a JSON number. A null value or currency is
                                    // left out of its item rather than written as null.
                                    item.put("value", value.toDouble())
                                }
                                val currency = conversion.currency
                                if (currency != null) {
                                    item.put("currency", currency)
                                }
                                array.put(item)
                            }
                            extras["pending_conversions"] = array.toString()
                            pending.clear()
                        }
                        val screen = tracker.screen
                        val url = if (screen != null) screen.url else "app://heartbeat"
                        val title = screen?.title
                        val session = tracker.session
                        // The last argument is the mask of parameters that take their default value.
                        tracker.send(
                            EventTracker.createEvent(
                                tracker,
                                "heartbeat",
                                url,
                                title,
                                null,
                                session?.id,
                                if (extras.isNotEmpty()) extras else null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                activeSeconds,
                                count,
                                131016,
                            ),
                        )
                    }
                }
                // Reached only when the scope stops being active between passes; a delay cancelled
                // mid-wait throws instead.
                Unit
            }
            BranchingSuspendLambdaKind.SENDER_LOOP -> {
                val sender = field1 as EventBatchSender
                while (scope.isActive) {
                    delay(sender.flushInterval)
                    // The send is launched in the sender's own senderScope without being awaited,
                    // so a slow flush does not delay the next wait.
                    sender.senderScope.launch(block = androidx.work.g_2(sender, null, 15))
                }
                Unit
            }
            // Counts a failed attempt for the key and drops it once it exceeds the limit in label.
            BranchingSuspendLambdaKind.COUNTER -> {
                val queue = field0 as RetryQueue
                val key = field1 as String
                // Locking on the items list keeps the lookup, increment, removal and persist from
                // interleaving with other code that locks the same list.
                synchronized(queue.items) {
                    // Only the first entry with a matching key is changed. An unknown key changes
                    // nothing and skips persist.
                    val index = queue.items.indexOfFirst { it.key == key }
                    if (index >= 0) {
                        // Example: with label 3 and attempts starting at 0, the fourth counted
                        // failure makes attempts 4, which is greater than 3, so the entry is
                        // removed.
                        queue.items[index].attempts++
                        if (queue.items[index].attempts > label) {
                            queue.items.removeAt(index)
                        }
                        // persist runs after the increment and after any removal, while the lock
                        // is still held.
                        RetryQueue.persist(queue)
                    }
                }
                Unit
            }
            BranchingSuspendLambdaKind.FLOW -> {
                val flow = field0 as SharedFlow<Any?>
                val component = field1 as FeatureComponent
                // collect on a SharedFlow never completes normally, so this branch suspends until
                // its coroutine is cancelled.
                flow.collect(m0_2(component, 10))
            }
            BranchingSuspendLambdaKind.FRAGMENT_LIFECYCLE -> {
                val fragment = field0 as BaseScreenFragment
                val tag = field1 as String
                // repeatOnLifecycle starts the task each time the view lifecycle reaches RESUMED
                // and cancels it when the lifecycle drops below that state. It returns only once
                // the view lifecycle is destroyed.
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    ResumedTask(fragment, tag, null, 2),
                )
                Unit
            }
            BranchingSuspendLambdaKind.FRAGMENT_LIFECYCLE_ALT -> {
                val fragment = field0 as BaseFragment2<*>
                val tag = field1 as String
                // Same as FRAGMENT_LIFECYCLE but for BaseFragment2, with ResumedTask index 4
                // instead of 2.
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    ResumedTask(fragment, tag, null, 4),
                )
                Unit
            }
            BranchingSuspendLambdaKind.MAIN_ACTIVITY_SHORTS -> {
                val activity = field0 as MainActivity
                val shortsData = field1 as GalvaNixData
                // Settings are loaded on Dispatchers.IO only when missing, so playEpisode always
                // runs after settings are present. When they are already loaded, no dispatcher
                // switch happens.
                if (activity.mainViewModel.settings == null) {
                    withContext(
                        Dispatchers.IO,
                        LoadSettingsTask(
                            activity.mainViewModel,
                            null,
                        ),
                    )
                }
                val url = shortsData.url
                activity.playEpisode(
                    shortsData.episodeId.toInt(),
                    url,
                    true,
                )
                Unit
            }
            BranchingSuspendLambdaKind.PLAYER_SYNC -> {
                val fragment = field0 as EpisodeFragment
                val currentEpisodeRelayFragment2 =
                    field1 as EpisodeDetail
                // A null contentId throws NullPointerException before the use case runs. Otherwise
                // the use case's result is returned from invoke.
                val episodeRelay =
                    EpisodeParams(
                        currentEpisodeRelayFragment2
                            .contentId!!,
                    )
                fragment.progressUseCase.execute(episodeRelay)
            }
            BranchingSuspendLambdaKind.REMINDER -> {
                val episodeRelayFragment = field1 as ReminderManager
                // Throws NullPointerException when Obsalio has no current external id, before any
                // request is made.
                val episode =
                    episodeRelayFragment.attributesUseCase.execute(
                        ExternalIdParams(
                            Obsalio
                                .getCurrentExternalId()!!,
                        ),
                    )
                when (episode) {
                    is Success -> {
                        // A Success whose data or reminders is null leaves both the cache and the
                        // storage unchanged.
                        val history = (episode.data as ProfileAttributesResponse?)?.data?.reminders
                        if (history != null) {
                            // The in-memory cache is cleared, then storage gets the new set. Each
                            // reminder becomes a comma-joined string, for example contentId 12,
                            // channelId 4 and startTime 1000 give "12,4,1000". Identical reminders
                            // merge into one entry through toSet.
                            episodeRelayFragment
                                .reminderCache()
                                .clear()
                            episodeRelayFragment.storage.saveReminders(
                                history
                                    .map { "${it.contentId},${it.channelId},${it.startTime}" }
                                    .toSet(),
                            )
                        }
                    }
                    is Failure -> {
                        // On Failure the error is only logged, and the stored reminders stay as
                        // they were.
                        o8_2.v(
                            CoroutineScope::class.java,
                            "ReminderManager -> Unable to retrieve profile attributes from Obsalio: ${episode.error}",
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            BranchingSuspendLambdaKind.LOGIN -> {
                val authResponse = field0 as LoginResponse?
                val fragment = field1 as LoginFragment
                // True only when the first profile's user has isActivated set to false. A null
                // anywhere in the chain yields null, which is not equal to false, so login goes
                // ahead.
                val needsActivation =
                    authResponse
                        ?.data
                        ?.profiles
                        ?.firstOrNull()
                        ?.user
                        ?.isActivated == false
                if (needsActivation) {
                    // Returning here skips storing tokens, completeLogin and navigation.
                    ActivationCodeDialog().show(fragment.parentFragmentManager, "activationCodeDialog")
                    return Unit
                }
                // With no binding, nothing is stored or identified, but completeLogin and
                // navigation below still run.
                val binding = fragment.binding as FragmentLoginBinding?
                if (binding != null) {
                    val remember = authResponse?.data
                    if (remember != null) {
                        val responseBody = remember.profiles
                        val viewModel = fragment.viewModel
                        val editor = viewModel.sessionPreferences
                        val token = responseBody.firstOrNull()?.user?.token
                        if (token != null) {
                            // Each value is written with its own apply and only when non-null, so
                            // a missing field keeps whatever was stored earlier under that key.
                            editor.sharedPreferences.edit().putString("token", token).apply()
                        }
                        val refreshToken = responseBody.firstOrNull()?.user?.refreshToken
                        if (refreshToken != null) {
                            editor.sharedPreferences.edit().putString("refresh_token", refreshToken).apply()
                        }
                        val user = responseBody.firstOrNull()?.user
                        if (user != null) {
                            val userName = user.userName
                            if (userName != null) {
                                editor.sharedPreferences.edit().putString("user_name", userName).apply()
                            }
                            val email = user.email
                            if (email != null) {
                                editor.sharedPreferences.edit().putString("user_email", email).apply()
                            }
                        }
                        val externalId = responseBody.firstOrNull()?.user?.externalId
                        if (externalId != null) {
                            // identify is called only when an external id is present, with false
                            // and an IdentifyCallback of index 3.
                            viewModel.userTracker.identify(
                                externalId,
                                false,
                                IdentifyCallback(viewModel, 3),
                            )
                        }
                    }
                }
                val viewModel = fragment.viewModel
                viewModel.completeLogin("LoginFragment")
                val nav = navController(fragment)
                // Navigation happens only while the current destination is still the login screen,
                // so a run after the screen has changed does not navigate.
                if (nav.currentDestination?.id == R.id.loginFragment) {
                    nav.navigate(R.id.action_loginFragment_to_homeFragment, null, null)
                }
                Unit
            }
            BranchingSuspendLambdaKind.SEARCH_RESULTS -> {
                // The binding is read only after a 100 ms wait, and it is then checked for null.
                delay(100)
                val fragment = field0 as SearchFragment
                val results = field1 as List<*>?
                val binding = fragment.binding as FragmentSearchBinding?
                if (binding != null) {
                    val rvResults = binding.resultsList
                    val emptyView = binding.emptyView
                    // A null or empty result list shows the empty view and also hides loadingView.
                    // A non-empty list leaves loadingView as it is.
                    if (results != null && !results.isEmpty()) {
                        emptyView.visibility = View.GONE
                        rvResults.visibility = View.VISIBLE
                    } else {
                        emptyView.visibility = View.VISIBLE
                        rvResults.visibility = View.GONE
                        binding.loadingView.visibility = View.GONE
                    }
                }
                Unit
            }
            BranchingSuspendLambdaKind.SEARCH_QUERY -> {
                val searchFragment = field1 as SearchFragment
                val query = field0 as String
                // If the coroutine is cancelled during this one-second wait, neither the analytics
                // event nor the search happens.
                delay(1000)
                // The event name joins the SEARCH event value and the query with a hyphen, and it
                // is sent only when this check on the query passes.
                if (com.bumptech.glide.c_2.u(query)) {
                    searchFragment.firebaseAnalyticsHelper
                        .g(
                            "${AnalyticsEvent.SEARCH.value}-$query",
                            null,
                        )
                }
                val viewModel = searchFragment.viewModel
                // The search runs in the view model's own scope, so it is not cancelled with this
                // coroutine, and this branch returns without waiting for it.
                viewModel.viewModelScope.launch(
                    block = SearchQueryTask(
                        viewModel,
                        query,
                        null,
                    ),
                )
                Unit
            }
        }
    }
}
