/*
 * Gathers standalone helpers that share no state. isInDirection, isFirstOverlapping,
 * getHorizontalGap and getCenterDistance measure a candidate rect against a source rect for the
 * left, up, right and down directions, and isBetterCandidate builds on two of them to compare two
 * candidates. Other helpers check a WAV file's header and skip unwanted chunks, create Glide
 * modules by reflection, and look up Hilt entry points from a Context. There are also helpers that
 * verify RSA signatures, fetch and parse the Facebook OpenID public key, build list and enum
 * buffers, and name status codes. fetchPublicKey blocks its caller for up to five seconds while a
 * worker thread fetches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util.common

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import kotlin.collections.builders.ListBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.wav.WavHeaderReader
import com.facebook.FacebookSdk
import java.net.HttpURLConnection
import org.json.JSONObject
import androidx.core.os.BundleCompat
import dagger.hilt.EntryPoints
import kotlin.enums.EnumEntriesList
import errors.ErrorReporter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import logging.Logger
import nm.ContentProgressProvider
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.ParsableByteArray
import checks.Checks

const val FLAG_A = 0
const val FLAG_B = 0
const val FLAG_C = 0

/**
 * Declared as returning Nothing, so each catch block in instantiateGlideModule ends here and
 * module is always assigned after that try.
 */
fun throwModuleInstantiationError(c1: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $c1", e)
}

/**
 * Checks the SHA256withRSA signature over the UTF-8 bytes of message, with the signature given as
 * URL-safe Base64. Any failure, including bad Base64 or an unsuitable key, yields false rather
 * than an exception.
 */
fun verifySignature(publicKey: PublicKey, message: String, signature: String): Boolean {
    return try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        sig.update(message.toByteArray(Charsets.UTF_8))
        val decodedSignature = Base64.decode(signature, Base64.URL_SAFE)
        sig.verify(decodedSignature)
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns a new mutable list in every case: empty for no arguments, otherwise a copy of the
 * arguments in order.
 */
fun newArrayList(vararg objects: Any?): ArrayList<Any?> {
    return if (objects.isEmpty()) {
        ArrayList()
    } else {
        val list = ArrayList(objects.asList())
        list
    }
}

/**
 * Returns false unless bestCandidate overlaps the source on the axis across the direction (per
 * isInDirection) and candidate does not.
 */
fun isBetterCandidate(
    direction: Int,
    source: Rect,
    bestCandidate: Rect,
    candidate: Rect
): Boolean {
    val bestInSourceDirection = isInDirection(direction, source, bestCandidate)
    if (!isInDirection(direction, source, candidate) && bestInSourceDirection) {
        // A candidate that does not lie fully beyond the source in this direction loses.
        when (direction) {
            // A candidate that reaches back past the source's leading edge returns true at once;
            // unknown directions are reported and give false.
            17 -> if (source.left < candidate.right) return true // left
            33 -> if (source.top < candidate.bottom) return true // up
            66 -> if (source.right > candidate.left) return true // right
            130 -> if (source.bottom > candidate.top) return true // down
            else -> {
                Checks.illegalArgument(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
                return false
            }
        }
        // Left and right return true here in every case; only up and down go on to compare
        // distances.
        if (direction != 17 && direction != 66) {
            val distance = getHorizontalGap(direction, source, bestCandidate)
            // Distance from the source to the far edge of the other candidate.
            val farEdgeDistance = when (direction) {
                17 -> source.left - candidate.left
                33 -> source.top - candidate.top
                66 -> candidate.right - source.right
                130 -> candidate.bottom - source.bottom
                else -> {
                    Checks.illegalArgument(
                        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                    )
                    return false
                }
            }
            // The far-edge distance is floored at 1. For down, take source bottom 100,
            // bestCandidate top 120 and a candidate spanning 110 to 150: the gap of 20 is less
            // than 50, so the result is true.
            return distance < Math.max(1, farEdgeDistance)
        }
        return true
    }
    return false
}

/**
 * Tests whether the rects overlap on the axis across the direction: vertical ranges for left and
 * right, horizontal ranges for up and down. Shared edges count, so for left a candidate whose top
 * equals the source's bottom passes. Unknown directions are reported and give false.
 */
fun isInDirection(direction: Int, source: Rect, candidate: Rect): Boolean {
    return when (direction) {
        17 -> { // left
            candidate.bottom >= source.top &&
                    candidate.top <= source.bottom
        }
        66 -> { // right
            candidate.bottom >= source.top &&
                    candidate.top <= source.bottom
        }
        33 -> { // up
            candidate.right >= source.left &&
                    candidate.left <= source.right
        }
        130 -> { // down
            candidate.right >= source.left &&
                    candidate.left <= source.right
        }
        else -> {
            Checks.illegalArgument(
                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
            false
        }
    }
}

/**
 * Marks the buffer as finished and returns it, or the shared empty instance if it holds nothing.
 */
fun finishBuffer(buffer: ListBuilder<*>): List<*> {
    // An empty buffer is replaced by the shared empty instance, so callers may not get their own
    // instance back (the list builder's own build()).
    return buffer.build()
}

/**
 * Does nothing when the condition holds; otherwise it passes the message to
 * Checks.illegalArgument.
 */
fun checkArgument(errorMessage: String, condition: Boolean) {
    if (condition) {
        return
    }
    Checks.illegalArgument(errorMessage)
}

/**
 * Zero passes; only negative values are reported.
 */
fun checkNonNegative(value: Int) {
    if (value < 0) ContentProgressProvider.reportNegative()
}

@Throws(IOException::class)
fun isWavHeader(input: ExtractorInput): Boolean {
    // One 8-byte scratch serves both the chunk header peek and the later 4-byte peek.
    val chunkHeaderScratch = ParsableByteArray(8)
    // The header is peeked, not read, so the input's read position is unchanged for whatever
    // parses it next.
    val riffFormat = WavHeaderReader.ChunkHeader.peek(input, chunkHeaderScratch).id
    // "RIFF" or "RF64"
    if (riffFormat != 1380533830 && riffFormat != 1380333108) {
        return false
    }

    // This peek continues after the 8-byte chunk header, so these 4 bytes are the form type.
    input.peekFully(chunkHeaderScratch.data, 0, 4)
    // Rewinds the scratch, which the header peek has already read past, so readInt sees the
    // freshly peeked bytes.
    chunkHeaderScratch.setPosition(0)
    val fileFormatType = chunkHeaderScratch.readInt()
    // "WAVE"
    if (fileFormatType != 1463899717) {
        Log.e("WavHeaderReader", "Unsupported form type: $fileFormatType")
        return false
    }
    return true
}

/**
 * Only a null reference is reported, through ErrorReporter with the given message.
 */
fun checkNotNull(reference: Any?, errorMessage: String) {
    if (reference == null) ErrorReporter.report(errorMessage)
}

fun newDefaultBuffer(): ListBuilder<Any?> {
    // Starts with an initial capacity of 10.
    return ListBuilder(10)
}

/**
 * Wraps the given array of enum constants as an entries list.
 */
fun <E : Enum<E>> newEnumBuffer(es: Array<E>): EnumEntriesList<E> {
    return EnumEntriesList(es)
}

/**
 * Finds the [Application] behind the given context and looks up `moduleClass` on it.
 */
fun createModuleFromContext(
    context: Context,
    moduleClass: Class<*>
): Any? {
    // The application context is usually the Application itself; the loop below covers wrappers
    // around it.
    val applicationContext = context.applicationContext
    val application: Application
    if (applicationContext is Application) {
        application = applicationContext
    } else {
        var innerContext: Context? = applicationContext
        // Unwraps ContextWrapper layers through baseContext until an Application appears. A null
        // or non-wrapper context ends the search with an IllegalStateException.
        while (innerContext !is Application) {
            if (innerContext !is ContextWrapper) {
                throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
            }
            innerContext = innerContext.baseContext
        }
        application = innerContext
    }
    // Hilt returns the entry point of type moduleClass from the application's component.
    return EntryPoints.get(application, moduleClass)
}

// Helper to get the last index in a list
fun <T : Any?> lastIndexOf(list: List<T>): Int {
    // An empty list gives -1.
    return list.size - 1
}

/**
 * Returns the Parcelable stored at `key` in `bundle`, or `null` if there is none.
 */
fun getParcelableCompat(key: String, bundle: Bundle): Any? {
    // API 34 and up use the typed lookup; older versions read untyped and drop values that are not
    // Parcelable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return BundleCompat.getParcelable(bundle, key, Parcelable::class.java)
    } else {
        val clazz = Parcelable::class.java
        val parcelable = bundle.getParcelable<Parcelable>(key)
        // isInstance is false for null, so a missing key also returns null.
        return if (clazz.isInstance(parcelable)) parcelable else null
    }
}

/**
 * Strips the PEM armour lines and newlines, decodes the remaining Base64 and reads the result as
 * an X.509 RSA public key. Malformed Base64 or key data throws from the decoder or the KeyFactory;
 * nothing is caught here.
 */
fun parsePublicKey(publicKeyPem: String): PublicKey {
    val publicKeyString = publicKeyPem
        .replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")

    val encoded = Base64.decode(publicKeyString, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(encoded)
    val kf = KeyFactory.getInstance("RSA")
    return kf.generatePublic(keySpec)
}

fun fetchPublicKey(kid: String): String? {
    // The key set URL is built from the Facebook domain the SDK is configured with.
    val host = "www." + FacebookSdk.getFacebookDomain()
    val url = URL("https", host, "/.well-known/oauth/openid/keys/")
    // The lock and condition let the calling thread wait for the worker, and publicKeyPem carries
    // the result across threads.
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val publicKeyPem = Ref.ObjectRef<Any?>()
    publicKeyPem.element = null

    // The key of kid in the endpoint's JSON is delivered through publicKeyPem and signalled.
    FacebookSdk.getExecutor().execute {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val data = connection.inputStream.bufferedReader().use { it.readText() }
            // The entry for kid is stored before the signal, so the waiting thread can read it
            // once await returns.
            publicKeyPem.element = JSONObject(data).optString(kid)
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        } catch (e: Exception) {
            // A failed fetch or parse is only logged and sends no signal, so the caller's wait
            // ends by timeout.
            android.util.Log.d("OidcSecurityUtil", e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
        }
    }

    // Wait up to 5 seconds for the key to be delivered.
    lock.lock()
    try {
        // Waits at most 5000 ms; the element is read whether the wait ended by a signal or by the
        // timeout.
        condition.await(5000L, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    // Returns null when nothing was stored in time.
    return publicKeyPem.element as String?
}

fun statusCodeToString(statusCode: Int): String {
    // Maps a status code to its constant name, for example 7 to NETWORK_ERROR. Unlisted codes such
    // as 1 give "unknown status code: 1".
    return when (statusCode) {
        0 -> "SUCCESS"
        -1 -> "SUCCESS_CACHE"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        16 -> "CANCELED"
        15 -> "TIMEOUT"
        14 -> "INTERRUPTED"
        13 -> "ERROR"
        6 -> "RESOLUTION_REQUIRED"
        4 -> "SIGN_IN_REQUIRED"
        5 -> "INVALID_ACCOUNT"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        17 -> "API_NOT_CONNECTED"
        18 -> "DEAD_CLIENT"
        19 -> "REMOTE_EXCEPTION"
        21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
        22 -> "RECONNECTION_TIMED_OUT"
        20 -> "CONNECTION_SUSPENDED_DURING_CALL"
        else -> "unknown status code: $statusCode"
    }
}

/**
 * Returns true when the candidate's two edges along the direction's axis both lie further that way
 * than the source's. For left, a source spanning x 100 to 200 and a candidate spanning 50 to 150
 * give 200 > 150 and 100 > 50, so true.
 */
fun isFirstOverlapping(direction: Int, source: Rect, candidate: Rect): Boolean {
    when (direction) {
        17 -> { // left
            return (source.right > candidate.right || source.left >= candidate.right) &&
                    source.left > candidate.left
        }
        33 -> { // up
            return (source.bottom > candidate.bottom || source.top >= candidate.bottom) &&
                    source.top > candidate.top
        }
        66 -> { // right
            return (source.left < candidate.left || source.right <= candidate.left) &&
                    source.right < candidate.right
        }
        130 -> { // down
            return (source.top < candidate.top || source.bottom <= candidate.top) &&
                    source.bottom < candidate.bottom
        }
        else -> {
            Checks.illegalArgument(
                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
            return false
        }
    }
}

/**
 * Returns a list containing only the specified element.
 */
fun <T : Any?> singletonList(element: T): List<T> {
    return Collections.singletonList(element)
}

/**
 * Returns a list containing the specified elements.
 */
fun listOf(vararg elements: Any?): List<Any?> {
    // With arguments, the list wraps the vararg array without copying it; with none, it is the
    // shared empty list.
    return if (elements.isNotEmpty()) elements.asList() else emptyList()
}

/**
 * Gives the gap from the source's leading edge to the candidate's nearest edge along the
 * direction, floored at 0 when they overlap. For left, source left 100 and candidate right 70 give
 * 30; candidate right 120 gives 0.
 */
fun getHorizontalGap(direction: Int, source: Rect, candidate: Rect): Int {
    when (direction) {
        17 -> { // left
            return Math.max(0, source.left - candidate.right)
        }
        33 -> { // up
            return Math.max(0, source.top - candidate.bottom)
        }
        66 -> { // right
            return Math.max(0, candidate.left - source.right)
        }
        130 -> { // down
            return Math.max(0, candidate.top - source.bottom)
        }
        else -> {
            Checks.illegalArgument(
                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
            return 0
        }
    }
}

/**
 * Distance between the centers of the two rects across the given direction.
 */
fun getCenterDistance(direction: Int, source: Rect, candidate: Rect): Int {
    // Compares vertical centres for left and right and horizontal centres for up and down, halving
    // by integer division. For left, a source with top 0 and height 100 (centre 50) and a
    // candidate with top 80 and height 40 (centre 100) give 50.
    when (direction) {
        17 -> { // left
            return Math.abs((source.top + source.height() / 2) -
                    (candidate.top + candidate.height() / 2))
        }
        33 -> { // up
            return Math.abs((source.left + source.width() / 2) -
                    (candidate.left + candidate.width() / 2))
        }
        66 -> { // right
            return Math.abs((source.top + source.height() / 2) -
                    (candidate.top + candidate.height() / 2))
        }
        130 -> { // down
            return Math.abs((source.left + source.width() / 2) -
                    (candidate.left + candidate.width() / 2))
        }
        else -> {
            Checks.illegalArgument(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, " + "FOCUS_LEFT, FOCUS_RIGHT}."
            )
            return 0
        }
    }
}

/**
 * Returns an [ArrayList] instance containing the given elements.
 */
@SafeVarargs
fun <E : Any?> newArrayListCopy(vararg elements: E): ArrayList<E> {
    // Empty input still gets a fresh mutable list; otherwise the elements are copied, so later
    // changes to the list do not touch the array.
    return if (elements.isEmpty()) {
        ArrayList()
    } else {
        ArrayList<E>(elements.asList())
    }
}

/**
 * An empty list becomes the shared empty list and a single element an immutable singleton; larger
 * lists come back as the same instance, not copied.
 */
fun <E : Any?> trimList(list: List<E>): List<E> {
    return when {
        list.isEmpty() -> emptyList()
        list.size == 1 -> singletonList(list[0])
        else -> list
    }
}

/**
 * Uses reflection to find and instantiate a given [OkHttpGlideModule]
 * implementation.
 *
 * @param className The fully qualified class name of the generated `GlideModule` we want
 * to instantiate.
 */
fun instantiateGlideModule(className: String): OkHttpGlideModule? {
    val clazz: Class<*>
    try {
        // A missing class becomes an IllegalArgumentException with the cause attached.
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    var module: Any?
    try {
        // Needs a no-argument constructor; each reflective failure below is rethrown as a
        // RuntimeException naming the class.
        module = clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwModuleInstantiationError(clazz, e)
    }

    // A class that loads but has the wrong type is reported through Logger and yields null instead
    // of an exception.
    if (module !is OkHttpGlideModule) {
        Logger.reportValue(module, "Expected instanceof GlideModule, but found: ")
        return null
    }
    return module
}

@Throws(IOException::class)
fun skipToChunk(id: Int, input: ExtractorInput, scratch: ParsableByteArray): WavHeaderReader.ChunkHeader {
    // Headers are peeked without being consumed and only skipFully advances the input, so the
    // matching header is returned with the input positioned at that chunk's start.
    var chunkHeader = WavHeaderReader.ChunkHeader.peek(input, scratch)
    while (chunkHeader.id != id) {
        val chunkId = chunkHeader.id
        Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: $chunkId")
        // Chunk body size plus the 8-byte chunk header.
        val bytesToSkip = chunkHeader.size + 8L
        if (bytesToSkip > Int.MAX_VALUE) {
            // A skip larger than Int.MAX_VALUE bytes stops parsing with a ParserException, since
            // skipFully takes an Int.
            throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: $chunkId")
        }
        input.skipFully(bytesToSkip.toInt())
        chunkHeader = WavHeaderReader.ChunkHeader.peek(input, scratch)
    }
    return chunkHeader
}

/**
 * Throws on every call.
 */
fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}
