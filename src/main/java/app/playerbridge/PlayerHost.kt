/*
 * Each method casts target to the one type it needs, so an instance serves only the methods that
 * match the object it was built with; any other call throws ClassCastException. The secondary
 * constructors choose both target and kind, and after that kind only branches invoke and toString.
 * The session-state methods share the HashMap target under the instance monitor, so
 * addPersistedEvents can re-enter obtainSessionState. addInitializer fills the LinkedHashMap
 * target, which buildFactory then snapshots.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.playerbridge

import accessibility.ViewCommand
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.collection.MutableIntList
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import app.context.ContextProvider
import app.sheets.NotificationSettingsFragment2
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.utils.Utils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.NativeProtocol
import com.facebook.internal.WebDialog
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.internal.ads.dr3
import com.obsalio.Obsalio
import com.obsalio.callbacks.NMUpdateUserListener
import java.lang.reflect.Field
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.KClass
import maps.MapDelegate
import pager.PagerHolder
import p5.ObjectFactory
import selsano.view.R
import selsano.view.common.videoplayer.PlaybackListener
import selsano.view.features.player.presentation.VideoPlayerFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.videoplayer.PlayerListener2
import checks.Checks
import toggle.ToggleListener

/**
 * Shared callback and helper whose behaviour is picked by [kind]; [target] is the object it works on.
 */
class PlayerHost(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : WebDialog.OnCompleteListener,
    ObjectFactory,
    Flow<Any?>,
    StepHandler,
    ViewCommand,
    ToggleListener,
    MenuPresenter.Callback,
    ResourceTranscoder<Bitmap, Any?>,
    NMUpdateUserListener,
    PlaybackListener {

    /**
     * Builds the container later methods cast to: kind 3 for addIf, 15 for the session-state
     * methods, 16 for the initializer methods, and any other kind an empty ArrayList, the type
     * applyTrimPaths reads.
     */
    constructor(kind: Int) : this(
        when (kind) {
            3 -> MutableIntList(2)
            15 -> HashMap<Any, Any>()
            16 -> LinkedHashMap<Any, Any>()
            else -> ArrayList<Any>()
        },
        kind,
    )

    /**
     * Kind 5 is the toString branch that prints the field itself.
     */
    constructor(field: Field) : this(field, 5)

    /**
     * The keyboard controller picks its API 30 or older helper itself.
     */
    constructor(view: View) : this(SoftwareKeyboardControllerCompat(view), 19)

    constructor(view: TextView) : this(EmojiTextViewHelper(view), 12)

    /**
     * Re-read on each use; every player callback throws ClassCastException unless target is a
     * VideoPlayerFragment.
     */
    private val fragment get() = target as VideoPlayerFragment

    /**
     * Writes the flag as int 1 or 0 into a parcel from obtainParcel, sends it under transaction
     * code 6 and recycles the returned parcel; a RemoteException is caught and handed to dr3.p
     * rather than propagated.
     */
    fun setRemoteFlag6(enabled: Boolean) {
        try {
            val proxy = target as MapDelegate
            val request = proxy.obtainParcel()
            request.writeInt(if (enabled) 1 else 0)
            proxy.transact(6, request).recycle()
        } catch (e: RemoteException) {
            dr3.p(e)
        }
    }

    /**
     * Same encoding as setRemoteFlag6, with transaction code 5.
     */
    fun setRemoteFlag5(enabled: Boolean) {
        try {
            val proxy = target as MapDelegate
            val request = proxy.obtainParcel()
            request.writeInt(if (enabled) 1 else 0)
            proxy.transact(5, request).recycle()
        } catch (e: RemoteException) {
            dr3.p(e)
        }
    }

    /**
     * A null content fragment makes this a no-op.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        (fragment.contentFragment as PlayerListener2?)?.run {
            setControlsVisible(isLoading)
        }
    }

    /**
     * Returns early without a content fragment; otherwise passes height, plus the player's total
     * duration or 0 when there is no player.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        val f = fragment
        val listener = f.contentFragment as PlayerListener2? ?: return
        listener.onProgressUpdated(height, f.player?.totalDuration ?: 0)
    }

    /**
     * A pending URL takes precedence: it is cleared and suppressLayout is left alone. Only without
     * one does a set suppressLayout get reset and trigger fetchContentDetail(true).
     */
    override fun onFirstFrame() {
        val f = fragment
        (f.contentFragment as PlayerListener2?)?.onPlaybackEnded()
        if (f.pendingUrl != null) {
            f.clearPendingUrl()
        } else if (f.suppressLayout) {
            f.suppressLayout = false
            f.fetchContentDetail(true)
        }
    }

    /**
     * For a submenu the root menu closes first, and the presenter's callback still receives the
     * original submenu.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        val callback = (target as BaseMenuPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * With maxProgress 10, current 20 and max 15, all three checks hold (20 > 10, 15 > 10, 15 <
     * 19), so progress becomes 20 - 15 = 5 with true, unless suppressLayout was set. In that case
     * it is reset and details are fetched with false instead. With max 5 the second check fails
     * and progress goes to 0 with false.
     */
    override fun onProgress(current: Int, max: Int) {
        val f = fragment
        when {
            current > f.maxProgress
                    && max > current - f.maxProgress
                    && max < current - 1 -> {
                if (f.suppressLayout) {
                    f.suppressLayout = false
                    f.fetchContentDetail(false)
                } else {
                    f.updateProgress(current - max, true)
                }
            }
            else -> f.updateProgress(0, false)
        }
    }

    /**
     * Moves the holder's pager to one before the passed view's current item, so item 3 becomes 2.
     * Nothing moves while user input is disabled, yet true is returned either way.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val pagerHolder = target as PagerHolder
        val item = pager.currentItem - 1
        val viewPager = pagerHolder.viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(item, true)
        }
        return true
    }

    /**
     * Glide's decode-job pool factory: a new DecodeJob over the factory's disk cache provider and
     * pool. Glide keeps both classes package-private, so they are reached by reflection.
     */
    override fun create(): Any {
        val source = target
        // getDeclaredField searches only the target's runtime class, not its superclasses, so a
        // field declared elsewhere throws NoSuchFieldException.
        fun field(name: String) = source.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(source)
        // single() throws unless DecodeJob has exactly one declared constructor.
        val job = Class.forName("com.bumptech.glide.load.engine.DecodeJob").declaredConstructors.single()
        return job.apply { isAccessible = true }.newInstance(field("diskCacheProvider"), field("pool"))
    }

    /**
     * Options are ignored, and the unchecked cast only widens the resource type.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<Any?>? {
        val resources = target as Resources
        return LazyBitmapDrawableResource.obtain(resources, resource) as Resource<Any?>?
    }

    /**
     * Seeks only when video data exists with a positive duration; if there is no player, nothing
     * happens.
     */
    override fun onEnded() {
        val f = fragment
        val duration = f.videoData?.duration ?: return
        if (duration <= 0) return
        f.player?.seekTo(duration)
    }

    /**
     * The flag is ignored. For kind 9 a NullPointerException follows if Checks.fail returns, so
     * that branch yields no value. Every other kind unwraps a ValueStep and hands its value and
     * the sink to the StepProcessor target.
     */
    override suspend fun invoke(step: Any?, sink: kotlinx.coroutines.flow.MutableStateFlow<Any?>, flag: Boolean): Any? {
        return when (kind) {
            9 -> {
                Checks.fail(step)
                throw NullPointerException()
            }
            else -> (target as StepProcessor).process((step as ValueStep).value, sink)
        }
    }

    /**
     * A detached fragment with no activity makes this a no-op; otherwise values or error travel in
     * a protocol intent built on the activity's own intent.
     */
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val activity = (target as FacebookDialogFragment).activity
        if (activity != null) {
            val intent = activity.intent
            activity.setResult(
                if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                NativeProtocol.createProtocolResultIntent(intent, values, error),
            )
            activity.finish()
        }
    }

    fun addIf(value: Int, condition: Boolean) {
        val list = target as MutableIntList
        if (condition) {
            list.add(value)
        }
    }

    /**
     * Keys are the KClass itself, so a duplicate throws and keeps the first initializer; insertion
     * order is the order buildFactory passes on.
     */
    fun addInitializer(clazz: KClass<out ViewModel>, initializer: (CreationExtras) -> ViewModel) {
        val initializers = target as LinkedHashMap<Any, ViewModelInitializer<*>>
        if (!initializers.containsKey(clazz)) {
            initializers[clazz] = ViewModelInitializer(clazz as KClass<ViewModel>, initializer)
            return
        }
        throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: " + clazz.qualifiedName + '.')
    }

    /**
     * A null batch does nothing. keySet and get are read through CrashShieldHandler, which yields
     * null if the batch is flagged crashing or the read throws. Null keys end the call, keys
     * without a creatable state are skipped, and null events make checkNotNull throw
     * IllegalStateException.
     */
    @Synchronized
    fun addPersistedEvents(batch: PersistedEvents?) {
        if (batch == null) {
            return
        }
        val keys: Set<*>? = if (!CrashShieldHandler.isObjectCrashing(batch)) {
            try {
                batch.keySet()
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, batch)
                null
            }
        } else {
            null
        }
        for (key in (keys ?: return) as Set<AccessTokenAppIdPair>) {
            // Creates and stores a missing state under the same monitor, which this thread may
            // re-enter.
            val state: SessionEventsState = obtainSessionState(key) ?: continue
            val events: List<*>? = if (!CrashShieldHandler.isObjectCrashing(batch)) {
                try {
                    batch.get(key)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, batch)
                    null
                }
            } else {
                null
            }
            for (event in checkNotNull(events)) {
                state.addEvent(event as AppEvent)
            }
        }
    }

    /**
     * The presenter's own root menu, compared by identity, gives false with no change. Otherwise
     * the submenu's item id is stored and the callback decides, and no callback gives false.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // ActionMenuPresenter is package-private: its menu and open-submenu id are read and set by reflection.
        val presenter = target as BaseMenuPresenter
        if (menu !== BaseMenuPresenter::class.java.getDeclaredField("mMenu").apply { isAccessible = true }.get(presenter)) {
            // mMenu is looked up on BaseMenuPresenter, but mOpenSubMenuId on the runtime class,
            // which must declare it directly.
            presenter.javaClass.getDeclaredField("mOpenSubMenuId").apply { isAccessible = true }.setInt(presenter, (menu as SubMenuBuilder).item.itemId)
            val callback = presenter.callback
            if (callback != null) {
                return callback.onOpenSubMenu(menu)
            }
        }
        return false
    }

    /**
     * A repeated value changes nothing and fires no callback, but the dialog is dismissed in every
     * case.
     */
    override fun onToggle(checked: Boolean) {
        val dialog = target as NotificationSettingsFragment2
        if (checked != NotificationSettingsFragment2.getNotificationAllowed(dialog)) {
            NotificationSettingsFragment2.setNotificationAllowed(dialog, checked)
            NotificationSettingsFragment2.getOnNotificationToggle(dialog).invoke(checked)
        }
        dialog.dismiss()
    }

    override fun onFailure(error: String?) {
        println("Obsalio -> update failed")
    }

    /**
     * Runs target as a no-argument function after logging.
     */
    override fun onSuccess() {
        println("Obsalio -> update success getCurrentExternalId " + Obsalio.getCurrentExternalId())
        (target as () -> Any?).invoke()
    }

    /**
     * Walks from last to first and skips null or hidden segments. Start 25, end 75 and offset 90
     * become 0.25, 0.75 and 0.25.
     */
    fun applyTrimPaths(path: Path) {
        val segments = target as ArrayList<*>
        for (i in segments.size - 1 downTo 0) {
            val segment = segments[i] as TrimPathContent?
            if (segment != null && !segment.isHidden) {
                Utils.applyTrimPathIfNeeded(
                    path,
                    segment.start.value / 100.0f,
                    segment.end.value / 100.0f,
                    segment.offset.value / 360.0f,
                )
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The collector wrapper (r0, kind 2) is found nowhere in the tree: values are handed on as they come.
        (target as Flow<Any?>).collect(collector)
    }

    /**
     * toTypedArray already copies the values in insertion order, so initializers added afterwards
     * never reach the returned factory.
     */
    fun buildFactory(): InitializerViewModelFactory {
        val values = (target as LinkedHashMap<Any, ViewModelInitializer<*>>).values
        val initializers = values.toTypedArray()
        return InitializerViewModelFactory(*initializers.copyOf())
    }

    /**
     * Unlike obtainSessionState, this never creates a state, so an unknown key gives null.
     */
    @Synchronized
    fun findSessionState(key: AccessTokenAppIdPair): SessionEventsState? {
        return (target as HashMap<AccessTokenAppIdPair, SessionEventsState>)[key]
    }

    /**
     * Kind 10 turns abc into <abc>; kinds other than 5 and 10 use the default string.
     */
    override fun toString(): String = when (kind) {
        5 -> (target as Field).toString()
        10 -> "<" + (target as String) + ">"
        else -> super.toString()
    }

    @Synchronized
    fun totalEventCount(): Int {
        var total = 0
        for (state in (target as HashMap<AccessTokenAppIdPair, SessionEventsState>).values) {
            total += state.accumulatedEventCount
        }
        return total
    }

    /**
     * An existing state is put back unchanged. A missing one needs attribution identifiers;
     * without them nothing is stored and null is returned.
     */
    @Synchronized
    fun obtainSessionState(key: AccessTokenAppIdPair): SessionEventsState? {
        val states = target as HashMap<AccessTokenAppIdPair, SessionEventsState>
        var state = states[key]
        if (state == null) {
            val context = FacebookSdk.getApplicationContext()
            val ids = AttributionIdentifiers.getAttributionIdentifiers(context)
            state = if (ids != null) {
                SessionEventsState(ids, AppEventsLogger.getAnonymousAppDeviceGUID(context))
            } else {
                null
            }
        }
        if (state == null) {
            return null
        }
        states[key] = state
        return state
    }

    /**
     * Patterns run from most to least specific because DateFormat.parse need not consume the whole
     * text. A looser pattern could match the start of a text with milliseconds. 'Z' is literal, so
     * the patterns with it are set to parse in UTC.
     */
    fun publishedAgo(dateText: String): String {
        // A parse failure or formatting exception moves on to the next pattern; if none succeeds,
        // an empty string is returned.
        val strings = target as ContextProvider
        // The third pattern keeps the default time zone, so its texts are read as local time.
        val formats = arrayOf(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") },
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") },
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()),
        )
        for (i in 0 until 3) {
            val format: DateFormat = formats[i]
            val elapsed = try {
                val date = format.parse(dateText) ?: continue
                Date().time - date.time
            } catch (e: Exception) {
                continue
            }
            // Division truncates: 90,000 ms gives 90 seconds and 1 minute, so the minutes string
            // gets 1. A future date makes every unit negative and lands in the seconds branch.
            val seconds = elapsed / 1000L
            val minutes = elapsed / 60000L
            val hours = elapsed / 3600000L
            val days = elapsed / 86400000L
            try {
                // Months count 30-day blocks and years 365-day blocks, so 300 days give 10 months,
                // 0 years and the months branch.
                val months = days / 30
                val years = days / 365
                val text = if (seconds < 60L) {
                    String.format(strings.resolve(R.string.player_page_published_seconds_ago), seconds)
                } else if (minutes < 60L) {
                    String.format(strings.resolve(R.string.player_page_published_minutes_ago), minutes)
                } else if (hours < 24L) {
                    String.format(strings.resolve(R.string.player_page_published_hour_ago), hours)
                } else if (days < 30L) {
                    String.format(strings.resolve(R.string.player_page_published_day_ago), days)
                } else if (years < 1L) {
                    String.format(strings.resolve(R.string.player_page_published_month_ago), months)
                } else {
                    // 400 days give 1 year and 13 months, so the template gets 1 and 13 % 12 = 1.
                    // Exactly 365 days give 12 months, remainder 0, so only the year is passed.
                    val extraMonths = months % 12
                    val template = strings.resolve(R.string.player_page_published_year_ago)
                    if (extraMonths > 0L) {
                        String.format(template, years, extraMonths)
                    } else {
                        String.format(template, years)
                    }
                }
                return text
            } catch (e: Exception) {
                // fall through to the next pattern
            }
        }
        return ""
    }

    /**
     * Returns the map's live key view rather than a copy, so later puts show through it.
     */
    @Synchronized
    fun sessionKeys(): Set<AccessTokenAppIdPair> {
        return (target as HashMap<AccessTokenAppIdPair, SessionEventsState>).keys
    }

    /**
     * Stored 5 with maxId 10 returns 5 and stores 6. Stored 11 stores 12, then resets it to 1 and
     * returns 0. With no stored value it returns 0 and stores 1. Int.MAX_VALUE wraps to 0.
     */
    fun nextJobId(maxId: Int): Int {
        var id = 0
        // Locking the class object serialises the calls of every instance, so two callers never
        // read the same counter.
        synchronized(PlayerHost::class.java) {
            val db = target as WorkDatabase
            db.beginTransaction()
            val current = try {
                val stored = db.preferenceDao().getLongValue("next_job_scheduler_id")
                val value = stored?.toInt() ?: 0
                val next = if (value == Int.MAX_VALUE) 0 else value + 1
                db.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
                db.setTransactionSuccessful()
                value
            } finally {
                // Without setTransactionSuccessful, endTransaction rolls back the counter write.
                db.endTransaction()
            }
            if (current >= 0 && current <= maxId) {
                id = current
            } else {
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1L))
            }
        }
        return id
    }

    /**
     * Same encoding as setRemoteFlag6, with transaction code 7.
     */
    fun setRemoteFlag7(enabled: Boolean) {
        try {
            val proxy = target as MapDelegate
            val request = proxy.obtainParcel()
            request.writeInt(if (enabled) 1 else 0)
            proxy.transact(7, request).recycle()
        } catch (e: RemoteException) {
            dr3.p(e)
        }
    }
}
