/*
 * Bundles many unrelated one-shot tasks behind a single Function0: invoke casts the stored payload
 * to the type its kind expects and does that task. The tasks range from building list adapters and
 * opening SQLite databases to closing okhttp resources and finding the NavController. A kind
 * paired with the wrong payload type throws ClassCastException. Kind 10 lists classpath roots,
 * using openJarRoot to parse each jar's zip directory and the reflection helpers below for okio
 * members out of reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import android.content.Context
import android.provider.Settings
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.result.Pair as ValuePair
import app.core2.AppComponentImpl
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import selsano.view.R
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.library.presentation.userfollow.UserFollowViewModel
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.library.presentation.watchlater.WatchLaterViewModel
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment
import selsano.view.features.profile.presentation.news.NewsFragment
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import app.ui.sheet.RecommendedContentBottomSheet
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Path.Companion.toPath
import okio.ZipFileSystem
import okio.buffer
import okhttp3.internal.closeQuietly
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.SQLiteDriver
import adapter.NewsAdapter
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.readCentralDirectoryZipEntry
import app.continuewatching.ContinueWatchingAdapter
import app.continuewatching.ContinueWatchingFragment2
import ui.notifications.NotificationSettingsAdapter
import app.galvanix.feed.FeedAdapter
import app.galvanix.feed.SeriesAdapter
import app.listing.WatchLaterAdapter
import app.listing.WatchLaterFragment2
import app.photogallery.PhotoGalleryAdapter
import app.core2.BaseBottomSheetFragment
import app.core2.BaseFragment2
import app.core2.DeviceIdentity
import app.core2.MultiTypeHolder
import player.PlayerHolder
import app.reminder2.ReminderManager
import app.sections.ListFilter

// Runs one of several small actions, selected by kind, on the given payload
class ActionRunner(@JvmField val payload: Any?, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * The component is not used; the reminder manager becomes the payload of kind 1.
     */
    constructor(component: AppComponentImpl, reminderManager: ReminderManager) : this(reminderManager, 1)

    /**
     * The result's type depends on kind, for example a NewsAdapter for 3 or an Int pixel size for
     * 16, so callers cast it back.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> { val fragment = payload as EditProfileFragment
                fragment.showErrorMessage(fragment.getString(R.string.error_recaptcha)); return Unit
            }
            // Only checks the payload's type and answers false.
            1 -> { (payload as ReminderManager); return false }
            2 -> { (payload as RecommendedContentBottomSheet).dismiss(); return Unit }
            3 -> {
                val fragment = payload as NewsFragment
                // The adapter forwards each item click to the fragment through a bound reference.
                return NewsAdapter(fragment::onNewsItemClick)
            }
            // Kinds 4 to 9 are okhttp's own small lambdas.
            // The handshake's peer certificates; an unverified peer has none.
            4 -> return try { (payload as Function0<*>).invoke() } catch (e: SSLPeerUnverifiedException) { emptyList<Certificate>() }
            // A certificate of any other type makes the cast throw ClassCastException.
            5 -> return (payload as Handshake).peerCertificates.map { it as X509Certificate }
            // The degraded-connection ping (payload 3).
            6 -> { (payload as Http2Connection).writePing(false, 3, 0); return Unit }
            // The cancel scheduled after a graceful close.
            7 -> { (payload as RealWebSocket).cancel(); return Unit }
            8 -> { (payload as WebSocketWriter).closeQuietly(); return Unit }
            // A null element closes nothing; a non-Closeable one throws on the cast.
            9 -> { ((payload as Ref.ObjectRef<*>).element as java.io.Closeable?)?.closeQuietly(); return Unit }
            // Each root is a pair of file store and root path.
            10 -> { val resourceStore = payload as ResourceFileSystem
                val loader = resourceStore.okioClassLoader; val systemStore = resourceStore.okioSystemFileSystem
                val resources = loader.getResources("")
                val iterable = Collections.list(resources)
                val list = ArrayList<ValuePair<*, *>>()
                for (url in iterable) {
                    // Only file URLs become directory roots; jars are found in the second pass
                    // through their manifests, so a jar without META-INF/MANIFEST.MF is missed.
                    val root = if (url.protocol != "file") null else {
                        val path = File(url.toURI()).toOkioPath()
                        ValuePair(systemStore, path)
                    }
                    if (root != null) list.add(root)
                }
                val iterable2 = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                val list2 = ArrayList<ValuePair<*, *>>()
                for (url in iterable2) {
                    val s = url.toString()
                    val root = if (!s.startsWith("jar:file:", false)) null
                        else {
                            val i = s.lastIndexOf("!")
                            if (i == -1) null else {
                                // jar:file:/a/b.jar!/META-INF/MANIFEST.MF loses 'jar:' and
                                // everything from the last '!', leaving file:/a/b.jar, which File
                                // maps to /a/b.jar.
                                val path = File(URI.create(s.substring(4, i))).toOkioPath()
                                openJarRoot(systemStore, path)
                            }
                        }
                    if (root != null) list2.add(root)
                }
                // Jar roots come before directory roots.
                return list2 + list
            }
            // Each call opens a new, private in-memory SQLite database.
            11 -> return (payload as SQLiteDriver).open(":memory:")
            // The driver and the database file it opens.
            12 -> {
                val pair = payload as kotlin.Pair<*, *>
                return (pair.first as SQLiteDriver).open(pair.second as String)
            }
            13 -> {
                payload as NotificationSettingsFragment
                // As the fragment builds it: no source for the followed series' topics exists yet,
                // so the rows' callbacks do nothing.
                return NotificationSettingsAdapter({ _: Any?, _: Any? -> }, { _: Any? -> })
            }
            // Kinds 14 and 15 build the same adapter class for two fragment classes; 23 and 24 do
            // likewise.
            14 -> return ContinueWatchingAdapter(payload as ContinueWatchingFragment2)
            15 -> return ContinueWatchingAdapter(payload as ContinueWatchingFragment)
            // The dimension is converted to whole pixels for this context's display density.
            16 -> return (payload as Context).resources.getDimensionPixelSize(R.dimen.item_width)
            // toList takes a snapshot, so later filter changes do not reach the returned list.
            17 -> return (payload as UserFollowViewModel).filterState.getContent(ListFilter.FOLLOWS).objects.toList()
            18 -> {
                val fragment = payload as PhotoGalleryFragment
                return PhotoGalleryAdapter(fragment::onPhotoGalleryItemClick)
            }
            19 -> { val o = payload as SavedStateRegistryOwner
                // Registers a Recreator for the owner as an observer of that owner's own
                // lifecycle.
                o.lifecycle.addObserver(Recreator(o))
                return Unit
            }
            20 -> return LayoutInflater.from((payload as FeedAdapter).context)
            21 -> return LayoutInflater.from((payload as app.galvanix.feed.PhotoGalleryAdapter).context)
            22 -> return LayoutInflater.from((payload as SeriesAdapter).items as Context)
            23 -> return WatchLaterAdapter(payload as WatchLaterFragment2)
            24 -> return WatchLaterAdapter(payload as WatchLaterFragment)
            25 -> {
                val list = (payload as WatchLaterViewModel).filterState.getContent(ListFilter.SAVED).objects.toList()
                // Wrapped again so the caller gets a mutable ArrayList of its own.
                return ArrayList(list)
            }
            26 -> {
                // A missing android_id becomes an empty string, so every device lacking one gets
                // the same identifier.
                val androidId = Settings.Secure.getString((payload as DeviceIdentity).context.contentResolver, "android_id") ?: ""
                val md = MessageDigest.getInstance("MD5")
                // The MD5 digest is hashed again by nameUUIDFromBytes into a version 3 UUID, so
                // one id always maps to one string.
                return UUID.nameUUIDFromBytes(md.digest(androidId.toByteArray(Charsets.UTF_8))).toString()
            }
            // Kinds 27 and 28 atomically lower a fragment's error dialog counter by one.
            27 -> { BaseBottomSheetFragment.getErrorDialogCount(payload as BaseBottomSheetFragment).decrementAndGet(); return Unit }
            28 -> { (payload as BaseFragment2<*>).errorDialogCount.decrementAndGet(); return Unit }
            else -> {
                // Reached by every kind outside 0 to 28; a missing or differently typed
                // navHostFragment makes a cast throw.
                val fragment = ((payload as PlayerHolder).host as FragmentActivity).supportFragmentManager
                    .findFragmentById(R.id.navHostFragment) as NavHostFragment
                return fragment.navController
            }
        }
    }

    // Reads the jar's zip directory and exposes it as a file store rooted at the resource root
    private fun openJarRoot(systemStore: FileSystem, zipPath: Path): ValuePair<*, *> {
        // Closed on both the failure and success paths below.
        val handle = systemStore.openReadOnly(zipPath)
        val zipStore = try {
            // 22 bytes is the fixed part of the end record, so the scan starts where a record
            // without comment would begin; a shorter file is rejected.
            var scanOffset = handle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + handle.size())
            }
            // The comment length is 16 bits, so the scan needs to reach back at most 65536 bytes:
            // a 100000-byte file is scanned from offset 99978 down to 34442.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var record: EocdRecord? = null
            var commentLength = 0
            // Scan backwards for the end of central directory record
            while (true) {
                // Each candidate offset gets its own source, closed in the finally whether or not
                // the signature matches.
                val reader = handle.source(scanOffset).buffer()
                try {
                    if (reader.readIntLe() == 101010256) {
                        val diskNumber = reader.readShortLe().toInt() and 0xffff
                        val centralDirectoryDisk = reader.readShortLe().toInt() and 0xffff
                        val entryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
                        // Per-disk and total entry counts must agree and both disk numbers be
                        // zero, so multi-disk archives are rejected.
                        if (entryCount != (reader.readShortLe().toInt() and 0xffff).toLong() ||
                            diskNumber != 0 || centralDirectoryDisk != 0
                        ) {
                            throw IOException("unsupported zip: spanned")
                        }
                        reader.skip(4L)
                        // The mask keeps the 32-bit offset unsigned.
                        val centralDirectoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                        commentLength = reader.readShortLe().toInt() and 0xffff
                        record = EocdRecord(entryCount, centralDirectoryOffset, commentLength)
                        // The comment is read past but not kept; only its length is stored.
                        reader.readUtf8(commentLength.toLong())
                        break
                    }
                } finally {
                    reader.close()
                }
                // Steps one byte back, since a comment pushes the record earlier.
                scanOffset -= 1L
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }
            // A zip64 locator, if present, replaces the record's counts and offsets
            val zip64LocatorOffset = scanOffset - 20
            // The 20-byte locator sits right before the end record and is checked only when there
            // is room for it.
            if (zip64LocatorOffset > 0L) {
                handle.source(zip64LocatorOffset).buffer().use { locator ->
                    if (locator.readIntLe() == 117853008) {
                        val centralDirectoryDisk = locator.readIntLe()
                        val zip64RecordOffset = locator.readLongLe()
                        // The archive's total disk count must be exactly one.
                        if (locator.readIntLe() != 1 || centralDirectoryDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        handle.source(zip64RecordOffset).buffer().use { zip64 ->
                            val signature = zip64.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected 0x" + Integer.toHexString(101075792) +
                                        " but was 0x" + Integer.toHexString(signature)
                                )
                            }
                            zip64.skip(12L)
                            val diskNumber = zip64.readIntLe()
                            val recordDisk = zip64.readIntLe()
                            val entryCount = zip64.readLongLe()
                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || recordDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val centralDirectoryOffset = zip64.readLongLe()
                            // The 64-bit count and offset replace the classic ones; the comment
                            // length is kept.
                            record = EocdRecord(entryCount, centralDirectoryOffset, commentLength)
                        }
                    }
                }
            }
            // Non-null here: the scan loop exits only through the break after setting record, or
            // by throwing.
            val eocd = record!!
            val entries = ArrayList<ZipEntry>()
            handle.source(eocd.centralDirectoryOffset).buffer().use { reader ->
                val count = eocd.entryCount
                var index = 0L
                // Reads exactly entryCount headers in order from the central directory start.
                while (index < count) {
                    val entry = reader.readCentralDirectoryZipEntry()
                    // Any local header at or past the central directory marks the archive as
                    // corrupt.
                    if (entry.offset >= eocd.centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Every entry is still read to keep the stream in step, but only those for
                    // which this call on the canonical path returns true are indexed.
                    if (com.google.firebase.crashlytics.d_2.D(entry.canonicalPath)) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            // buildIndex, reached by reflection, maps each path to its entry.
            ZipFileSystem(zipPath, systemStore, okioBuildIndex(entries), null)
        } catch (e: Throwable) {
            // A close error is attached to the original failure as suppressed, and the original is
            // rethrown.
            try {
                handle.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        try {
            // A close error here is ignored, so the built store is returned regardless.
            handle.close()
        } catch (ignored: Throwable) {
        }
        return ValuePair(zipStore, "/".toPath())
    }
}

// okio keeps these private (the Kotlin backend cannot reach them even with the suppression): read by reflection.
private val ResourceFileSystem.okioClassLoader: ClassLoader
    get() = ResourceFileSystem::class.java.getDeclaredField("classLoader").also { it.isAccessible = true }.get(this) as ClassLoader

/**
 * Both getters look okio's private fields up by name on every call; a renamed field throws
 * NoSuchFieldException.
 */
private val ResourceFileSystem.okioSystemFileSystem: FileSystem
    get() = ResourceFileSystem::class.java.getDeclaredField("systemFileSystem").also { it.isAccessible = true }.get(this) as FileSystem

/**
 * buildIndex is a top-level function compiled as a static method of ZipFilesKt, hence the null
 * receiver.
 */
@Suppress("UNCHECKED_CAST")
private fun okioBuildIndex(entries: List<ZipEntry>): Map<Path, ZipEntry> =
    Class.forName("okio.internal.ZipFilesKt").getDeclaredMethod("buildIndex", List::class.java)
        .also { it.isAccessible = true }.invoke(null, entries) as Map<Path, ZipEntry>

// The zip's end of central directory record (okio's own EocdRecord is file-private there).
private class EocdRecord(val entryCount: Long, val centralDirectoryOffset: Long, val commentByteCount: Int)
