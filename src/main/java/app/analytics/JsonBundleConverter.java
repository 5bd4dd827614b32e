/*
 * Converts a JSONObject into an Android Bundle, choosing each value's put method by looking up its
 * exact runtime class in a static table of TypeCode entries. Nested objects are converted
 * recursively. Only strings are accepted inside arrays, and any unsupported value type aborts the
 * conversion of that object.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBundleConverter
{
    /**
     * Maps exact value classes to codes 0 to 6; lookup uses getClass, so subclasses of these types
     * are not matched.
     */
    public static final HashMap typeHandlers;

    static {
        (typeHandlers = new HashMap()).put(Boolean.class, new TypeCode(0));
        JsonBundleConverter.typeHandlers.put(Integer.class, new TypeCode(1));
        JsonBundleConverter.typeHandlers.put(Long.class, new TypeCode(2));
        JsonBundleConverter.typeHandlers.put(Double.class, new TypeCode(3));
        JsonBundleConverter.typeHandlers.put(String.class, new TypeCode(4));
        JsonBundleConverter.typeHandlers.put(String[].class, new TypeCode(5));
        JsonBundleConverter.typeHandlers.put(JSONArray.class, new TypeCode(6));
    }

    public static final Bundle toBundle(final JSONObject jsonObject) throws JSONException {
        final Bundle bundle = new Bundle();
        final Iterator<String> keys = jsonObject.keys();
        nextKey:
        while (keys.hasNext()) {
            final String s = keys.next();
            final Object value = jsonObject.get(s);
            // JSONObject.NULL entries are skipped, so the key is absent from the Bundle rather
            // than mapped to null.
            if (value == JSONObject.NULL) {
                continue;
            }
            if (value instanceof JSONObject) {
                // A nested object that fails conversion yields null, which is stored as a null
                // Bundle while the outer conversion continues.
                bundle.putBundle(s, toBundle((JSONObject)value));
            }
            else {
                final TypeCode typeCode = (TypeCode) JsonBundleConverter.typeHandlers.get(value.getClass());
                // An unsupported top-level value class is reported and makes the whole result
                // null, discarding keys already added.
                if (typeCode == null) {
                    logging.Logger.reportType(value.getClass(), "Unsupported type: ");
                    return null;
                }
                s.getClass();
                switch (typeCode.typeCode) {
                    case 5:
                        // String arrays are listed in the table but are never produced by JSON
                        // parsing, so meeting one is treated as an error.
                        throw new IllegalArgumentException("Unexpected type from JSON");
                    case 4:
                        bundle.putString(s, (String)value);
                        break;
                    case 3:
                        bundle.putDouble(s, (double)value);
                        break;
                    case 2:
                        bundle.putLong(s, (long)value);
                        break;
                    case 1:
                        bundle.putInt(s, (int)value);
                        break;
                    case 0:
                        bundle.putBoolean(s, (boolean)value);
                        break;
                    // Code 6, JSONArray, is handled here: an empty array becomes an empty string
                    // list.
                    default:
                        final JSONArray jsonArray = (JSONArray)value;
                        final ArrayList stringArrayList = new ArrayList();
                        if (jsonArray.length() == 0) {
                            bundle.putStringArrayList(s, stringArrayList);
                        }
                        else {
                            for (int i = 0, length = jsonArray.length(); i < length; ++i) {
                                final Object value2 = jsonArray.get(i);
                                // One non-String element drops the whole key and moves on to the
                                // next. Example: {"a":["x",1],"b":true} yields only b.
                                if (!(value2 instanceof String)) {
                                    logging.Logger.reportType(value2.getClass(), "Unexpected type in an array: ");
                                    continue nextKey;
                                }
                                stringArrayList.add((Object)value2);
                            }
                            bundle.putStringArrayList(s, stringArrayList);
                        }
                        break;
                }
            }
        }
        return bundle;
    }
}
