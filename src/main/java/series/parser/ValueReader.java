package series.parser;

import com.google.gson.JsonElement;

/** Turns one keyframe value (a number or an array of numbers) into the value it stands for. */
public interface ValueReader {

    Object read(JsonElement value, float scale);
}
