package series.source;

import java.io.Reader;

/** The same reader under the second name the value builders take it by. */
public class SeriesSourceB extends SeriesSourceA {

    public SeriesSourceB(Reader in) {
        super(in);
    }
}
