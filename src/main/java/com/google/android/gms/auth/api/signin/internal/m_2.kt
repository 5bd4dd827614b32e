/*
 * Holds one of several unrelated roles in a single class: the int `a` fixed at construction names
 * the role, and `b` and `c` hold that role's two state objects. Each method casts `b` and `c` to
 * the types its own role needs, so it only works on an instance built by the matching constructor,
 * and otherwise throws ClassCastException. The roles include a Glide bitmap-drawable encoder,
 * per-view-holder layout records, the sign-in storage singleton, a "name=value" toString builder,
 * a video-player fragment host, two repository queries, three flow operators, window-insets
 * handling and a cross-process file lock.
 */
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.View
import android.widget.ProgressBar
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import androidx.recyclerview.widget.d3_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as q2_2
import androidx.room.InvalidationTracker
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.MultiClassKey
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.rtsp.o0_2
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.ads.kr
import com.google.android.gms.internal.consent_sdk.k2_2
import com.google.android.gms.internal.consent_sdk.q0
import com.google.android.gms.internal.consent_sdk.u7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.material.internal.ViewUtils
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.gson.Gson
import app.binding.ShortPageBinding
import extensions.isTrue
import filtermapper.toFilterModel
import selsano.view.R
import selsano.view.common.components.feature.ShortPageView
import selsano.view.common.videoplayer.PlaybackListener
import selsano.view.core.ApiErrorModel
import home.api.HomeApi
import logging.Logger
import selsano.view.features.dshortexplore.data.dto.response.GalvaNixExploreResponse
import selsano.view.features.home.data.dto.DynamicFilterResponse
import selsano.view.features.player.presentation.VideoPlayerFragment
import model.GalvaNixExploreModel
import app.home.mapper.HomeMappers.mapDataResponse
import analytics.datalayer.DataLayerHelper
import data.error.NetworkErrorResponse as ApiFailure
import data.error.NetworkResponse
import data.error.NetworkSuccessResponse as ApiSuccess
import data.error.AuthenticationError as HttpError
import data.error.NoInternetError as NetworkError
import data.error.ServerError
import data.error.ServerUnreachableError as TimeoutError
import data.error.IoError as UnexpectedError
import org.json.JSONException
import app.core2.BaseComponent as BaseRepository
import app.core2.EnvironmentEndpoints as ConfigProvider
import request.ExploreRequest
import request.DynamicFilterRequest
import result.Failure
import result.AuthFailure as HttpErrorReason
import result.NoInternetFailure as NetworkErrorReason
import result.ServerErrorFailure as ServerErrorReason
import result.Success
import result.UnreachableFailure as TimeoutReason
import result.IoFailure as UnexpectedReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import com.google.android.gms.auth.api.signin.internal.Storage as b_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.atomic.AtomicReference

/**
 * Every interface is implemented at once, so a call through an interface that does not match the
 * instance's role still compiles, and it fails at its first cast of `b` or `c`.
 */
@Suppress("UNCHECKED_CAST")
class m_2 : ResourceEncoder<Any?>, OnApplyWindowInsetsListener, Flow<Any?>, BaseRepository, PlaybackListener {
    /**
     * The role tag. `collect` and `toString` branch on it directly, and the other members rely on
     * it only through what the constructors put into `b` and `c`.
     */
    @JvmField
    val a: Int

    /**
     * First state slot. Its type depends on the constructor used, such as the Storage, the
     * holder-record map, a FileChannel or a Flow.
     */
    @JvmField
    var b: Any? = null

    /**
     * Second state slot. The role's constructor fixes its type, and only `B` reassigns it after
     * construction (to null).
     */
    @JvmField
    var c: Any? = null

    /**
     * Kinds 5, 26 and 27 get their own starting state. Every other kind gets the empty
     * holder-record map and LongSparseArray that `k`, `v`, `y` and `z` work on.
     */
    constructor(kind: Int) {
        this.a = kind
        // The kind decides which state objects this instance works on
        when (kind) {
            5 -> {
                b = ArrayList<Any?>()
                c = ArrayList<Any?>()
            }
            26 -> {
                // Choreographer.getInstance is per thread and throws on a thread without a Looper,
                // so this kind must be built on a looper thread.
                b = Choreographer.getInstance()
                c = Looper.myLooper()
            }
            27 -> {
                // The ArrayMap is the cache that `w` writes into under its own monitor.
                b = AtomicReference<Any?>()
                c = ArrayMap<MultiClassKey, List<*>>(0)
            }
            else -> {
                this.b = SimpleArrayMap<q2_2, d3_2>(0)
                this.c = LongSparseArray<q2_2>()
            }
        }
    }

    /**
     * `b` and `c` stay null, so the caller must assign them before using any method of the role.
     */
    constructor(kind: Int, flag: Boolean) {
        this.a = kind
    }

    /**
     * Kind 0 role used through the companion singleton. It keeps the Storage in `b` and caches the
     * saved default account in `c`, which `B` later drops.
     */
    constructor(context: Context) {
        this.a = 0
        val storage: b_2 = b_2.getInstance(context)
        this.b = storage
        this.c = storage.savedDefaultGoogleSignInAccount
        // Unreadable stored options are ignored (the library returns null for them)
        storage.savedDefaultGoogleSignInOptions
    }

    /**
     * Kind 11 role: `c` is the object whose simple class name heads `toString`, and `b` collects
     * the entries added by `g`. A null target fails in checkNotNull before any field is set.
     */
    constructor(target: Any) {
        this.a = 11
        Preconditions.checkNotNull(target)
        this.c = target
        this.b = ArrayList<String>()
    }

    /**
     * Kind 12: the SparseIntArray starts empty. Unlike the other constructors, `b` is assigned
     * before the null check, so a null availability throws only after `b` is set.
     */
    constructor(availability: GoogleApiAvailabilityLight) {
        this.a = 12
        this.b = SparseIntArray()
        Preconditions.checkNotNull(availability)
        this.c = availability
    }

    /**
     * Generic role constructor. `d` uses it for kind 16 (channel, lock), and `collect` relies on
     * it for kinds 22, 23 and the combine case.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.a = kind
        this.b = first
        this.c = second
    }

    constructor(activity: FragmentActivity) {
        this.a = 6
        this.b = activity
    }

    constructor(source: o0_2, items: ImmutableList<*>) {
        this.a = 10
        this.b = source
        // The list is copied into an immutable list, so later changes to the caller's list do not
        // show through `c`.
        this.c = ImmutableList.copyOf(items)
    }

    /**
     * Kind 18: builds a SparseArray with one entry per flag in the FlagSet, each holding that
     * flag's EventTime from `events`, in the FlagSet's index order. `l` answers membership from
     * `b`.
     */
    constructor(flags: FlagSet, events: SparseArray<*>) {
        this.a = 18
        this.b = flags
        val eventsByFlag = SparseArray<AnalyticsListener.EventTime>(flags.size())
        for (index in 0 until flags.size()) {
            val flag = flags.get(index)
            val event = events.get(flag) as AnalyticsListener.EventTime
            eventsByFlag.append(flag, event)
        }
        this.c = eventsByFlag
    }

    constructor(tracker: InvalidationTracker, names: Array<String>) {
        this.a = 3
        this.c = tracker
        this.b = names
    }

    /**
     * Clears the persisted sign-in data, then nulls the cached account so readers of `c` no longer
     * see the old account. The instance monitor keeps the two steps together.
     */
    @Synchronized
    fun B() {
        val storage: b_2 = this.b as b_2
        storage.clear()
        this.c = null
    }

    /**
     * `isTestDevice` is true when `q0.d()` returns true or when the list in `debugSettings.b`
     * contains `q0.a` of the context in `debugSettings.c`. Only that flag is set on the parameters
     * before the result comes from `u7_2.a`. `b` must hold an Application.
     */
    @Throws(k2_2::class)
    fun D(activity: Activity, listener: za.c_2): kr {
        val application: Application = this.b as Application
        val debugSettings = l4.a_2(application)
        val isTestDevice = q0.d() || (debugSettings.b as ArrayList<*>).contains(q0.a(debugSettings.c as Context))
        val parameters = cd.b_2()
        parameters.a = isTestDevice
        return u7_2.a(u7_2(this, activity, parameters, listener))
    }

    override fun onLoadingChanged(flag: Boolean) {}

    /**
     * Only the second argument is used: it becomes the progress of the bar in the ShortPageBinding
     * held in `c`. The first argument is ignored.
     */
    override fun onSizeChanged(first: Int, progress: Int) {
        val progressBar: ProgressBar =
            ((this.c as ShortPageBinding).progressBar) as ProgressBar
        progressBar.progress = progress
    }

    /**
     * The end callback runs only when the page has data and that data has a non-null `onVideoEnd`.
     * The log line is written in every case.
     */
    override fun onEnded() {
        val pageData = (this.b as ShortPageView).data
        if (pageData != null) {
            pageData.onVideoEnd?.invoke()
        }
        Log.d("ShortPageView", "short video end")
    }

    override fun onProgress(first: Int, second: Int) {}

    /**
     * TRANSFORMED tells Glide to write the transformed resource, rather than the source data, to
     * the disk cache.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Appends one "name=value" entry, sized up front for name, '=' and text. Example: g(3, "x")
     * adds "x=3", and a null value is written as "null".
     */
    fun g(value: Any?, name: String) {
        val nameLength = name.length
        val text = value.toString()
        val textLength = text.length
        val entry: String = o8_2.p(StringBuilder(nameLength + 1 + textLength), name, "=", text)
        (this.b as ArrayList<String>).add(entry)
    }

    /**
     * Adds the fragment under the tag that `p` looks it up by, on the back stack so Back pops it.
     * commit is asynchronous, so `p` may not find the fragment until the transaction has run.
     */
    fun h(fragment: VideoPlayerFragment) {
        val supportFragmentManager = (this.b as FragmentActivity).supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.player_fragment_container, fragment, "video_player_fragment")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onFirstFrame() {
        Log.d("ShortPageView", "short video start")
    }

    /**
     * Takes the Bitmap out of the BitmapDrawable, wraps it with the BitmapPool from `b` and lets
     * the BitmapEncoder in `c` write it. A resource that is not a BitmapDrawable throws
     * ClassCastException.
     */
    override fun encode(data: Resource<Any?>, file: File, options: Options): Boolean {
        val resource = data
        return (this.c as BitmapEncoder).encode(
            BitmapResource(
                (resource.get() as BitmapDrawable).bitmap,
                this.b as BitmapPool
            ), file, options
        )
    }

    /**
     * Stores post-layout info for the holder, creating a record from `d3_2.a()` on first use. Bit
     * 8 marks that `c` is set, and `v(holder, 8)` later reads and clears it.
     */
    fun k(holder: q2_2, info: ItemHolderInfo) {
        val records = this.b as SimpleArrayMap<q2_2, d3_2>
        var record: d3_2? = records.get(holder)
        if (record == null) {
            record = d3_2.a()
            records.put(holder, record)
        }
        record!!.c = info
        record.a = record.a or 8
    }

    fun l(flag: Int): Boolean {
        return (this.b as FlagSet).contains(flag)
    }

    /**
     * Creates an empty marker file named by `b` in the FileStore from `c`. An existing file is
     * left as it is, and an IOException is logged, not thrown.
     */
    fun m() {
        val markerName: String = this.b as String
        try {
            val fileStore = this.c as FileStore
            fileStore.getCommonFile(markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    /**
     * Builds the dynamic-filter URL, runs the call through safeApiCall, and maps the response to
     * Success, Failure or null. metaKeys are joined with commas, for example ["a","b"] becomes
     * "a,b", and an empty list gives an empty value.
     */
    suspend fun n(request: DynamicFilterRequest, state: kotlinx.coroutines.flow.MutableStateFlow<Any?>, flag: Boolean): Any? {
        val baseUrl = (this.c as ConfigProvider).current().baseUrl
        val selfPath = request.selfPath
        val top = request.top
        val order = request.sort.order
        val metaKey = request.metaKeys.joinToString(",")
        val providerId = request.providerId
        // The line breaks and indentation are part of the query text, which trimIndent strips.
        val builder = StringBuilder("\n              App/DynamicFilter&filterWidgetData=ContentType eq 'Clip' and \n              Ancestors/any(a: a/SelfPath eq '")
        builder.append(selfPath)
        builder.append("')&skip=0&top=")
        builder.append(top)
        builder.append("\n              &order=")
        // `o8_2.y` receives the builder with the order and the "&metaKey=" and "&providerId="
        // pieces, and providerId is appended to the builder right after.
        o8_2.y(builder, order, "&metaKey=", metaKey, "&providerId=")
        // trimIndent drops the blank first and last lines and the common 14-space indent. The
        // newline characters between the three remaining lines stay in the query text.
        val url = h2.a_2.j(baseUrl, "filter?query=", builder.append(providerId).append("\n            ").toString().trimIndent())
        val call: suspend () -> Any? = { (this.b as HomeApi).getDynamicFilter(url) }
        val response = safeApiCall(call, flag, state, request.screenName)
        // Auth and server errors parse the error body as JSON into ApiErrorModel. Any exception
        // while reading or parsing leaves the reason with a null model instead of failing the
        // call.
        if (response is ApiFailure) {
            val error = response.error
            val failure: Failure
            if (error is HttpError) {
                failure = try {
                    val gson = Gson()
                    val body = error.body
                    val json: String? = body?.string()
                    Failure(HttpErrorReason(gson.fromJson(json, ApiErrorModel::class.java)))
                } catch (e: Exception) {
                    Failure(HttpErrorReason(null))
                }
            } else if (error is ServerError) {
                failure = try {
                    val gson = Gson()
                    val body = error.body
                    val json: String? = body?.string()
                    Failure(ServerErrorReason(gson.fromJson(json, ApiErrorModel::class.java)))
                } catch (e: Exception) {
                    Failure(ServerErrorReason(null))
                }
            } else if (error is NetworkError) {
                failure = Failure(NetworkErrorReason(error.detail))
            } else if (error is TimeoutError) {
                failure = Failure(TimeoutReason(error.detail))
            } else {
                // An error of any type not listed here ends in Logger.logUnexpected() and a null result.
                if (error !is UnexpectedError) {
                    Logger.logUnexpected()
                    return null
                }
                failure = Failure(UnexpectedReason(error.detail))
            }
            // Rewraps only the reason, so the caller gets a fresh Failure built from the mapped
            // error.
            return Failure(failure.error)
        }
        if (response is ApiSuccess) {
            // A success with a null body becomes Success(null). Otherwise the body is mapped with
            // toFilterModel.
            val dynamicFilterResponse: DynamicFilterResponse? = response.data as DynamicFilterResponse?
            return Success(if (dynamicFilterResponse != null) dynamicFilterResponse.toFilterModel() else null)
        }
        // Reached only when safeApiCall returns a NetworkResponse that is neither success nor
        // failure.
        Logger.logUnexpected()
        return null
    }

    /**
     * Same response mapping as `n`, with the success check first. The URL is built inside the
     * lambda, so the base URL is read each time safeApiCall runs the call.
     */
    suspend fun o(request: ExploreRequest, state: kotlinx.coroutines.flow.MutableStateFlow<Any?>, flag: Boolean): Any? {
        // The explore page of the shorts app, asked for the request's user
        val call: suspend () -> Any? = {
            val baseUrl = (this.c as ConfigProvider).current().baseUrl
            (this.b as HomeApi).getGalvaNixExplore(
                baseUrl + "filter?query=GeneralGraphRequest&url=/d-shorts-app-kesfet-sayfasi&metaKey=galvanix_watch_later&providerId=" + request.userId
            )
        }
        // The screen name is fixed here, unlike `n`, which takes it from the request.
        val response = safeApiCall(call, flag, state, "GalvaNixExploreFragment")
        if (response is ApiSuccess) {
            val galvaNixExploreResponse: GalvaNixExploreResponse? = response.data as GalvaNixExploreResponse?
            return Success(
                if (galvaNixExploreResponse != null) {
                    val data = galvaNixExploreResponse.data
                    // The explore model is built even when `data` is null, in which case it wraps
                    // null instead of mapped content.
                    GalvaNixExploreModel(if (data != null) data.mapDataResponse() else null)
                } else null
            )
        }
        if (response is ApiFailure) {
            val error = response.error
            val failure: Failure
            if (error is HttpError) {
                failure = try {
                    val gson = Gson()
                    val body = error.body
                    val json: String? = body?.string()
                    Failure(HttpErrorReason(gson.fromJson(json, ApiErrorModel::class.java)))
                } catch (e: Exception) {
                    Failure(HttpErrorReason(null))
                }
            } else if (error is ServerError) {
                failure = try {
                    val gson = Gson()
                    val body = error.body
                    val json: String? = body?.string()
                    Failure(ServerErrorReason(gson.fromJson(json, ApiErrorModel::class.java)))
                } catch (e: Exception) {
                    Failure(ServerErrorReason(null))
                }
            } else if (error is NetworkError) {
                failure = Failure(NetworkErrorReason(error.detail))
            } else if (error is TimeoutError) {
                failure = Failure(TimeoutReason(error.detail))
            } else {
                if (error !is UnexpectedError) {
                    Logger.logUnexpected()
                    return null
                }
                failure = Failure(UnexpectedReason(error.detail))
            }
            return Failure(failure.error)
        }
        Logger.logUnexpected()
        return null
    }

    /**
     * Returns null when no fragment has the tag used by `h`, or when the tagged fragment is not a
     * VideoPlayerFragment.
     */
    fun p(): VideoPlayerFragment? {
        val fragment = (this.b as FragmentActivity).supportFragmentManager.findFragmentByTag("video_player_fragment")
        return fragment as? VideoPlayerFragment
    }

    /**
     * Kind 22 prepends a start action, kind 23 applies dropWhile, and every other kind combines
     * the array of flows in `b` with the transform in `c`.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.a) {
            22 -> {
                // Runs the start action on the collector, then collects the upstream flow. The
                // upstream is collected only after the start action returns.
                (this.c as Flow<Any?>).onStart(this.b as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
            23 -> {
                // Drops upstream values while the predicate in c holds
                (this.b as Flow<Any?>).dropWhile(this.c as suspend (Any?) -> Boolean).collect(collector)
            }
            else -> {
                val flows = this.b as Array<Flow<Any?>>
                // combine emits only after every flow has produced a value, then recomputes from
                // the latest values whenever any flow emits.
                combine(flows.asIterable(), this.c as suspend (Array<Any?>) -> Any?).collect(collector)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val listener = this.b as ViewUtils.OnApplyWindowInsetsListener
        val padding = this.c as ViewUtils.RelativePadding
        // Each dispatch gets a fresh copy of the stored padding, so the listener's edits never
        // change `c` and later insets start from the original values.
        val paddingCopy = ViewUtils.RelativePadding(padding)
        return listener.onApplyWindowInsets(view, insets, paddingCopy)
    }

    /**
     * `isAdded` is read only when `p` finds the fragment. When it does not, the null is passed to
     * `isTrue`.
     */
    fun s(): Boolean {
        val videoFragment: VideoPlayerFragment? = this.p()
        return videoFragment?.isAdded.isTrue()
    }

    /**
     * Only kind 11 builds the text. Example: a target of class Foo with entries "x=3" and "y=a"
     * gives "Foo{x=3, y=a}", and with no entries it gives "Foo{}".
     */
    override fun toString(): String {
        if (this.a != 11) {
            return super.toString()
        }
        val sb: StringBuilder = StringBuilder(100)
        sb.append(this.c?.javaClass?.simpleName)
        sb.append('{')
        val entries = this.b as ArrayList<String>
        val size: Int = entries.size
        for (index in 0 until size) {
            sb.append(entries[index])
            if (index < size - 1) {
                sb.append(", ")
            }
        }
        sb.append('}')
        return sb.toString()
    }

    /**
     * Same lookup as `s`, but it checks whether the fragment is visible instead of whether it is
     * added.
     */
    fun u(): Boolean {
        val videoFragment: VideoPlayerFragment? = this.p()
        return videoFragment?.isVisible.isTrue()
    }

    /**
     * Returns the holder's info for `flag` and clears that bit. Example: with flags 12, v(h, 8)
     * returns `c` and leaves 4; then v(h, 4) returns `b` and leaves 0, so the record is removed
     * and released.
     */
    fun v(holder: q2_2, flag: Int): ItemHolderInfo? {
        val records = this.b as SimpleArrayMap<q2_2, d3_2>
        val index = records.indexOfKey(holder)
        if (index >= 0) {
            val record: d3_2? = records.valueAt(index)
            if (record != null) {
                val flags = record.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.a = remaining
                    // 4 selects the pre-layout info, 8 the post-layout info
                    val info: ItemHolderInfo?
                    if (flag == 4) {
                        info = record.b
                    } else {
                        if (flag != 8) {
                            l2.h_2.m("Must provide flag PRE or POST")
                            return null
                        }
                        info = record.c
                    }
                    // 0xc covers bits 4 and 8. When neither is left, the record is emptied and
                    // returned to the `d3_2.d` pool, so nothing else may keep a reference to it.
                    if ((remaining and 0xc) == 0) {
                        records.removeAt(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        d3_2.d.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Replaces any list already stored under the same three classes. Writes lock the map because
     * ArrayMap is not thread-safe.
     */
    fun w(firstClass: Class<*>, secondClass: Class<*>, thirdClass: Class<*>, list: List<*>) {
        val cache = this.c as ArrayMap<MultiClassKey, List<*>>
        synchronized(cache) {
            (this.c as ArrayMap<MultiClassKey, List<*>>).put(MultiClassKey(firstClass, secondClass, thirdClass), list)
        }
    }

    /**
     * The lock is released before the channel is closed. Errors are only logged, so the caller
     * cannot tell whether the release succeeded.
     */
    fun x() {
        try {
            (this.c as FileLock).release()
            (this.b as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Clears only bit 1 of the holder's record. A holder without a record is ignored.
     */
    fun y(holder: q2_2) {
        val record: d3_2 = (this.b as SimpleArrayMap<q2_2, d3_2>).get(holder) ?: return
        record.a = record.a and 1.inv()
    }

    /**
     * Removes the holder from `c` by identity, scanning from the end and stopping at the first
     * match. It then drops and recycles its record from `b`, as `v` does.
     */
    fun z(holder: q2_2) {
        val holders = this.c as LongSparseArray<q2_2>
        var index: Int = holders.size() - 1
        while (index >= 0) {
            if (holder !== holders.valueAt(index)) {
                index--
                continue
            }
            // removeAt marks the slot deleted instead of shifting the array; the list is compacted
            // later.
            holders.removeAt(index)
            break
        }
        val record: d3_2? = (this.b as SimpleArrayMap<q2_2, d3_2>).remove(holder)
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            d3_2.d.release(record)
        }
    }

    /**
     * `d` holds the single sign-in role instance that `A` and `C` share.
     */
    companion object {
        @JvmField
        var d: m_2? = null

        @JvmStatic
        @Synchronized
        fun A(context: Context): m_2 {
            // Passing the application context means the singleton never keeps an Activity alive.
            return C(context.applicationContext)
        }

        /**
         * Synchronized on the companion, so concurrent first calls create one instance. Later
         * calls return it whatever context they pass.
         */
        @JvmStatic
        @Synchronized
        fun C(context: Context): m_2 {
            val instance = d
            if (instance != null) {
                return instance
            }
            val created = m_2(context)
            d = created
            return created
        }

        /**
         * Opens or creates the lock file in filesDir and blocks in channel.lock until this process
         * holds the exclusive lock. On success it returns a kind 16 instance for `x` to release,
         * and on failure it logs, cleans up and returns null.
         */
        @JvmStatic
        fun d(context: Context): m_2? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                lock = channel.lock()
                return m_2(16, channel, lock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e2: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e2)
            } catch (e3: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e3)
            }
            // Release and close failures during cleanup are swallowed, so the function still
            // returns null.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e4: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e5: IOException) {
                }
            }
            return null
        }
    }
}

// The repository base's safeApiCall: the call goes through DataLayerHelper.sendScreenView, which
// shows the loader in state and logs the screen view under screenName.
private suspend fun BaseRepository.safeApiCall(
    call: suspend () -> Any?,
    showLoading: Boolean,
    state: kotlinx.coroutines.flow.MutableStateFlow<Any?>,
    screenName: String
): NetworkResponse = DataLayerHelper.sendScreenView(this, call, showLoading, state, screenName) as NetworkResponse

// The names the repository role reads from the configuration, the responses and the errors.
private fun ConfigProvider.current() = getEndpoints()
/**
 * These accessors adapt the response and error types to the names `n` and `o` read: `data` is the
 * success body and `body` is an error's errorBody.
 */
private val ApiSuccess.data get() = body
private val HttpError.body get() = errorBody
private val ServerError.body get() = errorBody
/**
 * `detail` is the exception message, which becomes the reason for network, timeout and IO
 * failures.
 */
private val NetworkError.detail get() = message
private val TimeoutError.detail get() = message
private val UnexpectedError.detail get() = message
