/*
 * Converts a JSON object to and from a Map<String, Object> with Gson, choosing plain Java types
 * for each value on read. read walks the top-level object and hands each value to readValue, which
 * recurses into arrays and objects. write serializes each entry with the supplied Gson, using the
 * value's runtime class. LinkedHashMap keeps keys in document order.
 */
package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import collections.ListUtils;
import regex.StringUtils;

public final class PolymorphicMapAdapter extends TypeAdapter {
    /**
     * Used only when writing; reading builds its values itself.
     */
    private final Gson gson;

    private final Object readValue(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        if (token == null) {
            jsonReader.skipValue();
            return null;
        }
        switch (token) {
            case BEGIN_ARRAY:
                ArrayList listType = new ArrayList();
                jsonReader.beginArray();

                while (jsonReader.hasNext()) {
                    listType.add(this.readValue(jsonReader));
                }

                jsonReader.endArray();
                // Arrays keep their null elements and come back unmodifiable. Nested objects,
                // handled below, drop null values and stay mutable.
                return java.util.Collections.unmodifiableList(listType);
            case BEGIN_OBJECT:
                jsonReader.beginObject();
                LinkedHashMap objectType = new LinkedHashMap();

                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    Object value = readValue(jsonReader);
                    if (value != null) {
                        objectType.put(key, value);
                    }
                }

                jsonReader.endObject();
                return objectType;
            case STRING:
                return jsonReader.nextString();
            case NUMBER:
                // Whole numbers become Integer when they fit, otherwise Long; the rest become Double.
                String next = jsonReader.nextString();
                // Examples: 42 gives Integer 42, 3000000000 gives Long 3000000000, and 1.5 or 1e3
                // give Double. Text with neither '.' nor 'e' that exceeds the long range makes
                // parseLong throw NumberFormatException.
                if (!StringUtils.containsChar(next, '.') && StringUtils.indexOfChar(next, 'e', 0, true, 2) < 0) {
                    long longValue = Long.parseLong(next);
                    if (Integer.MIN_VALUE <= longValue && longValue <= Integer.MAX_VALUE) {
                        return (int) longValue;
                    }
                    return longValue;
                } else {
                    return Double.parseDouble(next);
                }
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                jsonReader.skipValue();
                return null;
        }
    }

    @Override
    public Map<String, Object> read(JsonReader reader) throws IOException {
        LinkedHashMap json = new LinkedHashMap();
        // The top-level value must be an object. A key whose value reads as null is left out, so
        // {"a":null} reads as an empty map.
        reader.beginObject();

        while (reader.hasNext()) {
            String key = reader.nextName();
            Object value = readValue(reader);
            if (value != null) {
                json.put(key, value);
            }
        }

        reader.endObject();
        return json;
    }

    public void write(JsonWriter jsonWriter, Map<String, ? extends Object> map) throws IOException {
        if (map == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();

            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                jsonWriter.name(key);
                // Null values are written as JSON null, so a map written and then read back loses
                // those keys.
                if (value == null) {
                    jsonWriter.nullValue();
                } else {
                    this.gson.toJson(value, value.getClass(), jsonWriter);
                }
            }

            jsonWriter.endObject();
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        // The value is cast to Map, so any other type fails with ClassCastException.
        write(jsonWriter, (Map) value);
    }

    public PolymorphicMapAdapter(Gson gson) {
        super();
        this.gson = gson;
    }
}
