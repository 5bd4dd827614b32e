/*
 * Collects static and instance helpers for the app: it schedules a single WorkManager request,
 * reads and writes a view's transition alpha with a fallback to plain alpha, resolves colors,
 * drawables, dimensions and names from styled attributes, parses Vorbis identification and comment
 * data into ExoPlayer metadata, loads images through Glide and keeps values in one
 * SharedPreferences. The preference helpers share the companion's lateinit prefs. getPreferences,
 * getSurahLastVerse and setSurahLastVerse throw if prefs has not been assigned, getPrefObject and
 * getList return null or an empty list, and the boolean, string and object setters and
 * getPrefBoolean do nothing or return false. Verse progress is a JSON array of "index:verse"
 * strings under "verse_state", read by getSurahLastVerse and rewritten by setSurahLastVerse.
 */
package a

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.work.Logger
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import com.google.android.exoplayer2.extractor.VorbisUtil
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.common.base.Charsets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import selsano.view.R
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.json.JSONObject

/**
 * Abstract, so enqueue and the alpha methods need an instance of a subclass, while every other
 * helper sits on the companion and is exposed as a Java static.
 */
abstract class AppUtils {

    /**
     * Wraps the request in a one-element continuation and hands EnqueueRunnable to WorkManager's
     * task executor, so this returns before the work is stored or scheduled.
     */
    fun enqueue(request: WorkRequest) {
        val requests = Collections.singletonList(request)
        // The process's WorkManager; getInstance throws IllegalStateException until it is initialized.
        val manager = WorkManager.getInstance() as WorkManagerImpl
        if (!requests.isEmpty()) {
            val continuation = WorkContinuationImpl(manager, requests)
            // When the continuation is already enqueued, only a log line listing its ids is written and
            // nothing is scheduled.
            if (!continuation.isEnqueued) {
                // EnqueueRunnable does the enqueue on the executor's thread, not on the caller's
                // thread.
                val runnable = Runnable { EnqueueRunnable.enqueue(continuation) }
                continuation.workManagerImpl.workTaskExecutor.executeOnTaskThread(runnable)
            } else {
                Logger.get().warning(Logger.tagWithPrefix("WorkContinuationImpl"), "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")")
            }
            return
        }
        throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
    }

    /**
     * Reads transitionAlpha while the shared flag allows it; the first NoSuchMethodError clears
     * the flag for both this getter and setAlphaInternal, so later calls go straight to alpha.
     */
    fun getAlphaInternal(baseVal: View) : Float {
        return if (!alphaApiAvailable) {
            baseVal.alpha
        } else {
            try {
                baseVal.transitionAlpha
            } catch (ignored: NoSuchMethodError) {
                alphaApiAvailable = false
                baseVal.alpha
            }
        }
    }

    /**
     * The early return after a successful transitionAlpha write keeps plain alpha unchanged; only
     * when the method is missing does the value land in alpha instead.
     */
    fun setAlphaInternal(baseVal: View, animId: Float) {
        if (alphaApiAvailable) {
            try {
                baseVal.transitionAlpha = animId
                return
            } catch (ignored: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        baseVal.alpha = animId
    }

    companion object {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, which is
         * why several helpers test isInitialized first.
         */
        lateinit var prefs: SharedPreferences

        /**
         * Starts true and is only set to false by the two alpha methods; once false it is never
         * reset here.
         */
        @JvmField
        var alphaApiAvailable = true

        @JvmField
        var cachedField: Field? = null

        @JvmField
        var fieldReady = false

        /**
         * ZERO_VALUE_1 is used both as the "no resource" id that getResourceId returns and as
         * index 0 in a one-attribute styled array.
         */
        const val ZERO_VALUE_1 = 0
        const val ZERO_VALUE_2 = 0
        const val ZERO_VALUE_3 = 0

        /**
         * Consumes bytes from the buffer's position: one header-type byte, then the six letters of
         * "vorbis". On success the position sits just past them; readVorbisCommentHeader calls it
         * with type 3 and setFlag false so a bad header throws.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun checkVorbisHeader(headerType: Int, buffer: ParsableByteArray, setFlag: Boolean) : Boolean {
            // Seven bytes are needed: one type byte plus six characters.
            if (buffer.bytesLeft() >= 7) {
                if (buffer.readUnsignedByte() != headerType) {
                    // With setFlag true every failure returns false; with it false the same
                    // failure throws ParserException.
                    if (setFlag) return false
                    throw ParserException.createForMalformedContainer("expected header type ${Integer.toHexString(headerType)}", null)
                }
                // The && chain stops at the first wrong letter, so on failure the buffer is left
                // only partly advanced.
                if (buffer.readUnsignedByte() == 'v'.code && buffer.readUnsignedByte() == 'o'.code && buffer.readUnsignedByte() == 'r'.code && buffer.readUnsignedByte() == 'b'.code && buffer.readUnsignedByte() == 'i'.code && buffer.readUnsignedByte() == 's'.code) return true
                if (setFlag) return false
                throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null)
            }
            if (setFlag) return false
            throw ParserException.createForMalformedContainer("too short header: ${buffer.bytesLeft()}", null)
        }

        /**
         * Zoom levels must rise strictly; equal values fail too, so (1, 1, 3) throws the
         * minimum-zoom message and (1, 3, 3) the medium-zoom one.
         */
        @JvmStatic
        fun validateZoomLevels(firstZoom: Float, secondZoom: Float, thirdZoom: Float) {
            if (firstZoom >= secondZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            } else if (secondZoom >= thirdZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        /**
         * Prefers the AppCompatResources lookup of a referenced resource id; when the attribute is
         * absent, its id is 0 (such as an inline color literal) or the lookup gives null, it falls
         * back to the typed array's own value, which may be null.
         */
        @JvmStatic
        fun resolveColorStateList(context: Context, typedArray: TypedArray, attrId: Int): ColorStateList? {
            if (typedArray.hasValue(attrId)) {
                val resId = typedArray.getResourceId(attrId, ZERO_VALUE_1)
                if (resId != ZERO_VALUE_1) {
                    val list = AppCompatResources.getColorStateList(context, resId)
                    if (list != null) return list
                }
            }
            return typedArray.getColorStateList(attrId)
        }

        /**
         * Same order as resolveColorStateList, but the fallback reads through the TintTypedArray
         * wrapper rather than the raw array.
         */
        @JvmStatic
        fun resolveColorStateFromWrapper(context: Context, wrapper: TintTypedArray, attrId: Int): ColorStateList? {
            val typedArray = wrapper.wrappedTypeArray
            if (typedArray.hasValue(attrId)) {
                val resId = typedArray.getResourceId(attrId, ZERO_VALUE_1)
                if (resId != ZERO_VALUE_1) {
                    val list = AppCompatResources.getColorStateList(context, resId)
                    if (list != null) return list
                }
            }
            return wrapper.getColorStateList(attrId)
        }

        /**
         * When the attribute's value is itself a theme attribute reference, that reference is
         * resolved against the context's theme through a one-element styled array; otherwise the
         * typed array answers directly. defaultValue is returned when neither holds a dimension.
         */
        @JvmStatic
        fun resolveDimensionPixelSize(context: Context, typedArray: TypedArray, attrId: Int, defaultValue: Int): Int {
            val typedValue = TypedValue()
            if (typedArray.getValue(attrId, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                val styledArray = context.theme.obtainStyledAttributes(intArrayOf(typedValue.data))
                val result = styledArray.getDimensionPixelSize(ZERO_VALUE_1, defaultValue)
                // Styled arrays must be recycled after use; result is read before recycling
                // because the array cannot be used afterwards.
                styledArray.recycle()
                return result
            }
            return typedArray.getDimensionPixelSize(attrId, defaultValue)
        }

        /**
         * Same lookup order as the color helpers: AppCompat drawable by resource id first, then
         * the typed array's own drawable.
         */
        @JvmStatic
        fun resolveDrawable(context: Context, typedArray: TypedArray, attrId: Int): Drawable? {
            if (typedArray.hasValue(attrId)) {
                val resId = typedArray.getResourceId(attrId, ZERO_VALUE_1)
                if (resId != ZERO_VALUE_1) {
                    val drawable = AppCompatResources.getDrawable(context, resId)
                    if (drawable != null) return drawable
                }
            }
            return typedArray.getDrawable(attrId)
        }

        @JvmStatic
        fun getResourceName(resources: Resources?, resId: Int): String {
            if (resources == null) return "#" + Integer.toHexString(resId)

            val packageName: String
            val separator: String
            // Package id 0x7F is the app's own package, which is left out of the name
            if ((resId ushr 24 and 0xff) != 0x7F) {
                packageName = resources.getResourcePackageName(resId)
                separator = ":"
            } else {
                packageName = ""
                separator = ""
            }

            val typeName = resources.getResourceTypeName(resId)
            val entryName = resources.getResourceEntryName(resId)
            // Presizes the builder: separator, package, one each for "@" and "/", the type, and
            // the entry added next.
            val capacity = separator.length + packageName.length + 1 + 1 + typeName.length
            val builder = StringBuilder(entryName.length + capacity)
            builder.append("@").append(packageName).append(separator).append(typeName)
            return builder.append("/").append(entryName).toString()
        }

        /**
         * Returns null when the key is absent instead of letting getString throw JSONException.
         */
        @JvmStatic
        fun getJsonString(key: String, json: JSONObject) : String? {
            return if (json.has(key)) {
                json.getString(key)
            } else {
                null
            }
        }

        /**
         * Blocking network read, so it cannot run on Android's main thread. Characters are
         * appended one at a time using the platform default charset; the connection is
         * disconnected in finally even when reading fails, and IOException propagates.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fetchOmSdkScript(): String {
            val stringBuilder = StringBuilder()
            val connection = URL("https://static.example/omsdk/1.4.10/omsdk-v1.js").openConnection() as HttpURLConnection
            try {
                val inputStream = connection.inputStream
                val inputStreamReader = InputStreamReader(inputStream)
                // use closes the reader and the stream under it, including when read throws.
                inputStreamReader.use {
                    var data = inputStreamReader.read()

                    while (data != -1) {
                        stringBuilder.append(data.toChar())
                        data = inputStreamReader.read()
                    }
                }
            } finally {
                connection.disconnect()
            }
            return stringBuilder.toString()
        }

        /**
         * A missing key reads as "", which Gson turns into null; malformed JSON, a type mismatch
         * or an unassigned prefs throws inside the try and also gives null.
         */
        @JvmStatic
        fun <T> getPrefObject(type: Class<T>, key: String) : T? {
            return try {
                val json = getPreferences().getString(key, "")
                Gson().fromJson(json, type)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * False both for an absent key and when prefs is not yet assigned.
         */
        @JvmStatic
        fun getPrefBoolean(key: String) : Boolean {
            return if (::prefs.isInitialized) {
                getPreferences().getBoolean(key, false)
            } else {
                false
            }
        }

        /**
         * Throws if prefs is unassigned; callers that cannot tolerate that check isInitialized
         * first.
         */
        @JvmStatic
        fun getPreferences() : SharedPreferences {
            return prefs
        }

        /**
         * Returns the verse after the first colon of the first entry starting with "index:", and 0
         * when no entry matches, the number does not parse, or the stored JSON is empty or
         * unreadable. It throws if prefs is unassigned.
         */
        @JvmStatic
        fun getSurahLastVerse(index: Int) : Int {
            val json = getPreferences().getString("verse_state", "")
            var list: ArrayList<Any> = if (json != null && json.isNotEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<String>>() {}.type
                try {
                    val rawList: ArrayList<Any> = gson.fromJson(json, type) ?: ArrayList()
                    val firstItem = rawList.firstOrNull()

                    // Entries stored as JSON objects are turned back into strings
                    if (firstItem is Map<*, *>) {
                        val converted = ArrayList<Any>()
                        for (item in rawList) {
                            converted.add(gson.fromJson(gson.toJson(item), String::class.java))
                        }
                        converted
                    } else {
                        rawList
                    }
                } catch (_: Exception) {
                    ArrayList()
                }
            } else {
                ArrayList()
            }

            // The trailing colon keeps index 1 from matching "12:7": with ["2:15","12:7"], index 2
            // returns 15 and index 1 returns 0.
            val prefix = "$index:"

            val startsWithItem = list.find { (it as String).startsWith(prefix) } as String?

            val lastVerse = if (startsWithItem != null) {
                // "2:abc" makes toIntOrNull give null, so the result is 0.
                startsWithItem.substringAfter(":").toIntOrNull() ?: 0
            } else {
                0
            }
            return lastVerse
        }

        /**
         * Reads a dimension from the TextAppearance style given by attributeId, trying styleable
         * index 4, then 2. Unit 2 is scaled by density rather than scaledDensity, so 14 at density
         * 2.0 gives 28 px whatever the font scale; other units use complexToDimensionPixelSize. It
         * returns 0 when attributeId is 0 or neither index holds a value.
         */
        @JvmStatic
        fun resolveThemeDimension(context: Context, attributeId: Int): Int {
            if (attributeId != ZERO_VALUE_1) {
                val typedArray = context.obtainStyledAttributes(attributeId, androidx.appcompat.R.styleable.TextAppearance)
                val typedValue = TypedValue()
                var valueFound = typedArray.getValue(4, typedValue)
                if (!valueFound) {
                    valueFound = typedArray.getValue(2, typedValue)
                }
                // Recycled before the value is used; TypedValue already holds a copy of the data.
                typedArray.recycle()

                if (valueFound) {
                    val complexData = typedValue.data
                    if (typedValue.complexUnit == 2) { // TypedValue.COMPLEX_UNIT_SP
                        return Math.round(TypedValue.complexToFloat(complexData) * context.resources.displayMetrics.density)
                    }
                    return TypedValue.complexToDimensionPixelSize(complexData, context.resources.displayMetrics)
                }
            }
            return ZERO_VALUE_1
        }

        /**
         * The 1.3 threshold is inclusive: 1.15 gives false, 1.3 gives true.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context) : Boolean {
            val fontScale = context.resources.configuration.fontScale
            return fontScale >= 1.3f
        }

        /**
         * The request is typed as Drawable and bound to the image view's context, so Glide ties it
         * to that context's lifecycle.
         */
        @JvmStatic
        fun loadBitmap(imageView: AppCompatImageView, bitmap: Bitmap) {
            val requestBuilder = Glide.with(imageView.context).`as`(Drawable::class.java)

            requestBuilder.load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageView)
        }

        @JvmStatic
        fun loadImage(imageView: AppCompatImageView, url: String, pictureType: Int) {
            // Only the bit with value 4 picks the placeholder: 5 (binary 101) selects
            // new_placeholder, 3 (binary 011) selects ic_placeholder.
            val placeholderResId = if (pictureType and 4 == 0) {
                R.drawable.ic_placeholder
            } else {
                R.drawable.new_placeholder
            }

            val context = imageView.context
            // Skip loading when the hosting activity is already finishing
            if ((context !is Activity || !context.isFinishing) && (context !is ContextWrapper || (context.baseContext !is Activity || (context.baseContext as? Activity)?.isFinishing != true))) {
                try {
                    Glide.with(context).load(url).placeholder(placeholderResId).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageView)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    Log.i("TAG", "loadImage: ${Unit}")
                }
            }
        }

        /**
         * Each entry is split at its first "=", so "TITLE=a=b" becomes key TITLE with value "a=b".
         * Entries without "=" are logged and skipped. METADATA_BLOCK_PICTURE values are
         * Base64-decoded into a PictureFrame, and a failure there drops only that entry. The
         * result is null when nothing parsed.
         */
        @JvmStatic
        fun parseVorbisComments(metadataList : List<String>) : Metadata? {
            val entries = ArrayList<Any>()

            for (item in metadataList) {
                val splitData = item.split("=", limit = 2)
                if (splitData.size != 2) {
                    com.google.android.exoplayer2.util.Log.w("VorbisUtil", "Failed to parse Vorbis comment: $item")
                } else {
                    if (splitData[0] == "METADATA_BLOCK_PICTURE") {
                        try {
                            val decodedBytes = Base64.decode(splitData[1], Base64.DEFAULT)
                            val pictureBlock = PictureFrame.fromPictureBlock(ParsableByteArray(decodedBytes))
                            entries.add(pictureBlock)
                        } catch (e: RuntimeException) {
                            com.google.android.exoplayer2.util.Log.w("VorbisUtil", "Failed to parse vorbis picture", e)
                        }
                    } else {
                        entries.add(VorbisComment(splitData[0], splitData[1]))
                    }
                }
            }

            // Holds picture frames and comment entries only
            @Suppress("UNCHECKED_CAST")
            return if (entries.isEmpty()) null else Metadata(entries as List<Nothing>)
        }

        /**
         * Copies in chunks of 8192 chars until read returns -1; it does not close the reader, so
         * the caller keeps ownership, and an empty reader gives "".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var charsRead = reader.read(buffer)

            // Only -1 ends the loop; a 0-length read cannot happen with a non-empty buffer.
            while (charsRead >= 0) {
                writer.write(buffer, 0, charsRead)
                charsRead = reader.read(buffer)
            }

            return writer.toString()
        }

        /**
         * Reads the Vorbis comment layout: an optional "vorbis" header check that throws on
         * mismatch, then a vendor string, a comment count and that many comments, each as a
         * little-endian 32-bit length followed by UTF-8 bytes. When framingBitExpected is true,
         * the low bit of the next byte must be set.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun readVorbisCommentHeader(buffer: ParsableByteArray, hasMetadataHeader: Boolean, framingBitExpected: Boolean): VorbisUtil.CommentHeader {
            if (hasMetadataHeader) {
                checkVorbisHeader(3, buffer, false)
            }

            // Vendor string is read and skipped
            val vendorLength = buffer.readLittleEndianUnsignedInt()
            buffer.readString(vendorLength.toInt(), Charsets.UTF_8)

            val commentCount = buffer.readLittleEndianUnsignedInt()
            val comments = Array(commentCount.toInt()) {
                val commentLength = buffer.readLittleEndianUnsignedInt()
                buffer.readString(commentLength.toInt(), Charsets.UTF_8)
            }

            if (framingBitExpected && (buffer.readUnsignedByte() and 1) == 0) {
                throw ParserException.createForMalformedContainer("framing bit expected to be set", null)
            }

            return VorbisUtil.CommentHeader("", comments, 0)
        }

        /**
         * Writes synchronously with commit and ignores its result; when prefs is unassigned
         * nothing is written. Android treats putString with a null value as removing the key.
         */
        @JvmStatic
        fun setStringPref(key: String, value: String?) {
            if (::prefs.isInitialized) {
                val editor = getPreferences().edit()
                if (value == null) {
                    editor.putString(key, null)
                } else {
                    editor.putString(key, value)
                }
                editor.commit()
            }
        }

        /**
         * Goes through setStringPref, so it does nothing while prefs is unassigned; getList reads
         * the same JSON back.
         */
        @JvmStatic
        fun saveArrayList(list: ArrayList<LocationModel>, key: String) {
            setStringPref(key, Gson().toJson(list))
        }

        @JvmStatic
        fun getList(key: String): ArrayList<LocationModel> {
            // A missing or unreadable list gives an empty one.
            return try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // LocationModel objects rather than maps.
                val type = object : TypeToken<ArrayList<LocationModel>>() {}.type
                Gson().fromJson<ArrayList<LocationModel>>(getPreferences().getString(key, null), type) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
        }

        /**
         * Gson writes a null obj as the string "null", which getPrefObject later reads back as
         * null.
         */
        @JvmStatic
        fun setObjectPref(obj: Any?, key: String) {
            if (::prefs.isInitialized) {
                val json = Gson().toJson(obj)
                val editor = getPreferences().edit()
                editor.putString(key, json)
                editor.commit()
            }
        }

        /**
         * Like the other setters, this is a no-op until prefs is assigned.
         */
        @JvmStatic
        fun setBooleanPref(key: String, value: Boolean) {
            if (::prefs.isInitialized) {
                val editor = getPreferences().edit()
                editor.putBoolean(key, value)
                editor.commit()
            }
        }

        /**
         * Replaces the first entry starting with "index:" or appends a new one, then stores the
         * whole list again: ["2:15"] with (2, 20) becomes ["2:20"], and then (3, 1) gives
         * ["2:20","3:1"]. Stored JSON that cannot be read becomes an empty list, so its old
         * entries are lost on this write.
         */
        @JvmStatic
        fun setSurahLastVerse(index: Int, verse: Int) {
            val json = getPreferences().getString("verse_state", "")
            var list: ArrayList<Any> = if (json != null && json.isNotEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<String>>() {}.type

                try {
                    val rawList: ArrayList<Any> = gson.fromJson(json, type) ?: ArrayList()
                    val firstItem = rawList.firstOrNull()

                    // Entries stored as JSON objects are turned back into strings
                    if (firstItem is Map<*, *>) {
                        val converted = ArrayList<Any>()
                        for (item in rawList) {
                            converted.add(gson.fromJson(gson.toJson(item), String::class.java))
                        }
                        converted
                    } else {
                        rawList
                    }
                } catch (_: Exception) {
                    ArrayList()
                }
            } else {
                ArrayList()
            }

            val prefix = "$index:"

            // Built as "index:verse" so getSurahLastVerse can match it by the same prefix and
            // parse the part after the colon.
            val newValue = "$index:$verse"

            val existingIndex = list.indexOfFirst { (it as String).startsWith(prefix) }

            if (existingIndex != -1) {
                list[existingIndex] = newValue
            } else {
                list.add(newValue)
            }

            if (::prefs.isInitialized) {
                val newJson = Gson().toJson(list)
                val editor = getPreferences().edit()
                editor.putString("verse_state", newJson)
                editor.commit()
            }
        }
    }

}
