package series.parser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.internal.Streams;

import java.util.ArrayList;

import series.pair.SeriesPair;
import series.settings.Settings;
import series.source.SeriesSourceA;

/**
 * Reads an animated value: either one static value, or an array of keyframe objects whose "s" is
 * the start value and "e" the end value. A keyframe without "e" runs to the next keyframe's start
 * ("h": 1 holds its start); the last keeps a null end. Values go through the value reader.
 */
public final class SeriesReader {

    private SeriesReader() {
    }

    /** spatial marks point values (scaled by density); the keyframes' tangents are not read here. */
    public static ArrayList read(SeriesSourceA source, Settings settings, float scale, ValueReader valueReader, boolean spatial) throws androidx.datastore.preferences.protobuf.l_2 {
        JsonElement element;
        try {
            element = Streams.parse(source);
        } catch (JsonIOException e) {
            throw new androidx.datastore.preferences.protobuf.l_2(e);
        }
        ArrayList list = new ArrayList();
        if (!element.isJsonArray() || element.getAsJsonArray().size() == 0 || !element.getAsJsonArray().get(0).isJsonObject()) {
            Object value = valueReader.read(element, scale);
            list.add(new SeriesPair(value, value));
            return list;
        }
        JsonArray frames = element.getAsJsonArray();
        for (int i = 0; i < frames.size(); i++) {
            JsonObject frame = frames.get(i).getAsJsonObject();
            Object start = frame.has("s") ? valueReader.read(frame.get("s"), scale) : null;
            Object end = frame.has("e") ? valueReader.read(frame.get("e"), scale) : null;
            if (frame.has("h") && frame.get("h").getAsInt() == 1) {
                end = start;
            }
            list.add(new SeriesPair(start, end));
        }
        for (int i = 0; i + 1 < list.size(); i++) {
            SeriesPair pair = (SeriesPair) list.get(i);
            if (pair.second == null) {
                list.set(i, new SeriesPair(pair.first, ((SeriesPair) list.get(i + 1)).first));
            }
        }
        return list;
    }
}
