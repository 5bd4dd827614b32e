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
import androidx.work.q_2
import com.google.android.exoplayer2.extractor.h0_2
import com.google.android.exoplayer2.k2_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.common.base.i_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import transition.g0_2
import app.result.o_2
import ringbuffer.y_2
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import selsano.view.R
import selsano.view.utils.extensions.DrawableExtensions
import l2.h_2
import app.data.f_2
import app.data.l_2
import org.json.JSONObject
import p5.b_2
import u4.m_2
import app.playerbridge.d_2

abstract class AppUtils {

    fun enqueue(request: androidx.work.s_2) {
        val requests = Collections.singletonList(request)
        // Throws ClassCastException unless the instance is an l_2.
        val manager = this as l_2
        if (!requests.isEmpty()) {
            val continuation = f_2(manager, requests)
            // When continuation.f is set, only a log line listing continuation.d is written and
            // nothing is scheduled.
            if (!continuation.f) {
                val runnable = d_2(continuation)
                continuation.a.k.i(runnable)
            } else {
                q_2.d().g(f_2.g, o8_2.k("Already enqueued work ids (", TextUtils.join(", ", continuation.d), ")"))
            }
            return
        }
        h_2.m("enqueue needs at least one WorkRequest.")
    }

    fun getAlphaInternal(baseVal: View) : Float {
        // alphaApiAvailable is shared by all instances and stays false after the first
        // NoSuchMethodError, so later calls go straight to View.alpha.
        return if (!alphaApiAvailable) {
            baseVal.alpha
        } else {
            try {
                g0_2.a(baseVal)
            } catch (ignored: NoSuchMethodError) {
                alphaApiAvailable = false
                baseVal.alpha
            }
        }
    }

    fun setAlphaInternal(baseVal: View, animId: Float) {
        if (alphaApiAvailable) {
            try {
                g0_2.b(baseVal, animId)
                return
            } catch (ignored: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        baseVal.alpha = animId
    }

    companion object {

        @JvmField
        var prefs: SharedPreferences? = null

        @JvmField
        var alphaApiAvailable = true

        @JvmField
        var cachedField: Field? = null

        @JvmField
        var fieldReady = false

        const val ZERO_VALUE_1 = 0
        const val ZERO_VALUE_2 = 0
        const val ZERO_VALUE_3 = 0

        @JvmStatic
        @Throws(k2_2::class)
        fun checkVorbisHeader(headerType: Int, buffer: y_2, setFlag: Boolean) : Boolean {
            // Seven bytes is one type byte plus the six letters of "vorbis"; anything shorter
            // fails before any byte is read.
            if (buffer.a() >= 7) {
                if (buffer.v() != headerType) {
                    // With setFlag true every failure returns false; with it false the same
                    // failure throws k2_2.
                    if (setFlag) return false
                    throw k2_2.a("expected header type ${Integer.toHexString(headerType)}", null)
                }
                // Both the type byte and the six letters "vorbis" must match; && stops at the
                // first wrong byte, so a failed check leaves the buffer read partway.
                if (buffer.v() == 'v'.code && buffer.v() == 'o'.code && buffer.v() == 'r'.code && buffer.v() == 'b'.code && buffer.v() == 'i'.code && buffer.v() == 's'.code) return true
                if (setFlag) return false
                throw k2_2.a("expected characters 'vorbis'", null)
            }
            if (setFlag) return false
            throw k2_2.a("too short header: ${buffer.a()}", null)
        }

        @JvmStatic
        fun validateZoomLevels(firstZoom: Float, secondZoom: Float, thirdZoom: Float) {
            // Zoom levels must be strictly increasing, min < medium < max; only the first
            // violation is reported.
            if (firstZoom >= secondZoom) {
                h_2.m("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            } else if (secondZoom >= thirdZoom) {
                h_2.m("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        @JvmStatic
        fun resolveColorStateList(context: Context, typedArray: TypedArray, attrId: Int): ColorStateList? {
            if (typedArray.hasValue(attrId)) {
                val resId = typedArray.getResourceId(attrId, ZERO_VALUE_1)
                // An id of 0 means the attribute is not a resource reference, so the inline value
                // from the TypedArray is used instead.
                if (resId != ZERO_VALUE_1) {
                    val list = kf.h_2.c(context, resId)
                    if (list != null) return list
                }
            }
            return typedArray.getColorStateList(attrId)
        }

        @JvmStatic
        fun resolveColorStateFromWrapper(context: Context, wrapper: b_2, attrId: Int): ColorStateList? {
            val typedArray = wrapper.b as TypedArray
            if (typedArray.hasValue(attrId)) {
                val resId = typedArray.getResourceId(attrId, ZERO_VALUE_1)
                if (resId != ZERO_VALUE_1) {
                    val list = kf.h_2.c(context, resId)
                    if (list != null) return list
                }
            }
            return wrapper.j(attrId)
        }

        @JvmStatic
        fun resolveDimensionPixelSize(context: Context, typedArray: TypedArray, attrId: Int, defaultValue: Int): Int {
            val typedValue = TypedValue()
            // A theme attribute reference is resolved against the theme; index 0 is the only entry
            // of the one-element array.
            if (typedArray.getValue(attrId, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                val styledArray = context.theme.obtainStyledAttributes(intArrayOf(typedValue.data))
                val result = styledArray.getDimensionPixelSize(ZERO_VALUE_1, defaultValue)
                styledArray.recycle()
                return result
            }
            return typedArray.getDimensionPixelSize(attrId, defaultValue)
        }

        @JvmStatic
        fun resolveDrawable(context: Context, typedArray: TypedArray, attrId: Int): Drawable? {
            if (typedArray.hasValue(attrId)) {
                val resId = typedArray.getResourceId(attrId, ZERO_VALUE_1)
                if (resId != ZERO_VALUE_1) {
                    val drawable = DrawableExtensions.getDrawableCompat(context, resId)
                    if (drawable != null) return drawable
                }
            }
            return typedArray.getDrawable(attrId)
        }

        @JvmStatic
        fun getResourceName(resources: Resources?, resId: Int): String {
            // Without Resources only the hex id is given, so 0x7F010023 becomes "#7f010023".
            if (resources == null) return "#" + Integer.toHexString(resId)

            // For 0x7F010023 the result is "@type/entry"; an id from another package gives
            // "@pkg:type/entry".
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
            val capacity = o8_2.e(separator.length + packageName.length + 1, 1, typeName)
            val builder = StringBuilder(entryName.length + capacity)
            o8_2.y(builder, "@", packageName, separator, typeName)
            return o8_2.o(builder, "/", entryName)
        }

        @JvmStatic
        fun getJsonString(key: String, json: JSONObject) : String? {
            return if (json.has(key)) {
                json.getString(key)
            } else {
                null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun fetchOmSdkScript(): String {
            val stringBuilder = StringBuilder()
            val connection = URL("https://static.example/omsdk/1.4.10/omsdk-v1.js").openConnection() as HttpURLConnection
            val inputStream = connection.inputStream
            val inputStreamReader = InputStreamReader(inputStream)
            // Reads one char per call using the platform default charset.
            var data = inputStreamReader.read()

            while (data != -1) {
                stringBuilder.append(data.toChar())
                data = inputStreamReader.read()
            }
            connection.disconnect()
            return stringBuilder.toString()
        }

        @JvmStatic
        fun getPrefObject(type: Class<*>, key: String) : Any? {
            return try {
                val json = getPreferences().getString(key, "")
                // Any failure, including prefs not being set, yields null.
                Gson().c(type, json)
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getPrefBoolean(key: String) : Boolean {
            return if (prefs != null) {
                getPreferences().getBoolean(key, false)
            } else {
                false
            }
        }

        @JvmStatic
        fun getPreferences() : SharedPreferences {
            // Throws until prefs is assigned; the boolean and setter helpers check prefs first,
            // but the verse methods reach this call without a check.
            return prefs ?: throw UninitializedPropertyAccessException("lateinit property prefs has not been initialized")
        }

        @JvmStatic
        fun getSurahLastVerse(index: Int) : Int {
            val json = getPreferences().getString("verse_state", "")
            // verse_state holds a JSON array of "index:verse" strings; a missing, empty or
            // unparsable value starts from an empty list.
            var list: ArrayList<Any> = if (json != null && json.isNotEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<String>>() {}.type
                try {
                    val rawList: ArrayList<Any> = gson.e(json, type) ?: ArrayList()
                    val firstItem = rawList.firstOrNull()

                    // Entries stored as JSON objects are turned back into strings
                    if (firstItem is Map<*, *>) {
                        val converted = ArrayList<Any>()
                        for (item in rawList) {
                            converted.add(gson.c(String::class.java, gson.i(item)))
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

            // The prefix ends with ':' so index 1 does not match "12:40"; the first matching entry
            // wins.
            val startsWithItem = list.find { (it as String).startsWith(prefix) } as String?

            val lastVerse = if (startsWithItem != null) {
                // "12:40" gives 40; a verse part that is not a number gives 0, the same as no
                // entry.
                startsWithItem.substringAfter(":").toIntOrNull() ?: 0
            } else {
                0
            }
            return lastVerse
        }

        @JvmStatic
        fun resolveThemeDimension(context: Context, attributeId: Int): Int {
            if (attributeId != ZERO_VALUE_1) {
                val typedArray = context.obtainStyledAttributes(attributeId, fa.a_2.F)
                val typedValue = TypedValue()
                // Index 4 is tried first, then index 2 as a fallback.
                var valueFound = typedArray.getValue(4, typedValue)
                if (!valueFound) {
                    valueFound = typedArray.getValue(2, typedValue)
                }
                typedArray.recycle()

                if (valueFound) {
                    val complexData = typedValue.data
                    // SP values are scaled by density alone, so font scale is not applied; 14sp at
                    // density 2.0 gives 28 px.
                    if (typedValue.complexUnit == 2) { // TypedValue.COMPLEX_UNIT_SP
                        return Math.round(TypedValue.complexToFloat(complexData) * context.resources.displayMetrics.density)
                    }
                    return TypedValue.complexToDimensionPixelSize(complexData, context.resources.displayMetrics)
                }
            }
            return ZERO_VALUE_1
        }

        @JvmStatic
        fun isLargeFontScale(context: Context) : Boolean {
            val fontScale = context.resources.configuration.fontScale
            // A font scale of exactly 1.3 already counts as large.
            return fontScale >= 1.3f
        }

        @JvmStatic
        fun loadBitmap(imageView: AppCompatImageView, bitmap: Bitmap) {
            val requestBuilder = com.bumptech.glide.b_2.d(imageView.context).k(Drawable::class.java)

            requestBuilder.D(bitmap).a(k5.h_2.w(m_2.c)).a(k5.h_2.w(m_2.e)).A(imageView)
        }

        @JvmStatic
        fun loadImage(imageView: AppCompatImageView, url: String, pictureType: Int) {
            // Bit value 4 of pictureType picks the placeholder drawable.
            val placeholderResId = if (pictureType and 4 == 0) {
                R.drawable.ic_placeholder
            } else {
                R.drawable.new_placeholder
            }

            val context = imageView.context
            // Skip loading when the hosting activity is already finishing
            if ((context !is Activity || !context.isFinishing) && (context !is ContextWrapper || (context.baseContext !is Activity || (context.baseContext as? Activity)?.isFinishing != true))) {
                try {
                    com.bumptech.glide.b_2.d(context).n(url).e(placeholderResId).a(k5.h_2.w(m_2.e)).A(imageView)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    Log.i("TAG", "loadImage: ${o_2.a}")
                }
            }
        }

        @JvmStatic
        fun parseVorbisComments(metadataList : List<String>) : l8.b_2? {
            // Returns null when no entry could be parsed, including for an empty input list.
            val entries = ArrayList<Any>()

            for (item in metadataList) {
                // limit = 2 keeps later '=' in the value, so "TITLE=a=b" gives key TITLE and value
                // "a=b"; text with no '=' is logged and skipped.
                val splitData = item.split("=", limit = 2)
                if (splitData.size != 2) {
                    g9.a_2.S("VorbisUtil", "Failed to parse Vorbis comment: $item")
                } else {
                    if (splitData[0] == "METADATA_BLOCK_PICTURE") {
                        try {
                            // A bad picture block is logged and dropped, while the other comments
                            // are still kept.
                            val decodedBytes = Base64.decode(splitData[1], 0)
                            val pictureBlock = o8.a_2.b(y_2(decodedBytes))
                            entries.add(pictureBlock)
                        } catch (e: RuntimeException) {
                            g9.a_2.R("VorbisUtil", e, "Failed to parse vorbis picture")
                        }
                    } else {
                        entries.add(t8.a_2(splitData[0], splitData[1]))
                    }
                }
            }

            // Holds picture frames and comment entries only
            @Suppress("UNCHECKED_CAST")
            return if (entries.isEmpty()) null else l8.b_2(entries as List<Nothing>)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(reader: Reader): String {
            val writer = StringWriter()
            // Reads 8192 chars per call until read returns -1; the reader is not closed here.
            val buffer = CharArray(8192)
            var charsRead = reader.read(buffer)

            while (charsRead >= 0) {
                writer.write(buffer, 0, charsRead)
                charsRead = reader.read(buffer)
            }

            return writer.toString()
        }

        @JvmStatic
        @Throws(k2_2::class)
        fun readVorbisCommentHeader(buffer: y_2, hasMetadataHeader: Boolean, framingBitExpected: Boolean): h0_2 {
            if (hasMetadataHeader) {
                // setFlag is false here, so a wrong header type or missing "vorbis" throws rather
                // than returning false.
                checkVorbisHeader(3, buffer, false)
            }

            // Vendor string is read and skipped
            val vendorLength = buffer.m()
            buffer.t(vendorLength.toInt(), i_2.c)

            val commentCount = buffer.m()
            // Each comment is a length followed by that many bytes; the array size comes straight
            // from the count read at 403.
            val comments = Array(commentCount.toInt()) {
                val commentLength = buffer.m()
                buffer.t(commentLength.toInt(), i_2.c)
            }

            // Reads one more byte after the comments, whose lowest bit must be 1 when
            // framingBitExpected is set.
            if (framingBitExpected && (buffer.v() and 1) == 0) {
                throw k2_2.a("framing bit expected to be set", null)
            }

            return h0_2(comments)
        }

        @JvmStatic
        fun setStringPref(key: String, value: String?) {
            if (prefs != null) {
                val editor = getPreferences().edit()
                if (value == null) {
                    editor.putString(key, null)
                } else {
                    editor.putString(key, value)
                }
                // commit writes synchronously on the calling thread.
                editor.commit()
            }
        }

        @JvmStatic
        fun setObjectPref(obj: Any?, key: String) {
            if (prefs != null) {
                val json = Gson().i(obj)
                val editor = getPreferences().edit()
                editor.putString(key, json)
                editor.commit()
            }
        }

        @JvmStatic
        fun setBooleanPref(key: String, value: Boolean) {
            if (prefs != null) {
                val editor = getPreferences().edit()
                editor.putBoolean(key, value)
                editor.commit()
            }
        }

        @JvmStatic
        fun setSurahLastVerse(index: Int, verse: Int) {
            val json = getPreferences().getString("verse_state", "")
            var list: ArrayList<Any> = if (json != null && json.isNotEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<String>>() {}.type

                try {
                    val rawList: ArrayList<Any> = gson.e(json, type) ?: ArrayList()
                    val firstItem = rawList.firstOrNull()

                    // Entries stored as JSON objects are turned back into strings
                    if (firstItem is Map<*, *>) {
                        val converted = ArrayList<Any>()
                        for (item in rawList) {
                            converted.add(gson.c(String::class.java, gson.i(item)))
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

            val newValue = "$index:$verse"

            // Replacing in place keeps one entry per index; an index not yet stored is added at
            // the end.
            val existingIndex = list.indexOfFirst { (it as String).startsWith(prefix) }

            if (existingIndex != -1) {
                list[existingIndex] = newValue
            } else {
                list.add(newValue)
            }

            if (prefs != null) {
                val newJson = Gson().i(list)
                val editor = getPreferences().edit()
                editor.putString("verse_state", newJson)
                editor.commit()
            }
        }
    }

}
