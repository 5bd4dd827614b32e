/*
 * Static helpers for UI code. They read bundle values and fail on missing keys, check indexes and
 * ranges with descriptive messages, read SQLite row ids, create dynamic proxies and route key
 * events on Android versions below API 28. Key routing goes from the handler to an Activity or
 * Dialog window and then falls back to KeyEvent.dispatch. Each reflective lookup runs at most
 * once, and its result is cached in companion fields shared by all calls. buildSectionItems turns
 * a search response into feature list items, and one seen-id set keeps an id from appearing twice
 * across promoted and regular results.
 */
package app.util

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import checks.Checks
import app.codeless.ActionState
import app.compat.BundleApi34
import app.db.SqliteDatabase
import app.errors.ErrorLog
import app.search.SearchUiModel
import app.sections.AnalyticsTracker
import app.views.GlobalLayoutListener
import app.views.NoInternetDialog
import app.views.PlayerConfig
import selsano.view.R
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.common.components.feature.FeatureCallbackDispatcher
import selsano.view.common.components.feature.Follow
import selsano.view.features.discover.presentation.DiscoverCallbackAdapter
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Subclasses supply the abstract members. The companion helpers need no instance, but they share
 * its cached reflection state.
 */
abstract class UiUtils {
    abstract fun filterInputs(filters: Array<InputFilter>?): Array<InputFilter>?
    abstract fun isPasswordVisible(): Boolean
    abstract fun setAllCapsEnabled(bool: Boolean)
    abstract fun setMaxLengthEnforced(bool: Boolean)
    abstract fun wrapTransformationMethod(
        transformationMethod: TransformationMethod?
    ): TransformationMethod?

    companion object {
        fun getRequiredInt(key: String, bundle: Bundle): Int {
            // An absent key and a stored Int.MIN_VALUE both read as MIN_VALUE here, so a second
            // read with MAX_VALUE as the default tells them apart. A stored MIN_VALUE comes back
            // unchanged, while a missing key or a non-int value yields MAX_VALUE and takes the
            // error path.
            val i: Int = bundle.getInt(key, Int.MIN_VALUE)
            if (i == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                // The key is reported through ActionState and then an exception is thrown, so the
                // caller never gets a default value.
                ActionState.keyNotFoundError(key)
                throw NullPointerException()
            }
            return i
        }

        fun getLastInsertRowId(sqliteDatabase: SqliteDatabase): Long {
            // SQLite's changes() counts the rows written by the most recent INSERT, UPDATE or
            // DELETE. A count of zero returns -1 instead of a last_insert_rowid() left over from
            // an earlier insert. Each query is closed by use after stepping to its single row.
            val lastInsertRowId: Long = sqliteDatabase.query("SELECT changes()").use {
                it.step(); it.getLong(0)
            }.toInt().toLong()
            if (lastInsertRowId == 0L) {
                return -1
            }
            // Reached only after a write, this returns the rowid of the most recent successful
            // INSERT on this connection.
            val rowId: Long = sqliteDatabase.query("SELECT last_insert_rowid()").use {
                it.step();it.getLong(0)
            }
            return rowId
        }

        // True for any byte that is not a UTF-8 continuation byte.
        fun isUtf8CharStart(b: Byte): Boolean {
            // Continuation bytes are 0x80 to 0xBF, which as signed bytes are -128 to -65. For
            // example, 0xC3 is -61 and passes, while 0xA9 is -87 and fails.
            return b > -65
        }

        const val zeroB = 0

        // Set after the first attempt to find onMenuKeyEvent, whether or not it succeeded, so a
        // missing method is never looked up again and onMenuKeyEventMethod stays null.
        var onMenuKeyEventLookupDone = false

        var onMenuKeyEventMethod: Method? = null

        // Set after the first attempt to resolve Dialog's mOnKeyListener field, so a failed lookup
        // is not retried and onKeyListenerField stays null.
        var onKeyListenerLookupDone = false

        const val zeroJ = 0

        var onKeyListenerField: Field? = null

        // Returns false when handler is null. On API 28 and later every event goes to
        // handler.superDispatchKeyEvent. Below that, an Activity or Dialog callback gets its own
        // chain, and any other callback tries the given view's hook before the handler.
        fun dispatchKeyEvent(handler: PlayerConfig?, view: View?, callback: Window.Callback?,
                event: KeyEvent): Boolean {
            var onMenuKeyEvent: Any? = null
            if (handler != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return handler.superDispatchKeyEvent(event)
                }
                if (callback is Activity) {
                    val activity = callback
                    // The activity is told of the user interaction before any step can consume the
                    // event.
                    activity.onUserInteraction()
                    val window: Window = activity.window
                    // The action bar gets the menu key before the window does.
                    if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                        val actionBar: ActionBar? = activity.actionBar
                        if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                            // The method is looked up on the runtime class of the first action bar
                            // seen, and that result is reused for every later call.
                            if (!onMenuKeyEventLookupDone) {
                                try {
                                    onMenuKeyEventMethod = actionBar.javaClass.getMethod(
                                        "onMenuKeyEvent",
                                        KeyEvent::class.java
                                    )
                                } catch (nsme: NoSuchMethodException) {
                                }
                                onMenuKeyEventLookupDone = true
                            }
                            val method: Method? = onMenuKeyEventMethod
                            var menuKeyHandled = false
                            if (method != null) {
                                try {
                                    // Invocation failures are swallowed and a null result counts
                                    // as unhandled, so the menu key then goes on to the window.
                                    onMenuKeyEvent = method.invoke(actionBar, event)
                                    if (onMenuKeyEvent != null) {
                                        menuKeyHandled = onMenuKeyEvent as Boolean
                                    }
                                } catch (e: IllegalAccessException) {
                                } catch (e: InvocationTargetException) {
                                }
                            }
                            if (menuKeyHandled) {
                                return true
                            }
                        }
                    }
                    // The window gets the event first and then the decor view's
                    // GlobalLayoutListener hook. If neither consumes it, KeyEvent.dispatch calls
                    // the activity's own key callbacks, using the decor view's dispatcher state to
                    // track presses across down and up.
                    if (window.superDispatchKeyEvent(event) ||
                            GlobalLayoutListener.onKeyEventHandled(
                                    window.decorView,
                                    event
                            )) {
                        return true
                    } else {
                        var view = window.decorView
                        if (view != null) {
                            var keyDispatcherState = view.keyDispatcherState
                            return event.dispatch(activity, keyDispatcherState, activity)
                        } else {
                            var keyDispatcherState2 = view?.keyDispatcherState
                            return event.dispatch(activity, keyDispatcherState2, activity)
                        }

                    }
                }
                if (callback is Dialog) {
                    val dialog = callback
                    // The dialog's OnKeyListener, read by reflection, gets the first chance to
                    // consume the event. It is null when the field cannot be read.
                    val onKeyListener: DialogInterface.OnKeyListener? = onKeyListenerOrNullFailed(dialog)
                    if (onKeyListener != null && onKeyListener.onKey(
                            dialog,
                            event.keyCode, event
                        )
                    ) {
                        return true
                    }
                    // Throws if the dialog has no window. Otherwise the dialog goes through the
                    // same window, hook and KeyEvent.dispatch sequence as an activity, with the
                    // dialog as receiver.
                    val window2: Window = dialog.window!!
                    if (window2.superDispatchKeyEvent(event) ||
                            GlobalLayoutListener.onKeyEventHandled(
                                    window2.decorView,
                                    event
                            )) {
                        return true
                    } else {
                        var view2 = window2.decorView
                        if (view2 != null) {
                            val keyDispatcherState3 = view2.keyDispatcherState
                            return event.dispatch(dialog, keyDispatcherState3, dialog)
                        } else {
                            var keyDispatcherState3 = view2?.keyDispatcherState
                            return event.dispatch(dialog, keyDispatcherState3, dialog)
                        }
                    }
                }
                // Reached for callbacks that are neither Activity nor Dialog. The passed view's
                // hook is tried before the handler, and a null view skips straight to the handler.
                return view != null && GlobalLayoutListener.onKeyEventHandled(
                        view, event
                ) || handler.superDispatchKeyEvent(event)
            }
            return false
        }

        // Resolves Dialog's private mOnKeyListener field and makes it accessible, once per
        // process. Returns null when the field does not exist or reading it fails.
        private fun onKeyListenerOrNullFailed(dialog: Dialog): DialogInterface.OnKeyListener? {
            if (!onKeyListenerLookupDone) {
                try {
                    val declaredField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    onKeyListenerField = declaredField
                    declaredField.setAccessible(true)
                } catch (e: NoSuchFieldException) {
                }
                onKeyListenerLookupDone = true
            }
            val field: Field? = onKeyListenerField
            if (field != null) {
                try {
                    return field[dialog] as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                }
            }
            return null
        }

        // Pre-API 28 handling of unhandled key events via the view's tag-based event manager.
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            // On API 28 and later this always returns false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val recycledTags = NoInternetDialog.recycledTags
                // One manager is kept per view as a tag. It is created with empty state on first
                // use and reused afterwards.
                var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as NoInternetDialog?
                var reference: WeakReference<*>? = null
                if (manager == null) {
                    val eventManager = NoInternetDialog()
                    manager = eventManager
                    eventManager.keyDownView = null
                    manager.keyToViews = null
                    manager.lastEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent = manager.lastEvent
                // Each event is handled once: if the same KeyEvent instance arrives again
                // (compared by identity), the method falls through to false. The weak reference
                // keeps the manager from holding the event alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.lastEvent = WeakReference(event)
                    if (manager.keyToViews == null) {
                        manager.keyToViews = SparseArray()
                    }
                    val keyToViews = manager.keyToViews!!
                    // On key up the mapping for that key code is taken out, so it covers a single
                    // press.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val indexOfKey = keyToViews.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = keyToViews.valueAt(indexOfKey) as WeakReference<*>?
                            keyToViews.removeAt(indexOfKey)
                        }
                    }
                    // A key down, or a key up with no stored mapping, looks the view up by key
                    // code without removing the mapping.
                    if (reference == null) {
                        reference = keyToViews.get(event.keyCode) as WeakReference<*>?
                    }
                    // Returns true whenever a mapping exists, including when its view has been
                    // cleared or detached. The one exception is an attached view with a non-empty
                    // tagged listener list, which calls ErrorLog.raise() and returns false.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    listeners[last]!!
                                    ErrorLog.raise()
                                    return false
                                }
                            }
                        }
                        return true
                    }
                }
            }
            return false
        }

        // API 34 and later use the typed getter through BundleApi34, and older versions use the
        // untyped call. A missing key, or a value that is not such a list, yields null and takes
        // the same report-then-throw path as getRequiredInt.
        fun getParcelableArrayListOrThrow(key: String, bundle: Bundle): ArrayList<*> {
            var parcelableArrayList: ArrayList<*>?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) parcelableArrayList =
                BundleApi34.getParcelableArrayList(
                    bundle, Parcelable::class.java, key
                )
            else parcelableArrayList = bundle.getParcelableArrayList<Parcelable>(key)
            if (parcelableArrayList == null) {
                ActionState.keyNotFoundError(key)
                throw NullPointerException()
            }
            return parcelableArrayList
        }

        // Tells a key stored with a null value apart from an absent key. get returns null for
        // both, but only the stored key is contained, so a missing key yields false.
        fun hasNullValue(key: String?, bundle: Bundle): Boolean {
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        // A null handler yields null instead of a proxy. The proxy implements only proxyInterface
        // and is defined in UiUtils' class loader. Proxy.newProxyInstance rejects a class that is
        // not an interface.
        fun createProxy(proxyInterface: Class<*>, invocationHandler: InvocationHandler?): Any? {
            if (invocationHandler == null) {
                return null
            }
            val newProxyInstance = Proxy.newProxyInstance(
                UiUtils::class.java.classLoader, arrayOf<Class<*>>(
                    proxyInterface
                ), invocationHandler
            )
            return proxyInterface.cast(newProxyInstance)
        }

        // Keeps only items whose contentType is in contentTypes. Promoted items are processed
        // first and both passes share the seen set, so promoted items win duplicates. A null id
        // counts as the empty string, so only the first null-id item is kept. The output puts
        // regular items before promoted ones: promoted [A] and items [A, B] give [B, A], where A
        // carries the promoted callback and adapter values.
        fun buildSectionItems(
            searchResponse: SearchUiModel,
            contentTypes: List<String?>,
            analyticsTracker: AnalyticsTracker
        ): List<DiscoverItemViewData> {
            // An item is marked tracked when its non-null id is in this follow list. A null id is
            // never tracked.
            val tracker = analyticsTracker.followList
            val seen: MutableSet<String> = LinkedHashSet<String>()

            // A null data gives null here, and the promoted list below becomes empty. The same
            // holds for the regular items.
            val promotedItems =
                searchResponse.data?.promotedItems.takeIf { searchResponse.data != null }
            val promoted = promotedItems?.filter {
                contentTypes.contains(it.contentType)
            }?.mapNotNull { dto ->
                val id = dto.id
                if (seen.add(id ?: "")) {
                    val isFav = if (id != null) tracker.contains(id) else false
                    // The poster URL comes from the first file whose metadata section is
                    // "vr-poster", with "0x0" replaced by "300x0". Without such a file, imageUrl
                    // is just "https:".
                    val posterUrl =
                        dto.files?.firstOrNull { it.metaData?.section == "vr-poster" }?.url?.replace(
                            "0x0",
                            "300x0"
                        )
                    DiscoverItemViewData(
                        id = id ?: "",
                        title = dto.title ?: "",
                        imageUrl = "https:${posterUrl ?: ""}",
                        followData = Follow(isTracked = isFav),
                        url = dto.url,
                        callback = FeatureCallbackDispatcher(9),
                        feature = DiscoverCallbackAdapter(1)

                    )
                } else null
            } ?: emptyList()

            val mixed = searchResponse.data?.items.takeIf { searchResponse.data != null }
            // Items filtered out by contentType never reach the seen set, so they cannot block a
            // later item with the same id.
            val filtered = mixed?.filter {
                contentTypes.contains(it.contentType)
            }?.mapNotNull { item ->
                val id = item.id
                if (seen.add(id ?: "")) {
                    val isFav = if (id != null) tracker.contains(id) else false
                    val posterUrl =
                        item.files?.firstOrNull { it.metaData?.section == "vr-poster" }?.url?.replace(
                            "0x0",
                            "300x0"
                        )
                    DiscoverItemViewData(
                        id = id ?: "",
                        title = item.title ?: "",
                        imageUrl = "https:${posterUrl ?: ""}",
                        followData = Follow(isTracked = isFav),
                        url = item.url,
                        callback = FeatureCallbackDispatcher(8),
                        feature = DiscoverCallbackAdapter(0)
                    )
                } else null
            } ?: emptyList()

            return filtered + promoted
        }

        // Accepts 0 <= index < size. A non-negative index with a negative size goes to Checks.fail
        // and returns without throwing here. Every other failure throws. For example, index 5 with
        // size 3 gives "index (5) must be less than size (3)", and index -1 gives "index (-1) must
        // not be negative".
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                if (index >= 0 && size < 0) {
                    Checks.fail("negative size: $size")
                    return
                }
                throw IndexOutOfBoundsException(
                    if (index < 0) ("index ($index) must not be negative") else ("index ($index) must be less than size ($size)")
                )
            }
        }

        const val zeroC = 0

        const val zeroD = 0

        const val zeroE = 0

        var thread: Thread? = null

        // Accepts 0 <= start <= end <= size. The message names the first bad part, checking start,
        // then end, then their order. For example, start 0, end 7, size 5 gives "end index (7)
        // must not be greater than size (5)", and start 3, end 1, size 5 gives "end index (1) must
        // not be less than start index (3)".
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if ((start < 0 || start > size)) outOfBoundsMessage(
                            start,
                            size,
                            "start index"
                    ) else if ((end < 0 || end > size)) outOfBoundsMessage(
                            end,
                            size,
                            "end index"
                    ) else ("end index ($end) must not be less than start index ($start)")
                )
            }
        }

        // A negative index is reported before the size is checked, so index -2 gives "… (-2) must
        // not be negative". A non-negative index with a negative size calls Checks.fail and
        // returns null. For example, start 0, end 0, size -1 reaches here, and the exception from
        // checkRangeBounds then carries no message.
        fun outOfBoundsMessage(index: Int, size: Int, desc: String): String? {
            if (index < 0) {
                return "$desc ($index) must not be negative"
            }
            if (size >= 0) {
                return "$desc ($index) must not be greater than size ($size)"
            }
            Checks.fail("negative size: $size")
            return null
        }
    }
}
