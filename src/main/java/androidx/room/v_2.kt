/*
 * Bundles many unrelated callbacks behind one object: each constructor stores a behaviour code in
 * type and a wrapped object in delegate, and each method casts delegate to the one class it needs.
 * So a given instance only works for the methods that match how it was built, and the others fail
 * with a cast error or, where the cast is nullable, do nothing. The analytics methods send every
 * event to Firebase through logFirebaseEvent and then, for some events, to CapraAnalytics. Other
 * members adapt a content provider, a Glide stream encoder, menu hover delays, Retrofit callbacks,
 * a DataStore flow, CoordinatorLayout insets and a future resolver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.content.ContentProviderClient
import kotlinx.coroutines.flow.map
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.facebook.appevents.internal.FileDownloadTask
import com.google.android.gms.internal.measurement.o8_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import solutions.capra.analytics.CapraAnalytics
import t.c2_2

/** Shared adapter whose behaviour is selected by [type]; [delegate] holds the wrapped object. */
class v_2 : kotlinx.coroutines.flow.Flow<Any?>, CallbackToFutureAdapter.Resolver<Any?>, oe.RequestHandler, OnApplyWindowInsetsListener, MenuBuilder.Callback,
    MenuItemHoverListener, c2_2, retrofit2.Callback<Any?>, t0.a_2, FileDownloadTask.Callback, Encoder<InputStream> {

    /**
     * Fixed by the constructor used; invoke branches on it, and codes without a branch of their
     * own (0, 2, 3, 14 and so on) fall to its last branch.
     */
    @JvmField
    val type: Int

    /**
     * Each method casts this to its own class, so it must hold the object that the method expects.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * A negative size makes IntArray throw before any field is set; otherwise the flow starts with
     * an array of that many zeros.
     */
    constructor(size: Int) {
        type = 0
        delegate = kotlinx.coroutines.flow.MutableStateFlow(IntArray(size))
    }

    constructor(h: Map<Class<*>, Any?>) {
        type = 2
        // The map is copied before wrapping, so later changes to h do not show through this
        // view.
        delegate = java.util.Collections.unmodifiableMap(HashMap(h))
    }

    constructor(i: Int, b1: String?) {
        type = 24
        delegate = b1
    }

    constructor(b1: app.core2.MultiTypeHolder?, preferences: app.prefs.PreferencesStorage?) {
        type = 15
        delegate = b1
    }

    constructor(b1: FirebaseAnalytics) {
        type = 20
        delegate = b1
    }

    /**
     * Leaves delegate null: a() then returns null and close() does nothing, but methods with
     * non-null casts throw.
     */
    constructor() {
        type = 14
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri, and a()
     * then answers null.
     */
    constructor(context: Context, uri: Uri) {
        type = 18
        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri)
    }

    /**
     * Takes any code, so the caller chooses which methods this instance can serve.
     */
    constructor(o1: Any?, i: Int) {
        type = i
        delegate = o1
    }

    constructor(b1: com.google.android.gms.dynamic.IObjectWrapper?) {
        type = 3
        // Throws before the assignment when b1 is null, so a type 3 instance never holds a null
        // delegate.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(b1)
        delegate = b1
    }

    /**
     * Queries with the fixed selection "query = ?" filled from selectionArgs, with no sort order
     * or cancellation signal. Only RemoteException is turned into a logged null; other exceptions
     * reach the caller.
     */
    override fun a(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor? {
        val contentProviderClient = delegate as ContentProviderClient? ?: return null
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * Catches Throwable, so a delegate that is not FirebaseAnalytics or a failing logEvent only
     * yields a warning and never reaches the analytics callers.
     */
    fun logFirebaseEvent(event: app.analytics2.AnalyticsEvent, bundle: Bundle?) {
        try {
            val firebaseAnalytics = delegate as FirebaseAnalytics
            firebaseAnalytics.logEvent(event.getKey(), bundle)
        } catch (th: Throwable) {
            Log.w("AnalyticsLog", "Firebase logEvent failed: " + th.message)
        }
    }

    /**
     * Builds the model from the downloaded file through facebook-core's Model.build: it parses a
     * little-endian length-prefixed JSON header mapping tensor names to shapes, followed by the
     * float data of each tensor in sorted name order, renames the tensors and builds the model, or
     * gives null when any step fails.
     */
    override fun onComplete(file: File) {
        val model = com.facebook.appevents.ml.Model.build(file)
        // When the model fails to build, no task is handled and no rule file is fetched.
        if (model != null) {
            for (task in delegate as ArrayList<com.facebook.appevents.ml.ModelManager.TaskHandler>) {
                val fileName = o8_2.i(task.versionId, "_rule", StringBuilder().append(task.useCase).append("_"))
                val url = task.ruleUri
                val handler = app.repository.MultiSourceRepository(21, task, model)
                val modelFile = File(com.facebook.appevents.ml.Utils.getMlDir(), fileName)
                // A rule file that still has to be downloaded is handed to the handler by the
                // download task. Otherwise the handler gets the local path at once, even when
                // there is no URL and the file is missing.
                if (url != null && !modelFile.exists()) {
                    FileDownloadTask(url, modelFile, handler).execute()
                    continue
                }
                handler.onComplete(modelFile)
            }
        }
    }

    /**
     * The checks run in order: AutoCloseable first, then ExecutorService, and only otherwise
     * release(); a null delegate is skipped.
     */
    override fun close() {
        val contentProviderClient = delegate as ContentProviderClient?
        if (contentProviderClient != null) {
            if (contentProviderClient is java.lang.AutoCloseable) {
                (contentProviderClient as java.lang.AutoCloseable).close()
            } else if (contentProviderClient is ExecutorService) {
                com.google.ads.interactivemedia.v3.internal.d_2.j(contentProviderClient as ExecutorService)
            } else {
                contentProviderClient.release()
            }
        }
    }

    /**
     * Firebase always gets the event first; a blank or whitespace-only key stops here, before any
     * CapraAnalytics call.
     */
    fun logCapraEvent(event: app.analytics2.AnalyticsEvent, bundle: Bundle) {
        logFirebaseEvent(event, bundle)
        val name = event.getKey().trim()
        if (name.length == 0) return
        val properties = LinkedHashMap<String, Any>()
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            // Only String, Number and Boolean values are forwarded, so a bundle {id="42", count=3,
            // tags=array, note=null} gives properties {id="42", count=3}.
            if ((value is String || value is Number || value is Boolean) && value != null) {
                properties[key] = value
            }
        }
        // With no usable values the event is sent without a property map.
        if (properties.isEmpty()) {
            CapraAnalytics.trackEvent(name)
        } else {
            CapraAnalytics.trackEvent(name, properties)
        }
        val keys: Set<String> = bundle.keySet()
        val bundleKeys = keys.joinToString()
        // Prints every bundle key next to the forwarded ones, so dropped keys can be seen in the
        // log.
        Log.d("AnalyticsLog", "logCapraCustomEvent: name=$name bundleKeys=[$bundleKeys] propsKeys=${properties.keys}")
    }

    /**
     * Cancels only messages posted with this menu as token, that is, the delayed runnable that
     * onItemHoverEnter queued for the same menu.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (delegate as s.f_2).f.removeCallbacksAndMessages(menu)
    }

    /** Relative paths are resolved against the site root; a blank path falls back to an app:// URL. */
    fun logScreenView(name: String, screenClass: String?) {
        val bundle = Bundle()
        bundle.putString("screen_name", name)
        if (screenClass != null) {
            bundle.putString("screen_class", screenClass)
        }
        // Firebase gets the screen view even when the name is blank and the CapraAnalytics call
        // below is skipped.
        logFirebaseEvent(app.analytics2.AnalyticsEvent.SCREEN_VIEW, android.support.v4.media.session.BundleWrapper.wrap(bundle))
        // The path prefers screenClass, so a class "/live" wins over a name "Home".
        val path = screenClass ?: name
        val screenName = name.trim()
        if (screenName.length == 0) {
            Log.w("AnalyticsLog", "CAPRA trackScreen requires a non-blank name.")
        } else {
            val normalizedName = screenName.trim()
            val trimmedPath = path.trim()
            // Example: "news/today" gets one slash added after the site root, "/live" is appended
            // as is, and a full http or https path is kept.
            val url: String? = if (trimmedPath.length == 0) {
                null
            } else if (trimmedPath.startsWith("http://") || trimmedPath.startsWith("https://")) {
                trimmedPath
            } else if (trimmedPath.startsWith("/")) {
                "https://www.tvchannel.example" + trimmedPath.trim()
            } else {
                "https://www.tvchannel.example/" + trimmedPath.trim()
            }
            val screenUrl = url ?: ("app://" + normalizedName)
            // The title argument is the untrimmed name, while the name argument is trimmed.
            CapraAnalytics.trackScreen(normalizedName, screenUrl, name)
            Log.d("AnalyticsLog", "CAPRA trackScreen: name=$normalizedName url=$screenUrl title=$name")
        }
        // Runs in both branches, including the blank-name case.
        Log.d("AnalyticsLog", "logScreenView: name=$name path=$path")
    }

    /**
     * Returning false reports the item as not handled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    fun logShare(contentId: String?, contentTitle: String?, screenName: String?) {
        val bundle = Bundle()
        bundle.putString(app.analytics2.AnalyticsParam.CONTENT_ID.getKey(), contentId)
        bundle.putString(app.analytics2.AnalyticsParam.CONTENT_TITLE.getKey(), contentTitle)
        // Both categories are sent as empty strings, not left out.
        bundle.putString(app.analytics2.AnalyticsParam.CONTENT_CATEGORY1.getKey(), "")
        bundle.putString(app.analytics2.AnalyticsParam.CONTENT_CATEGORY2.getKey(), "")
        bundle.putString(app.analytics2.AnalyticsParam.SCREEN_NAME.getKey(), screenName)
        logCapraEvent(app.analytics2.AnalyticsEvent.SHARE, android.support.v4.media.session.BundleWrapper.wrap(bundle))
    }

    override suspend fun invoke(params: navigation.NavParams?, state: kotlinx.coroutines.flow.MutableStateFlow<Any?>, flag: Boolean): Any? {
        // Each branch casts both delegate and params to its own classes, so a mismatched instance
        // or params object fails with ClassCastException.
        return when (type) {
            6 -> {
                val request = params as app.screen.query.EditProfileImageParams
                val imageFile = request.imageFile
                (delegate as app.profile.data.ProfileRepositoryImpl).uploadProfileImage(request, state, flag, imageFile)
            }
            7 -> (delegate as app.core2.MultiTypeHolder).getGeoLocation(state, flag)
            8 -> {
                val dataSource = delegate as app.home.api.HomeRemoteDataSource
                dataSource.updateUserContent(params as app.model2.PlaybackParams2, state, flag)
            }
            11 -> {
                val holder = delegate as app.core2.MultiTypeHolder
                holder.getNews(params as app.news2.UrlParams, state, flag)
            }
            12 -> {
                val controller = delegate as com.google.android.gms.auth.api.signin.internal.m_2
                controller.n(params as request.DynamicFilterRequest, state, flag)
            }
            // Type 15 never returns a value; it always ends by throwing.
            15 -> {
                h2.CastFailures.fail(params!!)
                throw NullPointerException()
            }
            else -> {
                val repository = delegate as app.repository.MultiSourceRepository
                repository.register(params as forms.RegisterParams, state, flag)
            }
        }
    }

    /** Copies the input stream into [file] using a pooled buffer. */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val inputStream = data
        val arrayPool = delegate as ArrayPool
        // Asks the pool for a buffer of at least 64 KiB; it is returned in finally on every path.
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                // read gives -1 only at end of stream; the loop writes exactly the bytes read each
                // time.
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            // Set only after the explicit close succeeds, so a failing write or close returns
            // false. The input stream is left open for the caller.
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so failures are logged only when debug logging is on for this
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (outputStream != null) {
                try {
                    // A second close after the one in try is harmless; this one matters when write
                    // threw first.
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }

    fun logVideoStatus(percent: Int, totalDuration: Float, currentProgress: Float?, videoId: String?, title: String?) {
        val bundle = Bundle()
        bundle.putInt(app.analytics2.AnalyticsParam.PERCENT.getKey(), percent)
        if (videoId != null) {
            bundle.putString(app.analytics2.AnalyticsParam.VIDEO_ID.getKey(), videoId)
        }
        if (title != null) {
            bundle.putString(app.analytics2.AnalyticsParam.VIDEO_TITLE.getKey(), title)
        }
        // Firebase gets every percent, while a null video id or title is left out of the bundle.
        logFirebaseEvent(app.analytics2.AnalyticsEvent.VIDEO_PERCENT, bundle)
        // Only the milestones reach CapraAnalytics: 0 starts, 25, 50 and 75 report progress, 100
        // completes; 10 falls to null. A null id becomes "".
        val tracked = when (percent) {
            0 -> CapraAnalytics.trackVideoPlay(videoId ?: "", title, totalDuration, currentProgress)
            25, 50, 75 -> CapraAnalytics.trackVideoProgress(videoId ?: "", totalDuration, currentProgress, percent)
            100 -> CapraAnalytics.trackVideoComplete(videoId ?: "", totalDuration)
            else -> null
        }
        // No milestone (or a null result from the tracking call) ends here without the debug log.
        if (tracked == null) return
        val keys: Set<String> = bundle.keySet()
        val bundleKeys = keys.joinToString()
        val loggedId = videoId ?: ""
        Log.d(
            "AnalyticsLog",
            "logVideoStatus: percent=$percent videoId=$loggedId totalDuration=$totalDuration currentProgress=$currentProgress title=$title bundleKeys=[$bundleKeys]"
        )
    }

    fun logClickEvent(action: String?) {
        val bundle = Bundle()
        bundle.putString(app.analytics2.AnalyticsParam.EVENT_CATEGORY.getKey(), "click")
        bundle.putString(app.analytics2.AnalyticsParam.EVENT_ACTION.getKey(), action)
        // Sent through logCapraEvent, so the click reaches both Firebase and CapraAnalytics with
        // category "click".
        logCapraEvent(app.analytics2.AnalyticsEvent.APPLICATION_NAME, android.support.v4.media.session.BundleWrapper.wrap(bundle))
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val menuCallback = delegate as m.g0_2
        val overflowShowing = menuCallback.a.isOverflowMenuShowing()
        val windowCallback = menuCallback.b
        // When the overflow menu shows, the panel for feature 108 is reported closed and nothing
        // is opened.
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
            return
        }
        // The panel is reported open only if the window callback agrees to prepare it.
        if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = delegate as s.f_2
        val handler = popup.f
        // A null token removes every pending message, including runnables queued for other menus.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.h
        val size = infos.size
        var index = 0
        // Finds the entry whose menu is this menu; for three entries with a match at index 2, the
        // next entry is null.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as s.e_2).b) {
                break
            }
            index++
        }
        // A menu not in the list gets nothing posted.
        if (index == -1) return
        index++
        val next: s.e_2? = if (index < infos.size) infos[index] as s.e_2 else null
        // Runs 200 ms later with the menu as token, so onItemHoverExit for the same menu can
        // cancel it first.
        handler.postAtTime(a7.h_2(this, next, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Retrofit calls only one of these two methods per call, so the continuation is resumed once.
     */
    override fun onFailure(call: retrofit2.Call<Any?>?, t: Throwable) {
        (delegate as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * Non-2xx HTTP answers also come here, so the caller gets the whole Response and must check
     * its status.
     */
    override fun onResponse(call: retrofit2.Call<Any?>?, response: retrofit2.Response<Any?>?) {
        (delegate as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.success(response))
    }

    // A suspended collect suspends the caller too; any other result completes with Unit. Each
    // datastore state is mapped to its value: a read failure is thrown, any other state is a bug.
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        (delegate as kotlinx.coroutines.flow.Flow<Any?>).map { state ->
            when (state) {
                is androidx.datastore.core.ReadException<*> -> throw state.readException
                is androidx.datastore.core.Data<*> -> state.value
                else -> error("This is a bug in DataStore.")
            }
        }.collect(collector)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout = delegate as CoordinatorLayout
        var applied = insets
        // Insets equal to the last ones are returned unchanged, with no dispatch and no relayout.
        if (coordinatorLayout.lastWindowInsets != insets) {
            // The layout's own insets listener stores the insets and the status-bar flag.
            ViewCompat.dispatchApplyWindowInsets(coordinatorLayout, insets)
            val topInset = insets.systemWindowInsetTop
            val hasTopInset = topInset > 0
            // Skips drawing only when there is no top inset and no background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null)
            if (!applied.isConsumed) {
                val childCount = coordinatorLayout.getChildCount()
                // Children are visited in order, and only those that fit system windows and have a
                // behavior get the insets. The loop stops at the first one that consumes them.
                for (i in 0 until childCount) {
                    val childAt = coordinatorLayout.getChildAt(i)
                    @Suppress("UNCHECKED_CAST")
                    val behavior = (childAt.getLayoutParams() as CoordinatorLayout.LayoutParams).behavior as CoordinatorLayout.Behavior<View>?
                    if (childAt.getFitsSystemWindows() && behavior != null) {
                        applied = behavior.onApplyWindowInsets(coordinatorLayout, childAt, applied)
                        if (applied.isConsumed) {
                            break
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        // Returns the insets as the children left them, consumed or not.
        return applied
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The function's return value becomes the debug label CallbackToFutureAdapter shows for
        // the future.
        return (delegate as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(completer)
    }
}
