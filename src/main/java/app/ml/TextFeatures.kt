package app.ml

import android.text.TextUtils
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.File
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * Turns text into a fixed-size numeric vector; any failure is reported and yields null instead of
 * throwing.
 */
class TextFeatures {

    /**
     * Cut input text to a predefined size and encode its bytes as binary features.
     *
     * @param text input text
     * @return an array of integers that represent this text
     */
    fun encodeBytes(text: String): IntArray? {
        // Objects disabled by the crash handler do no work
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val normalized = normalizeWhitespace(text)
            val features = IntArray(128)
            // A null from normalizeWhitespace makes !! throw, which the catch turns into null.
            // Non-ASCII characters take several bytes, e.g. "é" gives 195, 169.
            val bytes = normalized!!.toByteArray(Charset.forName("UTF-8"))
            // Always exactly 128 entries: longer text is cut, shorter text is padded with zeros.
            for (i in 0 until 128) {
                if (i < bytes.size) {
                    // Byte is signed, so masking maps -61 to 195, keeping every feature in 0..255.
                    features[i] = 0xFF and bytes[i].toInt()
                } else {
                    features[i] = 0
                }
            }
            return features
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    /**
     * Normalize whitespaces to single spaces.
     *
     * @param text any text
     * @return text with whitespaces replaced by single spaces
     */
    fun normalizeWhitespace(text: String): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val p = text.trim { it <= ' ' }
            // Runs of whitespace become one space, e.g. "a \t\n b" gives "a b"; blank input gives
            // "".
            return TextUtils.join(" ", p.split(Pattern.compile("\\s+", 0).toRegex()).toTypedArray<String>())
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    companion object {
        @JvmField
        val INSTANCE = TextFeatures()

        /**
         * Find model directory (and create if necessary).
         *
         * @return the model directory
         */
        @JvmStatic
        val modelDir: File?
            get() {
                // The getter is static, so the class object, not an instance, is checked and
                // reported.
                if (CrashShieldHandler.isObjectCrashing(TextFeatures::class.java)) {
                    return null
                }
                try {
                    // A missing application context makes !! throw, which yields null.
                    val dir = File(FacebookSdk.getApplicationContext().filesDir, "facebook_ml/")
                    if (!dir.exists()) {
                        val mkdir_status = dir.mkdirs()
                        // Callers get null, not an unusable path, when the directory cannot be
                        // created.
                        if (!mkdir_status) {
                            return null
                        }
                    }
                    return dir
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, TextFeatures::class.java)
                    return null
                }
            }
    }
}
