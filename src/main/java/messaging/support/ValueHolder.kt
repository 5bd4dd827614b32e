/*
 * Holds one untyped value plus a fixed kind code, and serves as whichever of its interfaces the
 * caller needs. Each constructor puts a different object into value, and each method casts value
 * to the type it expects, so a method works only on a holder built with a matching value. Most
 * methods act on that object directly. invoke is the one place that reads kind, which picks the
 * data source value is cast to. updateState and getState share a state flow, recycleItem feeds a
 * deque, addMigration fills a nested map, and the preferences constructor and clearPreferences
 * share one lock on this.
 */
package messaging.support

import accessibility.ViewCommand
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import animatable.KeyframedValue
import com.bumptech.glide.load.data.DataRewinder
import com.google.android.gms.internal.ads.dr3
import com.google.android.gms.maps.model.VisibleRegion as q_2
import com.google.android.material.internal.u_2
import app.repository.MultiSourceRepository
import core.BodyConverter
import request.ExploreRequest
import flow.CapturingCollector
import flow.DataSourceFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.params.GalleryParams
import app.home.api.HomeRemoteDataSource
import app.core2.MultiTypeHolder
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Optional
import java.util.TreeMap
import selsano.view.features.contracts.data.dto.request.ContractRequestDto
import keyframes.KeyframeAnimation
import keyframes.ListAnimation
import keyframes.StaticAnimation
import app.model2.ListParams
import logging.Logger
import maps.MapDelegate
import androidx.room.migration.Migration as DatabaseMigration
import okhttp3.ResponseBody
import pager.PagerHolder
import pool.PooledItem
import app.data.DataRepository
import request.DataRequest
import navigation.NavParams
import state.EmptyState
import app.error.ErrorState
import app.error.InitialState
import state.State
import state.StoreHolder
import contextfix.ContextUtils
import values.Keyframe

class ValueHolder : DataRewinder<Any>, KeyframedValue, DataSourceFlow, DataRequest, ViewCommand, BodyConverter {

    /**
     * Set by a constructor; each method casts it to the one type it needs, so calling a method on
     * a holder with a different value type throws ClassCastException.
     */
    @JvmField
    var value: Any? = null

    /**
     * Fixed at construction; only invoke reads it, to choose the cast for value and params.
     */
    @JvmField
    val kind: Int

    /**
     * Files in the no-backup directory are not restored from a backup, so preferences that hold
     * data while the marker file is absent are treated as restored and are cleared.
     */
    constructor(context: Context) {
        kind = 5
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        this.value = prefs
        val noBackupFilesDir = context.noBackupFilesDir
        val checkinFile = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // The marker already exists, so this install has run the check before and nothing is
        // cleared.
        if (checkinFile.exists()) {
            return
        }
        try {
            // createNewFile returns false if the file appeared in the meantime, and clearing is
            // then skipped.
            if (checkinFile.createNewFile()) {
                // The read holds the same monitor that the @Synchronized clearPreferences takes.
                val empty = synchronized(this) { prefs.all.isEmpty() }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    clearPreferences()
                }
            }
        } catch (e: IOException) {
            // On IOException the preferences are kept; the marker is still absent, so the next
            // construction repeats the check.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(text: EditText) {
        this.kind = 13
        this.value = MultiTypeHolder(text)
    }

    /**
     * Codes 3, 6, 7 and 16 get their own values, and any other code gets an empty LinkedHashMap
     * for addMigration; for example ValueHolder(6) starts its flow at EmptyState, so updateState
     * accepts the first state.
     */
    constructor(type: Int) {
        this.kind = type
        when (type) {
            3 -> {
                // Holds no value.
            }
            6 -> {
                this.value = MutableStateFlow<Any?>(EmptyState.INSTANCE)
            }
            7 -> {
                this.value = ArrayDeque<Any>(0)
            }
            16 -> {
                this.value = ContextUtils.forLooper(Looper.getMainLooper())
            }
            else -> {
                value = LinkedHashMap<Any, Any>()
            }
        }
    }

    /**
     * Resets only the position to 0 and returns the same buffer, so each caller reads from the
     * start; the limit is untouched.
     */
    override fun rewindAndGet(): Any {
        val buffer = this.value as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun cleanup() {
        // no op.
    }

    /**
     * The list must be non-empty, since element 0 is read; a static first keyframe gives a
     * StaticAnimation, and anything else gives a ListAnimation over the whole list.
     */
    override fun createResult(): KeyframeAnimation {
        val actualResponse = this.value as ArrayList<*>
        if ((actualResponse[0] as Keyframe).isStatic()) {
            return StaticAnimation(
                actualResponse,
                1
            )
        }
        return ListAnimation(actualResponse)
    }

    /**
     * Delegates to the BodyConverter held in value; a null result becomes an empty Optional.
     */
    override fun convert(value: Any?): Optional<Any> {
        value as ResponseBody?
        return Optional.ofNullable((this.value as BodyConverter).convert(value))
    }

    /**
     * Returns the held list itself, so changes through it affect this holder.
     */
    override fun getList(): List<Any> {
        return value as ArrayList<Any>
    }

    /**
     * True only for exactly one keyframe that is static; two static keyframes give false.
     */
    override fun isSingleItem(): Boolean {
        val checkoutList = value as ArrayList<*>
        return if (checkoutList.size != 1) {
            false
        } else {
            (checkoutList[0] as Keyframe).isStatic()
        }
    }

    /**
     * The next page comes from the view passed in, but the scroll goes to the pager in the held
     * PagerHolder; for example, current item 2 smooth-scrolls to 3. It returns true even when
     * input is disabled and nothing moves.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val pagerHolder = this.value as PagerHolder
        val paged = pager.currentItem + 1
        val viewPager = pagerHolder.viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(paged, true)
        }
        return true
    }

    /**
     * Migrations are keyed by start version, then by end version in a TreeMap; adding a second 1→2
     * migration logs a warning and replaces the first.
     */
    fun addMigration(migration: DatabaseMigration) {
        val start = migration.startVersion
        val end = migration.endVersion
        // The inner map is created the first time a start version is seen.
        val matching = (value as LinkedHashMap<Int, Any>).getOrPut(start) { TreeMap<Int, Any>() } as TreeMap<Int, Any>
        if (matching.containsKey(end)) {
            Log.w(
                "ROOM",
                "Overriding migration " +
                    matching[end] +
                    " with " +
                    migration
            )
        }
        matching[end] = migration
    }

    /**
     * commit writes synchronously, and the lock keeps the constructor's emptiness check from
     * running mid-clear.
     */
    @Synchronized
    fun clearPreferences() {
        val prefs = this.value as SharedPreferences?
        prefs!!.edit().clear().commit()
    }

    fun getState(): State {
        return (value as MutableStateFlow<*>).value as State
    }

    /**
     * Kinds 14, 10 and 20 each have their own source and parameter type, and any other kind goes
     * to MultiSourceRepository; params must match the type of that branch or the cast throws.
     */
    override suspend fun invoke(
        params: NavParams,
        typeToken: MutableStateFlow<Any?>,
        refresh: Boolean
    ): Any? {
        when (kind) {
            14 -> {
                return (value as com.google.android.gms.auth.api.signin.internal.m_2).o(params as ExploreRequest, typeToken, refresh)
            }
            10 -> {
                return (value as HomeRemoteDataSource).getDynamicFilter(params as ListParams, typeToken, refresh)
            }
            20 -> {
                return (value as DataRepository).fetchPhotoGallery(params as GalleryParams, typeToken, refresh)
            }
            else -> {
                return (value as MultiSourceRepository).getContract(params as ContractRequestDto, typeToken, refresh)
            }
        }
    }

    /**
     * Sends transaction code 3 with the request parcel from obtainParcel. In the reply, a leading
     * int of 0 means no result; any other int means a VisibleRegion follows. On RemoteException,
     * dr3.p receives the exception and null is returned.
     */
    fun readParcelable(): q_2? {
        try {
            val obj = value as MapDelegate
            val parcel = obj.transact(3, obj.obtainParcel())
            val creator = q_2.CREATOR
            val result = if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
            parcel.recycle()
            return result
        } catch (e: RemoteException) {
            dr3.p(e)
            return null
        }
    }

    /**
     * Suppress onscreen keyboard visibility.
     */
    fun hideKeyboard() {
        // A null value makes this a no-op; otherwise the keyboard for the view's window is hidden.
        val view = value as View?
        if (null != view) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Data and metadata are nulled before pooling so pooled items keep no references; the lock
     * guards the shared deque.
     */
    @Synchronized
    fun recycleItem(item: PooledItem) {
        item.data = null
        item.metadata = null
        (value as ArrayDeque<Any>).offer(item)
    }

    /** force the focus to known view  */
    fun focusView() {
        val editText = value as View?
        if (null == editText) {
            return
        }
        // An editor takes the focus itself; otherwise use the view that already has it.
        val focusView =
            if (editText.isInEditMode || editText.onCheckIsTextEditor()) {
                editText.requestFocus()
                editText
            } else {
                editText.rootView.findFocus()
            }
        // With nothing focused, the content view is used; the posted u_2 runs only if the
        // candidate's window has focus.
        val focusCandidate = focusView
            ?: editText.rootView.findViewById<View>(android.R.id.content)
        if (null != focusCandidate && focusCandidate.hasWindowFocus()) {
            focusCandidate.post(u_2(1, focusCandidate))
        }
    }

    /**
     * Compare-and-set loop: if another thread changes the flow between the read and the set, the
     * merge is recomputed. Initial or empty states take any state; a StoreHolder at version 3
     * keeps itself for an incoming version 3 and yields to version 4; an ErrorState is never
     * replaced; any other state is reported and left alone.
     */
    fun updateState(state: State) {
        val stateFlow = value as MutableStateFlow<State>
        while (true) {
            val currentState = stateFlow.value
            val nextState = when (currentState) {
                is InitialState, EmptyState.INSTANCE -> {
                    state
                }
                is StoreHolder -> {
                    // Only a newer state replaces the stored one.
                    if (state.version <= currentState.version) currentState else state
                }
                is ErrorState -> {
                    currentState
                }
                else -> {
                    Logger.reportUnexpected()
                    return
                }
            }
            if (stateFlow.compareAndSet(currentState, nextState)) {
                return
            }
        }
    }

    /**
     * Wraps the caller's collector with a fresh ref and code 1, then lets the DataSourceFlow in
     * value emit into it.
     */
    override suspend fun emitValue(collector: FlowCollector<Any?>) {
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        (value as DataSourceFlow).emitValue(CapturingCollector(ref, collector, 1))
    }
}
