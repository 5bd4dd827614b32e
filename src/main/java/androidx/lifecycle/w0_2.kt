/*
 * Implements one suspend function whose behavior is fixed at construction by H, with the slots W,
 * Q, M and N holding that behavior's inputs as untyped values. Two branches run a block while
 * holding a Mutex, and one runs a block in a database transaction context, then resumes a stored
 * continuation with the result. One branch downloads a JSON settings document over HTTPS and
 * passes it to a second instance built around SessionSettings, which writes the parsed values into
 * the settings cache. The last two branches fill home screens: one loads top-menu data and
 * highlights the selected tab, and the other loads feed items, builds or refreshes the list
 * adapter and may request an interstitial ad. Each constructor decides which slots are set, and
 * each branch casts those slots back, so an input of the wrong type fails with a
 * ClassCastException.
 */
package androidx.lifecycle

import app.feed.FeedAdapter
import ads.AdCategory2
import ads.AdPlacement
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomDatabase
import androidx.room.a1_2
import app.binding.DualRecyclerBinding
import app.binding.HomeFragmentBinding
import callback.FailureCallback
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.yu2
import com.google.android.gms.internal.ads.zu2
import com.obsalio.s_2
import app.galvanix.feed.SpacingItemDecoration
import app.feed2.ContentType
import feed.FeedItemListener
import feed.FeedListener
import feed.FeedToggleListener
import app.feed2.HomeFragment2
import app.feed2.RestoreScrollRunnable
import app.feed2.VideoPlaybackAttachListener
import app.model2.HomeDataHolder
import homedata.TopMenuSource
import homeui.HomeLaunchBlock
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections
import javax.net.ssl.HttpsURLConnection
import selsano.view.R
import selsano.view.common.components.feature.BannerViewData
import selsano.view.common.components.feature.CategoryItem
import selsano.view.common.components.feature.DelayedAction
import selsano.view.common.components.feature.DropDownData
import selsano.view.common.components.feature.TopMenuButtonView
import selsano.view.common.components.feature.TopMenuViewData
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.utils.extensions.showInterstitialAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import listeners.FeedCallbacks
import org.json.JSONException
import org.json.JSONObject
import settings.SessionSettings
import settings.SettingsCache
import settings.SettingsFetcher

/**
 * Suspend blocks for several callers kept in one class; [H] selects the block that runs.
 */
@Suppress("UNCHECKED_CAST")
class w0_2 private constructor(
    @JvmField val H: Int,
    @JvmField val W: Any?,
    @JvmField val Q: Any?,
    @JvmField val M: Any?,
    @JvmField val N: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Selects the download branch and stores onFailure in W, the settings handler in Q, the
     * fetcher in M and the request headers in N.
     */
    constructor(
        fetcher: SettingsFetcher,
        headers: Map<*, *>,
        onSettings: w0_2,
        onFailure: FailureCallback,
    ) : this(4, onFailure, onSettings, fetcher, headers)

    /**
     * Selects the branch that parses a settings JSONObject into the cache of these settings.
     */
    constructor(settings: SessionSettings) : this(3, settings, null, null, null)

    /**
     * Selects the branch that locks the holder's mutex and returns the block's result.
     */
    constructor(holder: yu2, block: suspend CoroutineScope.() -> Any?) : this(2, holder, block, null, null)

    /**
     * Selects the top-menu branch, with the fragment in W and the source in Q.
     */
    constructor(source: TopMenuSource?, fragment: HomeFragment) : this(5, fragment, source, null, null)

    /**
     * Stores first in W, second in Q and third in N, and index picks the branch; the transaction
     * branch and the final feed branch read their slots in this layout.
     */
    constructor(third: Any?, second: Any?, first: Any?, index: Int) : this(index, first, second, null, third)

    /**
     * Selects the branch that runs the block under the mutex and discards its result.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) : this(0, mutex, block, null, null)

    override suspend fun invoke(input: Any?): Any? {
        // Any H outside 0 to 5 falls through to the final feed branch.
        when (H) {
            0 -> {
                val mutex = W as Mutex
                val block = Q as suspend CoroutineScope.() -> Unit
                // The lock is taken before the scope starts, so only one block guarded by this
                // mutex runs at a time; unlock sits in finally, so the mutex is released when the
                // block throws or is cancelled.
                mutex.lock()
                try {
                    coroutineScope(w(block, null, 1) as suspend CoroutineScope.() -> Any?)
                } finally {
                    mutex.unlock()
                }
                // The block's own result is dropped, and callers always get Unit.
                return Unit
            }
            1 -> {
                // Precondition: the input scope's context must hold a CoroutineDispatcher as its
                // interceptor, or this cast throws.
                val dispatcher = (input as CoroutineScope).coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
                val database = N as RoomDatabase
                // The transaction context keeps the caller's dispatcher and adds the a1_2 element
                // built from it.
                val transactionContext = dispatcher + a1_2(dispatcher)
                // The database's suspendingTransactionContext is bound as a thread-context element
                // that carries the transaction context, so code in the block sees it on whichever
                // thread it resumes.
                val context = transactionContext +
                    database.suspendingTransactionContext.asContextElement(transactionContext)
                val continuation = Q as Continuation<Any?>
                // The result reaches the continuation held in Q instead of being returned; if the
                // block throws, resume is skipped and the exception leaves invoke.
                continuation.resume(withContext(context, W as suspend CoroutineScope.() -> Any?))
                return Unit
            }
            2 -> {
                (input as CoroutineScope).coroutineContext.ensureActive()
                val holder = W as yu2
                val block = Q as suspend CoroutineScope.() -> Any?
                val mutex = holder.a as Mutex
                // Locks through the library's suspend function and always continues via the dispatcher.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val lock = zu2.a as suspend Mutex.() -> Unit
                    // If the lock call suspends, the lock resumes the continuation itself later,
                    // so only the synchronous path needs this explicit resume.
                    if (lock.startCoroutineUninterceptedOrReturn(mutex, continuation) != COROUTINE_SUSPENDED) {
                        continuation.intercepted().resume(Unit)
                    }
                    COROUTINE_SUSPENDED
                }
                try {
                    // The block's result becomes this branch's result, and finally releases the
                    // mutex on return, exception or cancellation.
                    return coroutineScope(block)
                } finally {
                    mutex.unlock()
                }
            }
            3 -> {
                val settings = W as SessionSettings
                val json = input as JSONObject
                Log.d("SessionConfigFetcher", "Fetched settings: $json")
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                // Without an app_quality object, all four values stay null, so only the default
                // cache duration and the update time are written.
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    // Values assigned before a JSONException stay set and are still written below.
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                            appQuality.get("sessions_enabled") as Boolean
                        } else {
                            null
                        }
                        if (appQuality.has("sampling_rate")) {
                            // Each value must already have the cast type, Boolean, Double or Int;
                            // other types are not converted.
                            samplingRate = appQuality.get("sampling_rate") as Double
                        }
                        if (appQuality.has("session_timeout_seconds")) {
                            sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        Log.e("SessionConfigFetcher", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                // Only keys found in the response are written here; for example, a response with
                // just sessions_enabled updates that key plus the cache duration and update time.
                if (sessionsEnabled != null) {
                    settings.settingsCache().updateConfigValue(SettingsCache.SESSIONS_ENABLED, sessionsEnabled)
                }
                if (sessionTimeoutSeconds != null) {
                    settings.settingsCache().updateConfigValue(SettingsCache.SESSION_TIMEOUT_SECONDS, sessionTimeoutSeconds)
                }
                if (samplingRate != null) {
                    settings.settingsCache().updateConfigValue(SettingsCache.SAMPLING_RATE, samplingRate)
                }
                if (cacheDuration != null) {
                    settings.settingsCache().updateConfigValue(SettingsCache.CACHE_DURATION_SECONDS, cacheDuration)
                } else {
                    // Default cache duration of one day.
                    settings.settingsCache().updateConfigValue(SettingsCache.CACHE_DURATION_SECONDS, 86400)
                }
                // The update time is written on every call, even when nothing was parsed, so it
                // marks the fetch and not a change in values.
                settings.settingsCache().updateConfigValue(SettingsCache.CACHE_UPDATED_TIME, System.currentTimeMillis())
                return Unit
            }
            4 -> {
                val onFailure = W as FailureCallback
                try {
                    // Failures from here on are caught below and reported through onFailure,
                    // including exceptions from the URL, the connection, I/O, JSON parsing or the
                    // settings handler.
                    val connection = SettingsFetcher.settingsUrl(M as SettingsFetcher).openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    for (entry in (N as Map<*, *>).entries) {
                        // Header keys and values must be Strings; any other type throws and is
                        // reported through onFailure.
                        connection.setRequestProperty(entry.key as String, entry.value as String)
                    }
                    val responseCode = connection.responseCode
                    // Only status 200 counts as success; for example, a 204 is reported as "Bad
                    // response code: 204".
                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        try {
                            while (true) {
                                // readLine drops line terminators, so lines are joined without
                                // separators; newlines between JSON tokens are only whitespace, so
                                // parsing is unaffected.
                                val line = reader.readLine() ?: break
                                builder.append(line)
                            }
                        } finally {
                            // Both streams are closed in finally, so a read error still releases
                            // them before it is caught below.
                            reader.close()
                            inputStream.close()
                        }
                        // The whole body is parsed first and then passed to the w0_2 given as
                        // onSettings.
                        val json = JSONObject(builder.toString())
                        (Q as w0_2).invoke(json)
                    } else {
                        onFailure.invoke("Bad response code: $responseCode")
                    }
                } catch (e: Exception) {
                    // When the exception has no message, its toString is reported instead.
                    onFailure.invoke(e.message ?: e.toString())
                }
                // Success and failure both return Unit, so the outcome shows only through the two
                // callbacks.
                return Unit
            }
            5 -> {
                // A null source ends the branch at once, skipping both the menu update and the
                // launch below.
                val source = Q as TopMenuSource? ?: return Unit
                val fragment = W as HomeFragment
                val binding = fragment.binding as HomeFragmentBinding?
                if (binding != null) {
                    // The returned value is not used here.
                    fragment.viewModel()
                    // The menu data is built on the IO dispatcher and applied after withContext
                    // returns to the caller's context.
                    val menuData = withContext(
                        Dispatchers.IO,
                        s_2(source, null, 4) as suspend CoroutineScope.() -> Any?,
                    ) as TopMenuViewData
                    binding.topMenu.setData(menuData)
                    // The selected tab's ordinal is the child index in the button container; for
                    // example, ordinal 2 picks the third button.
                    val ordinal = fragment.viewModel().selectedTab().ordinal
                    val menu = binding.topMenu
                    val menuBinding = menu.binding
                    val previous = menu.selectedButton
                    // The previously selected button is dimmed before the new one is lit, so only
                    // one title stays highlighted.
                    if (previous != null) {
                        previous.binding.title.setTextColor(e_2.h(R.color.translucent_white, previous))
                    }
                    // An index with no child, or a child that is not a TopMenuButtonView, yields
                    // null, and then no button is highlighted.
                    val selected = menuBinding.buttonContainer.getChildAt(ordinal) as? TopMenuButtonView
                    if (selected != null) {
                        // -1 is opaque white.
                        selected.binding.title.setTextColor(-1)
                    }
                    // The button is stored even when it is null, so the next pass has nothing to
                    // dim.
                    menu.selectedButton = selected
                }
                // This launch runs even when the binding was null, and it is tied to the view
                // lifecycle scope, which cancels it when the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = HomeLaunchBlock(fragment, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            else -> {
                // The slots follow the index constructor: the data holder is in W, the fragment in
                // Q and the list binding in N.
                val data = W as HomeDataHolder?
                val listBinding = N as DualRecyclerBinding
                val fragment = Q as HomeFragment2
                // The scroll state is saved before any item changes, so the position can be
                // restored after the list is rebuilt.
                val scrollState = listBinding.recyclerView.layoutManager?.onSaveInstanceState()
                val viewModel = fragment.viewModel()
                val items = withContext(
                    Dispatchers.IO,
                    x_2(viewModel, data, null, 18) as suspend CoroutineScope.() -> Any?,
                ) as List<Any?>
                val adapter = fragment.feedAdapter
                // The first load builds the adapter, and later loads reuse it.
                if (adapter == null) {
                    val binding = fragment.binding as DualRecyclerBinding?
                    if (binding != null) {
                        val recycler = binding.recyclerView
                        // fragment.items and the adapter each get their own copy of the loaded
                        // list, so later reloads in the else branch change only the adapter's
                        // list.
                        fragment.items = ArrayList(items)
                        if (fragment.contentData?.type == ContentType.GALVANIX_CATEGORIES) {
                            val categoryItems = ArrayList<DropDownData>()
                            val title = fragment.getString(R.string.all)
                            // The "all" entry comes first and uses the same string as both label
                            // and value.
                            categoryItems.add(DropDownData(title, title))
                            for (item in fragment.items) {
                                val category = item as? CategoryItem ?: continue
                                val categoryTitle = category.title
                                val categoryUrl = category.url
                                // Entries need a non-empty URL and title; for example, a category
                                // with a null URL is skipped.
                                if (categoryUrl != null && categoryUrl.length != 0 && categoryTitle.length > 0) {
                                    categoryItems.add(DropDownData(categoryTitle, categoryUrl))
                                }
                            }
                            fragment.onCategories.invoke(categoryItems)
                        }
                        fragment.requireContext()
                        recycler.setLayoutManager(LinearLayoutManager(1))
                        val context = fragment.requireContext()
                        val feedAdapter = FeedAdapter(
                            context,
                            ArrayList(fragment.items),
                            FeedCallbacks(
                                FeedListener(fragment, 12),
                                FeedListener(fragment, 6),
                                FeedToggleListener(fragment, 0),
                                FeedListener(fragment, 7),
                                FeedListener(fragment, 8),
                                FeedListener(fragment, 9),
                                FeedToggleListener(fragment, 1),
                                FeedListener(fragment, 10),
                                FeedListener(fragment, 11),
                                FeedItemListener(fragment, 1),
                                FeedListener(fragment, 13),
                                FeedListener(fragment, 14),
                                null,
                                null,
                                FeedListener(fragment, 1),
                                FeedListener(fragment, 2),
                                FeedItemListener(fragment, 0),
                                FeedListener(fragment, 3),
                                FeedListener(fragment, 4),
                                FeedListener(fragment, 5),
                            ),
                        )
                        // The adapter is stored before it is attached, so the next call takes the
                        // refresh branch and does not build a second adapter.
                        fragment.feedAdapter = feedAdapter
                        recycler.setAdapter(feedAdapter)
                        val decorationContext = fragment.requireContext()
                        // The flag is true when any loaded item is BannerViewData, and it is
                        // passed to the spacing decoration.
                        val hasBanner = items.any { it is BannerViewData }
                        recycler.i(SpacingItemDecoration(decorationContext, hasBanner, feedAdapter))
                        recycler.j(VideoPlaybackAttachListener())
                        recycler.k0(0)
                    }
                } else {
                    // The adapter's own list is replaced in place, then a full data-change
                    // notification follows.
                    val adapterItems = adapter.items as ArrayList<Any?>
                    adapterItems.clear()
                    adapterItems.addAll(items)
                    adapter.notifyDataSetChanged()
                }
                // Posting runs the restore after the pending layout, on both the build path and
                // the refresh path.
                listBinding.recyclerView.post(RestoreScrollRunnable(fragment, listBinding, scrollState, 1))
                val shortsTypes = listOf(ContentType.GALVANIX_ALL, ContentType.GALVANIX_EXPLORE, ContentType.GALVANIX_CATEGORIES)
                // Shorts types and ALL skip the ad; a null content type passes both checks and
                // maps to AdCategory2.ALL.
                if (!shortsTypes.contains(fragment.contentData?.type)) {
                    val type = fragment.contentData?.type
                    val subCategory = data?.content?.page?.meta?.subCategory ?: ""
                    if (type != ContentType.ALL) {
                        val activity = fragment.requireActivity()
                        val adCategory = when (type) {
                            ContentType.SERIES -> AdCategory2.SERIES
                            ContentType.GALVANIX_ALL -> AdCategory2.GALVANIX_ALL
                            ContentType.GALVANIX_EXPLORE -> AdCategory2.GALVANIX_EXPLORE
                            ContentType.GALVANIX_CATEGORIES -> AdCategory2.GALVANIX_CATEGORIES
                            ContentType.PROGRAMS -> AdCategory2.PROGRAMS
                            else -> AdCategory2.ALL
                        }
                        val adUnitId = AdPlacement.adUnit(AdPlacement.INTERSTITIAL, adCategory).id
                        // The targeting value is the category path and the page subcategory joined
                        // by a comma.
                        val targeting = Collections.singletonMap("selsano_kategori", adCategory.path + "," + subCategory)
                        showInterstitialAd(activity, adUnitId, targeting)
                    }
                }
                // This action is posted to the main looper 400 ms later on every pass, whether or
                // not an ad was requested.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(fragment, 4), 400L)
                return Unit
            }
        }
    }
}
