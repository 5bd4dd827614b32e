/*
 * Wraps one object in value and picks its behaviour by kind, so a single class serves as a byte
 * reader over an InputStream, an install-referrer listener, a menu callback, a suspend data
 * request, an OkHttp callback, a short-video playback listener, a Retrofit call adapter and a
 * fling target for a NestedScrollView. Each constructor sets kind and value together. The int
 * constructor fills value with a container chosen by kind, and the other secondary constructors
 * delegate to it or to the primary one. Most methods cast value to the type they need, so calling
 * a method that does not match the stored object throws ClassCastException.
 */
package app.analytics

import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.webkit.WebView

import androidx.core.widget.NestedScrollView

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.exoplayer2.source.rtsp.r_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.common.collect.ImmutableListMultimap
import com.google.common.util.concurrent.SettableFuture

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashMap

import selsano.view.common.components.feature.DShortPlayerView
import selsano.view.common.components.feature.ShortPlayerPageViewData
import selsano.view.common.videoplayer.PlaybackListener
import selsano.view.features.login.data.dto.request.FacebookLoginMobileCallbackRequestDto

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import navigation.NavParams
import request.DataRequest
import app.profile.data.ProfileRepositoryImpl
import app.repository.MultiSourceRepository
import app.home.api.HomeRemoteDataSource
import app.model2.ContentParams
import app.screen.query.EditProfileParams
import app.prefs.PreferencesStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.facebook.FacebookSdk
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.ViewConfigurationCompat
import android.view.ViewConfiguration
import app.imageheader.ByteReader
import app.imageheader.EndOfStreamException
import retrofit2.CallAdapter
import app.calladapter.ResponseCallback
import app.calladapter.ResponseWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import com.facebook.internal.CustomTab
import com.facebook.internal.InstallReferrerUtil
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.math.roundToInt
import app.omid.SessionChecks
import checks.Checks
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.pooling.PooledObject
import regex.StringUtils
import adsession.ImpressionOwner
import adsession.AdSession
import ads.omid.OmidJsBridge

/**
 * Shared holder whose behaviour depends on [kind]; [value] holds the object each kind works on.
 */
public open class TypedHolder(var value: Any?, var kind: Int) : ByteReader, InstallReferrerStateListener, MenuBuilder.Callback,
    DataRequest, Callback, PlaybackListener, CallAdapter<Any?, Any>,
    DifferentialMotionFlingTarget {
    /**
     * Stores the URI built for the action as value with kind 0; a null managerName throws, while a
     * null bundle is replaced by an empty Bundle.
     */
    public constructor(managerName: String?, bundle: Bundle?) : this(value = CustomTab.getURIForAction(managerName!!, bundle ?: Bundle()), kind = 0) {
    }

    companion object {
        @JvmStatic
        fun createUri(managerName: String?, bundle: Bundle?): Uri? {
            // When the crash shield has already flagged this class, the call is skipped and null
            // is returned without building anything.
            if (CrashShieldHandler.isObjectCrashing(TypedHolder::class.java)) {
                return null
            }
            return try {
                CustomTab.getURIForAction(managerName!!, bundle)
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, TypedHolder::class.java)
                null
            }
        }
    }

    /**
     * Keeps the referrer client as value with kind 3, so onInstallReferrerSetupFinished can read
     * the referrer from it once setup completes.
     */
    constructor(builder: InstallReferrerClient, tag: InstallReferrerUtil.Callback?) : this(builder, 3) {
    }

    /**
     * Picks the initial value from kind; every kind not listed gets an access-ordered
     * LinkedHashMap, with an initial capacity of 0 and a load factor of 0.75.
     */
    constructor(type: Int) : this(value = null, kind = type) {
        when (type) {
            4 -> {
                // Kind 4 holds a multimap builder, which addHeader and parseHeaders append to, so
                // repeated header names keep every value.
                value = ImmutableListMultimap.Builder<String, String>()
            }

            15 -> {

            }

            16 -> {
                // Kind 16 holds the SDK's private preferences file for authentication tokens, read
                // through the SDK application context.
                val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                value = sharedPreferences
            }

            19 -> {
                val hashMap = HashMap<Any?, Any?>()
                value = hashMap
                HashMap<Any?, Any?>()
            }

            20 -> {
                val arrayDeque = ArrayDeque<PooledObject>()
                // Kind 20 is the object pool used by acquire and release.
                value = arrayDeque
            }
            else -> {
                value =
                    LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            }
        }

    }
    /**
     * Builds RTSP request headers on a kind-4 builder; for example, sequenceNumber 3 adds CSeq
     * "3", and the Session header is added only when rtspUrl is non-null. A null userAgent throws.
     */
    constructor(userAgent: String?, rtspUrl: String?, sequenceNumber: Int) : this(4) {
        addHeader("User-Agent", userAgent!!)
        addHeader("CSeq", sequenceNumber.toString())
        if (rtspUrl != null) {
            addHeader("Session", rtspUrl)
        }
    }
    /**
     * Kind 22 wraps the content URI, the description and the optional link URI; the first two must
     * be non-null.
     */
    constructor(mediaItem: Uri?, sessionId: ClipDescription?, isDownloaded: Uri?) : this(
        InputContentInfoCompat(mediaItem!!, sessionId!!, isDownloaded), 22) {
    }
    override fun onLoadingChanged(v: Boolean) {
        // Only the transition to not loading is forwarded; loading starts are ignored.
        if (!v) {
            DShortPlayerView.onLoadingEnded(this.value as DShortPlayerView)
        }
    }

    override fun startDifferentialMotionFling(f: Float): Boolean {
        // A zero velocity is rejected without stopping a fling that is already running.
        if (f == 0.0f) {
            return false
        }
        // The running fling is stopped first so the new one starts from rest; the float velocity
        // is truncated, so 1234.9 becomes 1234.
        stopDifferentialMotionFling()
        (value as NestedScrollView).fling(f.toInt())
        return true
    }

    override fun responseType(): Type {
        return value as Type
    }

    /**
     * Dispatches on kind to the repository call that fits, passing state and flag through
     * unchanged; params must match the kind, or the cast throws.
     */
    override suspend fun invoke(params: NavParams, state: MutableStateFlow<Any?>, flag: Boolean): Any? {
        val destination = value
        when (kind) {
            8 -> {
                val profileRepositoryImpl = destination as ProfileRepositoryImpl
                val _param = params as EditProfileParams

                return profileRepositoryImpl.editProfile(_param, _param.editProfileRequestDto, state, flag)
            }
            11 -> {
                val homeRemoteDataSource = destination as HomeRemoteDataSource
                return homeRemoteDataSource.getUserContent(params as ContentParams, state, flag)
            }
            else -> {
                val multiSourceRepository = destination as MultiSourceRepository
                return multiSourceRepository.facebookLoginCallback(params as FacebookLoginMobileCallbackRequestDto, state, flag)
            }
        }
    }

    override fun onMenuModeChange(l: MenuBuilder) {}

    override fun onInstallReferrerServiceDisconnected() {}

    fun onSeekTo(i: Int) {

    }

    fun onBufferingUpdate(i: Int) {

    }

    override fun onSizeChanged(i: Int, i2: Int) {
        // Stores the position in milliseconds, then reports it in whole seconds. For example, 2500
        // ms gives 2.5, which roundToInt makes 3, and the total duration falls back to 0 when
        // there is no player.
        val dShortPlayerView = value as DShortPlayerView
        dShortPlayerView.currentPosition = i
        val totalDuration = dShortPlayerView.player?.getTotalDuration() ?: 0
        val data: ShortPlayerPageViewData? = dShortPlayerView.data
        if (data != null) {
            val seconds = (i / 1000.0).roundToInt()
            data.onHandleVideoProgress(seconds, totalDuration, data.title, data.id)
        }
    }

    fun onVolumeChanged(i: Int, f2: Float) {

    }

    override fun onMenuItemSelected(item: MenuBuilder, menuItem: MenuItem): Boolean {
        // Returns true only when q_2.a yields a non-null value for the navigation view and that
        // value's onNavigationItemSelected returns false for the item; q_2.a is called twice.
        return com.google.android.material.navigation.q_2.a(value as BottomNavigationView) != null &&
            !com.google.android.material.navigation.q_2.a(value as BottomNavigationView)!!.onNavigationItemSelected(menuItem)
    }

    override fun onEnded() {
        val dShortPlayerView: DShortPlayerView = value as DShortPlayerView
        val data = dShortPlayerView.data
        if (data != null) {
            // Reapplies the page's stored playback speed when page data is present.
            dShortPlayerView.applyPlaybackSpeed(data.playbackSpeed)
        }
        Log.d("ShortPlayerPageView", "short video start")
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            // Response code 0 (OK) reads the referrer, and 2 (feature not supported) only marks
            // the referrer as updated; every other code returns without writing anything.
            val th: Throwable = if (responseCode == 0) {
                try {
                    val installReferrer: ReferrerDetails = try {
                        (value as InstallReferrerClient).installReferrer
                    } catch (e: RemoteException) {
                        // A RemoteException while reading returns early, so is_referrer_updated
                        // stays unset.
                        return
                    }
                    val installReferrer2 = installReferrer.installReferrer
                    // The referrer string is stored only when it contains "fb" or "facebook",
                    // which "facebook" already satisfies through "fb".
                    if (installReferrer2 != null && (StringUtils.contains(installReferrer2, "fb", false) || StringUtils.contains(
                            installReferrer2, "facebook", false))) {
                        val c = FacebookSdk.getExecutor()
                        FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                            .putString("install_referrer", installReferrer2).apply()
                    }
                    // Set after a successful read whether or not the referrer was stored, so it
                    // records that the check ran.
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                    return
                } catch (e: Throwable) {
                    e
                }
            } else {
                if (responseCode != 2) {
                    return
                }
                try {
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                    return
                } catch (e: Throwable) {
                    e
                }
            }
            // Throwables caught in either branch reach here and go to the crash shield instead of
            // being thrown.
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    override fun onProgress(v: Int, v1: Int) {

    }

    override fun onFirstFrame() {
        val dShortPlayerView = value as DShortPlayerView
        // Sets skipNextSave, calls the page's onVideoEnd callback, reports the position in whole
        // seconds with true, then resets lastWatchedTime to 0; each step is skipped when data is
        // null.
        dShortPlayerView.skipNextSave = true
        val data = dShortPlayerView.data
        if (data != null) {
            val onVideoEnd = data.onVideoEnd
            if (onVideoEnd != null) {
                onVideoEnd.invoke()
            }
        }
        val p: Int = (dShortPlayerView.currentPosition / 1000.0).roundToInt()
        val updateData = dShortPlayerView.data
        if (updateData != null) {
            updateData.onUpdateCurrentProcessListener(updateData, p, true)
        }
        val resetData = dShortPlayerView.data
        if (resetData != null) {
            resetData.lastWatchedTime = 0
        }
        Log.d("ShortPlayerPageView", "short video end")
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        val read = (value as InputStream).read()
        // read returns -1 at end of stream, which is turned into EndOfStreamException rather than
        // being returned as a byte.
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun onFailure(call: Call, e: IOException) {
        (value as SettableFuture<Response>).setException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        (value as SettableFuture<Response>).set(response)
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Big-endian: the first byte is the high one, so the bytes 0x12 and 0x34 give 0x1234,
        // which is 4660. The left operand is read before the right.
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    @Throws(IOException::class)
    override fun readBytes(pos: Int, dst: ByteArray): Int {
        // Loops because one read may return fewer bytes than asked. If 10 are asked and the stream
        // gives 4 and then ends, 4 is returned. An immediate end with pos > 0 throws, and pos 0
        // returns 0 without reading.
        var remaining = pos
        var read = 0
        var offset = 0
        while (remaining > 0) {
            read = (value as InputStream).read(dst, offset, remaining)
            if (read == -1) {
                break
            }
            offset += read
            remaining -= read
        }
        if (offset != 0 || read != -1) {
            return offset
        }
        throw EndOfStreamException()
    }

    @Throws(IOException::class)
    override fun skip(toSkip: Long): Long {
        val inputStream: InputStream? = value as InputStream
        // A negative count skips nothing and returns 0.
        if (toSkip < 0) {
            return 0
        }
        var remaining = toSkip
        while (remaining > 0) {
            var skipped = inputStream!!.skip(remaining)
            // When skip makes no progress, one byte is read to tell a stalled stream from its end;
            // at the end the loop stops, so the result is the number actually skipped, such as 3
            // of 5 requested.
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break
                }
                skipped = 1
            }
            remaining -= skipped
        }
        return toSkip - remaining
    }

    override fun adapt(o: retrofit2.Call<Any?>): Any {
        // Enqueues the call, so it runs asynchronously, and returns the wrapper at once; the
        // callback fills the wrapper when the call finishes.
        val rw = ResponseWrapper(o)
        o.enqueue(ResponseCallback(rw, 0))
        return rw
    }

    override fun stopDifferentialMotionFling() {
        // The view's scroller is private; a zero-velocity fling replaces the running one.
        (value as NestedScrollView).fling(0)
    }

    override fun getScaledScrollFactor(): Float {
        val view = value as NestedScrollView
        // Negated vertical scroll factor from the view's context.
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.context), view.context)
    }

    // Splits "Name: value" lines and adds each pair as a header.
    fun parseHeaders(list: List<*>) {
        for (i in list.indices) {
            val line = list[i] as String
            val sdkVersion = Build.VERSION.SDK_INT
            // Splits at the first colon and one optional space. "CSeq: 2" becomes "CSeq" and "2",
            // "Session:a:b" keeps "a:b" as the value, and a line without a colon is skipped.
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    fun publishImpressionEvent() {
        val adSession = value as AdSession
        // Only a session whose configuration lists a NATIVE impression owner may publish. The
        // session is started if it is not running, and then the event goes through the bridge with
        // the session id.
        SessionChecks.checkImpression(adSession)
        val allowImpressionEvent = adSession.configuration
        if (ImpressionOwner.NATIVE == allowImpressionEvent.a) {
            if (!adSession.started || adSession.finished) {
                try {
                    adSession.start()
                } catch (ignored: Exception) {
                }
            }
            if (adSession.started && !adSession.finished) {
                if (!adSession.impressionSent) {
                    val internalState = adSession.publisher
                    val webView: WebView = internalState.getWebView()
                    val objArr = arrayOf<Any?>(internalState.sessionId)
                    OmidJsBridge.instance.callBridge(webView, "publishImpressionEvent", *objArr)
                    adSession.impressionSent = true
                } else {
                    // A second impression on the same session is reported as a failure instead of
                    // being sent again.
                    Checks.fail("Impression event can only be sent once")
                }
            }
            return
        }
        Checks.fail("Impression event is not expected from the Native AdSession")
    }

    fun addHeader(field: String, value: String) {
        (this.value as ImmutableListMultimap.Builder<String, String>).put(r_2.a(field.trim { it <= ' ' }), value.trim { it <= ' ' })
    }

    fun publishLoadedEvent(vastProperties: TypedHolder?) {
        val adSession = value as AdSession
        SessionChecks.checkLoaded(adSession)
        val configuration = adSession.configuration
        if (ImpressionOwner.NATIVE == configuration.a) {
            // Sends skippable false, autoPlay false and the position held by vastProperties. The
            // loaded event is sent at most once per session, and a repeat goes to Checks.fail.
            val jSONObject = JSONObject()
            try {
                jSONObject.put("skippable", false)
                jSONObject.put("autoPlay", false)
                // vastProperties must not be null. A JSON error is only logged, and the event is
                // still sent with whatever was put so far.
                jSONObject.put("position", vastProperties!!.value as com.iab.omid.library.melrino.adsession.media.Position)
            } catch (e: JSONException) {
                Log.e("OMIDLIB", "VastProperties: JSON error", e)
            }
            if (!adSession.loadedSent) {
                val internalState = adSession.publisher
                val webView: WebView = internalState.getWebView()
                val objArr = arrayOf<Any?>(jSONObject, internalState.sessionId)
                OmidJsBridge.instance.callBridge(webView, "publishLoadedEvent", *objArr)
                adSession.loadedSent = true
                return
            }
            Checks.fail("Loaded event can only be sent once")
            return
        }
        Checks.fail("Impression event is not expected from the Native AdSession")
    }

    // Takes a pooled object, or creates one when the pool is empty.
    fun acquire(): PooledObject {
        // Synchronized on the deque, so acquire and release from different threads do not corrupt
        // it; poll returns null when the pool is empty, and a new object is made then.
        return synchronized(value as ArrayDeque<*>) {
            val dequeue = (value as ArrayDeque<PooledObject>).poll()
            if (dequeue == null) PooledObject() else dequeue
        }
    }

    // Returns an object to the pool, which keeps at most 10.
    fun release(pooled: PooledObject?) {
        synchronized(value as ArrayDeque<*>) {
            // When 10 objects are already pooled, the returned one is not kept.
            if ((value as ArrayDeque<PooledObject?>).size < 10) (value as ArrayDeque<PooledObject?>).offer(pooled)
        }
    }


    suspend fun refreshSession() {
        try {
            // Does nothing when no refresh token is stored or the stored one is blank; any
            // exception from reading or refreshing is caught here and not rethrown.
            val refreshToken: String? = (value as PreferencesStorage).prefs.getString("refresh_token", null)
            if (refreshToken != null && !StringUtils.isBlank(refreshToken)) {
                // The refresh runs on the IO dispatcher and is awaited, so a caller reads the new token after it.
                withContext(Dispatchers.IO, com.obsalio.s_2(this@TypedHolder, null, 16) as suspend CoroutineScope.() -> Any?)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
}
