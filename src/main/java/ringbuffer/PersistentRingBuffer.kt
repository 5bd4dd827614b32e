/*
 * A single class whose untyped fields take different meanings depending on which constructor built
 * it: a file-backed queue of CookieHolder entries, a position holder that notifies weakly held
 * listeners, the parts of a Basic or Digest authorization header, a cursor over a byte source, and
 * a search over a graph of nodes with parent links. Each method casts the fields to the types of
 * one mode, so calling it on an instance from another constructor fails with ClassCastException.
 * In queue mode, entries enter through offer or add and leave through pollMatching, removeMatching
 * or evict. They reach the file only through writeBuffer, which is called directly, via persist,
 * or by removeMatching. Listener mode is shared through getInstance, and position changes reach
 * listeners through updatePosition.
 */
package ringbuffer

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.google.android.exoplayer2.k2_2
import com.google.android.exoplayer2.source.rtsp.j0_2
import com.google.android.exoplayer2.source.rtsp.k0_2
import com.google.android.exoplayer2.source.rtsp.m0_2
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.internal.ads.df_2
import com.google.android.gms.internal.ads.lf_2
import com.google.android.gms.internal.ads.nf
import com.google.android.gms.internal.ads.pf_2
import com.google.android.gms.internal.ads.qf_2
import com.google.android.gms.internal.ads.rf_2
import app.analytics.DispatchReceiver
import app.cookie.CookieHolder
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList

class PersistentRingBuffer {
    /**
     * Holds the queue's LinkedList, the main-thread Handler, the realm, the byte source or the
     * graph, depending on the constructor; the queue methods also lock on it.
     */
    @JvmField
    var buffer: Any? = null
    /**
     * The backing File in queue mode, a plain lock object in listener mode and the opaque value in
     * header mode; getPosition and updatePosition lock on it.
     */
    @JvmField
    var file: Any? = null
    /**
     * The element comparator in queue mode, the weak listener list in listener mode, the nonce in
     * header mode, the byte accessor in reader mode and the node lookup in the graph search.
     */
    @JvmField
    var comparator: Any? = null
    /**
     * The value passed to the queue constructor, the mechanism in header mode (1 Basic, 2 Digest),
     * or the next read index in reader mode.
     */
    @JvmField
    var position: Int = 0
    /** The tracker's names for the buffered list (the same list as buffer) and for the most it keeps (position). */
    @JvmField
    var items: Any? = null
    @JvmField
    var capacity: Int = 0

    /**
     * Appends at the tail without touching the file; call writeBuffer or persist afterwards to
     * keep the change.
     */
    fun offer(b: CookieHolder?) {
        synchronized(buffer!!) { (buffer as LinkedList<Any?>).add(b) }
    }

    /**
     * Removes and returns the head when b is null or compares equal to it; otherwise returns null
     * and leaves both the list and the file unchanged.
     */
    fun pollMatching(b: CookieHolder?): Any? {
        // Without a comparator nothing can be matched, so null comes back even when the queue has
        // items.
        val cmp = this.comparator as Comparator<Any?>? ?: return null
        synchronized(buffer!!) {
            val list = (buffer as LinkedList<Any?>)
            if (list.size > 0) {
                // there is at least one element, match the provided value with the first element of the queue
                if (b != null && cmp.compare(list[0], b) != 0) {
                    return null
                }
                return list.removeAt(0)
            }
        }
        return null
    }

    /**
     * Returns the head without removing it, locking both this instance and the list; an empty
     * queue throws NoSuchElementException rather than returning null.
     */
    @Synchronized
    fun peek(): Any? {
        synchronized(buffer!!) {
            if ((buffer as LinkedList<Any?>).size > 0) {
                return (buffer as LinkedList<Any?>).get(0)
            }
        }
        throw NoSuchElementException()
    }

    /**
     * Drops the newest entry in memory only; on an empty list the index is -1, and removeAt throws
     * IndexOutOfBoundsException.
     */
    fun removeLast() {
        synchronized(buffer!!) {
            val b = (buffer as LinkedList<Any?>).size - 1
            (buffer as LinkedList<Any?>).removeAt(b)
        }
    }

    /**
     * Looks up id in the node map held in comparator. A direct hit is returned at once; otherwise
     * nested graphs are searched, then the parent graph, and null comes back when none has it.
     */
    fun findPrecedingPeriod(id: Int, lastVisited: a2.b0_2?, match: a2.b0_2?, searchChildren: Boolean): a2.b0_2? {
        val graph = buffer as a2.d0_2
        val nodes = comparator as androidx.collection.SparseArrayCompat<*>
        var destination = nodes.get(id) as a2.b0_2?
        if (match != null) {
            // When match is given, a hit counts only if it is that very node and its c equals
            // match.c; any other hit is discarded and the search goes on.
            if (destination == match && destination?.c == match.c) {
                return destination
            }
            destination = null
        } else if (destination != null) {
            return destination
        }
        if (searchChildren) {
            // Only children that are themselves graphs, other than lastVisited, are searched; this
            // graph is passed as their lastVisited so they don't climb back into it.
            val iterator = am.b_2(nodes, 4).asSequence().iterator()
            do {
                if (!iterator.hasNext()) {
                    destination = null
                    break
                }
                val child = iterator.next() as a2.b0_2?
                destination = if (child is a2.d0_2 && child != lastVisited) {
                    child.g.findPrecedingPeriod(id, graph, match, true)
                } else {
                    null
                }
            } while (destination == null)
        }
        if (destination == null) {
            // fall back to searching from the parent graph
            val parent = graph.c
            // Excluding lastVisited keeps a call that came up from the parent from bouncing
            // straight back to it.
            if (parent != null && parent != lastVisited) {
                return parent.g.findPrecedingPeriod(id, graph, match, searchChildren)
            }
            return null
        }
        return destination
    }

    @Throws(k2_2::class)
    fun buildAuthorizationHeader(k0: k0_2, uri: Uri?, i: Int): String {
        val opaque = file as String
        val realm = buffer as String
        val nonce = comparator as String
        val mechanism = position
        // Mechanism 1 falls through to Basic and 2 builds Digest; any other value throws k2_2
        // wrapping UnsupportedOperationException.
        if (mechanism != 1) {
            if (mechanism != 2) {
                val e = UnsupportedOperationException()
                throw k2_2(null, e, false, 4)
            }
            try {
                val digest = MessageDigest.getInstance("")
                val method = m0_2.h(i)
                val credentials = k0.b + ":" + realm + ":" + k0.c
                val charset: Charset = j0_2.g
                // The response is hash(hex(hash(k0.b:realm:k0.c)) : nonce :
                // hex(hash(method:uri))), with each hash hex-encoded and the method text taken
                // from m0_2.h(i).
                val response = Util.toHexString(
                    digest.digest(
                        (Util.toHexString(digest.digest(credentials.toByteArray(charset))) + ":" + nonce + ":"
                                + Util.toHexString(digest.digest((method + ":" + uri).toByteArray(charset)))).toByteArray(charset)
                    )
                )
                // The opaque parameter is appended only when the opaque value is non-empty.
                if (opaque.isEmpty()) {
                    return String.format(
                        Locale.US,
                        "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                        k0.b, realm, nonce, uri, response
                    )
                }
                return String.format(
                    Locale.US,
                    "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", opaque=\"%s\"",
                    k0.b, realm, nonce, uri, response, opaque
                )
            } catch (e: NoSuchAlgorithmException) {
                // A missing digest algorithm is reported as k2_2 with the same arguments as the
                // unsupported-mechanism case.
                throw k2_2(null, e, false, 4)
            }
        }
        // Basic: k0.b and k0.c are joined by a colon, encoded with j0_2.g and then Base64, and
        // combined with the "Basic " prefix.
        val s = Base64.encodeToString((k0.b + ":" + k0.c).toByteArray(j0_2.g), Base64.DEFAULT)
        return h2.a_2.i("Basic ", s)
    }

    /**
     * Gathers child.e(request) from every child of the graph except lastVisited, then returns the
     * greatest of match, the best child result and, when searchParent is set, the parent's result.
     */
    fun resolveAdjacent(match: a2.a0_2?, request: xk.d_2, searchParent: Boolean, lastVisited: a2.b0_2?): a2.a0_2? {
        val graph = buffer as a2.d0_2
        val matches = ArrayList<a2.a0_2>()
        val iterator = graph.iterator() as d2.m_2
        while (iterator.hasNext()) {
            val child = iterator.next() as a2.b0_2
            val childMatch = if (child != lastVisited) child.e(request) else null
            if (childMatch != null) {
                matches.add(childMatch)
            }
        }
        // maxOrNull uses a2.a0_2's natural ordering and gives null when no child matched.
        val bestChildMatch = matches.maxOrNull()
        val parent = graph.c
        // Null candidates are dropped before comparing, so the result is null only when all three
        // are null.
        return listOfNotNull(
            match,
            bestChildMatch,
            if (parent != null && searchParent && parent != lastVisited) parent.i(request, graph) else null
        ).maxOrNull()
    }

    /**
     * Creates a buffer that is persisted in a file in the given directory.
     *
     * @param position the initial value of [position]
     * @param directory the directory where we can find the persisted object file
     * @param comparator compares buffered elements with the values passed to [pollMatching] and [containsLast]
     */
    constructor(position: Int, directory: File, comparator: Comparator<Any?>) {
        // Position and capacity both start at the given value, and items refers to the same list
        // object as buffer.
        this.position = position
        this.buffer = LinkedList<Any?>()
        this.items = this.buffer
        this.capacity = position
        this.comparator = comparator

        if (!directory.exists()) {
            directory.mkdirs()
        }
        this.file = File(directory.absolutePath + File.separator + ".buffer.ser")
        // A new file immediately receives an empty serialized stream, so the read below finds a
        // valid stream header rather than an empty file.
        if (!(this.file as File).exists()) {
            (file as File).createNewFile()
            writeBuffer()
        }
        if ((file as File).exists()) {
            synchronized(buffer!!) {
                (buffer as LinkedList<Any?>).clear()
                var ois: ObjectInputStream? = null
                // Entries are read back in write order. Because writeBuffer writes no null marker,
                // the loop normally ends through EOFException, which is only logged as a warning.
                try {
                    ois = ObjectInputStream(BufferedInputStream(FileInputStream(file as File)))
                    var `object`: Any?
                    while (ois.readObject().also { `object` = it } != null) {
                        (buffer as LinkedList<Any?>).add(`object`)
                    }
                } catch (eofe: EOFException) {
                    Log.w("PersistentRingBuffer", "readBuffer - end of object file " + file + " reached.")
                } catch (e: Exception) {
                    // Any other failure is logged, and the entries read so far are kept.
                    Log.e("PersistentRingBuffer", "readBuffer - Exception while reading objects.", e)
                } finally {
                    try {
                        if (ois != null) {
                            ois.close()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Like pollMatching, but throws NoSuchElementException on an empty queue and rewrites the file
     * only when an entry was actually removed; pollMatching re-enters the list lock already held
     * here.
     */
    @Synchronized
    fun removeMatching(b: CookieHolder?): Any? {
        synchronized(buffer!!) {
            if ((buffer as LinkedList<Any?>).size > 0) {
                val item: Any? = pollMatching(b)
                if (item != null) {
                    writeBuffer()
                }
                return item
            }
        }
        throw NoSuchElementException()
    }

    fun size(): Int {
        synchronized(buffer!!) {
            return (buffer as LinkedList<Any?>).size
        }
    }

    /**
     * Compares the tail, not the head, with b; returns false when there is no comparator or the
     * queue is empty.
     */
    fun containsLast(b: CookieHolder?): Boolean {
        val cmp = this.comparator as Comparator<Any?>? ?: return false
        synchronized(buffer!!) {
            val list = (buffer as LinkedList<Any?>)
            if (list.size > 0) {
                // there is at least one element, match the provided value with the last element of the queue
                return cmp.compare(list.get(list.size - 1), b) == 0
            }
        }
        return false
    }

    /**
     * Replaces the file's whole content with the list in order, holding the list lock so nothing
     * is added or removed mid-write; an IOException is only logged, leaving the change in memory
     * alone.
     */
    fun writeBuffer() {
        try {
            synchronized(buffer!!) {
                val oos = ObjectOutputStream(
                        BufferedOutputStream(
                                FileOutputStream(file as File)
                        )
                )
                val it: Iterator<Any?> = (buffer as LinkedList<Any?>).iterator()
                while (it.hasNext()) {
                    oos.writeObject(it.next())
                }
                oos.flush()
                oos.close()
            }
        } catch (e: IOException) {
            Log.e("PersistentRingBuffer", "writeBuffer - Exception while writing objects.", e)
        }
    }

    /** True when the newest entry is the same session's request, which the new one then replaces. */
    fun shouldReset(entry: welmerix.tracking.QueueEntry?): Boolean = containsLast(CookieHolder.of(entry))

    /**
     * Undoes the newest add in memory only; follow it with persist to save the result.
     */
    fun reset() = removeLast()

    /** Drops the oldest entry (any, when b is null). */
    fun evict(b: CookieHolder?): Any? = pollMatching(b)

    /**
     * Wraps the entry with CookieHolder.of before queueing; like offer, it isn't saved until
     * persist runs.
     */
    fun add(entry: welmerix.tracking.QueueEntry?) = offer(CookieHolder.of(entry))

    fun persist() = writeBuffer()

    /** The written entries are sent by the tracker's offline sender (PollingThread mode 2); nothing is left to write. */
    fun flush() {
    }

    fun getPosition(): Int {
        synchronized(file!!) { return position }
    }

    /**
     * Listener mode: buffer is a main-thread Handler, comparator the weak listener list, file a
     * lock object, and position starts at 0.
     */
    constructor(context: Context) {
        buffer = Handler(Looper.getMainLooper())
        comparator = CopyOnWriteArrayList<WeakReference<*>>()
        file = Any()
        position = 0
        var intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each construction registers another receiver for connectivity changes; getInstance
        // caches the first instance, so repeated calls through it don't register again.
        context.registerReceiver(DispatchReceiver(this, 10), intentFilter)
    }

    /**
     * Header mode: a is the mechanism, b the realm, c the nonce and d the opaque value, as read by
     * buildAuthorizationHeader.
     */
    constructor(a: Int, b: String, c: String, d: String) {
        this.position = a
        this.buffer = b
        this.comparator = c
        this.file = d
    }

    /**
     * Reader mode: b is the byte source, a the starting index and c the accessor the read methods
     * call.
     */
    constructor(b: nf, a: Int, c: df_2) {
        this.buffer = b
        this.position = a
        this.comparator = c
    }

    /**
     * Leaves every field null or zero, so methods that cast or lock on a field throw until it is
     * set.
     */
    constructor()

    /**
     * Turns an aligned byte offset into an index by dividing it by a unit size; the index may
     * equal the source's size, marking the end, but a negative or larger index throws rf_2.
     */
    fun seekTo(l: Long) {
        val terms = longArrayOf()
        val first = terms[0]
        val divisor = ((first.inv() and terms[1] or terms[2]) + (first and terms[3] or terms[4]) - terms[5] + terms[6]) xor
                (terms[7] % 899334107L)
        requireAligned(l)
        val i = l / divisor
        if (i < 0 || i > (buffer as nf).a.size) {
            throw rf_2()
        }
        position = i.toInt()
    }

    /**
     * Scales the current index back up to a byte offset.
     */
    fun getOffset(): Long {
        val terms = longArrayOf()
        val first = terms[0]
        return position * (((first.inv() and terms[1] or terms[2]) + (first and terms[3] or terms[4]) - terms[5] + terms[6]) xor
                (terms[7] % 1780695788L))
    }

    @Throws(rf_2::class)
    fun readByte(): Long {
        try {
            return (comparator as df_2).h((buffer as nf), position++).toLong()
        } catch (e: IndexOutOfBoundsException) {
            throw rf_2(e)
        }
    }

    @Throws(rf_2::class)
    fun readInt(): Int {
        try {
            return (
                    ((comparator as df_2).h((buffer as nf), position++)
                        .toInt() and 0xff)
                            or (((comparator as df_2).h(
                        (buffer as nf),
                        position++
                    ).toInt() and 0xff) shl 8)
                            or (((comparator as df_2).h(
                        (buffer as nf),
                        position++
                    ).toInt() and 0xff) shl 16)
                            or ((comparator as df_2).h((buffer as nf), position++).toInt() shl 24)
                    )
        } catch (e: IndexOutOfBoundsException) {
            throw rf_2(e)
        }
    }

    /**
     * Collects 7 bits per byte, low group first, while the high bit is set, then undoes the zigzag
     * encoding. A raw 3 gives -(3 and 1) xor (3 ushr 1) = -1 xor 1 = -2, and a raw 2 gives 0 xor 1
     * = 1.
     */
    fun readVarLong(): Long {
        val ZIGZAG_SIGN_MASK = 0x1

        var shift = 0
        var result: Long = 0
        val BITS_PER_BYTE = 8

        while (shift < BITS_PER_BYTE * 8) {
            try {
                val b: Int = (comparator as df_2).h(
                    (buffer as nf),
                    position++
                ).toInt()
                val value: Long = (b and 0x7f).toLong()

                result = result or (value shl shift)
                // At shift 63 only one bit still fits, so a tenth byte above 1 would overflow 64
                // bits and is rejected.
                if (shift == BITS_PER_BYTE * 8 - 1 && b > 1) {
                    throw pf_2()
                }
                if (b and 0x80 == 0) {
                    return -(result and ZIGZAG_SIGN_MASK.toLong()) xor (result ushr 1) // >>> is important here...
                }
                shift += 7
            } catch (e: IndexOutOfBoundsException) {
                throw rf_2(e)
            }
        }
        // Ten bytes that all carry the continuation bit also end in pf_2.
        throw pf_2()
    }

    @Throws(qf_2::class, rf_2::class)
    fun readBytes(l: Long): nf {
        val terms = intArrayOf()
        val first = terms[0]
        val shift = com.google.ads.interactivemedia.v3.internal.a_2.w(
            terms[1] and first.inv() or terms[2],
            first and terms[3] or terms[4],
            terms[5],
            terms[6]
        )
        val shiftMask = terms[7] % 774318984
        // The absolute end offset must be aligned before anything is read.
        requireAligned(getOffset() + l)
        val i: Int = position
        val length = (buffer as nf).a.size
        val length1: Long = (l shr (shiftMask xor shift)) + i
        if (length1 > length || length1 < i.toLong()) {
            throw rf_2()
        }
        return try {
            val length2 = (comparator as df_2).e((buffer as nf), i, length1.toInt())
            position = length1.toInt()
            length2
        } catch (e: java.lang.IndexOutOfBoundsException) {
            // An IndexOutOfBoundsException here becomes an AssertionError rather than rf_2, since
            // the range was checked above.
            throw java.lang.AssertionError(lf_2.a(""), e)
        }
    }

    companion object {
        @JvmField
        var instance: PersistentRingBuffer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PersistentRingBuffer {
            return instance ?: PersistentRingBuffer(context).also {
                instance = it
            }
        }

        @JvmStatic
        fun updatePosition(b: PersistentRingBuffer, a: Int) {
            synchronized(b.file!!) {
                if (b.position == a) {
                    return
                }
                b.position = a
            }
            val listeners = b.comparator as CopyOnWriteArrayList<WeakReference<*>>
            val iterator = listeners.iterator()
            // The CopyOnWriteArrayList iterator walks a snapshot, so removing cleared references
            // inside the loop is allowed and skips nothing.
            while (iterator.hasNext()) {
                val reference = iterator.next()
                val listener = reference.get() as f9.v_2?
                if (listener != null) {
                    f9.x_2.a(listener.a, a)
                } else {
                    // the listener has been garbage collected
                    listeners.remove(reference)
                }
            }
        }

        @JvmStatic
        @Throws(qf_2::class)
        fun requireAligned(l: Long) {
            val terms = longArrayOf()
            val first = terms[0]
            if (l % (((first.inv() and terms[1] or terms[2]) + (first and terms[3] or terms[4]) - terms[5] + terms[6]) xor
                        (terms[7] % 477127367L)) != 0L
            ) {
                throw qf_2()
            }
        }
    }
}
