/*
 * Gives a base for building Typefaces from font data, plus a companion of standalone helpers. The
 * base picks the closest weight and italic match among candidate fonts, and loads a font resource
 * by copying it to a temporary file. The companion resolves theme colors and looks up cursor
 * columns. It checks and starts trace sections and maps ResultUiModel items to card view data with
 * a shared progress ratio. It also wraps continuations, explains why a view is not visible and
 * blends or tests colors. Finally, it keeps an event store in one private file: each persist call
 * reads and deletes that file, merges the new events and writes the whole store back. Every store
 * step is skipped once CrashGuard lists this class as disabled.
 */
package app.events

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.room.p0_2
import collection.EventCollection
import color.ColorMath
import com.bumptech.glide.f_2
import com.google.common.util.concurrent.ListenableFuture
import completion.FutureCompletionHandler
import continuation.EmptyResumeContext
import kotlinx.coroutines.Deferred
import crash.CrashReporter
import errors.ErrorReporter
import impl.BaseResumable
import impl.InterceptingResumable
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import selsano.view.common.components.feature.CardSize
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.SavedState
import selsano.view.common.components.feature.ShortsContinueWatchingViewData
import selsano.view.common.components.feature.ShortsViewData
import selsano.view.common.components.feature.WatchLaterViewData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.TypeIntrinsics
import app.lookup.HomeSection
import app.model2.ResultUiModel
import sdk.AppContextHolder
import shield.CrashGuard
import shorts.ShortsListType
import app.analytics.StreamUtils
import theme.ThemeAttrs
import tracing.TraceHelper
import wrappers.ContextResumable
import wrappers.ContextStartResumable
import wrappers.RestrictedResumable
import wrappers.RestrictedStartResumable

/**
 * Implementation to call platform APIs for text layout.
 */
abstract class FontCompatBase {

    init {
        // The map is created but not kept.
        ConcurrentHashMap<Any, Any>()
    }

    abstract fun createFromFontInfo(
            context: Context,
            fonts: Array<FontInfo>,
            style: Int
    ): Typeface?

    abstract fun createFromFontFamilyFilesResourceEntry(
            context: Context,
            entry: FontFamilyFilesResourceEntry,
            resources: Resources,
            style: Int
    ): Typeface?

    open fun createFromFontInfoWithFallback(
            context: Context,
            fonts: List<FontInfo>,
            style: Int
    ): Typeface? {
        // The base version always throws, so only a subtype that overrides it can serve this call.
        throw IllegalStateException("createFromFontInfoWithFallback " +
                "must only be called on API 29+")
    }

    open fun createFromResourcesFontFile(
            context: Context,
            resources: Resources,
            id: Int,
            path: String?,
            style: Int
    ): Typeface? {
        // The resource is copied to a temporary file because Typeface.createFromFile needs a path.
        // With no temporary file the result is null at once.
        val file = FileUtils.getTempFile(context) ?: return null
        var typeface: Typeface? = null
        try {
            if (FileUtils.copyToFile(
                            file,
                            resources,
                            id
                    )) {
                // Reached only when the copy reports success. A failed copy leaves typeface null.
                typeface = Typeface.createFromFile(file.path)
            }
        } catch (e: RuntimeException) {
            // ignore, return null
        } finally {
            // the temporary copy is no longer needed
            file.delete()
        }

        // Null when the copy failed or a RuntimeException was thrown. The temporary file has
        // already been deleted in finally in every case.
        return typeface
    }

    companion object {

        /**
         * Bit flags: bit 1 selects bold and bit 2 selects italic, the same masks findBestFont
         * tests. Bold italic is 3.
         */
        const val STYLE_NORMAL = 0
        const val STYLE_BOLD = 1
        const val STYLE_ITALIC = 2

        @JvmStatic
        fun findBestFont(fonts: Array<FontInfo>, style: Int): FontInfo? {
            // A clear bold bit targets weight 400 and a set one targets 700. Other bits of style
            // are ignored.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val isItalic = (style and 2) != 0
            var best: FontInfo? = null
            var bestScore = Integer.MAX_VALUE
            for (font in fonts) {
                // Weight distance counts double and an italic mismatch adds 1, so weight decides
                // and italic only breaks ties. For style 3, a 400 italic scores 600 and a 700
                // upright scores 1, so the upright font wins.
                val score = (Math.abs(font.weight - targetWeight) * 2) + if (font.isItalic
                        == isItalic) 0 else 1
                // The strict comparison keeps the first font among equal scores. An empty array
                // returns null.
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }

        @JvmStatic
        fun getThemeColor(
                attr: Int,
                view: View
        ): Int {
            val context = view.context
            // The warn variant is used here, and its result is read without a null check.
            val value = ThemeAttrs.resolveThemeValueOrWarn(
                    view.context,
                    attr,
                    view.javaClass.getCanonicalName()
            )
            // A non-zero resourceId means the attribute points to a color resource, which is
            // resolved through the context. Otherwise the raw data field already holds the color.
            return if (value.resourceId != 0) {
                context.getColor(value.resourceId)
            } else {
                value.data
            }
        }

        @JvmStatic
        fun getThemeColorOr(
                context: Context,
                attr: Int,
                defaultValue: Int
        ): Int {
            // Unlike getThemeColor, a null lookup falls back to defaultValue.
            val value = ThemeAttrs.resolveThemeValue(context, attr)
            return value?.let {
                if (it.resourceId != 0) {
                    context.getColor(it.resourceId)
                } else {
                    it.data
                }
            } ?: defaultValue
        }

        @JvmStatic
        fun columnIndexOrThrow(c: Cursor, name: String): Int {
            // Matching tries three steps: the exact name, then the name in backticks, then (on API
            // 25 and below) a table-qualified suffix. Any other result throws.
            var index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }

            // Matches a column named with backticks, for example "`id`" when name is "id".
            index = c.getColumnIndex("`$name`")
            if (index >= 0) {
                return index
            }

            // Only on API 25 and below; the loop matches qualified column names. An empty name
            // skips it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
                val columnNames = c.columnNames
                for (i in columnNames.indices) {
                    val colName = columnNames[i]
                    // The length check needs room for at least a dot and one more character. For
                    // name "id", "users.id" (length 8) and "`users.id`" both match, and the first
                    // matching index is returned.
                    if (colName.length >= name.length + 2 &&
                            (colName.endsWith("." + name) ||
                                    colName[0] == '`' && colName.endsWith("." + name + "`"))) {
                        return i
                    }
                }
            }

            // The column list is built only for the error message, as names joined by ", ". If
            // reading them fails, the message says "unknown".
            val availableColumns: String = try {
                val allColumns = c.columnNames
                val availableColumnsList = StringBuilder()
                var count = 0
                for (allColumn in allColumns) {
                    count++
                    if (count > 1) availableColumnsList.append(", ")
                    availableColumnsList.append(allColumn)
                }
                availableColumnsList.toString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }

            throw IllegalArgumentException("column '$name' does not " + "exist. Available columns: " + availableColumns)

        }

        const val MODE_DEFAULT = 0
        const val MODE_NONE = 0

        /**
         * Cached value of Trace.TRACE_TAG_APP, read once by reflection below API 29.
         */
        @JvmField
        var tagEnabledFlags: Long = 0

        /**
         * Cached reflective handle to Trace.isTagEnabled. While it is null, the next call tries
         * the lookup again.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmStatic
        val isTracingEnabled: Boolean
            get() {
                // API 29 and up skip reflection entirely.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return TraceHelper.isEnabled()
                } else {
                    try {
                        // The field and the method are looked up only on the first call, and both
                        // stay cached afterwards.
                        if (isTagEnabledMethod == null) {
                            val traceClass = Trace::class.java
                            tagEnabledFlags =
                                    traceClass.getField("TRACE_TAG_APP").getLong(null)
                            isTagEnabledMethod =
                                    traceClass.getMethod("isTagEnabled", java.lang.Long.TYPE)
                        }
                        // Passes the cached tag value to the platform check and returns its
                        // Boolean result.
                        return isTagEnabledMethod!!.invoke(null, tagEnabledFlags) as Boolean
                    } catch (e: Exception) {
                        // A RuntimeException from inside isTagEnabled is rethrown. Other causes go
                        // to CrashReporter, and lookup failures are only logged at verbose level.
                        if (e is InvocationTargetException) {
                            val cause = e.cause
                            if (cause is RuntimeException) {
                                throw cause
                            } else {
                                CrashReporter.logThrowable(cause)
                            }
                        } else {
                            Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                        }
                    }
                    // Any failure that is not rethrown reports tracing as disabled.
                    return false
                }
            }

        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // Trace.beginSection rejects names longer than 127 characters, so longer names are cut
            // to their first 127.
            val sectionNameForTrace = if (sectionName.length > 127)
                sectionName.substring(0, 127)
            else
                sectionName
            Trace.beginSection(sectionNameForTrace)
        }

        @JvmStatic
        fun calculateProgress(argument: ResultUiModel): Float {
            val contentDuration = argument.contentDuration
            // A null or non-positive contentDuration gives a null progress, which avoids dividing
            // by zero.
            val progress = if (
                contentDuration != null &&
                contentDuration > 0
            ) {
                // The ratio is capped at 1. If p0_2.n(duration) is 30 and contentDuration is 120,
                // the ratio is 0.25; at 150 it would be 1.
                minOf(p0_2.n(argument.duration).toFloat() / contentDuration, 1f)
            } else null
            return p0_2.l(progress)
        }

        /** The watched share of the item (0..1) as the continue-watching cards show it. */
        @JvmStatic
        fun getProgressRatio(argument: ResultUiModel): Float = calculateProgress(argument)

        /**
         * Continue-watching card: a missing contentId, image or title becomes an empty string.
         * videoSource stays null when mediaFiles is null.
         */
        @JvmStatic
        fun ResultUiModel.toContinueWatchingItem(): WatchLaterViewData = WatchLaterViewData(
            id = contentId.orEmpty(),
            url = url,
            imageUrl = image.orEmpty(),
            title = title.orEmpty(),
            duration = p0_2.n(duration),
            progress = calculateProgress(this),
            videoSource = mediaFiles?.let { f_2.E(it) },
            parentViewType = HomeSection.CONTINUE_WATCHING,
            data = this,
        )

        @JvmStatic
        fun ResultUiModel.toGalvanixContinueWatching(): ShortsContinueWatchingViewData {
            // The first ancestor is taken as the series. Without one, id and selfPath become empty
            // and the item's own title is used.
            val serie = ancestors?.firstOrNull()

            return ShortsContinueWatchingViewData(
                id = serie?.id.orEmpty(),
                url = url,
                selfPath = serie?.selfPath.orEmpty(),
                imageUrl = image.orEmpty(),
                title = serie?.title ?: title,
                chapterNo = chapterNo,
                duration = p0_2.n(duration),
                progress = calculateProgress(this),
                parentViewType = HomeSection.GALVANIX_CONTINUE_WATCHING,
                data = this,
                coverImageScaleType = CardSize.LARGE,
            )
        }

        @JvmStatic
        fun ResultUiModel.toGalvanixItem(): ShortsViewData {
            val serie = ancestors?.firstOrNull()

            // Dereferences ancestors with !!, so a null ancestors list throws NullPointerException
            // here. An empty list gives a null selfPath and title.
            return ShortsViewData(
                id = serie?.id.orEmpty(),
                url = url.orEmpty(),
                imageUrl = image.orEmpty(),
                selfPath = ancestors!!.firstOrNull()?.selfPath,
                title = ancestors!!.firstOrNull()?.title,
                chapterNo = chapterNo,
                isOriginal = isOriginal,
                containerTypeLabel = containerTypeLabel,
                progress = calculateProgress(this),
                parentViewType = HomeSection.GALVANIX,
            )
        }

        /**
         * Saved-item card: the id comes from contentId rather than from the series. actionType is
         * always an active SavedState.
         */
        @JvmStatic
        fun ResultUiModel.toGalvanixWatchLater(): ImageWithInfoViewData {
            val serie = ancestors?.firstOrNull()

            return ImageWithInfoViewData(
                id = contentId.orEmpty(),
                imageUrl = image.orEmpty(),
                title = serie?.title ?: title,
                chapterNo = chapterNo,
                selfPath = serie?.selfPath.orEmpty(),
                url = url,
                coverImageScaleType = CardSize.LARGE,
                actionType = SavedState(isActive = true),
                parentViewType = HomeSection.GALVANIX_WATCH_LATER,
                data = this,
            )
        }

        @JvmStatic
        fun startWrapped(block: (Any?, Continuation<Any?>) -> Any?, receiver: Any?, completion: Continuation<Any?>): Any? {
            val context = completion.context
            // Compares by identity with the single empty-context instance. That case gets the
            // restricted wrapper, and any other context is carried by ContextResumable.
            val wrapped: BaseResumable = if (context === EmptyResumeContext.instance) {
                RestrictedResumable(completion)
            } else {
                ContextResumable(completion, context)
            }
            // Verifies that block is a two-argument function before invoking it with the wrapped
            // continuation in place of completion.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)
            return block.invoke(receiver, wrapped)
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<out Any?>) {
            // Checks only the first count elements. A count larger than the array throws
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until count) {
                if (array[i] == null) {
                    ErrorReporter.reportNull("at index $i")
                    // Only the first null is reported.
                    break
                }
            }
        }

        /**
         * Checks run in order: attachment, GONE, INVISIBLE, any other non-VISIBLE value, then zero
         * alpha. The first failing check names the reason, and null means all passed.
         */
        @JvmStatic
        fun notVisibleReason(view: View): String? {
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == View.GONE) {
                return "viewGone"
            }
            if (visibility == View.INVISIBLE) {
                return "viewInvisible"
            }
            if (visibility != View.VISIBLE) {
                return "viewNotVisible"
            }
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        /**
         * The future completes through FutureCompletionHandler when the deferred finishes. The
         * returned string serves as the future's debug tag.
         */
        @JvmStatic
        fun asListenableFuture(deferred: Deferred<*>): ListenableFuture<Any?> =
            CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion(FutureCompletionHandler(1, completer, deferred))
                "Deferred.asListenableFuture"
            }

        @JvmStatic
        fun compositeWithAlpha(color: Int, alpha: Int): Int {
            // Multiplies the color's own alpha by the given alpha over 255 with integer division.
            // Alpha 128 and 128 gives 16384 / 255 = 64.
            return ColorMath.withAlpha(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        fun createUnintercepted(block: (Any?, Continuation<Any?>) -> Any?, receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
            // A block that is itself a BaseResumable builds its continuation through create.
            // Otherwise a start wrapper is chosen by the same empty-context test as startWrapped.
            if (block is BaseResumable) {
                return block.create(receiver, completion) as Continuation<Any?>
            }
            val context = completion.context
            if (context === EmptyResumeContext.instance) {
                return RestrictedStartResumable(block, receiver, completion)
            }
            return ContextStartResumable(completion, context, block, receiver)
        }

        @JvmStatic
        fun shortsListTypeOf(key: String): ShortsListType? {
            // A new map is built on every call. Keys other than the two listed give null.
            return mapOf(
                "galvanix_progress" to ShortsListType.REMAINING_GALVANIX,
                "galvanix_watch_later" to ShortsListType.SAVED_GALVANIX
            )[key]
        }

        @JvmStatic
        fun interceptedOrSelf(completion: Continuation<Any?>): Continuation<Any?> {
            // Only an InterceptingResumable is intercepted. Any other continuation, or a null
            // interception result, returns completion unchanged.
            return (completion as? InterceptingResumable)?.intercepted() ?: completion
        }

        // Returns true when the relative luminance of the color is above 0.5.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color of 0 returns false without any computation.
            if (color != 0) {
                // Reuses a cached three-element array from ColorMath.tempArray and creates it only
                // when that holds nothing.
                val tempArray = ColorMath.tempArray
                var xyz = tempArray.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    tempArray.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is scaled to 0..1 and linearized with the sRGB transfer curve: a
                // linear part below 0.04045, and a 2.4 power above it.
                val redNorm = red / 255.0
                val redLinear = if (redNorm < 0.04045) {
                    redNorm / 12.92
                } else {
                    Math.pow((redNorm + 0.055) / 1.055, 2.4)
                }
                val greenNorm = green / 255.0
                val greenLinear = if (greenNorm < 0.04045) {
                    greenNorm / 12.92
                } else {
                    Math.pow((greenNorm + 0.055) / 1.055, 2.4)
                }
                val blueNorm = blue / 255.0
                val blueLinear = if (blueNorm < 0.04045) {
                    blueNorm / 12.92
                } else {
                    Math.pow((blueNorm + 0.055) / 1.055, 2.4)
                }
                // Converts linear RGB to XYZ scaled to 0..100. Only xyz[1], the luminance Y, is
                // used for the result.
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                // White gives Y = 100 and returns true. Opaque gray 0x808080 linearizes to about
                // 0.216 per channel, giving Y ≈ 21.6, so it returns false.
                if (xyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun layer(background: Int, fraction: Float, overlay: Int): Int {
            // The overlay's alpha is scaled by fraction and rounded, so alpha 255 at 0.5 becomes
            // 128. The result is then composited over background.
            return ColorMath.composite(
                ColorMath.withAlpha(overlay, Math.round(Color.alpha(overlay) * fraction)),
                background
            )
        }

        /** The same blend under the name the Material check box calls. */
        @JvmStatic
        fun blendColor(background: Int, fraction: Float, overlay: Int): Int = layer(background, fraction, overlay)

        @JvmStatic
        fun checkHintText(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if (connection != null && info.hintText == null) {
                // Walks up the view parents; nothing is taken from them.
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun persistEvents(key: EventKey, batch: EventBatch) {
            // Skipped entirely once CrashGuard lists this class as disabled. Any Throwable below
            // is handed to CrashGuard rather than thrown.
            if (CrashGuard.disabledObjects.contains(FontCompatBase::class.java)) {
                return
            }
            try {
                // Reading also deletes the events file, so the merged store must be written back
                // afterwards. Otherwise all events stored earlier are lost.
                val events = readAndClearStore()
                // If readAndClearStore returned null, the !! throws and the catch sends it to
                // CrashGuard.
                events!!.addEvents(key, batch.eventsToPersist())
                saveEventsToDisk(events)
            } catch (e: Throwable) {
                CrashGuard.handle(FontCompatBase::class.java, e)
            }
        }

        /**
         * Like the single-batch overload, but merges every key of the collection in one
         * read-and-write cycle.
         */
        @JvmStatic
        @Synchronized
        fun persistEvents(eventsToPersist: EventCollection) {
            if (CrashGuard.disabledObjects.contains(FontCompatBase::class.java)) {
                return
            }
            try {
                val events = readAndClearStore()
                for (key in eventsToPersist.keys()) {
                    // checkNotNull throws IllegalStateException if a listed key has no batch.
                    val batch = checkNotNull(eventsToPersist.get(key))
                    events!!.addEvents(key, batch.eventsToPersist())
                }
                saveEventsToDisk(events)
            } catch (e: Throwable) {
                CrashGuard.handle(FontCompatBase::class.java, e)
            }
        }

        @JvmStatic
        @Synchronized
        fun readAndClearStore(): StoredEvents? {
            // Returns null only when disabled or when an outer Throwable is caught. Otherwise a
            // store is always returned, empty if nothing could be read.
            if (CrashGuard.disabledObjects.contains(FontCompatBase::class.java)) {
                return null
            }
            try {
                val context = AppContextHolder.getApplicationContext()
                var stream: ObjectInputStream? = null
                var events: StoredEvents? = null
                var fileStream: FileInputStream? = null
                try {
                    // A missing file means nothing has been stored yet, and an empty store is
                    // returned.
                    fileStream = context.openFileInput("AppEventsLogger.persistedevents")
                    stream = CompatObjectInputStream(BufferedInputStream(fileStream))
                    // CompatObjectInputStream deserializes the store. Any read or cast failure is
                    // only logged and yields an empty store.
                    events = stream.readObject() as StoredEvents
                } catch (e: FileNotFoundException) {
                    // nothing stored yet
                } catch (e: Exception) {
                    Log.w("p6.j", "Got unexpected exception while reading events: ", e)
                } finally {
                    StreamUtils.closeQuietly(stream)
                    StreamUtils.closeQuietly(fileStream)
                    // The file is deleted in finally whether or not reading worked, so unreadable
                    // data is dropped rather than retried.
                    try {
                        context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                    } catch (e: Exception) {
                        Log.w("p6.j", "Got unexpected exception when removing events file: ", e)
                    }
                }
                return events ?: StoredEvents()
            } catch (e: Throwable) {
                CrashGuard.handle(FontCompatBase::class.java, e)
                return null
            }
        }

        /**
         * Not synchronized itself; the persistEvents callers hold the lock for the whole read,
         * merge and write cycle.
         */
        @JvmStatic
        fun saveEventsToDisk(eventsToPersist: StoredEvents?) {
            if (!CrashGuard.disabledObjects.contains(FontCompatBase::class.java)) {
                try {
                    val context = AppContextHolder.getApplicationContext()
                    var stream: ObjectOutputStream? = null
                    try {
                        // MODE_PRIVATE replaces any existing file with the complete store.
                        stream = ObjectOutputStream(BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents",
                                Context.MODE_PRIVATE)))
                        stream.writeObject(eventsToPersist)
                    } catch (e: Throwable) {
                        Log.w("p6.j", "Got unexpected exception while persisting events: ", e)
                        // After a failed write, the file is deleted so that a partial store is not
                        // left behind.
                        try {
                            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                        } catch (e1: Exception) {
                            // ignored
                        }
                    } finally {
                        // Buffered bytes reach the file when the stream is closed here.
                        StreamUtils.closeQuietly(stream)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(FontCompatBase::class.java, e)
                }
            }
        }
    }
}
