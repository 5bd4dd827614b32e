/*
 * A set of static helpers. Most of them turn home-screen DTOs into UI models. The others parse
 * saved login tokens and event bindings from JSON, read ID3, seek-table and offset-table metadata
 * from binary buffers, copy map state between bundles, pick navigation actions, resolve theme
 * attributes and write long strings to a file in chunks. The mappers nest: mapDataResponse reuses
 * mapContent, and it, mapContent, mapUserMeta and toContentItem share mapAncestor, mapFile,
 * mapMediaFile or mapProperty for common shapes. getParcelableFromMapState and
 * putParcelableToMapState agree on a nested "map_state" bundle, which copyMapOptions relies on.
 * The only mutable state is supportsSetClassLoaderFlag, which setSuppressLayoutCompat reads and
 * clears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.mapper

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.sections.ListFilter
import app.shorts.model.ControlDataUiModel
import app.model2.AncestorUiModel
import app.model2.ChoiceUiModel
import app.model2.ContentInfoDto
import app.model2.ContentUiModel2
import app.model2.ContentViewUiModel
import app.model2.ControlUiModel
import app.model2.DataSourceUiModel
import app.model2.DataUiModel
import app.model2.FileUiModel
import app.model2.FormPageUiModel
import app.model2.FormPagesUiModel
import app.model2.MediaFileUiModel
import app.model2.MetadataUiModel
import app.model2.ProgramsArchiveUiModel
import app.model2.PropertyUiModel
import app.model2.QuestionUiModel
import app.model2.RegionUiModel
import app.model2.ResultUiModel
import app.model2.SelectValueUiModel
import app.model2.SeriesArchiveUiModel
import app.model2.StatsUiModel
import app.model2.SuperContentUiModel
import app.model2.TemplateUiModel
import app.model2.UserMetasUiModel
import app.model2.UserUpdateContentDataUiModel
import app.model2.UserUpdateContentUiModel
import analytics.datalayer.DataLayerHelper
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.dr3
import selsano.view.R
import selsano.view.utils.extensions.DrawableExtensions
import selsano.view.features.home.data.dto.AncestorDto
import selsano.view.features.home.data.dto.ContentDto
import selsano.view.features.home.data.dto.DataDto
import selsano.view.features.home.data.dto.FileDto
import selsano.view.features.home.data.dto.MediaFileDto
import selsano.view.features.home.data.dto.MetasValueDto
import selsano.view.features.home.data.dto.PropertyDto
import selsano.view.features.home.data.dto.ResultDto
import selsano.view.features.home.data.dto.UserUpdateContentResponseDto
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.facebook.appevents.codeless.internal.EventBinding
import com.facebook.appevents.codeless.internal.EventBinding.ActionType as EventType
import com.facebook.appevents.codeless.internal.EventBinding.MappingMethod as MethodType
import com.facebook.appevents.codeless.internal.ParameterComponent
import com.facebook.appevents.codeless.internal.PathComponent
import emoji.MetadataBlock
import checks.Checks
import text.HashHelper
import java.io.EOFException
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.CharBuffer
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult
import java.nio.charset.CodingErrorAction
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

object HomeMappers {
    const val DEFAULT_MODE: Int = 0

    const val DEFAULT_FLAGS: Int = 0

    const val DEFAULT_STATE: Int = 0

    /**
     * Starts true and is set to false the first time setSuppressLayoutCompat catches
     * NoSuchMethodError below Android Q, so later calls on that device skip the attempt; on Q and
     * above it is not read.
     */
    @JvmField
    var supportsSetClassLoaderFlag: Boolean = true

    /**
     * Encodes a string with the given charset and writes the bytes to the stream, which it leaves
     * open. Strings under 16,384 chars are converted in one call. Longer ones go through one
     * reusable CharsetEncoder in 8,192-char chunks, so the encoded form of the whole string is
     * never held at once.
     */
    @JvmStatic
    fun writeStringToStream(fileOutputStream: FileOutputStream, string: String, charset: Charset) {
        val charBufferSize = 8192

        if (string.length < 16 * 1024) {
            val bytes: ByteArray = string.toByteArray(charset)
            fileOutputStream.write(bytes)
            return
        }

        // With REPLACE set for both kinds of bad input, encode puts the charset's replacement
        // bytes in place of bad input instead of returning an error result.
        val encoder: CharsetEncoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE)

        val inputBuffer: CharBuffer = CharBuffer.allocate(charBufferSize)

        // Upper bound of the output size for a full char buffer.
        val outputBuffer: ByteBuffer =
            ByteBuffer.allocate(charBufferSize * Math.ceil(encoder.maxBytesPerChar().toDouble()).toFloat()
                .toInt())
        // previouslyReadChars counts chars carried at the front of inputBuffer from the last chunk
        // (0 or 1), and readChars is how far into the string has been copied. For UTF-8, whose
        // maxBytesPerChar is 3.0, the output buffer above is 24,576 bytes.
        var previouslyReadChars = 0
        var readChars: Int = 0
        while (readChars < string.length) {
            // Example: for 20,000 chars with no carry, chunks cover indexes 0–8,191, 8,192–16,383
            // and 16,384–19,999. If one char is carried, the next chunk copies only 8,191 new
            // chars, starting at array index 1.
            val charsToRead = min(charBufferSize - previouslyReadChars, string.length - readChars)
            val stringReadEnd = readChars + charsToRead
            // The arguments are destination, destination offset, start and end, so new chars land
            // after any carried char; the limit set next exposes exactly the carried and new chars
            // to the encoder.
            string.toCharArray(
                inputBuffer.array(), previouslyReadChars, readChars, stringReadEnd
            )
            inputBuffer.limit(previouslyReadChars + charsToRead)

            // The last argument tells the encoder that no more input follows only on the chunk
            // that reaches the end of the string.
            val result: CoderResult = encoder.encode(inputBuffer, outputBuffer, stringReadEnd == string.length)
            // Underflow means the encoder used what it could and needs more input. Any other
            // result goes to Checks.fail and then the break, leaving the file with the bytes
            // written so far.
            if (!result.isUnderflow) {
                Checks.fail("Check failed.")
                break
            }

            // position() is the number of bytes produced for this chunk alone, because
            // outputBuffer is cleared at the end of every pass.
            fileOutputStream.write(outputBuffer.array(), 0, outputBuffer.position())
            if (inputBuffer.position() != inputBuffer.limit()) {
                // A char was left in the char buffer that could not be encoded yet;
                // move it to the front so it is encoded with the next chunk.
                val remainingIncompleteChar = inputBuffer.get()
                inputBuffer.put(0, remainingIncompleteChar)
                previouslyReadChars = 1
            } else {
                previouslyReadChars = 0
            }

            // clear resets position to 0 and limit to capacity without erasing data, so a char
            // carried to index 0 survives into the next pass.
            inputBuffer.clear()
            outputBuffer.clear()

            // readChars advances by new chars only; a carried char was counted when it was first
            // copied.
            readChars = stringReadEnd
        }
    }

    /**
     * Looks up key in the nested "map_state" bundle and returns null when that bundle is absent or
     * holds nothing under key. Both bundles get this object's class loader before reading, so app
     * Parcelable classes can be unmarshalled; checkNotNull throws if the loader is null.
     */
    @JvmStatic
    fun getParcelableFromMapState(key: String?, bundle: Bundle): Parcelable? {
        val loader: ClassLoader? = HomeMappers::class.java.classLoader
        Preconditions.checkNotNull(loader)
        bundle.classLoader = loader

        val mapState = bundle.getBundle("map_state") ?: return null

        mapState.classLoader = loader
        return mapState.getParcelable(key)
    }

    /**
     * Copies three parcelables through the nested map state, plus the "position" string and the
     * wearable low-bit-ambient flag at the top level. It does nothing if either bundle is null.
     * Each parcelable copy re-reads and rewrites the target's "map_state", so entries already
     * there under other keys stay.
     */
    @JvmStatic
    fun copyMapOptions(from: Bundle?, to: Bundle?) {
        if (from == null || to == null) return
        var parcelable: Parcelable? = getParcelableFromMapState("MapOptions", from)
        if (parcelable != null) {
            putParcelableToMapState(to, "MapOptions", parcelable)
        }
        parcelable = getParcelableFromMapState("StreetViewPanoramaOptions", from)
        if (parcelable != null) {
            putParcelableToMapState(to, "StreetViewPanoramaOptions", parcelable)
        }
        parcelable = getParcelableFromMapState("camera", from)
        if (parcelable != null) {
            putParcelableToMapState(to, "camera", parcelable)
        }
        // The containsKey guards keep a key missing from the source absent in the target, instead
        // of writing null or false there.
        if (from.containsKey("position")) {
            to.putString("position", from.getString("position"))
        }
        if (from.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            to.putBoolean(
                "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                from.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
            )
        }
    }

    /**
     * Stores one parcelable under key inside the "map_state" of bundle, creating that nested
     * bundle when it is missing. The final putBundle is what attaches a newly created bundle; an
     * existing one is simply put back. A null parcelable is stored as a null entry under key.
     */
    @JvmStatic
    fun putParcelableToMapState(bundle: Bundle, key: String?, parcelable: Parcelable?) {
        val loader: ClassLoader? = HomeMappers::class.java.classLoader
        Preconditions.checkNotNull(loader)
        bundle.classLoader = loader

        var mapState = bundle.getBundle("map_state")
        if (mapState == null) {
            mapState = Bundle()
        }
        mapState.classLoader = loader

        mapState.putParcelable(key, parcelable)
        bundle.putBundle("map_state", mapState)
    }

    /**
     * Rebuilds an AccessToken from its JSON form. A version above 1 throws FacebookException.
     * Missing required fields (version, token, expires_at, permissions, declined_permissions,
     * last_refresh, source, application_id, user_id) throw JSONException, and an unknown source
     * name makes valueOf throw IllegalArgumentException. A missing expired_permissions gives an
     * empty list; data_access_expiration_time defaults to 0, which becomes the epoch date;
     * graph_domain defaults to null.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseAccessToken(jsonObject: JSONObject): AccessToken {
        val version = jsonObject.getInt("version")
        if (version > 1) {
            throw FacebookException("Unknown AccessToken serialization format.")
        }

        val token = jsonObject.getString("token")
        val expiresMilliseconds = jsonObject.getLong("expires_at")
        val permissionsArray = jsonObject.getJSONArray("permissions")
        val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
        val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
        val lastRefreshMilliseconds = jsonObject.getLong("last_refresh")
        val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
        val applicationId = jsonObject.getString("application_id")
        val userId = jsonObject.getString("user_id")
        val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0)
        val graphDomain = jsonObject.optString("graph_domain", null)

        // Arguments are positional: token, application id, user id, then the granted, declined and
        // expired permission lists, source, and the three dates.
        return AccessToken(
            token,
            applicationId,
            userId,
            Utility.jsonArrayToStringList(permissionsArray),
            Utility.jsonArrayToStringList(declinedPermissionsArray),
            if (expiredPermissionsArray == null) ArrayList() else Utility.jsonArrayToStringList(
                expiredPermissionsArray
            ),
            source,
            Date(expiresMilliseconds),
            Date(lastRefreshMilliseconds),
            Date(dataAccessExpirationTime),
            graphDomain
        )
    }

    @JvmStatic
    fun getCurrentAccessToken(): AccessToken? {
        return AccessTokenManager.getInstance().currentAccessToken
    }

    /**
     * Builds an EventBinding from one JSON entry. method and event_type are upper-cased with
     * Locale.ENGLISH before valueOf, so "click" is looked up as "CLICK" whatever the device
     * locale; an unknown name throws IllegalArgumentException. event_name, app_version and path
     * are required, and each path element becomes a PathComponent in array order.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseAppEvent(jsonObject: JSONObject): EventBinding {
        val eventName = jsonObject.getString("event_name")
        val methodType = MethodType.valueOf(jsonObject.getString("method").uppercase(
            Locale.ENGLISH))
        val eventType = EventType.valueOf(jsonObject.getString("event_type").uppercase(
            Locale.ENGLISH))
        val appVersion = jsonObject.getString("app_version")
        val jsonPathList = jsonObject.getJSONArray("path")
        val jsonPathSize = jsonPathList.length()
        val path: MutableList<PathComponent> = ArrayList()
        for (i in 0 until jsonPathSize) {
            val pathElement = jsonPathList.getJSONObject(i)
            path.add(PathComponent(Objects.requireNonNull(pathElement)))
        }

        // A missing path_type falls back to "absolute" and missing parameters give an empty list.
        // component_id and activity_name use optString, which returns an empty string when the key
        // is absent.
        val pathType = jsonObject.optString("path_type", "absolute")

        val jsonParameterList = jsonObject.optJSONArray("parameters")

        val parameters: MutableList<ParameterComponent> = ArrayList()
        if (jsonParameterList != null) {
            val jsonParameterSize = jsonParameterList.length()

            for (i in 0 until jsonParameterSize) {
                val parameter = jsonParameterList.getJSONObject(i)
                parameters.add(ParameterComponent(Objects.requireNonNull(parameter)))
            }
        }

        val componentId = jsonObject.optString("component_id")
        val activityName = jsonObject.optString("activity_name")

        return EventBinding(
            Objects.requireNonNull(eventName),
            methodType,
            eventType,
            Objects.requireNonNull(appVersion),
            path,
            parameters,
            Objects.requireNonNull(componentId),
            Objects.requireNonNull(pathType),
            Objects.requireNonNull(activityName)
        )
    }

    @JvmStatic
    fun getCallerLocation(): String {
        val caller = Throwable().stackTrace[1]
        return ".(" + caller.fileName +
                ":" + caller.lineNumber + ") " + caller.methodName + "()"
    }

    /**
     * Same caller lookup as getCallerLocation but without the method name, for example
     * ".(Bar.kt:42)".
     */
    @JvmStatic
    fun getCallerFileLocation(): String {
        val caller = Throwable().stackTrace[1]
        return ".(" + caller.fileName +
                ":" + caller.lineNumber + ")"
    }

    /**
     * Returns "UNKNOWN" for View.NO_ID and the resource entry name, such as "title" for
     * R.id.title, for a known id. When the lookup throws, for an id the resources do not contain,
     * it returns HashHelper.concat("?", resId).
     */
    @JvmStatic
    fun getResourceEntryNameSafe(context: Context, resId: Int): String {
        return try {
            if (resId != View.NO_ID) {
                context.resources.getResourceEntryName(resId)
            } else "UNKNOWN"
        } catch (e: Exception) {
            HashHelper.concat("?", resId)
        }
    }

    /**
     * Unlike getResourceEntryNameSafe, any failure here, including a view whose id is NO_ID,
     * yields "UNKNOWN".
     */
    @JvmStatic
    fun getViewResourceName(view: View): String {
        return try {
            view.context.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            "UNKNOWN"
        }
    }


    /**
     * True when a current token exists and the present time is not after its expiry, so a token
     * expiring at this exact moment still counts. No refresh or server check is made.
     */
    @JvmStatic
    fun isAccessTokenValid(): Boolean {
        val accessToken = AccessTokenManager.getInstance().currentAccessToken
        return accessToken != null && !Date().after(accessToken.expires)
    }

    /**
     * Picks the login action that belongs to the current back-stack destination. When there is no
     * current entry, or the destination is not one of the six listed, it navigates by the login
     * destination id itself.
     */
    @JvmStatic
    fun Fragment.navigateToLoginFromFragment() {
        val actionMap = mapOf(
            R.id.discoverMainFragment to R.id.action_discoverMainFragment_to_loginFragment,
            R.id.guideFragment to R.id.action_guideFragment_to_loginFragment,
            R.id.profileFragment to R.id.action_profileFragment_to_loginFragment,
            R.id.seriesDetailFragment to R.id.action_seriesDetailFragment_to_loginFragment,
            R.id.homeFragment to R.id.action_homeFragment_to_loginFragment,
            R.id.galvanixFragment to R.id.action_galvaNixFragment_to_loginFragment
        )

        val navController = DrawableExtensions.findNavController(this)
        val navBackStackEntry = navController.currentBackStackEntry

        val navAction = navBackStackEntry?.let { actionMap[it.destination.id] } ?: R.id.loginFragment
        navController.navigate(navAction, null, null)
    }

    /**
     * Peeks over consecutive ID3 tags from the current peek position and decodes only the first.
     * It then leaves the peek position just past all of them; the read position is untouched.
     * Without isSampleDynamicDuration the decoder gets NO_FRAMES_PREDICATE, so no frames are kept.
     * Empty or absent metadata returns null.
     */
    @JvmStatic
    fun readId3Metadata(input: ExtractorInput, isSampleDynamicDuration: Boolean): Metadata? {
        val id3FramePredicate: Id3Decoder.FramePredicate? =
            if (isSampleDynamicDuration) null else Id3Decoder.NO_FRAMES_PREDICATE
        val scratch = ParsableByteArray(10)
        var totalSize = 0
        var metadata: Metadata? = null
        while (true) {
            try {
                // A header needs 10 bytes; running out of input before a full header ends the scan
                // normally.
                input.peekFully(scratch.data, 0, 10)
            } catch (eofException: EOFException) {
                break
            }
            scratch.setPosition(0)
            val magic = scratch.readUnsignedInt24()
            // "ID3"
            if (magic != 4801587) {
                break
            }
            scratch.skipBytes(3) // major version, minor version, flags
            // The frame size is synchsafe, with 7 bits used per byte: bytes 00 00 07 68 give
            // 7*128+104 = 1000, so tagSize with the header is 1010.
            val framesSize = scratch.readSynchSafeInt()
            val tagSize = 10 + framesSize
            // Only the first tag is decoded; later ones are skipped by size but still added to
            // totalSize.
            if (metadata == null) {
                val id3Data = ByteArray(tagSize)
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesSize)
                metadata = Id3Decoder(id3FramePredicate)
                    .decode(
                        id3Data,
                        tagSize
                    )
            } else {
                input.advancePeekPosition(framesSize)
            }
            totalSize += tagSize
        }
        // The last loop pass peeked 10 bytes that belong to no tag, so the peek position is reset
        // and then advanced by exactly totalSize, to sit right after the last tag.
        input.resetPeekPosition()
        input.advancePeekPosition(totalSize)
        return if (metadata == null || metadata.length() == 0) {
            null
        } else metadata
    }

    /**
     * Works on a duplicate of the mapped buffer, so the caller's position and byte order stay
     * unchanged. It scans a big-endian directory for the entry with one specific tag, then scans
     * the record list at that entry's offset for either of two other tags. On a match it returns a
     * MetadataBlock over the buffer at that record's data. Each failed step warns through
     * Checks.warn and returns null.
     */
    @JvmStatic
    fun readMp4MetaBox(mappedByteBuffer: MappedByteBuffer): MetadataBlock? {
        val duplicateBuffer: ByteBuffer = mappedByteBuffer.duplicate()
        duplicateBuffer.order(ByteOrder.BIG_ENDIAN)

        duplicateBuffer.position(duplicateBuffer.position() + 4)
        // The entry count is the unsigned 16-bit value after 4 skipped bytes; bytes 00 0C give 12
        // entries. More than 100 entries returns null.
        val tableCount = duplicateBuffer.short.toInt() and 0xFFFF

        // element count
        val maxTableCount = 100
        if (tableCount > maxTableCount) {
            // Something's wrong. Bailing.
            Checks.warn("Cannot read metadata.")
            return null
        }

        // Skip unneeded fields.
        duplicateBuffer.position(duplicateBuffer.position() + 6)

        // Get the metadata offset.
        var baseoffset: Long = -1

        // Each directory entry is 16 bytes: tag, 4 skipped, unsigned 32-bit offset, 4 skipped.
        // The scan stops at the first entry whose tag matches, and its offset becomes the base
        // offset.
        run {
            var i: Int = 0
            while (i < tableCount) {
                val tag = duplicateBuffer.int

                duplicateBuffer.position(duplicateBuffer.position() + 4)

                // Masking with 0xFFFFFFFFL reads the offset as unsigned, so bytes FF FF FF FF give
                // 4,294,967,295. A stored offset therefore never equals the -1 not-found marker.
                val offset = duplicateBuffer.int.toLong() and 0xFFFFFFFFL

                duplicateBuffer.position(duplicateBuffer.position() + 4)

                if (1835365473 == tag) {
                    baseoffset = offset
                    break
                }
                i++
            }
        }
        if (baseoffset == -1L) {
            // didn't find it
            Checks.warn("Cannot read metadata.")
            return null
        }

        // Moving by the difference lands on absolute position baseoffset; for example, from
        // position 60 to offset 400 the move is 340.
        val modOffset = (baseoffset - duplicateBuffer.position()).toInt()
        duplicateBuffer.position(duplicateBuffer.position() + modOffset)

        // After 12 skipped bytes comes an unsigned 32-bit record count. Each record is 12 bytes: a
        // tag, an offset relative to baseoffset, and one int that is read and ignored.
        duplicateBuffer.position(duplicateBuffer.position() + 4 + 8)

        val rawRecordCount: Int = duplicateBuffer.int
        val recordCount = rawRecordCount.toLong() and 0xFFFFFFFFL

        var i: Int = 0
        while (i < recordCount) {
            val recordTag: Int = duplicateBuffer.int
            val recordOffset = duplicateBuffer.int.toLong() and 0xFFFFFFFFL
            duplicateBuffer.int

            if (1164798569 == recordTag || 1701669481 == recordTag) {
                // Move to the matching entry's data.
                val newOffset = recordOffset + baseoffset
                // Record offsets are relative to baseoffset, so a base of 400 and a record offset
                // of 32 place the data at position 432.
                duplicateBuffer.position(newOffset.toInt())

                return MetadataBlock().apply {
                    // The switch to little-endian comes before the reads below, so they read
                    // little-endian values. The block keeps this byte order, because it holds the
                    // same buffer.
                    duplicateBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = duplicateBuffer.getInt(duplicateBuffer.position())
                    buffer = duplicateBuffer
                    // rootOffset is read at the current position without moving it. With position
                    // 432, rootOffset 12 and the int 8 stored at 444, dataStart is 444, dataOffset
                    // is 436, and count is the short at 436.
                    dataStart = duplicateBuffer.position() + rootOffset
                    dataOffset = dataStart - duplicateBuffer
                        .getInt(
                            dataStart
                        )
                    count = (this.buffer as ByteBuffer).getShort(dataOffset)
                }
            }
            i++
        }

        // Reached when no record matches either tag.
        Checks.warn("Cannot read metadata.")
        return null
    }

    /**
     * Reads a seek table whose 24-bit length follows one skipped byte. Each 18-byte point holds an
     * 8-byte time, an 8-byte offset and 2 skipped bytes. A time of -1 ends the table early and
     * trims both arrays to the points read so far.
     */
    @JvmStatic
    fun readSeekTable(buffer: ParsableByteArray): FlacStreamMetadata.SeekTable {
        buffer.skipBytes(1)
        val segmentSize = buffer.readUnsignedInt24()
        val endOfTable = buffer.position.toLong() + segmentSize
        val segments = segmentSize / 18 // Each segment is 18 bytes
        var timesUsResult = LongArray(segments)
        var offsetsBytesResult = LongArray(segments)
        for (i in 0 until segments) {
            val sampleTimeUs = buffer.readLong()
            if (sampleTimeUs == -1L) {
                timesUsResult = Arrays.copyOf(timesUsResult, i)
                offsetsBytesResult = Arrays.copyOf(offsetsBytesResult, i)
                break
            }
            timesUsResult[i] = sampleTimeUs
            offsetsBytesResult[i] = buffer.readLong()
            // Skip the remaining 2 bytes of the segment.
            buffer.skipBytes(2)
        }
        // The buffer always ends just past the declared length. A length of 40 gives 2 points (36
        // bytes read), so this skips the last 4; after an early -1 it skips that point's remaining
        // bytes and all later ones.
        buffer.skipBytes((endOfTable - buffer.position).toInt())
        return FlacStreamMetadata.SeekTable(
            timesUsResult, offsetsBytesResult
        )
    }

    /**
     * Resolves a theme attribute and follows references to their final value; returns null when
     * the theme does not define the attribute.
     */
    @JvmStatic
    fun resolveThemeValue(context: Context, resId: Int): TypedValue? {
        val outValue = TypedValue()
        val wasResolved = context.theme.resolveAttribute(resId, outValue, true)
        return if (wasResolved) outValue else null
    }

    /**
     * Only a boolean-typed value counts, with any non-zero data read as true. An undefined
     * attribute, or one of another type such as an integer, returns defaultValue.
     */
    @JvmStatic
    fun resolveThemeBoolean(context: Context, resId: Int, defaultValue: Boolean): Boolean {
        val typedValue = resolveThemeValue(context, resId)
        return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) typedValue.data != 0 else defaultValue
    }

    /**
     * Same lookup as resolveThemeValue. When it fails, dr3.s receives the message template with
     * warnMessage and the attribute's full resource name as its two arguments, and null is
     * returned.
     */
    @JvmStatic
    fun resolveThemeValueOrWarn(
        context: Context,
        resId: Int,
        warnMessage: String
    ): TypedValue? {
        return resolveThemeValue(context, resId)
            ?: run {
                dr3.s(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    arrayOf<Any?>(warnMessage, context.resources.getResourceName(resId))
                )
                null
            }
    }

    /**
     * Navigates with actionId and passes url under the "url" argument, but only when the current
     * destination defines that action; otherwise nothing happens. isOnHomeFragment is true exactly
     * when getAction finds actionId there.
     */
    @JvmStatic
    fun navigateToUrl(actionId: Int, fragment: Fragment, url: String) {
        val navController = DrawableExtensions.findNavController(fragment)

        val isOnHomeFragment = navController.currentDestination?.getAction(actionId)?.let {
            true
        } ?: false

        if (isOnHomeFragment) {
            val args = Bundle()
            args.putString("url", url)
            navController.navigate(actionId, args, null)
        }
    }

    /**
     * Runs actionId with args only while the current back-stack destination is the home fragment;
     * from any other destination the call does nothing.
     */
    @JvmStatic
    fun Fragment.navigateFromHome(actionId: Int, args: Bundle?) {
        val navController = DrawableExtensions.findNavController(this)

        val isOnHomeFragment =
            navController.currentBackStackEntry?.destination?.id == R.id.homeFragment
        if (isOnHomeFragment) {
            navController.navigate(actionId, args, null)
        }
    }

    /**
     * Calls ViewGroup.suppressLayout, which is public from Android Q. Below Q it is still tried
     * while supportsSetClassLoaderFlag is true; a NoSuchMethodError clears the flag, so later
     * calls on that device do nothing.
     */
    @JvmStatic
    fun setSuppressLayoutCompat(viewGroup: ViewGroup, suppress: Boolean) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress)
        } else if (supportsSetClassLoaderFlag) {
            try {
                viewGroup.suppressLayout(suppress)
            } catch (unused: NoSuchMethodError) {
                supportsSetClassLoaderFlag = false
            }
        }
    }

    /**
     * Copies an ancestor field for field into its UI model; no value is changed or defaulted.
     */
    @JvmStatic
    fun AncestorDto.mapAncestor(): AncestorUiModel {
        return AncestorUiModel(
            id = this.id,
            contentType = this.contentType,
            ixName = this.ixName,
            ixNameUser = this.ixNameUser,
            selfPath = this.selfPath,
            url = this.url,
            title = this.title
        )
    }

    /**
     * Copies a content DTO into ContentUiModel2 and maps nested ancestors, files, media files and
     * properties with the matching mappers. A null list stays null rather than becoming empty, and
     * logo and stats become null when absent.
     */
    @JvmStatic
    fun ContentDto.mapContent(): ContentUiModel2 {
        return ContentUiModel2(
            id = this.id,
            title = this.title,
            url = this.url,
            modifiedDate = this.modifiedDate,
            ancestors = this.ancestors?.map { ancestor ->
                ancestor.mapAncestor()
            },
            contentType = this.contentType,
            customType = this.customType,
            duration = this.duration,
            hit = this.hit,
            files = this.files?.map { it.mapFile() },
            mediaFiles = this.mediaFiles?.map { it.mapMediaFile() },
            originalName = this.originalName,
            properties = this.properties?.map { it.mapProperty() },
            selfPath = this.selfPath,
            logo = this.logo?.let {
                ContentInfoDto(
                    url = it.url
                )
            },
            stats = this.stats?.let {
                // StatsUiModel takes positional arguments, so the order rating, like count,
                // episode count must match its constructor.
                StatsUiModel(
                    it.rating,
                    it.likeCount,
                    it.episodeCount
                )
            },
            description = this.description,
            episodes = this.episodes
        )

    }

    /**
     * Turns the whole page response into UI models. It follows super content, template, regions
     * and controls down to content views, data-source contents and nested controls, and also maps
     * form pages, both archives and user metas. Null collections stay null throughout. Null
     * elements are dropped only where filterNotNull appears: content views, control properties,
     * nested controls, the programs and series archives, and user metas.
     */
    @JvmStatic
    fun DataDto.mapDataResponse(): DataUiModel {
        return DataUiModel(
            superContent = this.superContent?.let { superContentDto ->
                SuperContentUiModel(
                    id = superContentDto.id,
                    ixName = superContentDto.ixName,
                    contentType = superContentDto.contentType,
                    description = superContentDto.description,
                    title = superContentDto.title,
                    template = superContentDto.template?.let { templateDto ->
                        TemplateUiModel(
                            ixName = templateDto.ixName,
                            regions = templateDto.regions?.map { regionDto ->
                                RegionUiModel(
                                    controls = regionDto.controls?.map { controlDto ->
                                        ControlUiModel(
                                            contentViews = controlDto.contentViews?.filterNotNull()?.map { contentViewDto ->
                                                ContentViewUiModel(
                                                    content = contentViewDto.content?.mapContent(),
                                                    description = contentViewDto.description,
                                                    files = contentViewDto.files?.mapTo(ArrayList()) {
                                                        // Content-view files and properties are collected
                                                        // into ArrayLists, unlike most lists here.
                                                        it.mapFile()
                                                    },
                                                    properties = contentViewDto.properties?.mapTo(ArrayList()) {
                                                        it.mapProperty()
                                                    },
                                                    id = contentViewDto.id,
                                                    title = contentViewDto.title,
                                                    url = contentViewDto.url,
                                                    modifiedDate = contentViewDto.modifiedDate,
                                                    shortTitle = contentViewDto.shortTitle,
                                                    startDate = contentViewDto.startDate
                                                )
                                            },
                                            dataSource = controlDto.dataSource?.let { dataSourceDto ->
                                                DataSourceUiModel(
                                                    id = dataSourceDto.id,
                                                    ixName = dataSourceDto.ixName,
                                                    name = dataSourceDto.name,
                                                    contents = dataSourceDto.contents?.map { contentDto ->
                                                        contentDto.mapContent()
                                                    }
                                                )
                                            },
                                            ixName = controlDto.ixName,
                                            properties = controlDto.properties?.filterNotNull()?.map { propertyDto ->
                                                propertyDto.mapProperty()
                                            },
                                            contentCount = controlDto.contentCount,
                                            controls = controlDto.controls?.filterNotNull()?.map { controlDetailDto ->
                                                ControlDataUiModel(
                                                    ixName = controlDetailDto.ixName,
                                                    properties = controlDetailDto.properties?.map { propertyDto ->
                                                        propertyDto.mapProperty()
                                                    },
                                                    selectValues = controlDetailDto.selectValues?.map { selectValueDto ->
                                                        SelectValueUiModel(
                                                            value = selectValueDto.value,
                                                            ixName = selectValueDto.ixName
                                                        )
                                                    }
                                                )
                                            }
                                        )
                                    },
                                    ixName = regionDto.ixName
                                )
                            }
                        )
                    },
                    url = superContentDto.url,
                    isPremiumContent = superContentDto.isPremiumContent,
                    dataLayer = superContentDto.dataLayer?.let { DataLayerHelper.mapDataLayer(it) },
                )
            },
            formPage = this.formPage?.map { formPageDto ->
                FormPageUiModel(
                    description = formPageDto.description,
                    duration = formPageDto.duration,
                    files = formPageDto.files?.map { it.mapFile() },
                    formPages = formPageDto.formPages?.map { formPageDetailDto ->
                        FormPagesUiModel(
                            id = formPageDetailDto.id,
                            title = formPageDetailDto.title,
                            questions = formPageDetailDto.questions?.map { questionDto ->
                                QuestionUiModel(
                                    id = questionDto.id,
                                    title = questionDto.title,
                                    choices = questionDto.choices?.map { choiceDto ->
                                        ChoiceUiModel(
                                            id = choiceDto.id,
                                            value = choiceDto.value
                                        )
                                    }
                                )
                            }
                        )
                    },
                    id = formPageDto.id,
                    ixName = formPageDto.ixName,
                    title = formPageDto.title,
                    url = formPageDto.url
                )
            },
            programsArchive = this.programsArchive?.filterNotNull()?.map { programsArchiveDto ->
                ProgramsArchiveUiModel(
                    description = programsArchiveDto.description,
                    files = programsArchiveDto.files?.map { it.mapFile() },
                    id = programsArchiveDto.id,
                    selfPath = programsArchiveDto.selfPath,
                    title = programsArchiveDto.title,
                    url = programsArchiveDto.url
                )
            },
            seriesArchive = this.seriesArchive?.filterNotNull()?.map { seriesArchiveDto ->
                SeriesArchiveUiModel(
                    description = seriesArchiveDto.description,
                    files = seriesArchiveDto.files?.map { it.mapFile() },
                    id = seriesArchiveDto.id,
                    selfPath = seriesArchiveDto.selfPath,
                    title = seriesArchiveDto.title,
                    url = seriesArchiveDto.url
                )
            },
            userMetas = this.userMetas?.filterNotNull()?.map { userMetaDto ->
                UserMetasUiModel(
                    metaKey = userMetaDto.metaKey,
                    metaValue = userMetaDto.metaValue
                )
            }
        )
    }

    /**
     * Copies a file DTO and rebuilds its metadata field for field; missing metadata stays null.
     */
    @JvmStatic
    fun FileDto.mapFile(): FileUiModel {
        return FileUiModel(
            application = this.application,
            fileName = this.fileName,
            id = this.id,
            url = this.url,
            metadata = this.metadata?.let { metadataDto ->
                MetadataUiModel(
                    contentTags = metadataDto.contentTags,
                    credit = metadataDto.credit,
                    description = metadataDto.description,
                    embedCode = metadataDto.embedCode,
                    fileShowRelatedNews = metadataDto.fileShowRelatedNews,
                    from = metadataDto.from,
                    imageHeight = metadataDto.imageHeight,
                    imageWidth = metadataDto.imageWidth,
                    section = metadataDto.section,
                    sources = metadataDto.sources,
                    stats = metadataDto.stats,
                    tags = metadataDto.tags,
                    title = metadataDto.title
                )
            },
            link = this.link
        )
    }

    @JvmStatic
    fun MediaFileDto.mapMediaFile(): MediaFileUiModel {
        return MediaFileUiModel(
            url = this.url,
            source = this.source,
            status = this.status
        )
    }

    /**
     * Copies a property and maps each select value to a SelectValueUiModel with the same value and
     * ixName; absent select values stay null.
     */
    @JvmStatic
    fun PropertyDto.mapProperty(): PropertyUiModel {
        return PropertyUiModel(
            ixName = this.ixName,
            name = this.name,
            value = this.value,
            selectValues = this.selectValues?.map { selectValueDto ->
                SelectValueUiModel(
                    value = selectValueDto.value,
                    ixName = selectValueDto.ixName
                )
            }
        )
    }

    /**
     * Builds results from a user's meta values for one filter. A null filter, or any filter other
     * than the two handled, returns an empty list. Only elements that are MetasValueDto with a
     * non-blank contentId are kept, and each kept element goes through mapUserMeta with
     * imageServerUrl.
     */
    @JvmStatic
    fun filterUserMetas(
        user: UserMetasUiModel,
        filter: ListFilter?,
        imageServerUrl: String,
    ): List<ResultUiModel> {
        if(filter == null) return emptyList()
        val metaValueList = user.metaValue?.filterIsInstance<MetasValueDto>() ?: emptyList()
        val metaValueListWithContentId = buildList<MetasValueDto> {
            metaValueList.forEach {
                it.contentId.let { contentId ->
                    if (!contentId.isNullOrBlank()) add(it)
                }
            }
        }
        return when (filter) {
            // Saved items come newest lastWatchedTime first; items with a null value sort last.
            ListFilter.SAVED_GALVANIX -> {
                metaValueListWithContentId.sortedByDescending { it.lastWatchedTime }.map {
                    it.mapUserMeta(imageServerUrl)
                }
            }

            // Keeps one item per series, grouping by the id of the content's first ancestor; items
            // without content or ancestors share one group under a null key. Items of series A
            // with updatedAt "a", "c" and "b", plus one item of series B, give two results: A's
            // "c" item and B's item.
            ListFilter.REMAINING_GALVANIX -> {
                val groupedBySerieId = metaValueListWithContentId.groupBy { theSerieId ->
                    theSerieId.content?.ancestors?.firstOrNull()?.id
                }

                // Latest updated item of each group
                val meAndNotOwnedLatestItems = groupedBySerieId.mapValues { entry ->
                    // ISO dates compare as strings, as the sort below does.
                    entry.value.maxByOrNull {
                        // A null updatedAt counts as the empty string, the lowest value, so within
                        // a group a dated item always beats an undated one.
                        it.updatedAt ?: ""
                    }
                }

                // filterNotNull drops only groups where maxByOrNull found nothing; the final sort
                // puts a null updatedAt last.
                meAndNotOwnedLatestItems.values.filterNotNull().sortedByDescending {
                    it.updatedAt
                }.map { it.mapUserMeta(imageServerUrl) }
            }

            else -> {
                return emptyList()
            }
        }
    }

    /**
     * Maps one meta value to a ResultUiModel. contentId fills both id and contentId,
     * lastWatchedTime becomes duration, and a missing episodeId gives chapter 1. isOriginal is
     * null without content; otherwise it is true only when the first select value of the first
     * "IsOriginal" property equals the literal compared. description is the value of the first
     * "ContainerTypeLabel" property.
     */
    @JvmStatic
    fun MetasValueDto.mapUserMeta(imageServerUrl: String): ResultUiModel {
        return ResultUiModel(
            contentId = this.contentId,
            id = this.contentId,
            duration = this.lastWatchedTime?.toLong(),
            contentDuration = this.content?.duration,
            chapterNo = this.episodeId?.toInt() ?: 1,
            image = this.content?.path?.files?.let { files ->
                val urlFace = files.firstOrNull()?.id?.replace(
                    oldValue = "0x0",
                    newValue = "300x0",
                    ignoreCase = false
                ) ?: ""
                // Every "0x0" in the first file's id becomes "300x0". A result without an http or
                // https scheme gets imageServerUrl in front, and ".jpg" is appended unless already
                // present. With prefix P, id "img/0x0/a" gives "Pimg/300x0/a.jpg". Files with no
                // usable id give P plus ".jpg"; a null files list gives a null image.
                if (!urlFace.startsWith("http://") && !urlFace.startsWith("https://")) {
                    imageServerUrl + urlFace
                } else {
                    urlFace
                }
            }?.let { fileName ->
                if (!fileName.endsWith(".jpg", ignoreCase = true)) {
                    "$fileName.jpg"
                } else {
                    fileName
                }
            },
            ancestors = this.content?.ancestors?.mapTo(ArrayList()) { it.mapAncestor() },
            modifiedDate = this.updatedAt ?: this.content?.modifiedDate,
            isOriginal = this.content?.let { content ->
                content.properties?.firstOrNull { propertyDto ->
                    propertyDto.ixName == "IsOriginal"
                }?.selectValues?.firstOrNull()?.value == "Evet"
            },
            title = this.content?.originalName,
            url = this.content?.url,
            description = this.content?.properties?.firstOrNull { propertyDto ->
                propertyDto.ixName == "ContainerTypeLabel"
            }?.value,
        )
    }

    /** A user list update's answer, with the content it returns. */
    @JvmStatic
    fun toUserUpdateResult(dto: UserUpdateContentResponseDto): UserUpdateContentUiModel {
        // Either data level may be null, and each is passed on as null rather than replaced by a
        // default.
        return UserUpdateContentUiModel(
            data = dto.data?.let {
                UserUpdateContentDataUiModel(
                    result = it.result,
                    data = it.data?.toContentItem()
                )
            }
        )
    }

    /** One item of a user list; a missing chapter number counts as 1. */
    @JvmStatic
    fun ResultDto.toContentItem(): ResultUiModel {
        // The mapNotNull calls drop null entries from ancestors, files and media files; ancestors
        // and media files end up in ArrayLists, and the remaining fields are copied unchanged.
        return ResultUiModel(
            id = this.id,
            contentId = this.contentId,
            partCount = this.partCount,
            partNumber = this.partNumber,
            chapterNo = this.chapterNo ?: 1,
            ancestors = this.ancestors?.mapNotNullTo(ArrayList()) { it?.mapAncestor() },
            contentType = this.contentType,
            coverImageUrl = this.coverImageUrl,
            description = this.description,
            duration = this.duration,
            contentDuration = this.contentDuration,
            formattedDuration = this.formattedDuration,
            watchRatio = this.watchRatio,
            totalRatio = this.totalRatio,
            files = this.files?.mapNotNull { it?.mapFile() },
            hit = this.hit,
            createdDate = this.createdDate,
            modifiedDate = this.modifiedDate,
            startDate = this.startDate,
            title = this.title,
            containerTitle = this.containerTitle,
            url = this.url,
            ixName = this.ixName,
            viewCount = this.viewCount,
            image = this.image,
            lowQualityImage = this.lowQualityImage,
            containerId = this.containerId,
            containerUrl = this.containerUrl,
            containerSelfPath = this.containerSelfPath,
            serieTitle = this.serieTitle,
            day = this.day,
            time = this.time,
            mediaFiles = this.mediaFiles?.mapNotNullTo(ArrayList()) { it?.mapMediaFile() },
            followSeriesAndTvShows = this.followSeriesAndTvShows
        )
    }
}
