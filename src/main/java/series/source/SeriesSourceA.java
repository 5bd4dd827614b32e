package series.source;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/** The JSON reader an animation's values are read from, positioned at the value to read. */
public class SeriesSourceA extends JsonReader {

    public SeriesSourceA(Reader in) {
        super(in);
    }
}
