/*
 * Runs one of several suspend bodies, picked by caseIndex, against the object held in boundArg.
 * Each body is a small state machine keyed on label. At label 0 it makes its one suspend call
 * through call. If that call parks, the body returns COROUTINE_SUSPENDED, and the later resume
 * comes back in with label 1 and the call's value in p1. The bodies complete a work future, notify
 * session subscribers, load guide, program, series, feed and notification data, build a gallery
 * detail, read a preferences snapshot, await a Deferred, flush analytics events, adjust bottom
 * padding and hide player controls. Callers go through invoke, which runs create and then
 * invokeSuspend on the fresh instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work

import ui.notifications.NotificationSettingsAdapter
import analytics.tracking.EventSender
import android.os.Build
import app.repository.MultiSourceRepository
import app.ui.model.FileUiModel
import photogallery2.PhotoGalleryDetail
import selsano.view.common.components.feature.PhotoGalleryItemViewData
import selsano.view.common.components.feature.PhotoGalleryViewData
import kotlinx.coroutines.launch
import model.AnalyticsEvent
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.impl.utils.futures.SettableFuture
import app.ads2.RemainingWatchViewModel
import app.analytics.TypedHolder
import app.content.ListType
import app.galvanix.stream.LoadingState
import app.galvanix.stream.LoadingStateProvider
import app.galvanix.stream.Visibility
import com.google.firebase.sessions.SessionDatastoreImpl
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.ApiResult
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentContainerView
import checks.Checks.illegalState
import app.base.CollectingFragment
import com.google.firebase.sessions.m0_2
import app.model2.ListParams
import app.model2.WidgetDataUiModel
import app.binding.FragmentNotificationSettingsBinding
import logging.Logger
import app.feed3.FeedViewModel
import kotlin.jvm.functions.Function2
import guide.GuideViewModel
import selsano.view.R
import selsano.view.core.MainActivity
import selsano.view.features.discover.presentation.DiscoverViewModel
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.features.player.presentation.VideoPlayerFragment
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import coroutine.impl.ArityLambda
import u6.m_2.E as rethrowFailure
import app.fragment.base.DiscoverProgramsFragment
import result.Failure
import result.Success
import app.content.SearchCategory

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body and
 * [boundArg] holds the value that body works on.
 */
class g_2 : ArityLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction and read by create, invoke and invokeSuspend. Values 0 to 16 each
     * have their own body; any other value falls to the else body, which hides player controls.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Each body casts this to the type it expects, so a value of the wrong type throws
     * ClassCastException at that cast. Case 7 is the exception: it checks the type with is and
     * yields null for anything else.
     */
    @JvmField
    val boundArg: Any?

    @JvmField
    var label: Int = 0

    /**
     * This constructor is used only for case 7, where label carries the start index handed to
     * the gallery detail, not a resume step; case 7 never suspends, so the value is never
     * overwritten.
     */
    constructor(boundArg: Any?, label: Int, completion: Continuation<Any?>?) : super(2, completion) {
        // Whatever the caller wanted, this constructor always produces case 7.
        caseIndex = 7
        this.boundArg = boundArg
        // Unlike in the other cases, this value is data that invokeSuspend reads as an index into
        // the image list.
        this.label = label
    }

    /**
     * label keeps its default of 0, so the body starts at its first step. The arity of 2 passed to
     * super matches the two parameters of Function2.
     */
    constructor(boundArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.boundArg = boundArg
    }

    /**
     * Builds a fresh instance for every run, so the label progress of one run never carries into
     * another. The value parameter is never read. Cases 0 to 6 and 8 to 12 build exactly what the
     * else branch builds. Only case 7 differs: it copies label into the new instance so the start
     * index survives.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        completion as Continuation<Any?>
        // Example: a case 7 instance whose label is 3 yields a new instance with caseIndex 7 and
        // label 3. A case 9 instance yields one with caseIndex 9 and label 0.
        val lambda = when (caseIndex) {
            0 -> g_2(boundArg, completion, 0)
            1 -> g_2(boundArg, completion, 1)
            2 -> g_2(boundArg, completion, 2)
            3 -> g_2(boundArg, completion, 3)
            4 -> g_2(boundArg, completion, 4)
            5 -> g_2(boundArg, completion, 5)
            6 -> g_2(boundArg, completion, 6)
            7 -> g_2(boundArg, label, completion)
            8 -> g_2(boundArg, completion, 8)
            9 -> g_2(boundArg, completion, 9)
            10 -> g_2(boundArg, completion, 10)
            11 -> g_2(boundArg, completion, 11)
            12 -> g_2(boundArg, completion, 12)
            else -> g_2(boundArg, completion, caseIndex)
        }
        // The cast cannot fail, because every branch above returns a g_2.
        @Suppress("UNCHECKED_CAST")
        return lambda as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation or the cast throws. p1 only reaches create, which ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = create(p1, p2 as Continuation<Any?>)
        // Every branch does the same thing. The return value is either the body's final result or
        // COROUTINE_SUSPENDED.
        return when (caseIndex) {
            0 -> (result as g_2).invokeSuspend(Unit)
            1 -> (result as g_2).invokeSuspend(Unit)
            2 -> (result as g_2).invokeSuspend(Unit)
            3 -> (result as g_2).invokeSuspend(Unit)
            4 -> (result as g_2).invokeSuspend(Unit)
            5 -> (result as g_2).invokeSuspend(Unit)
            6 -> (result as g_2).invokeSuspend(Unit)
            7 -> (result as g_2).invokeSuspend(Unit)
            8 -> (result as g_2).invokeSuspend(Unit)
            9 -> (result as g_2).invokeSuspend(Unit)
            10 -> (result as g_2).invokeSuspend(Unit)
            11 -> (result as g_2).invokeSuspend(Unit)
            12 -> (result as g_2).invokeSuspend(Unit)
            else -> (result as g_2).invokeSuspend(Unit)
        }
    }

    /**
     * p1 is Unit on first entry and the suspended call's outcome on resume. result starts as Unit,
     * so a body that never assigns it completes with Unit.
     */
    override fun invokeSuspend(p1: Any?): Any? {
        var result: Any? = Unit
        when (caseIndex) {
            0 -> {
                // boundArg pairs the worker with the future its result completes.
                val (worker, future) = boundArg as Pair<CoroutineWorker, SettableFuture<ListenableWorker.Result>>
                // Holds the worker's Result, whether doWork returned it directly or delivered it
                // later through resume.
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        // This call sits outside the try, so anything it throws on first entry
                        // propagates to the caller instead of reaching the future. The label 1
                        // branch behaves differently.
                        rethrowFailure(p1)
                        try {
                            // label is raised before the call so that a resume lands in the label
                            // 1 branch rather than starting the work again.
                            label = 1
                            outcome = call { worker.doWork() }
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (t: Throwable) {
                            // The failure is delivered only through the future. The lambda itself
                            // then returns Unit normally.
                            future.setException(t)
                            return result
                        }
                    }
                    1 -> {
                        try {
                            rethrowFailure(p1)
                            outcome = p1
                        } catch (t: Throwable) {
                            future.setException(t)
                            return result
                        }
                    }
                    else -> {
                        // A label other than 0 or 1 means the body was resumed without ever being
                        // started.
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // A value that is not a Result fails the cast here and is routed to the same
                    // failure path.
                    future.set(outcome as ListenableWorker.Result)
                } catch (t: Throwable) {
                    // Also catches a set call that throws, so every failure ends up on the same
                    // future.
                    future.setException(t)
                }
            }

            1 -> {
                val client = boundArg as SessionDatastoreImpl
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        // The flow is a private member of the library class, read through its field.
                        val flow = SessionDatastoreImpl::class.java.getDeclaredField("firebaseSessionDataFlow")
                            .apply { isAccessible = true }.get(client) as Flow<Any?>
                        // The collector is built from the same client with selector 0 and receives
                        // every value the flow emits.
                        val collector = m0_2(client, 0)
                        label = 1
                        // If collection parks, result carries COROUTINE_SUSPENDED to the shared
                        // return at the end. Otherwise the body completes with Unit.
                        if (call { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            result = COROUTINE_SUSPENDED
                        }
                    }
                    // The resume means collection has ended; result stays Unit.
                    1 -> rethrowFailure(p1)
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        label = 1
                        // Asks for the registered subscribers, which come back as a map whose
                        // values are SessionSubscriber instances.
                        result = call { FirebaseSessionsDependencies.getRegisteredSubscribers() }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Every subscriber receives SessionDetails carrying the same sessionId. An empty
                // map notifies no one and logs nothing.
                val sessionId = boundArg as String
                for (listener in (result as Map<*, *>).values) {
                    listener as SessionSubscriber

                    val session = SessionSubscriber.SessionDetails(sessionId)
                    listener.onSessionChanged(session)

                    Log.d("SessionLifecycleClient", "Notified ${SessionSubscriber.Name.CRASHLYTICS} of new session $sessionId")
                }
                // Reset so that the body completes with Unit rather than the subscriber map.
                result = Unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        val viewModel = boundArg as GuideViewModel
                        // The guide repository (SavedState kind 3) holds the guide data source.
                        val source = viewModel.tvGuideRepository.value as MultiSourceRepository
                        val state = viewModel.state as MutableStateFlow<Any?>
                        label = 1
                        // The guide loader is handed the view model's state flow. Whatever it
                        // returns becomes the lambda's result.
                        result = call { source.getTvGuide(state, true, "GuideFragment", false) }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        // Unlike most of the other bodies, this one returns null through result
                        // rather than returning early.
                        result = null
                    }
                }
            }

            4 -> {
                val fragment = boundArg as DiscoverProgramsFragment
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        // The view model is fetched again after the resume, because this local is
                        // not kept across the suspension.
                        val viewModel = fragment.getViewModel()
                        label = 1
                        if (call { viewModel.loadPrograms(listType = ListType.ARCHIVE) } === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The loading flag is cleared only when loadPrograms returns normally. If it
                // throws, the flag keeps its value.
                fragment.getViewModel().programsLoading.value = false
                result = Unit
            }

            5 -> {
                val fragment = boundArg as DiscoverSeriesFragment
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        val viewModel = fragment.getViewModel()
                        label = 1
                        // Loads the archive list type, the same as the programs case above.
                        if (call { viewModel.loadSeries(listType = ListType.ARCHIVE) } === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> rethrowFailure(p1)
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Cleared only after loadSeries returns normally.
                fragment.getViewModel().seriesLoading.value = false
                result = Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        // No suspend call happens before the loader, so this is the body's only
                        // suspension point.
                        rethrowFailure(p1)
                        label = 1
                        // The loader's result becomes the lambda's result; boundArg is the ad data's
                        // suspend loader.
                        val loader = boundArg as suspend () -> Any?
                        result = call { loader() }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
            }

            7 -> {
                // This case never suspends, so it never moves label away from the start index it
                // was given.
                rethrowFailure(p1)

                // Any boundArg other than these two types yields null. A widget always starts at
                // its first image, and files without a URL are left out of the list; imageUrl is
                // the image the gallery opens at.
                result = when (boundArg) {
                    is WidgetDataUiModel -> {
                        // Example: files of [a with url "x", b with url null, null] give images
                        // ["x"], and the gallery starts at "x". Null or empty files give an empty
                        // list and a null start image.
                        val images = boundArg.files?.mapNotNull { (it as FileUiModel?)?.url } ?: emptyList()
                        PhotoGalleryDetail(
                            boundArg.title.orEmpty(),
                            boundArg.description.orEmpty(),
                            images.getOrNull(0),
                            images,
                            boundArg.url,
                            false
                        )
                    }
                    is PhotoGalleryViewData -> {
                        // Its items are the gallery's images (ImageItem, as the content detail's shelf builds them).
                        val images = boundArg.items.map { (it as PhotoGalleryItemViewData).imageUrl.orEmpty() }
                        // Items whose imageUrl is null become empty strings, so positions stay
                        // aligned with items. Example: three items and label 2 start at the third
                        // URL; label 5 gives a null start image.
                        PhotoGalleryDetail(
                            boundArg.title,
                            boundArg.description,
                            images.getOrNull(label),
                            images,
                            boundArg.sharingUrl,
                            false
                        )
                    }
                    else -> null
                }
            }

            8 -> {
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        label = 1
                        // The refresh result is discarded; this case always completes with Unit.
                        // boundArg is the token provider the authenticator refreshes through.
                        val tokenProvider = boundArg as TypedHolder
                        // Only whether the refresh suspended is checked here; its value is not
                        // kept.
                        if (call { tokenProvider.refreshSession() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> rethrowFailure(p1)
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            9 -> {
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        val data = (boundArg as DataStore<Preferences>).data
                        label = 1
                        // first takes the current snapshot and then stops collecting, so later
                        // preference changes do not reach this body.
                        result = call { data.first() }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null snapshot produces an empty map. Otherwise the result is the map of
                // preference keys to their values.
                val snapshot = result as Preferences?
                result = if (snapshot != null) snapshot.asMap() else emptyMap<Any, Any>()
            }

            10 -> {
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        val job = boundArg as Deferred<*>
                        label = 1
                        // await returns the Deferred's value, or throws if the Deferred failed;
                        // that value becomes the lambda's result.
                        result = call { job.await() }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
            }

            11 -> {
                // The same fragment provides both the flow that is reset and the flow that is
                // collected.
                val fragment = boundArg as CollectingFragment
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        // The loading state is reset before collection starts.
                        val events = (fragment.getViewModel() as LoadingStateProvider).state as MutableStateFlow<Any?>
                        // The value is built exactly as written, and it is published before any
                        // collection starts.
                        val event = LoadingState(Visibility.DEFAULT, 2)
                        label = 1
                        // The return value of this emit is not compared with COROUTINE_SUSPENDED,
                        // so execution continues straight on to collection.
                        call { events.emit(event) }
                    }
                    1 -> rethrowFailure(p1)
                    2 -> {
                        rethrowFailure(p1)
                        throw KotlinNothingValueException()
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The state flow is read again from the view model rather than reused from label
                // 0, because that local was not kept.
                val flow = (fragment.getViewModel() as LoadingStateProvider).state as MutableStateFlow<Any?>
                // The collector built from the fragment with selector 7 receives every state
                // value.
                val collector = m0_2(fragment, 7)
                // label 2 marks the resume after collection; that branch throws, because
                // collection is not expected to end normally.
                label = 2
                if (call { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // Collecting the state never completes normally.
                throw KotlinNothingValueException()
            }

            12 -> {
                val fragment = boundArg as NotificationSettingsFragment
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        val viewModel = fragment.getViewModel()
                        label = 1
                        result = call {
                            // The settings are loaded on Dispatchers.Default, and withContext
                            // returns here on the caller's context, so the view updates below run
                            // there.
                            withContext(Dispatchers.Default, com.obsalio.s_2(viewModel, null, 9) as suspend CoroutineScope.() -> Any?)
                        }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                @Suppress("UNCHECKED_CAST")
                val notificationSettings = result as List<Any?>

                // When the binding is null, neither the visibility changes nor the adapter update
                // happen.
                val binding = fragment.binding as FragmentNotificationSettingsBinding?
                binding?.let { binding ->
                    // An empty list shows the empty block and hides the header and list; a
                    // non-empty list does the reverse.
                    binding.clEmptyFollowedSeries.visibility = if (notificationSettings.isEmpty()) View.VISIBLE else View.GONE
                    binding.tvSeriesAndPrograms.visibility = if (notificationSettings.isEmpty()) View.GONE else View.VISIBLE
                    binding.rvSeriesAndPrograms.visibility = if (notificationSettings.isEmpty()) View.GONE else View.VISIBLE
                }

                // The fragment sets its one adapter on the list in onViewCreated.
                (binding?.rvSeriesAndPrograms?.adapter as NotificationSettingsAdapter?)?.submitList(notificationSettings)

                result = Unit
            }

            13 -> {
                val serviceProvider = boundArg as FeedViewModel
                // Read before the label switch, so it is available whichever branch the body
                // resumes in.
                val uiState = serviceProvider.loadingFlow as MutableStateFlow<Any?>
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        val source = serviceProvider.contentRepository
                        // The page request is built from the paging fields: skip is the current
                        // offset and top is the page size.
                        val params = ListParams(
                            showUrl = "",
                            dynamicFilterType = serviceProvider.category,
                            showType = SearchCategory.PROGRAMS,
                            skip = serviceProvider.itemOffset,
                            top = serviceProvider.pageSize,
                            screenName = serviceProvider.screenName
                        )
                        label = 1
                        // The repository receives the view model's state flow along with the
                        // params. Its ApiResult drives the branch below.
                        result = call { source.invoke(params, serviceProvider.state as MutableStateFlow<Any?>, true) }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // A null result is neither Failure nor Success, so it goes to the else branch,
                // which completes with null.
                when (val programsState = result as ApiResult<*>?) {
                    is Failure -> {
                        // Re-publish the current state.
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(current, current)) break
                        }
                        result = Unit
                    }
                    is Success -> {
                        // Example: an offset of 20 and a page size of 20 become 40, so the next
                        // request skips 40. On Failure the offset is unchanged, and a retry
                        // requests the same page.
                        serviceProvider.itemOffset += serviceProvider.pageSize
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(current, current)) break
                        }
                        result = Unit
                    }
                    else -> {
                        Logger.unreachable()
                        result = null
                    }
                }
            }

            14 -> {
                val viewModel = boundArg as RemainingWatchViewModel
                // Same paging flow as case 13, with sliderType as the filter and
                // dynamicFilterSource as the source.
                val uiState = viewModel.loadingFlow as MutableStateFlow<Any?>
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        val source = viewModel.dynamicFilterSource
                        val params = ListParams(
                            showUrl = "",
                            dynamicFilterType = viewModel.sliderType,
                            showType = SearchCategory.PROGRAMS,
                            skip = viewModel.itemOffset,
                            top = viewModel.pageSize,
                            screenName = viewModel.screenName
                        )
                        label = 1
                        result = call { source.invoke(params, viewModel.state as MutableStateFlow<Any?>, true) }
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        rethrowFailure(p1)
                        result = p1
                    }
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // A null result goes to the else branch and completes with null.
                when (val epgState = result as ApiResult<*>?) {
                    is Failure -> {
                        // Re-publish the current state.
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(current, current)) break
                        }
                        result = Unit
                    }
                    is Success -> {
                        // Advances only on Success. Failure leaves the offset, so the same page is
                        // requested again.
                        viewModel.itemOffset += viewModel.pageSize
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(current, current)) break
                        }
                        result = Unit
                    }
                    else -> {
                        Logger.unreachable()
                        result = null
                    }
                }
            }

            15 -> {
                val batcher = boundArg as EventSender
                val pending = batcher.listeners
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        // The pending events are copied before the list is cleared, so events
                        // added after this point wait for the next flush.
                        val listOfParams = pending.toList()
                        pending.clear()
                        // With nothing pending, nothing is sent and the body completes with Unit.
                        if (listOfParams.isNotEmpty()) {
                            label = 1
                            // Events the batch send does not accept are sent one by one.
                            if (listOfParams.isNotEmpty() && !batcher.send(listOfParams)) {
                                for (event in listOfParams) {
                                    val trackedEvent = event as AnalyticsEvent
                                    val sender: EventSender? = batcher
                                    if (sender != null) {
                                        // Each single-event send is launched in the sender's
                                        // scope, so this body does not wait for those sends.
                                        sender.scope.launch { sender.send(listOf(trackedEvent)) }
                                    }
                                }
                            }
                        }
                    }
                    1 -> rethrowFailure(p1)
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
            }

            16 -> {
                val requireActivity = boundArg as MainActivity
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        label = 1
                        // Waits 100 ms before measuring the bar and the insets.
                        if (call { delay(100L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> rethrowFailure(p1)
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The bar's height counts only when the controller reports it as both visible and
                // enabled.
                val showBottomBar = requireActivity.getBottomBarController().isVisible &&
                    requireActivity.getBottomBarController().isEnabled
                val dimensionPixelSize = requireActivity.resources
                    .getDimensionPixelSize(R.dimen.bottom_nav_padding_height)
                // The navigation-bar inset is added only on SDK 35 and above. Below that, the
                // inset is 0, and so is a missing root inset.
                val navigationInset = if (Build.VERSION.SDK_INT >= 35) {
                    val container = requireActivity.binding.container as FragmentContainerView
                    // Inset type 2 is the navigation bars.
                    ViewCompat.getRootWindowInsets(container)?.getInsets(2)?.bottom ?: 0
                } else {
                    0
                }
                // Example: a dimension of 56 px and an inset of 48 px give 104 px of padding. A
                // hidden or disabled bar gives 0.
                val bottomPadding = if (showBottomBar) dimensionPixelSize + navigationInset else 0

                val container: View = requireActivity.binding.container as FragmentContainerView
                // Only the bottom padding changes; the other three sides keep their current
                // values.
                container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bottomPadding)
                result = Unit
            }

            else -> {
                // Any caseIndex outside 0 to 16 lands here: the controls are hidden only after a
                // 3000 ms delay completes.
                when (label) {
                    0 -> {
                        rethrowFailure(p1)
                        label = 1
                        if (call { delay(3000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> rethrowFailure(p1)
                    else -> {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (boundArg as VideoPlayerFragment).hideControls()
                result = Unit
            }
        }

        // Returns the body's value, Unit, null, or COROUTINE_SUSPENDED when a case set result to
        // it rather than returning early.
        return result
    }

    /**
     * Runs one suspend call with this lambda as its continuation, as the compiled state machine
     * does: the call's value, or COROUTINE_SUSPENDED when this lambda is resumed later.
     */
    private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)
}
