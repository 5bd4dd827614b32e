/*
 * Reads a View's private keyed-tag storage through reflection and turns it into a JSON object
 * keyed by resource names. The field is looked up once at initialization and again on each call
 * while it is still missing. Every failure is swallowed, so callers get null or a partial object
 * instead of an exception.
 */
package view.tags

import android.content.res.Resources
import android.util.SparseArray
import android.view.View
import java.lang.reflect.Field
import org.json.JSONException
import org.json.JSONObject

object ViewTags {
    // View's private keyed tag storage, read via reflection
    private var keyedTagsField: Field? = null

    init {
        try {
            // If the field does not exist, keyedTagsField stays null and each call retries the
            // lookup.
            val field = View::class.java.getDeclaredField("mKeyedTags")
            keyedTagsField = field
            field.isAccessible = true
        } catch (unused: NoSuchFieldException) {
        }
    }

    // Returns the view's keyed tags by resource name, or null if there are none or they can't be read
    fun keyedTagsToJson(view: View): JSONObject? {
        var json: JSONObject? = null
        try {
            if (keyedTagsField == null) {
                val field = View::class.java.getDeclaredField("mKeyedTags")
                keyedTagsField = field
                field.isAccessible = true
            }
            // With no field, this cast fails, the outer catch absorbs it, and null is returned.
            val tags = keyedTagsField?.get(view) as SparseArray<*>
            if (tags.size() <= 0) {
                return null
            }
            json = JSONObject()
            val size = tags.size()
            for (i in 0 until size) {
                val resources = view.resources
                val key = tags.keyAt(i)
                // An id without a resource name is written as hex, e.g. key 0x7f0a0001 becomes
                // "#7f0a0001". Two keys sharing a name keep only the later value.
                val name = try {
                    resources.getResourceName(key)
                } catch (e: Resources.NotFoundException) {
                    "#" + Integer.toHexString(key)
                }
                // A value JSONObject rejects, such as a non-finite number, is skipped and the loop
                // continues.
                try {
                    json.put(name, tags.valueAt(i))
                } catch (e: JSONException) {
                }
            }
        } catch (e: Exception) {
        }
        // If an exception interrupts the loop, the entries already added are still returned.
        return json
    }
}
